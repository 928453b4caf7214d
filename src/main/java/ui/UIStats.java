/*
 * Army setup screen where the user edits the given minions in place. A Tabs strip chooses which
 * minion is shown, StatBars display its stats, and buttons change its picture or name or end the
 * screen. Every control reports to activate, which rebuilds the bars on a tab change or applies
 * the button's action. The constructor registers everything, blocks in a 100 ms polling loop until
 * a fight request passes checkStat on minions 0, 1 and 2, and then removes everything it added.
 */
package ui;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.Renderable;

import gameObjects.Button;
import gameObjects.GButton;
import gameObjects.Minion;
import gameObjects.StatBar;
import gameObjects.Tabs;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;

import tools.Names;

public class UIStats implements Renderable, Activable {
	
	/**
	 * activate treats Tabs.id (1) as a tab change, so these button ids start at 2.
	 */
	private final int IDFight = 2;
	private final int IDPicNext = 3;
	private final int IDPicPrv = 4;
	private final int IDRandName = 5;
	
	
	/**
	 * The caller's array is edited directly, so changes to names and pictures are visible after
	 * the constructor returns. index selects the minion shown.
	 */
	private Minion[] minions;
	private int index=0;
	private volatile boolean isactive=true;
	
	private Tabs top;
	
	private Engine en;
	/**
	 * Holds one bar per stat for the current minion only; it is rebuilt whenever the tab changes.
	 */
	private StatBar[] stats;
	
	public UIStats(Engine e, Minion[] m)
	{
		minions=m;
		en=e;
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "cur");
			e.setCursor(cur);
			}
		
		// des stats ...
		stats=new StatBar[Minion.STAT_COUNT];
				
		// un bouton par minion ...
		top = new Tabs(minions);
				
		// des boutons ...		
		Button next = new Button(660,10,ImageLoader.bt0,ImageLoader.bt1,IDFight,"   Attaquer ! ->");
		Button rann= new Button (105,300,ImageLoader.bt0,ImageLoader.bt1,IDRandName,"  Nom aléatoire");
		GButton picprv = new GButton(50,180,ImageLoader.btmoins0,ImageLoader.btmoins1,IDPicPrv);
		GButton picnxt = new GButton(230,180,ImageLoader.btplus0,ImageLoader.btplus1,IDPicNext);
		
		top.setActiveListener(this);
		next.setActiveListener(this);
		picprv.setActiveListener(this);
		picnxt.setActiveListener(this);
		rann.setActiveListener(this);
		
		e.addMouseEater(top);
		e.addMouseEater(next);
		e.addMouseEater(picprv);
		e.addMouseEater(picnxt);
		e.addMouseEater(rann);
		// Tabs also receives move events, which no other control here is registered for.
		e.addMoveEater(top);
		
		e.addRenderListener(this);
		e.addRenderListener(top);
		e.addRenderListener(next);
		e.addRenderListener(picprv);
		e.addRenderListener(picnxt);
		e.addRenderListener(rann);
		
		// Needs en, minions and index to be set first, because each StatBar is built for
		// minions[index].
		bindStatpage();
		
		while (isactive)
		{
			try {Thread.sleep(100);}
			catch (InterruptedException ex) {ex.printStackTrace();}
		}
		
		// The bars are cleaned before the other controls are unregistered, with en still set.
		unbindStatpage();
		top.removeActiveListener();
		next.removeActiveListener();
		picprv.removeActiveListener();
		picnxt.removeActiveListener();
		rann.removeActiveListener();
		
		
		e.removeMouseEater(top);
		e.removeMouseEater(next);
		e.removeMouseEater(picprv);
		e.removeMouseEater(picnxt);
		e.removeMouseEater(rann);
		e.removeMoveEater(top);
		
		
		e.removeRenderListener(top);
		e.removeRenderListener(next);
		e.removeRenderListener(picprv);
		e.removeRenderListener(picnxt);
		e.removeRenderListener(rann);
		e.removeRenderListener(this);
		
	}
	
	private void bindStatpage()
	{
		int statseparator=0;
		for (int i = 0;i<stats.length;i++)
		{
			// Each bar sits 26 px below the previous one, and bars after the sixth get an extra 10
			// px gap. For example, bar 5 is at y 194 and bar 6 at 64 + 156 + 10 = 230.
			stats[i] = new StatBar(320,64+i*26+statseparator,minions[index],i);
			stats[i].engineRegister(en);
			// The separator is set after bar 5 is built, so it first applies to bar 6.
			if (i==5) statseparator=10;
		}
	}
	
	private void unbindStatpage()
	{
		for (int i = 0;i<stats.length;i++)
		{
			stats[i].engineClean(en);
			stats[i]=null;
		}
	}

	@Override
	public void activate(int id) 
	{
		if (id==Tabs.id)
		{
			// The old bars are cleaned while index still points to the old minion, then rebuilt
			// for the newly selected one.
			unbindStatpage();
			index=top.selected;
			bindStatpage();
		}
		if (id==IDRandName)
		{
			minions[index].name=Names.random();
			// Called after the name changes so the tab strip can adjust for the new name.
			top.updateNamesPosition();
		}
		if (id==IDPicNext)
		{
			minions[index].nextPic();			
		}
		
		if (id==IDPicPrv)
		{
			minions[index].prevPic();		
		}
		
		// Reads entries 0–2, so the array needs at least three minions. If any fails checkStat,
		// the click does nothing.
		if ((id==IDFight) &&(minions[0].checkStat())&&(minions[1].checkStat())&&(minions[2].checkStat()))
		{
			isactive=false;
		}		
	}

	@Override
	public void render(Graphics2D buffer) 
	{
		//Objet graphique
		buffer.drawImage(ImageLoader.cabane0, 0, 0, null);
		
		//classical draw		
		buffer.setPaint(Color.white);
		buffer.drawLine(308, 64, 308, 400);
		buffer.setPaint(Color.gray);
		buffer.drawLine(309, 65, 309, 400);
		
		buffer.setPaint(Color.black);
		// The black box starts 2 px above and left of the picture and is 4 px larger. For example,
		// a 100×100 picture drawn at (90,120) gets a 104×104 frame at (88,118).
		buffer.fillRect(88, 118, minions[index].picture.getWidth()+4, minions[index].picture.getHeight()+4);
		buffer.setPaint(Color.gray);
		buffer.drawRect(88, 118, minions[index].picture.getWidth()+4, minions[index].picture.getHeight()+4);
		buffer.drawImage(minions[index].picture, 90, 120, null);
		
		buffer.setPaint(Color.white);
		// The baseline sits 20 px below the picture's bottom edge (120 + height + 20).
		buffer.drawString("profile de : "+ minions[index].name, 95, 140 + minions[index].picture.getHeight());
		buffer.drawString("chance d'attaque critique : "+ minions[index].getCritical()+"%", 95, 360);
		buffer.drawString("chance d'esquive : "+ minions[index].getEsquive()+"%", 95, 385);
		
		buffer.drawString("nombre de points restant : "+minions[index].getPool(),420,25);
	
}
}
