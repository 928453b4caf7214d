/*
 * Image-only button. A press inside it shows the active image, and any release restores the base
 * image. A click inside calls the registered Activable with its id, if one is set.
 */
package gameObjects;

import gameEngine.Activable;
import gameEngine.MouseEater;
import gameEngine.Renderable;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Bouton compose uniquement d'images
 * 
 *
 */
public class GButton implements   MouseEater,Renderable {

	private int x1;
	private int y1;
	private int w;
	private int h;
	private int x2;
	private int y2;
	private BufferedImage used = null;
	private BufferedImage base = null;
	private BufferedImage active = null;
	private Activable objectToActive = null;
	private int id = 0;

	public void setActiveListener(Activable obj) {
		objectToActive = obj;
	}
	public void removeActiveListener() {
		objectToActive = null;
	}


	public GButton(int x, int y, BufferedImage b, BufferedImage a, int _id) {
		base = b;
		active = a;
		used = base;
		h = used.getHeight();
		w = used.getWidth();
		id = _id;
		setPosition(x, y);
	}

	/**
	 * Recomputes x2 and y2 from the size read at construction. For example, x=20 with a 50-wide
	 * image gives x2=70.
	 */
	public void setPosition(int x, int y) {
		x1 = x;
		y1 = y;
		x2 = x1 + w;
		y2 = y1 + h;
	}

	@Override
	public void render(Graphics2D buffer) {
		buffer.drawImage(used, x1, y1, null);
	}

	@Override
	public void updateMouse(int xm, int ym, int button, int state) {
		// Checked before the hit test, so a release outside the button still clears the pressed
		// look.
		if (state == MouseEater.Released) {
			used = base;
		}
		// The bounds are exclusive, so clicks on the border pixels do nothing.
		if (xm < x2 && xm > x1 && ym < y2 && ym > y1) {
			if (state == MouseEater.Pressed) {
				used = active;
			}
			if (state == MouseEater.Clicked  && objectToActive != null) {
				objectToActive.activate(id);
			}
		}
	}
}
