/*
 * Image button with an orange text label. It draws the pressed image after a press inside it and
 * reverts to the base image on any release. It calls its Activable with its id on a click inside.
 */
package gameObjects;

import gameEngine.Activable;
import gameEngine.MouseEater;
import gameEngine.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Bouton image portant un texte
 * 
 *
 */
public class Button implements   MouseEater,Renderable {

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

	private String value=null;

	private Color orange = new Color(255,200,100);
	
	public void setActiveListener(Activable obj) {
		objectToActive = obj;
	}
	public void removeActiveListener() {
		objectToActive = null;
	}




	public Button(int x, int y, BufferedImage b, BufferedImage a, int _id,String _value) {
		value = _value;
		base = b;
		active = a;
		used = base;
		// The bounds come from the base image's size only.
		h = used.getHeight();
		w = used.getWidth();
		id = _id;
		setPosition(x, y);
	}

	public void setPosition(int x, int y) {
		x1 = x;
		y1 = y;
		x2 = x1 + w;
		y2 = y1 + h;
	}

	@Override
	public void render(Graphics2D buffer) {
		buffer.drawImage(used, x1, y1, null);
		buffer.setPaint(orange);
		buffer.drawString(value, x1+5, y1+15);
	}

	@Override
	public void updateMouse(int xm, int ym, int button, int state) {
		// A release resets the image wherever the pointer is, so dragging off still unpresses.
		if (state == MouseEater.Released) {
			used = base;
		}
		// The comparisons are strict, so edge pixels miss: with x1=10 and w=100, only x 11 to 109
		// hits.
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
