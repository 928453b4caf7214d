package gameObjects;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.Renderable;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Graphics2D;

import ui.UIFight;

/**
 * Cette classe modelise la barre des stats dans lechapz du combat (UIFight)
 * 
 *
 */
public class CombatBar implements Renderable,Activable {

	/**
	 * la couleur de la barre en elle meme
	 */
	private final Color border = new Color(150, 150, 150);

	/**
	 * la reference du minion auquel cette statsbar reference
	 */
	private Minion minion;
	/**
	 * index de la stat a afficher dans cette barre
	 */
	private int index;

	/**
	 * la premiere position sur l'axe des X servant a la construction de la cadre
	 * de forme
	 */
	private int x0 = 0;

	/**
	 * la senconde position sur l'axe des X servant a la construction de la cadre
	 * de forme
	 */
	private int x1 = 0;

	/**
	 * la position sur l'axe des Y servant pour afficher la stats
	 */
	private int y0 = 0;

	private int astat =0;

	/**
	 * Le bouton d'utilisation des stats
	 */
	private Button attaque=null;
	
	private UIFight f;
	
	
	/**
	 * Construction de la barre de stat
	 * 
	 * @param x
	 *           la position en X
	 * 
	 * @param y
	 *           la position en Y
	 * 
	 * @param fi
	 *           la reference de l'interface de combat
	 * 
	 * @param m
	 *           la reference du minion a afficher
	 * 
	 * @param statindex
	 *           l'index de la stat a afficher
	 */
	public CombatBar(int x, int y,UIFight fi, Minion m, int statindex) {
		f = fi;
		// The stat value is read once here. The button exists only if the stat was nonzero at
		// construction, and later changes never add or remove it.
		astat = m.readStatValue(statindex);
		minion = m;
		index = statindex;
		x0 = x;
		y0 = y;
		x1 = x0 + 310;

		if(astat!=0) 
				attaque = new Button(x0+210,y0+2,ImageLoader.bt0,ImageLoader.bt1,0,"       Utiliser");
	}
	/**
	 * The listener is attached only on registration. engineClean must get the same Engine to undo
	 * both lists.
	 */
	public void engineRegister(Engine e) {
		if(attaque!=null) {
			attaque.setActiveListener(this);
			e.addMouseEater(attaque);
			e.addRenderListener(attaque);
		}
		e.addRenderListener(this);
	}
	public void engineClean(Engine e) {
		if(attaque!=null) {
			e.removeRenderListener(attaque);
			// The listener is cleared before unregistering, so a click already in flight activates
			// nothing.
			attaque.removeActiveListener();
			e.removeMouseEater(attaque);
		}
		e.removeRenderListener(this);
	}
	
	
	/**
	 * Permet l'affichage de la stats numero 'index' du minion 'minion'
	 * (en position x0,x1 et y0)
	 * 
	 */
	public void render(Graphics2D buffer) {
		buffer.setPaint(Color.darkGray);
		buffer.drawLine(x0, y0 + 25, x1, y0 + 25);
		buffer.setPaint(border);
		buffer.drawString(minion.readStatName(index), x0 + 20, y0 + 15);

		buffer.drawString("/", x0 + 170, y0 + 15);
		buffer.setPaint(Color.red);
		buffer.drawString(Integer.toString(minion.readStatValue(index)), x0 + 150, y0 + 15);
		buffer.setPaint(Color.green);
		// The red value at index comes before the slash, and the green one at index + DEF_OFFSET after
		// it. readStatValue must accept index + DEF_OFFSET.
		buffer.drawString(Integer.toString(minion.readStatValue(Minion.DEF_OFFSET + index)), x0 + 180, y0 + 15);
		
	}
	
	
	/**
	 * The button id is ignored; UIFight receives the stat index of this bar.
	 */
	public void activate(int id) {
		
		f.activate(index);
		
	}


}
