/*
 * Draws a tab strip for three minions above a panel. Each tab is sized to its minion's name.
 * Hovering over the strip shows a "changer de serviteur" hint next to the cursor. Mouse events
 * over a tab change selected, and a click also calls the registered Activable with id 1. Tab
 * bounds are computed by updateNamesPosition, which must run again whenever a name changes.
 */
package gameObjects;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.MouseEater;
import gameEngine.MoveEater;
import gameEngine.Renderable;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Class d'affichage sous forme de tabs des donnée de minion.
 */
public class Tabs implements Renderable, MouseEater, MoveEater{

	private final Color border = new Color(150, 150, 150);
	private final Color backfill = new Color(0, 0, 0, 100);
	private final Color halffill = new Color(100, 100, 100, 150);
	private final Color frontfill = new Color(150, 100, 100, 150);
	
	private Activable objectToActive;
	
	public static final int id = 1;
	
	/**
	 * Needs at least three entries, and only the first three are used.
	 */
	private Minion[] minions = null;
	public int selected = 0;
	
	private int x0 = 50;
	private int x1 = 0;
	private int x2 = 0;
	private int x3 = 0;
    private int xm = 0;
    private int ym = 0;
	private boolean dispinf = false;
	
	public Tabs(Minion[] m){
		minions = m;
		updateNamesPosition();
	}
	
	public void updateNamesPosition(){
		// Estimates 6 pixels per character plus 40 of padding. For example, "Bob" with x0 = 50
		// gives x1 = 50 + 18 + 40 = 108.
		x1 = minions[0].name.length() * 6 + x0 + 40;
		x2 = minions[1].name.length() * 6 + x1 + 40;
		x3 = minions[2].name.length() * 6 + x2 + 40;
	}

	
	@Override
	public void update(int x, int y) {
		// The hint covers the whole strip from x0 to x3 between y 20 and y 40, without checking
		// which tab is under the mouse.
		if(x<x3 && x>x0 && y<40 && y>20){
			xm=x;
			ym=y;
			dispinf = true;
		}else{
			dispinf = false;
		}
	}
	
	public void render(Graphics2D buffer){
		
		buffer.setPaint(halffill);
		buffer.fillRect(x0, 20, x3-x0, 10);
		buffer.setPaint(backfill);
		buffer.fillRect(x0, 20, x3-x0, 20);
		// The panel below the tabs fills the screen height minus 50.
		buffer.fillRect(10, 40, 780, Engine.H-50);
		buffer.setPaint(frontfill);
		// Any selected value other than 0 or 1 highlights the third tab.
		if(selected == 0){
			buffer.fillRect(x0, 20, x1-x0, 20);
		}else if(selected == 1){
			buffer.fillRect(x1, 20, x2-x1, 20);
		}else{
			buffer.fillRect(x2, 20, x3-x2, 20);
		}
        buffer.setPaint(border);
        
        buffer.drawRect(10, 40, 780, Engine.H-50);
        
        buffer.drawRect(x0, 20, x1-x0, 20);
        buffer.drawRect(x1, 20, x2-x1, 20);
        buffer.drawRect(x2, 20, x3-x2, 20);
		buffer.setPaint(Color.red);
		buffer.drawString(minions[0].name, x0+20, 35);
		buffer.drawString(minions[1].name, x1+20, 35);
		buffer.drawString(minions[2].name, x2+20, 35);
		
		if(dispinf){
			buffer.setPaint(halffill);
			// The hint box is placed 30 pixels right of the cursor.
			buffer.fillRect(xm + 30, ym, 120, 20);
			buffer.setPaint(border);
			buffer.drawRect(xm + 30, ym, 120, 20);
			buffer.drawString("changer de serviteur", xm+35, ym + 15);
		}
	}
	
	public void setActiveListener(Activable obj) {
		objectToActive = obj;
	}

	public void removeActiveListener() {
		objectToActive = null;
	}

	@Override
	public void updateMouse(int xm, int ym, int button, int state) {
		// Any mouse event over a tab changes selected, but only a click notifies the listener.
		// Events outside the tab row leave selected unchanged.
		if(xm<x1 && xm>x0 && ym<40 && ym>20){
			selected = 0;
		}else if(xm<x2 && xm>x1 && ym<40 && ym>20){
			selected = 1;
		}else if(xm<x3 && xm>x2 && ym<40 && ym>20){
			selected = 2;
		}
		
		// A click exactly on a boundary between tabs leaves selected unchanged but still notifies
		// the listener.
		if(state == MouseEater.Clicked && objectToActive != null
				&& xm<x3 && xm>x0 && ym<40 && ym>20){
			objectToActive.activate(id);
		}
	}
	
	

}
