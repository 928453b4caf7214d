package gameObjects;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.MouseEater;
import gameEngine.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Cet object modelise une barre d'onglet pour la fenetre client. Il permet
 * de change de minion facilement grace au boutons.
 * 
 *
 */
public class FTabs implements Renderable, MouseEater {

	/**
	 * variable definissant la couleur du bord des onglet
	 */
	private final Color border = new Color(150, 150, 150);
	/**
	 * variable definissant la couleur de remplissement du fond de la barre
	 */
	private final Color backfill = new Color(0, 0, 0, 150);
	private final Color halffill = new Color(100, 100, 100, 150);
	private final Color frontfill = new Color(150, 100, 100, 150);

	/**
	 * l'objet a activer lors du click : actualisant la console cliente
	 */
	private Activable objectToActive;

	/**
	 * le numero identifiant ce bouton lors de l'activation
	 */
	public final static int id = -1;
	/**
	 * les references des minions affiches dans les onglets
	 */
	private Minion[] minions = null;

	/**
	 * The tab starts at 0 without checking whether that minion is dead.
	 */
	public int selected = 0;

	private int x0 = 50, x1 = 0, x2 = 0, x3 = 0;
	private int y0 = 250;

	/**
	 * Cree une barre de trois onglets pour les minions.
	 * 
	 * @param m
	 *           la reference des minions a ajouter a la fenetre FTabs, a afficher
	 *           dans le cadre
	 */
	public FTabs(Minion[] m) {
		minions = m;
		updateNamesPosition();
	}

	/**
	 * recalcule les positions de bords des boutons aprestreatement du nom pour
	 * chaque minions
	 */
	public void updateNamesPosition() {
		// Each tab is 6 px per name character plus 40. For names of 5, 3 and 4 letters:
		// x1=50+30+40=120, x2=120+18+40=178, x3=178+24+40=242. Call this again whenever a name
		// changes.
		x1 = minions[0].name.length() * 6 + x0 + 40;
		x2 = minions[1].name.length() * 6 + x1 + 40;
		x3 = minions[2].name.length() * 6 + x2 + 40;
	}

	/**
	 * Affichage de la barre d'onglet
	 */

	public void render(Graphics2D buffer) {

		buffer.setPaint(halffill);
		buffer.fillRect(x0, y0 + 20, x3 - x0, 10);
		buffer.setPaint(backfill);
		buffer.fillRect(x0, y0 + 20, x3 - x0, 20);
		// The panel height follows Engine.H at each render: 480-50-250=180, or 300 after the 600
		// fallback.
		buffer.fillRect(10, y0 + 40, 780, Engine.H - 50 - y0);
		buffer.setPaint(frontfill);

		// Any selected value other than 0 or 1 highlights the third tab.
		if (selected == 0)
			buffer.fillRect(x0, y0 + 20, x1 - x0, 20);
		else if (selected == 1)
			buffer.fillRect(x1, y0 + 20, x2 - x1, 20);
		else
			buffer.fillRect(x2, y0 + 20, x3 - x2, 20);

		buffer.setPaint(border);
		buffer.drawRect(10, y0 + 40, 780, Engine.H - 50 - y0);
		buffer.drawRect(x0, y0 + 20, x1 - x0, 20);
		buffer.drawRect(x1, y0 + 20, x2 - x1, 20);
		buffer.drawRect(x2, y0 + 20, x3 - x2, 20);

		buffer.setPaint(Color.white);
		buffer.drawString(minions[0].name, x0 + 20, y0 + 35);
		buffer.drawString(minions[1].name, x1 + 20, y0 + 35);
		buffer.drawString(minions[2].name, x2 + 20, y0 + 35);

		buffer.setPaint(Color.red);
		// Dead minions' names are drawn again in red over the white text.
		if (minions[0].isdead())
			buffer.drawString(minions[0].name, x0 + 20, y0 + 35);
		if (minions[1].isdead())
			buffer.drawString(minions[1].name, x1 + 20, y0 + 35);
		if (minions[2].isdead())
			buffer.drawString(minions[2].name, x2 + 20, y0 + 35);

	}

	public void setActiveListener(Activable obj) {
		objectToActive = obj;
	}

	public void removeActiveListener() {
		objectToActive = null;
	}

	/**
	 * Change d'onglet au click si tous les minions sont prets et que le minion
	 * vise n'est pas mort
	 */
	public void updateMouse(int xm, int ym, int button, int mode) {

		// All clicks are ignored until all three minions are ready.
		if (minions[0].ready && minions[1].ready && minions[2].ready) {

			if (mode == MouseEater.Clicked) {
				int oldsel = selected;
				// The bounds are strict. A click outside every tab leaves selected unchanged and
				// returns at the check below.
				if (xm < x1 && xm > x0 && ym < 40 + y0 && ym > 20 + y0) {
					selected = 0;
				} else if (xm < x2 && xm > x1 && ym < 40 + y0 && ym > 20 + y0) {
					selected = 1;
				} else if (xm < x3 && xm > x2 && ym < 40 + y0 && ym > 20 + y0) {
					selected = 2;
				}

				// A dead target is refused by restoring the previous tab.
				if (minions[selected].isdead()) {
					selected = oldsel;
				}

				if (selected == oldsel) {
					return;
				}
			} else {
				return;
			}

			// activate(-1) fires only when the selection actually changed to a living minion.
			if (objectToActive != null) {
				objectToActive.activate(id);
			}
		}
	}
}
