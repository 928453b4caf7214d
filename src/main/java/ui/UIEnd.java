/*
 * End screen that asks whether to play again and blocks in its constructor until one of two
 * buttons fires. oui reports id 1 and non reports id 0 through activate, which sets replay for id
 * 1 and stops the polling loop. The caller can read replay once the constructor returns.
 */
package ui;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.Renderable;

import gameObjects.GButton;

import generated.ImageLoader;

import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;

public class UIEnd implements Renderable, Activable {
	
	private volatile boolean isactive=true;
	public boolean replay=false;

	public UIEnd(Engine e)
	{	
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "hcur");
			e.setCursor(cur);
		}		
		
		// des boutons ...
		GButton oui = new GButton(50,300,ImageLoader.oui0,ImageLoader.oui1,1);
		// The last argument is the id that activate receives: 1 here means replay, 0 means no
		// replay.
		GButton non = new GButton(500,300,ImageLoader.non0,ImageLoader.non1,0);
	
		oui.setActiveListener(this);
		non.setActiveListener(this);
		
		e.addMouseEater(oui);
		e.addMouseEater(non);
		
		e.addRenderListener(this);
		e.addRenderListener(oui);
		e.addRenderListener(non);
		
		// Polls every 100 ms until activate clears the volatile flag.
		while (isactive)
		{
			try {Thread.sleep(100);}
			catch (InterruptedException ex) {ex.printStackTrace();}
		}
		// Detaches the buttons from this listener before unregistering them from the engine.
		oui.removeActiveListener();
		non.removeActiveListener();
		
		e.removeMouseEater(oui);
		e.removeMouseEater(non);
		
		e.removeRenderListener(oui);
		e.removeRenderListener(non);
		e.removeRenderListener(this);
	
	}

	@Override
	public void render(Graphics2D buffer) {
		buffer.drawImage(ImageLoader.end, 0, 0, null);
	}

	@Override
	public void activate(int id) {
		// Any id ends the screen; only id 1 also sets replay.
		if (id==1) replay=true;
		isactive =false;		
	}

}
