package ui;

import gameEngine.Activable;
import gameEngine.Engine;
import gameEngine.Renderable;

import gameObjects.CombatBar;
import gameObjects.FTabs;
import gameObjects.Minion;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Combat screen. Only the current minion of each side, iam[iami] and usrm[usrmi], is rendered. The
 * constructor blocks until one side has all three minions dead.
 */
public class UIFight implements Renderable, Activable {
	
	private boolean isactive=true;
	private boolean victory=false;
	
	private Minion[] iam;
	private Minion[] usrm;
	
	private int iami=0;
	private int usrmi=0;
	
	private Engine en;
	
	private long imagecounter=0;
	private int feu=0;
	private int ombre=0;
	
	private int sensfeu=1;
	private int sensombre=1;
	private FTabs tab;
	private CombatBar[] barres;
	
	public UIFight(Engine e, Minion[] userminion, Minion[] iaminion)
	{
		en=e;
		iam=iaminion;
		usrm=userminion;
		
		barres = new CombatBar[Minion.DEF_OFFSET];
		
		e.addRenderListener(this);
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		if ( e.overload_cursor ) {
			Cursor cur = tk.createCustomCursor(ImageLoader.cursor, new Point(0,0), "hcur");
			e.setCursor(cur);
		}
		addMinion(iam[iami]);
		addMinion(usrm[usrmi]);
		
		tab= new FTabs(usrm);		
		tab.setActiveListener(this);
		e.addMouseEater(tab);
		e.addRenderListener(tab);
		bindAttakpage();
		
		
		while (isactive)
		{
			try 		{
				// Only indices 0 to 2 are checked, so both arrays need at least three minions. If
				// both sides die together, victory stays true.
				if (iam[0].isdead() && iam[1].isdead() && iam[2].isdead())
				{
					System.out.println("fin de partie!");
					victory=true;
					isactive=false;
				}
				
				if (usrm[0].isdead() && usrm[1].isdead() && usrm[2].isdead())
				{
					isactive=false;
				}
				
				Thread.sleep(100);
			} 
			catch (InterruptedException ex) {ex.printStackTrace();}
		}
		
		unbindAttakpage();
		tab.removeActiveListener();		
		e.removeMouseEater(tab);
		e.removeRenderListener(tab);
		
		removeMinion(iam[iami]);
		removeMinion(usrm[usrmi]);
		e.removeRenderListener(this);
		e=null;
	}
	
	public boolean isVictorious()
	{
		return victory;
	}
	
	private void changeMinion(Minion[] m, int old, int neww)
	{
		removeMinion(m[old]);
		addMinion(m[neww]);
	}
	
	private void addMinion(Minion m)
	{
		en.addRenderListener(m);
	}
	
	private void removeMinion(Minion m)
	{
		en.removeRenderListener(m);
	}
	
	private void bindAttakpage()
	{
		for (int i = 0;i<barres.length;i++)
		{
			// The six bars sit 26 px apart from y=300 (300, 326 ... 430). They are tied to the
			// current user minion, so they are rebuilt after every switch.
			barres[i] = new CombatBar(40,300+i*26,this,usrm[usrmi],i);
			barres[i].engineRegister(en);
		}
	}
	
	private void unbindAttakpage()
	{
		for (int i = 0;i<barres.length;i++)
		{
			barres[i].engineClean(en);
			barres[i]=null;
		}
	}
	
	/**
	 * A switch costs a turn. If the outgoing minion is alive, the AI backstabs it first. Then the
	 * bars are rebuilt for tab.selected. A switch and an attack run one after the other, never
	 * together.
	 */
	private class BSActioner extends Thread
	{
		public void run()
		{
			synchronized (UIFight.this)
			{
				if (!usrm[usrmi].isdead())
				{
					Minion.backstab(iam[iami],usrm[usrmi]);
					usrm[usrmi].waitAnim();
				}
				unbindAttakpage();
				changeMinion(usrm,usrmi,tab.selected);
				usrmi=tab.selected;
				bindAttakpage();			
			}
		}		
	}
	
	private class Attack extends Thread
	{
		int id=0;
		
		Attack(int i){id=i;}
		public void run()
		{
			synchronized (UIFight.this)
			{
				Minion.CombatSolver(usrm[usrmi],iam[iami],id);
				iam[iami].waitAnim();
				if (iam[iami].isdead()) 
					{
						// When the third AI minion dies, the thread returns with no riposte.
						if (iami==2) return;
						changeMinion(iam,iami,iami+1);
						iami=iami+1;
					}
			
				// riposte sur la stat la plus avantageuse
				int bi=0, max=0;
				// The riposte uses stat i (0-5) where the AI stat minus the user's stat
				// i+DEF_OFFSET is largest. If no difference is positive, bi stays 0.
				for (int i = 0 ; i<Minion.DEF_OFFSET;i++)
				{
					int tmp=iam[iami].readStatValue(i)-usrm[usrmi].readStatValue(i+Minion.DEF_OFFSET);
					if (tmp>max)
					{
						bi=i;
						max=tmp;
					}
				}
			
				Minion.CombatSolver(iam[iami],usrm[usrmi], bi);
				iam[iami].waitAnim();
			}
		}
	}

	@Override
	public void activate(int id) 
	{	
		if (id==FTabs.id) 
		{
			// FTabs.id (-1) is a switch. Other ids are attack stat indices, accepted only while
			// all six minions are ready and the current user minion is alive.
			new BSActioner().start();
		}
		else if ( (usrm[0].ready) && (usrm[1].ready) && (usrm[2].ready ) && (iam[0].ready) && (iam[1].ready) && (iam[2].ready) && (!usrm[usrmi].isdead()))
			 	new Attack(id).start();
	}

	@Override
	public void render(Graphics2D buffer) 
	{
		imagecounter++;
		
		//animation fire
		buffer.drawImage(ImageLoader.fire0, 0, Engine.H - 236 + feu, null);
		buffer.drawImage(ImageLoader.fire1, 0, Engine.H - 236 - feu, null);
		// Only the flip is conditional, so feu moves every frame. The direction reverses every 20
		// frames, keeping feu between -1 and 19.
		if (imagecounter%20==0) sensfeu*=-1; feu+=sensfeu;
		
		//ombrage
		if (imagecounter%50==0) sensombre*=-1; ombre+=sensombre;
		// ombre swings between -1 and 49 with a 50-frame period, so alpha stays between 51 and
		// 101.
		buffer.setPaint(new Color(0,0,0,100-ombre));
		buffer.fillRect(0, 0, Engine.W, Engine.H);
	}

}
