/*
 * Runs Start in a child JVM rooted in a temporary folder and checks, through its output, errors
 * and files, the first run that writes the settings, the stop on a missing picture and the log
 * keys Tools reads. Each child gets 30 s; the one that opens the window never ends by itself and
 * is destroyed in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Start, run as the README does from a project root of its own, and the settings read through Tools. */
class StartTest {
	@TempDir
	File dir;

	/**
	 * Copies every picture of the real data/pictures except the one named left; null copies them
	 * all, since no name equals null.
	 */
	private void copyPicturesBut(String left) throws Exception {
		File pictures = new File(dir, "data/pictures");
		pictures.mkdirs();
		for (File f : new File("data/pictures").listFiles()) {
			if (!f.getName().equals(left)) Files.copy(f.toPath(), new File(pictures, f.getName()).toPath());
		}
	}

	private Process runToEnd() throws Exception {
		Process p = ChildJvm.start(dir, "Start");
		assertTrue(p.waitFor(30, TimeUnit.SECONDS));
		return p;
	}

	@Test
	void firstStartWritesTheSettingsLoadsThePicturesAndOpensTheWindow() throws Exception {
		copyPicturesBut(null);
		Process p = ChildJvm.start(dir, "Start");
		try {
			Game.await(() -> ChildJvm.out(dir).contains("chargement des images...[FAIT]"));
			String settings = ChildJvm.read(new File(dir, "data/MinionsArena.properties"));
			assertTrue(settings.contains("PICTURE_PATH = data/pictures/"), settings);
			Thread.sleep(1500);
			assertTrue(p.isAlive(), ChildJvm.err(dir));
			assertEquals("", ChildJvm.err(dir));
		} finally {
			p.destroy();
		}
	}

	@Test
	void aMissingPictureEndsTheStart() throws Exception {
		copyPicturesBut("titre.png");
		assertEquals(0, runToEnd().exitValue());
		assertTrue(ChildJvm.out(dir).contains("[ECHEC]"));
		assertTrue(ChildJvm.err(dir).contains("cant read: "), ChildJvm.err(dir));
		assertTrue(ChildJvm.err(dir).contains("data/pictures/titre.png"));
	}

	/** The pictures are missing here, so each run logs its three messages and ends. */
	@Test
	void theLogKeys() throws Exception {
		File settings = new File(dir, "data/MinionsArena.properties");
		settings.getParentFile().mkdirs();
		String common = "PICTURE_PATH = nowhere/\nLOG_ACTIVE = true\nLOG_PATH = logs/game/\n";
		// First run: SILENT_LOG keeps the console empty, no timestamp leaves lines bare, and
		// CLEAR_LOG off keeps the file for the second run.
		Files.writeString(settings.toPath(), common + "SILENT_LOG = true\nTIMESTAMP_ACTIVE = false\nCLEAR_LOG = false\n");
		runToEnd();
		assertEquals("", ChildJvm.out(dir) + ChildJvm.err(dir));
		File log = new File(dir, "logs/game/log.txt");
		String ls = System.lineSeparator();
		String bare = "chargement des images...[ECHEC]" + ls + "cant read: ";
		assertTrue(ChildJvm.read(log).startsWith(bare), ChildJvm.read(log));

		// Second run: each call gets its own stamp, so the message logged without a line end and
		// the [ECHEC] after it share one line with two stamps; CLEAR_LOG deletes the first run's
		// file, so the log then holds just this run's output.
		Files.writeString(settings.toPath(), common + "SILENT_LOG = false\nTIMESTAMP_ACTIVE = true\nCLEAR_LOG = true\n");
		runToEnd();
		String stamp = "\\[\\d\\d:\\d\\d:\\d\\d\\] ";
		assertTrue(ChildJvm.out(dir).matches(stamp + "chargement des images\\.\\.\\." + stamp + "\\[ECHEC\\]\\R"));
		assertTrue(ChildJvm.err(dir).matches(stamp + "cant read: .*nowhere/backstab\\.png\\R"));
		assertEquals(ChildJvm.out(dir) + ChildJvm.err(dir), ChildJvm.read(log));
		assertFalse(ChildJvm.read(log).contains(bare));
	}
}
