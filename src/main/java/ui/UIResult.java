/*
 * Victory screen: when victory is true, it shows the victory image for a fixed 3 seconds in its
 * constructor and then unregisters. On defeat it returns at once without registering anything.
 */
package ui;

import gameEngine.Engine;
import gameEngine.MouseEater;
import gameEngine.Renderable;

import generated.ImageLoader;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;

public class UIResult implements Renderable, MouseEater 
{
	public UIResult(Engine e, boolean victory) 
	{
		// On defeat nothing is added to the engine, so there is nothing to remove.
		if (!victory) return;
		
		e.addMouseEater(this);
		e.addRenderListener(this);
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "hcur");
			e.setCursor(cur);
		}
		
		// The wait is fixed because updateMouse is empty and clicks cannot shorten it.
		try {Thread.sleep(3000);}
		catch (InterruptedException ex) {ex.printStackTrace();}
		
		e.removeMouseEater(this);
		e.removeRenderListener(this);
		e=null;
	
	}

	@Override
	public void updateMouse(int x, int y, int button, int state) {
	}

	@Override
	public void render(Graphics2D buffer) 
	{
		buffer.drawImage(ImageLoader.victory, 0, 0, null);	
	}
}
