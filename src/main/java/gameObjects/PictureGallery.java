package gameObjects;

import generated.ImageLoader;

import java.awt.image.BufferedImage;

/**
 * Class statique de stockage des images utilisable par les serviteur. Elle contient 3 types de dessin autant
 * pour les gauche que pour les droite. la selection se fait par avancement d'index
 */
public class PictureGallery {

	/**
	 * Must equal the length of both arrays. next stops at libsize - 1, and prev stops at 0;
	 * neither wraps around.
	 */
	private static final int libsize = 3;
	
	
	private static BufferedImage[] droite = {ImageLoader.monstre1d,ImageLoader.monstre2d,ImageLoader.monstre3d};
	private static BufferedImage[] gauche = {ImageLoader.monstre1g,ImageLoader.monstre2g,ImageLoader.monstre3g};
	
	public static BufferedImage getD(int i){
		return droite[i];
	}
	
	public static BufferedImage getG(int i){
		return gauche[i];
	}
	
	public static int prev(int i){
		if(i>0){
			i--;
		}
		return i;
	}
	
	public static int next(int i){
		if(i<libsize-1){
			i++;
		}
		return i;
	}
}
