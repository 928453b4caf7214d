package tools;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PictureLoaderGenerator {

	private static Tools t;

	public static void main(String[] args) throws IOException, InterruptedException {
		
		String configFilePath = "./data/MinionsArena.properties";
		Tools.PropertiesGenerator pg = new MAConfigGenerator();
		Tools._setPropertiesFile(configFilePath);
		Tools._setPropertiesGenerator(pg);
		t = Tools.getInstance();
		buildImageLoaderSrc("src/main/java/generated/");
		
	}
	
	private static void buildImageLoaderSrc(String path) 
				throws IOException, InterruptedException {
		
		String header = "/*\n#COPYRIGHT_NOTICE\n\n*/"+
		"package generated;\n\nimport java.awt.image.BufferedImage;"+
		"\nimport java.io.File;\nimport javax.imageio.ImageIO;\nimport tools.Tools;\n\n"+
		"/**\n"+
		" * WARNING : This file is generated automatically.\n"+
		" * Do not edit manually!\n * Ask the author for modifications if needed.\n "+
		"* \n * Created on: "+new SimpleDateFormat("dd MMM yyyy").format(new Date())+" \n * @author: Alex Sample\n */\n\n"+
		"public class ImageLoader {\n";
		String code1 = "public static String Start() {String path = Tools.getInstance().getStringFor(\"PICTURE_PATH\");File f=null;try {\n",
		       code2 = "} catch (Exception e1) {return f.getAbsolutePath();}return null;}}",
			    subname = null;
		
		t.log("generation de ImageLoader.java");
		List<File> piclist = new ArrayList<File>();
		t.getFilesIn(t.getStringFor("PICTURE_PATH"), piclist);
		for( File pic : piclist ) {
			if( pic.getName().contains(" ") ) {
				t.logError("nom invalide (pas d'espace dans le nom : "+pic.getName());
			}
		}
		piclist.removeIf(pic -> pic.getName().contains(" "));
		File sourceFile = new File(path+"ImageLoader.java");
		if( sourceFile.exists() ) sourceFile.delete();
		RandomAccessFile raf = new RandomAccessFile(sourceFile,"rw");
		raf.writeBytes(header);
		for( File pic : piclist ) {
			subname = pic.getName().substring(0, pic.getName().indexOf('.'));
			raf.writeBytes("public static BufferedImage "+subname+";\n");
		}
		raf.writeBytes("\n");
		raf.writeBytes(code1);
		for( File pic : piclist ) {
			t.log("traitement de "+pic.getName());
			subname = pic.getName().substring(0, pic.getName().indexOf('.'));
			raf.writeBytes("f = new File(path + \""+pic.getName()+"\");\n");
			raf.writeBytes(subname + " = ImageIO.read(f);\n");
		}
		raf.writeBytes(code2);
		raf.writeBytes("\n");
		raf.close();
		t.log("terminé");
	}

}
