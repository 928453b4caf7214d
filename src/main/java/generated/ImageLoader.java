package generated;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import tools.Tools;

/**
 * Auto generated Java File:
 * WARNING : This file is generated automatically.
 * Do not edit manually!
 */
 
public class ImageLoader {
        
    public static BufferedImage backstab;
    public static BufferedImage bt0;
    public static BufferedImage bt1;
    public static BufferedImage btmoins0;
    public static BufferedImage btmoins1;
    public static BufferedImage btplus0;
    public static BufferedImage btplus1;
    public static BufferedImage cabane0;
    public static BufferedImage close0;
    public static BufferedImage close1;
    public static BufferedImage critical;
    public static BufferedImage cursor;
    public static BufferedImage dodge;
    public static BufferedImage end;
    public static BufferedImage fire0;
    public static BufferedImage fire1;
    public static BufferedImage hidden;
    public static BufferedImage monstre1d;
    public static BufferedImage monstre1g;
    public static BufferedImage monstre2d;
    public static BufferedImage monstre2g;
    public static BufferedImage monstre3d;
    public static BufferedImage monstre3g;
    public static BufferedImage non0;
    public static BufferedImage non1;
    public static BufferedImage oui0;
    public static BufferedImage oui1;
    public static BufferedImage titre;
    public static BufferedImage victory;
        
    public static String Start() {
    	String path = Tools.getInstance().getStringFor("PICTURE_PATH");
    	File f = null;
    	try {
    	f = new File(path + "backstab.png");
    	backstab = ImageIO.read(f);
    	f = new File(path + "bt0.png");
    	bt0 = ImageIO.read(f);
    	f = new File(path + "bt1.png");
    	bt1 = ImageIO.read(f);
    	f = new File(path + "btmoins0.png");
    	btmoins0 = ImageIO.read(f);
    	f = new File(path + "btmoins1.png");
    	btmoins1 = ImageIO.read(f);
    	f = new File(path + "btplus0.png");
    	btplus0 = ImageIO.read(f);
    	f = new File(path + "btplus1.png");
    	btplus1 = ImageIO.read(f);
    	f = new File(path + "cabane0.jpg");
    	cabane0 = ImageIO.read(f);
    	f = new File(path + "close0.png");
    	close0 = ImageIO.read(f);
    	f = new File(path + "close1.png");
    	close1 = ImageIO.read(f);
    	f = new File(path + "critical.png");
    	critical = ImageIO.read(f);
    	f = new File(path + "cursor.png");
    	cursor = ImageIO.read(f);
    	f = new File(path + "dodge.png");
    	dodge = ImageIO.read(f);
    	f = new File(path + "end.png");
    	end = ImageIO.read(f);
    	f = new File(path + "fire0.png");
    	fire0 = ImageIO.read(f);
    	f = new File(path + "fire1.png");
    	fire1 = ImageIO.read(f);
    	f = new File(path + "hidden.png");
    	hidden = ImageIO.read(f);
    	f = new File(path + "monstre1d.png");
    	monstre1d = ImageIO.read(f);
    	f = new File(path + "monstre1g.png");
    	monstre1g = ImageIO.read(f);
    	f = new File(path + "monstre2d.png");
    	monstre2d = ImageIO.read(f);
    	f = new File(path + "monstre2g.png");
    	monstre2g = ImageIO.read(f);
    	f = new File(path + "monstre3d.png");
    	monstre3d = ImageIO.read(f);
    	f = new File(path + "monstre3g.png");
    	monstre3g = ImageIO.read(f);
    	f = new File(path + "non0.png");
    	non0 = ImageIO.read(f);
    	f = new File(path + "non1.png");
    	non1 = ImageIO.read(f);
    	f = new File(path + "oui0.png");
    	oui0 = ImageIO.read(f);
    	f = new File(path + "oui1.png");
    	oui1 = ImageIO.read(f);
    	f = new File(path + "titre.png");
    	titre = ImageIO.read(f);
    	f = new File(path + "victory.png");
    	victory = ImageIO.read(f);
	} catch (Exception e1) {return f.getAbsolutePath();}return null;}}
