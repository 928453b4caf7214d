import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Starts one of the game's main classes in another JVM, from the given folder as its project root. */
final class ChildJvm {
	static Process start(File dir, String mainClass) throws IOException {
		String java = System.getProperty("java.home") + "/bin/java";
		String classes = new File("target/classes").getAbsolutePath();
		return new ProcessBuilder(java, "-cp", classes, mainClass).directory(dir)
				.redirectOutput(new File(dir, "out.txt")).redirectError(new File(dir, "err.txt")).start();
	}

	static String out(File dir) {
		return read(new File(dir, "out.txt"));
	}

	static String err(File dir) {
		return read(new File(dir, "err.txt"));
	}

	static String read(File f) {
		try {
			return Files.readString(f.toPath());
		} catch (IOException e) {
			return "";
		}
	}
}
