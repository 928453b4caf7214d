/*
 * Shows one editable stat of a minion as a row with its name, current value, and minus and plus
 * buttons. Button presses come back through activate by id and become decStat or incStat calls on
 * the minion. Moving the mouse over the row shows the stat's description in a shared box.
 * engineRegister wires the buttons and the row into the engine, and engineClean undoes the same
 * wiring.
 */
package gameObjects;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.MoveEater;
import gameEngine.Renderable;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Class d'affichage d'une statistique (valeur, nom, description lors du survol)
 */
public class StatBar implements Renderable, MoveEater, Activable{
	
	private final Color border = new Color(150, 150, 150);
	private final Color ibback = new Color(100,75,0,80);
	
	/**
	 * These ids are given to each GButton and come back in activate to tell the two buttons apart.
	 */
	private final int IDPrev = 0;
	private final int IDNext = 1;
	
	private Minion minion;
	private int index;
	private int x0=0;
	private int x1=0;
	/**
	 * The row spans 460 by 20 pixels from (x0, y0). update uses these bounds for hovering.
	 */
	private int y0=0;
	private int y1=0;
	private String label;
	private String[] description;
	private boolean dispinf = false;
	private GButton prev;
	private GButton next;
	
	public StatBar(int x, int y, Minion m, int statindex){
		minion = m;
		index = statindex;

		label = minion.readStatName(index);
		// Each '#'-separated piece of the description is drawn as its own line, 20 pixels below
		// the previous one.
		description = minion.readStatDescription(index).split("#");
		x0 = x;
		y0 = y;
		x1 = x0+460;
		y1 = y0+20;
		
		prev = new GButton(x0+50, y0+2, ImageLoader.btmoins0, ImageLoader.btmoins1, IDPrev);
		next = new GButton(x0+140, y0+2, ImageLoader.btplus0, ImageLoader.btplus1, IDNext);
	}

	public void engineRegister(Engine e){
		prev.setActiveListener(this);
		next.setActiveListener(this);
		
		e.addMouseEater(prev);
		e.addMouseEater(next);
		e.addMoveEater(this);
		e.addRenderListener(this);
		e.addRenderListener(prev);
		e.addRenderListener(next);
	}
	
	public void engineClean(Engine e){
		e.removeRenderListener(prev);
		e.removeRenderListener(next);
		e.removeRenderListener(this);
		
		e.removeMouseEater(prev);
		e.removeMouseEater(next);
		prev.removeActiveListener();
		next.removeActiveListener();
		e.removeMoveEater(this);
	}

	@Override
	public void update(int x, int y) {
		// The inequalities are strict, so the border pixels themselves do not count as hovering.
		if( x<x1 && x>x0 && y<y1 && y>y0 ){
			dispinf = true;
		}else{
			dispinf = false;
		}
	}

	@Override
	public void render(Graphics2D buffer) {
		if(dispinf){
			buffer.setPaint(ibback);
			// Every bar uses the same box at (30, 405). Only the bar under the mouse draws into
			// it.
			buffer.fillRect(30, 405, 740, 60);
			buffer.fillRect(x0, y0, x1-x0, 20);
			buffer.setPaint(border);
			buffer.drawRect(30, 405, 740, 60);
			int yof = 420;
			for (int i = 0; i < description.length; i++) {
				buffer.drawString(description[i], 50, yof);
				yof += 20;
			}
		}
		buffer.setPaint(border);
		buffer.drawLine(x0, y0+20, x1, y0+20);
		buffer.drawString(label, x0+190, y0+15);
		buffer.setPaint(Color.white);
		// The value is read again on every frame, so increases and decreases show at once.
		buffer.drawString(Integer.toString(minion.readStatValue(index)) ,  x0+100 , y0+15 );
	}

	@Override
	public void activate(int id) {
		switch(id){
		case IDPrev:
			// The boolean result is ignored, so a refused change simply leaves the displayed value
			// as it was.
			minion.decStat(index);
			break;
		case IDNext:
			minion.incStat(index);
			break;
		}
	}
	
}
