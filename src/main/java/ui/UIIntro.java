/*
 * Intro sequence driven by a frame counter that render increments after it draws, so the first
 * frame is 0. The constructor registers for mouse and render events, sets the cursor image to
 * ImageLoader.hidden, and then polls a volatile flag until a click clears it. Each render call
 * picks its layers from the current counter, and the drawing order decides which fades cover which
 * elements.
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
 * Timeline counted in rendered frames: intro text before 600, fire after 300, title after 600,
 * prompt after 620. A click ends it at any time.
 */
public class UIIntro implements Renderable, MouseEater {
		
	private volatile boolean isactive=true;
	/**
	 * Counts render calls, not time, so the pace depends on the engine's frame rate.
	 */
	private int imagecounter=0;
	private int feu=0;
	private int sensfeu=1;
	
	public UIIntro(Engine e)
	{
		e.addMouseEater(this);
		e.addRenderListener(this);
		
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor hcur = tk.createCustomCursor(ImageLoader.hidden, new Point(0,0), "hcur");
			e.setCursor(hcur);
		}
		
		while (isactive)
		{
			try 
			{
				Thread.sleep(100);
			} catch (InterruptedException ex) 
			{
				ex.printStackTrace();
			}
		}
		e.removeMouseEater(this);
		e.removeRenderListener(this);
		e=null;		
	}

	@Override
	public void updateMouse(int x, int y, int button, int state) 
	{
		if (state==MouseEater.Clicked) isactive=false;
	}

	@Override
	public void render(Graphics2D buffer) 
	{
		if (imagecounter>300)
		{
			//animation fire+++
			buffer.drawImage(ImageLoader.fire0, 0, Engine.H - 236 + feu, null);
			buffer.drawImage(ImageLoader.fire1, 0, Engine.H - 236 - feu, null);
			// feu climbs by 1 per frame and reverses when the counter is a multiple of 20. From
			// frame 301 it reaches 19 at frame 319, falls back to 0 by frame 339, and so stays
			// within 0–19. The two images move in opposite directions.
			if (imagecounter%20==0) sensfeu*=-1; feu+=sensfeu;
			//animation fire---
		}
	
		if ((imagecounter>300) && (imagecounter<600))
		{
			buffer.setPaint(Color.yellow);
			buffer.drawString("VOUS etes un de ces demon!", 300, 150);
		}
		
		// Drawn after the fire and yellow text, so they fade in. The alpha drops from 254 at frame
		// 301 to 6 at frame 549.
		if ((imagecounter>300) && (imagecounter<550))
		{
			buffer.setPaint(new Color(0,0,0,255-(imagecounter-300)));
			buffer.fillRect(0, 0, Engine.W, Engine.H);
		}
		
		// Drawn after the full-screen fade, so this red text is not covered by it.
		if (imagecounter<600)
		{
			buffer.setPaint(Color.red);
			buffer.drawString("Quelque part au plus profond de la terre ...", 150, 50);
			buffer.drawString("Les démons de l'enfer sont en proies à un  ennui mortel.", 150, 65);
			buffer.drawString("Leur nouvelle occupation : organiser de sanglants combats entre leurs serviteurs !", 150, 80);
		}
		
		// A black band over the top 200 px darkens the red text. Its alpha rises from 1 at frame
		// 351 to 249 at frame 599.
		if ((imagecounter>350)&&(imagecounter<600))
		{
			buffer.setPaint(new Color(0,0,0,imagecounter-350));
			buffer.fillRect(0, 0, Engine.W, 200);
		}
		
		if (imagecounter>600)
		{
			buffer.drawImage(ImageLoader.titre, 0, 50, null);
		}
		
		if (imagecounter>620)
		{
			buffer.setPaint(Color.white);
			buffer.drawString("Cliquez pour continuer.", 320, 250);
			buffer.drawRect(310, 235, 150, 20);
		}
		
		imagecounter++;
	}
}
