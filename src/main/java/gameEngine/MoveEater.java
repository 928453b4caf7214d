package gameEngine;

/**
 * Interface a implementer afin de connaitre la position de la souris a tout
 * instant
 * 
 *
 */
public interface MoveEater {

	/**
	 * 
	 * Appele au deplacement de la souris
	 * 
	 * @param x
	 *           la position x du curseur de la souris (de gauche a droite)
	 * 
	 * @param y
	 *           la position y du curseur de la souris (de haut en bas)
	 */
	public void update(int x, int y);
}
