/*
 * Writes a default MinionsArena properties file when Tools asks through its PropertiesGenerator
 * interface: each setting is written as one "KEY = value" line ended by Tools.lineSeparator,
 * grouped under comment headers for general and game engine keys.
 */
package tools;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MAConfigGenerator 
		implements Tools.PropertiesGenerator {
	
	String ls = Tools.lineSeparator;
	@Override
	public boolean generate(String fileName) {
		try {
			RandomAccessFile raf;
			File f = new File(fileName);
			// If the file already exists this call does nothing, and the writes below start at
			// byte 0 of it.
			f.createNewFile();
			raf = new RandomAccessFile(f, "rw");
			raf.writeBytes("#default properties"
					+" file for MinionsArena project:"+ls);
			raf.writeBytes("#[general purpose keys]:"+ls);
			raf.writeBytes("LOG_ACTIVE = false"+ls);
			raf.writeBytes("TIMESTAMP_ACTIVE = true"+ls);
			raf.writeBytes("SILENT_LOG = false"+ls);
			raf.writeBytes("LOG_PATH = log/"+ls);
			raf.writeBytes("CLEAR_LOG = false"+ls);
			// Callers join this path directly to file names, so it needs its trailing slash.
			raf.writeBytes("PICTURE_PATH = data/pictures/"+ls);
			raf.writeBytes(""+ls);
			raf.writeBytes("#[game engine keys]:"+ls);
			raf.writeBytes("REDEFINE_CURSOR = false"+ls);
			raf.writeBytes("ANTIALIASING = false"+ls);
			raf.writeBytes("FULSCREEN = false"+ls);
			raf.writeBytes("INIT_STAT = 50"+ls);
			raf.writeBytes("DMG_MULTI = 15"+ls);
			raf.writeBytes("IA_LVL = 0"+ls);
			raf.close();
			return true;
		} catch (IOException e) {
			// Any IOException from creating, opening or writing the file is reported to the caller
			// as false.
			return false;
		}
	}

}
