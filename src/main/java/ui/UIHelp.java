/*
 * Help screen that draws a framed block of text and holds the calling thread in its constructor
 * until a click. It registers for mouse and render events, sleeps in 100 ms steps while a volatile
 * flag stays set, and unregisters once updateMouse clears the flag.
 */
package ui;

import gameEngine.Engine;
import gameEngine.MouseEater;
import gameEngine.Renderable;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Help screen. The constructor blocks until a mouse event with state Clicked arrives.
 */
public class UIHelp implements Renderable, MouseEater {
	
	/**
	 * Volatile so that the polling loop sees the change made by the mouse callback.
	 */
	private volatile boolean isactive=true;

	public UIHelp(Engine e)
	{
		e.addMouseEater(this);
		e.addRenderListener(this);
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "hcur");
			e.setCursor(cur);
		}
		
		while (isactive)
		{
			try {Thread.sleep(100);}
			catch (InterruptedException ex) {ex.printStackTrace();}
		}
		e.removeMouseEater(this);
		e.removeRenderListener(this);
		e=null;		
	}
	
	@Override
	public void updateMouse(int x, int y, int button, int state) {
		// Mouse events with any other state leave the screen open.
		if (state==MouseEater.Clicked)
		{
			isactive=false;
		}		
	}

	@Override
	public void render(Graphics2D buffer) 
	{
		// The blue rectangle is inset 10 px and the black one 20 px, which leaves a 10 px blue
		// border. For example, 780 - 760 = 20, so the border is 10 px on each side.
		buffer.setPaint(Color.BLUE);
		buffer.fillRect(10, 10, 780, Engine.H-20);
		buffer.setPaint(Color.black);
		buffer.fillRect(20, 20, 760, Engine.H-40);
		buffer.setPaint(Color.white);
		
		buffer.drawString("Pour pouvoir combattre vous devez tout d’abord créer votre armée.", 150, 50);
		buffer.drawString("Vous avez une certaine puissance démoniaque à insuffler  à vos serviteurs.", 150, 65);
		buffer.drawString("L’écran suivant vous permettra de le faire. Leur force et leurs compétences en dépendent.", 150, 80);
		buffer.drawString("Pour chaque combat vous engagez 3 serviteurs, ils combattent individuellement mais peuvent", 150, 95);
		buffer.drawString("être inter changé au prix d’un tour de jeu (a moins de posséder la compétence \"changement rapide\").", 150, 110);
		buffer.drawString("Préparez vous !", 150, 125);
		
		// The box spans x 310–460 and y 235–255, framing text whose baseline is at y 250.
		buffer.drawString("Cliquez pour continuer.", 320, 250);
		buffer.drawRect(310, 235, 150, 20);
	}
		
}
