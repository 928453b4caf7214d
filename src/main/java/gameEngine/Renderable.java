package gameEngine;

import java.awt.Graphics2D;

/**
 * Interface permetant d'indiquer qu'un objet a besoin d'etre affiche a l'ecran
 * 
 *
 */
public interface Renderable {

	/**
	 * Permet d'indiquer que cet objet peut etre affiche a l'ecran
	 * @param buffer l'objet graphique servant a l'affichage de l'object sur l'ecran
	 */
	public void render(Graphics2D buffer);
	
}
