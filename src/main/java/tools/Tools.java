package tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Outils communs: lecture du fichier de proprietes (ecrit par le PropertiesGenerator s'il
 * n'existe pas) et journal sur la console et, si LOG_ACTIVE, dans un fichier du dossier LOG_PATH.
 * Le fichier et le generateur sont donnes avant le premier appel de getInstance().
 */
public class Tools {

	/**
	 * Ecrit le fichier de proprietes par defaut, lignes "CLE = valeur".
	 */
	public interface PropertiesGenerator {
		public boolean generate(String fileName);
	}

	public static final String lineSeparator = System.lineSeparator();

	private static String propertiesFile;
	private static PropertiesGenerator generator;
	private static Tools instance;

	private final Properties properties = new Properties();
	private final boolean silent;
	private final boolean timestamp;
	private File logFile = null;

	public static void _setPropertiesFile(String fileName) {
		propertiesFile = fileName;
	}

	public static void _setPropertiesGenerator(PropertiesGenerator pg) {
		generator = pg;
	}

	public static synchronized Tools getInstance() {
		if (instance == null) {
			instance = new Tools();
		}
		return instance;
	}

	private Tools() {
		File f = new File(propertiesFile);
		if (!f.exists() && generator != null) {
			generator.generate(propertiesFile);
		}
		try (InputStream in = new FileInputStream(f)) {
			properties.load(in);
		} catch (IOException e) {
			System.err.println("lecture impossible : " + propertiesFile);
		}
		silent = getBooleanFor("SILENT_LOG");
		timestamp = getBooleanFor("TIMESTAMP_ACTIVE");
		if (getBooleanFor("LOG_ACTIVE")) {
			File folder = new File(getStringFor("LOG_PATH"));
			folder.mkdirs();
			logFile = new File(folder, "log.txt");
			if (getBooleanFor("CLEAR_LOG")) {
				logFile.delete();
			}
		}
	}

	public String getStringFor(String key) {
		String value = properties.getProperty(key);
		return value == null ? null : value.trim();
	}

	public int getIntFor(String key) {
		return Integer.parseInt(getStringFor(key));
	}

	public boolean getBooleanFor(String key) {
		return Boolean.parseBoolean(getStringFor(key));
	}

	public void log(String message) {
		log(message, true);
	}

	/**
	 * @param newLine false: pas de fin de ligne, la suite s'ecrit sur la meme ligne
	 */
	public void log(String message, boolean newLine) {
		write(System.out, message, newLine);
	}

	public void logError(String message) {
		write(System.err, message, true);
	}

	private synchronized void write(PrintStream console, String message, boolean newLine) {
		if (timestamp) {
			message = "[" + new SimpleDateFormat("HH:mm:ss").format(new Date()) + "] " + message;
		}
		if (newLine) {
			message += lineSeparator;
		}
		if (!silent) {
			console.print(message);
			console.flush();
		}
		if (logFile != null) {
			try (FileWriter w = new FileWriter(logFile, StandardCharsets.UTF_8, true)) {
				w.write(message);
			} catch (IOException e) {
				System.err.println("ecriture impossible : " + logFile);
			}
		}
	}

	/**
	 * Ajoute a la liste les fichiers (pas les dossiers) qui sont directement dans le dossier, par
	 * ordre de nom.
	 */
	public void getFilesIn(String folder, List<File> files) {
		File[] found = new File(folder).listFiles(File::isFile);
		if (found != null) {
			Arrays.sort(found);
			files.addAll(Arrays.asList(found));
		}
	}
}
