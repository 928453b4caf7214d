package gameEngine;

/**
 * Interface permettant de reagire a l'activation d'un bouton par exemple
 * 
 *
 */
public interface Activable {
	/**
	 * appel lors de l'activation du bouton
	 * 
	 * @param id
	 *           le numero identifiant le bouton
	 */
	public void activate(int id);
}
