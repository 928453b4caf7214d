/*
 * Shows a background with a grid over it and holds the calling thread inside its constructor until
 * a click. It registers itself for mouse and render events, polls a volatile flag every 100 ms,
 * and unregisters once updateMouse has cleared the flag.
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
 * Building screen: a background image with a 100 px grid over it. A click anywhere ends it.
 */
public class UIBuilder implements Renderable, MouseEater {
	
	/**
	 * Volatile because updateMouse may clear it on another thread while the constructor loop is
	 * reading it.
	 */
	private volatile boolean isactive=true;
	public UIBuilder(Engine e)
	{
		e.addMouseEater(this);
		e.addRenderListener(this);

		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "hcur");
			e.setCursor(cur);
		}
		
		// Blocks the constructor, so the caller goes on only after a click.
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
		if (state==MouseEater.Clicked) isactive=false;
	}

	@Override
	public void render(Graphics2D buffer) {
		buffer.drawImage(ImageLoader.cabane0, 0, 0, null);

		buffer.setPaint(Color.white);
		// Horizontal lines run at four fixed y values, and vertical lines at seven x values below.
		buffer.drawLine(0,100,Engine.W,100);
		buffer.drawLine(0,200,Engine.W,200);
		buffer.drawLine(0,300,Engine.W,300);
		buffer.drawLine(0,400,Engine.W,400);
		
		buffer.setPaint(Color.gray);
		buffer.drawLine(100,0,100,Engine.H);
		buffer.drawLine(200,0,200,Engine.H);
		buffer.drawLine(300,0,300,Engine.H);
		buffer.drawLine(400,0,400,Engine.H);
		buffer.drawLine(500,0,500,Engine.H);
		buffer.drawLine(600,0,600,Engine.H);
		buffer.drawLine(700,0,700,Engine.H);
	}

}
