package gameEngine;

/**
 * Interface que devrait implementer tout les object trouvant interet aux
 * evennements de la souris
 * 
 *
 */
public interface MouseEater {
	/***
	 * etat click
	 */
	public final static int Clicked = 1;
	/***
	 * etat bouton relache
	 */
	public final static int Released = 2;
	/***
	 * etat bouton appuyer
	 */
	public final static int Pressed = 3;

	/**
	 * appele automatiquement a chaque evennement gere par MouseEater interface
	 * 
	 * @param x
	 *           la position x du curseur de la souris (de gauche a droite)
	 * 
	 * @param y
	 *           la position y du curseur de la souris (de haut en bas)
	 * 
	 * @param button
	 *           le numero du bouton permetant de traiter des evennement
	 *           symetrique mais independant
	 * 
	 * @param state
	 *           l'etat du bouton de la souris : Pressed, Released ou
	 *           Clicked. voir avec MouseListener pour la difference entre
	 *           Clicked et Released.
	 */
	public void updateMouse(int x, int y, int button, int state);
}
