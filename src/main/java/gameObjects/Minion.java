/*
 * Holds one fighter's twelve stats, its life and its display state. Points from a pool are spent
 * across the stats with incStat and decStat, or all at once with autoset. The static CombatSolver
 * and backstab then resolve an attack, lower the defender's life and queue an on-screen event
 * through addEvent. Each render call draws the picture and life bar and counts that event down;
 * when the countdown ends it sets ready back to true. waitAnim blocks its caller until then, so
 * attacks can be paced to their animation.
 */
package gameObjects;

import gameEngine.Renderable;

import generated.ImageLoader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import tools.Tools;

/**
 * Objet contenant les informations, statistique et actions d'un des minion du joueur
 */
public class Minion implements Renderable{

	/**Statistiques: attaques (de 0 a 5) et protections (de 6 a 11)*/
	public static final int CINETIC = 0;
	/**
	 * Each value is a position in stats. Attack i pairs with defence i+DEF_OFFSET, for example RAY
	 * 2 with RAY_RES 8, and CombatSolver relies on that pairing.
	 */
	public static final int ENERGY = 1;
	public static final int RAY = 2;
	public static final int CHIMICAL = 3;
	public static final int PSY = 4;
	public static final int ELEC = 5;
	public static final int CINETIC_RES = 6;
	public static final int ENERGY_RES = 7;
	public static final int RAY_RES = 8;
	public static final int CHIMICAL_RES = 9;
	public static final int PSY_RES = 10;
	public static final int ELEC_RES = 11;
	
	/**Resultat d'un combat: Normal (degats), Dodge (etat), Resistent (etat, annule les dégats), Critical (degats), Backstab (degats)*/
	public static final int NORMAL = 1;
	/**
	 * These result codes go to addEvent, which picks the picture and text shown for each one.
	 */
	public static final int DODGE = 2;
	public static final int RESIST = 3;
	public static final int CRITICAL = 4;
	public static final int BACKSTAB = 5;
	
	/**Types de minions: Gauche ou Droite*/
	public static final int GAUCHE = 1;
	public static final int DROITE = 2;
	
	/**
	 * These dark shades fill the full 100-pixel bar in render, so the missing life shows behind
	 * the bright part.
	 */
	private final Color dred = new Color(100, 0, 0);
	private final Color dorange = new Color(100, 50, 0);
	private final Color dgreen = new Color(0, 100, 10);
	
	/**
	 * statsname and statsdesc are indexed by the same stat constants. A '#' in a description marks
	 * a line break, which StatBar splits on.
	 */
	private final String[] statsname = {
			"Attaque cinétique","Attaque énergétique","Attaque rayonnement","Attaque chimique","Attaque psychique",	"Attaque électrique",
			"Protection cinétique","Protection énergétique","Protection rayonnement","Protection chimique","Protection psychique","Protection électrique"
			};
	
	private final String[] statsdesc = {
			"Comme tout les monstre votre serviteur à des griffes acérés... mais"
					+ " sais t'il s'en servir ?",
			
			"Pour un bon serviteur démoniaque, cracher du feu est un jeu d'enfant."
					+ " #A défaut de dont, une bombe aérosol, un briquet, et le tour est joué.",
			
			"Certains minions vicieux tirent des lasers avec leurs yeux, très utile "
					+ "pour les partys disco mais attention a la réflexion. #Cette attaque"
					+ " peu percer les armures, mais est soumise a un seuil de dégâts.",
			
			"Un vilain crachat acide, très utile pour dissoudre plein de chose: "
					+ "nourriture, amis, ennemi, protections gênante,... "
					+ "#Par contre cela peu prendre du temps. ",
			
			"Quel monstre m'a jamais rêvé de faire exploser des \"choses\" par la "
					+ "force de sa pensé? #Le problème c'est que ce n'est pas simple si simple...",
			
			"Grace a vos études approfondie sur les poissons électriques, et vos "
					+ "travaux en géni génétique, #c'est le \"coup de foudre\" qui guette votre adversaire",
			
			"L’armure de base protège contre les attaques cinétiques mais augmente "
					+ "la durée des dégâts énergétique.",
			
			"Pour ne pas bruler rien de tel qu'une carapace d'amiante matelassée,"
					+ " en plus c’est plus confortable !",
			
			"Un peu de polish sur une belle armure d'acier, ca fait peut être pas"
					+ " peur dans les entrailles de l’enfer. #Mais attention au retour de rayon!",
			
			"Une belle cape en peau de gargouille devrais faire l’affaire pour pro"
					+ "téger vos abomination contre les fluides ennemi.",
			
			"Pour se proteger contre les attaques psychique il n'y a qu'un seul moyen :"
					+ " comprendre ces attaques! #Plus votre serviteur est entrainé a effectuer"
					+ " ce type d'attaque plus il y sera resistant.",
			
			"Grace a une mise a la terre et un astucieux tissage de cuivre venant renforcer"
					+ " vos protections, #vos monstres pourrons affronter la foudre sans être carbonisé !"		
	};
	
	/**
	 * The starting number of points to distribute, read from the INIT_STAT setting once per
	 * instance.
	 */
	private final int poolsize = Tools.getInstance().getIntFor("INIT_STAT");
	/**
	 * No single stat can be raised above this value, by incStat or by autoset.
	 */
	private final int statcap = 10;
	
	public static final int STAT_COUNT = 12;
	/**
	 * Equals 6: it is both the count of attack stats and the index of the first defence.
	 */
	public static final int DEF_OFFSET = STAT_COUNT/2;
	public String name; //name of minion
	
	public BufferedImage picture;		//main image of minion
	public int imgindex = 0;
	
	/**
	 * All twelve entries start at 0 and move only through incStat, decStat or autoset.
	 */
	private int[] stats;				//stats à équilibrer au debut, de 0 à 10
	/**
	 * critical and esquive are overwritten on every call to their getters, so they only cache the
	 * last computed sum.
	 */
	private int critical = 0;
	private int esquive = 0;
	private int life = 100;
	/**
	 * It is set once life drops to zero or below and is never cleared. Because it is volatile,
	 * other threads see the change.
	 */
	private volatile boolean dead = false;

	private int miniontype = 0;	//Droite ou Gauche
	/**
	 * This is read once when the class loads. CombatSolver multiplies by it and then divides by
	 * 10, so a value of 10 leaves damage unchanged.
	 */
	private static int damageMult = Tools.getInstance().getIntFor("DMG_MULTI");
	
	//affichage de l'evenement (degat, pass)
	public volatile boolean ready = true;
	/**
	 * Counts down from 100 by 2 per render. It also serves as the y coordinate of the event text,
	 * which makes the text rise up the screen.
	 */
	private int eventlag = 0;
	private BufferedImage eventPic = null;
	private String event = null;
	/**
	 * x position of the event picture, set by addEvent from the side or fixed for a backstab.
	 */
	private int xe =0;
	
	
	//Choix des statistiques de départ
	private int pool;		//pool d'équilibrage actuel

	/**
	 * Constructeur de base 
	 * @param n nom du minion
	 * @param imgindex index de l'image a utiliser de base dans la PictureGallery
	 * @param cote Droite ou Gauche
	 */
	public Minion(String n, int imgindex, int cote){
		stats = new int[STAT_COUNT];
        pool = poolsize;
		name = n;
		miniontype = cote;
		this.imgindex = imgindex;
        // Any cote other than GAUCHE gets the right-facing picture.
        if(miniontype == GAUCHE){
        	picture = PictureGallery.getG(imgindex);
        }else{
        	picture = PictureGallery.getD(imgindex);
        }
        for(int i=0 ; i<stats.length ; i++){
        	stats[i] = 0;
        }
	}
	
	public int getPool(){
		return pool;
	}
	
	/**
	 * The gallery index stops at the last picture instead of wrapping. The picture is reloaded for
	 * the minion's side.
	 */
	public void nextPic(){
		imgindex = PictureGallery.next(imgindex);
		if(miniontype == GAUCHE){
        	picture = PictureGallery.getG(imgindex);
        }else{
        	picture = PictureGallery.getD(imgindex);
        }
	}
	
	public void prevPic(){
		imgindex = PictureGallery.prev(imgindex);
		if(miniontype == GAUCHE){
        	picture = PictureGallery.getG(imgindex);
        }else{
        	picture = PictureGallery.getD(imgindex);
        }
	}
	
	/**
	 * The critical chance in percent is the sum of the six attack stats. For example, 10 CINETIC
	 * plus 10 RAY gives 20, a 20% chance per attack.
	 */
	public int getCritical(){
		int sum = 0;
		for(int i=0 ; i<DEF_OFFSET ; i++){
			sum += stats[i];
		}
		critical = sum;
		return critical;
	}
	
	/**
	 * The dodge chance in percent is the sum of the six defences. Autoset 1 gives 30, a 30% chance
	 * to dodge.
	 */
	public int getEsquive(){
		int sum = 0;
		for(int i=DEF_OFFSET ; i<STAT_COUNT ; i++){
			sum += stats[i];
		}
		esquive = sum;
		return esquive;
	}
	
	/**
	 * stat must be between 0 and 11, or the array access throws.
	 */
	public String readStatName(int stat){
		return statsname[stat];
	}
	
	public String readStatDescription(int stat){
		return statsdesc[stat];
	}
	
	public int readStatValue(int stat){
		return stats[stat];
	}
	
	/**
	 * Spends one point on a stat below statcap. PSY and PSY_RES always rise together and cost two
	 * points, so a pool of 1 cannot raise them. Returns false and changes nothing when refused.
	 */
	public boolean incStat(int statindex){
		if (statindex != PSY && statindex != PSY_RES) {
			if(pool > 0 && stats[statindex] < statcap){
	    		stats[statindex]++;
	    		pool--;
	    		return true;
	    	}
		} else if (pool > 1 && stats[PSY] < statcap
				&& stats[PSY_RES] < statcap) {
			//attaque et protection psychique sont liees
			stats[PSY]++;
			pool--;
			stats[PSY_RES]++;
			pool--;
			return true;
		}
		return false;
	}
	
	/**
	 * This mirrors incStat. Each point removed goes back to the pool, and the psychic pair gives
	 * back two.
	 */
	public boolean decStat(int statindex){
		if (statindex != PSY && statindex != PSY_RES) {
			if(stats[statindex] > 0){
	    		stats[statindex]--;
	    		pool++;
	    		return true;
	    	}
		} else if (stats[PSY] > 0
				&& stats[PSY_RES] > 0) {
			stats[PSY]--;
			pool++;
			stats[PSY_RES]--;
			pool++;
			return true;
		}
		return false;
	}
	
	/**
	 * True when at least one attack point is assigned. Points in defence alone do not count.
	 */
	public boolean checkStat(){
		int sum = 0;
		for(int i=0 ; i<DEF_OFFSET ; i++){
			sum += stats[i];
		}
		if(sum > 0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Life can go below zero, and there is no upper limit on value.
	 */
	public void takeDamage(int value){
		life -= value;
		if(life<=0){
			dead = true;
		}
	}
	
	public boolean isdead(){
		return dead;
	}
	
	/**
	 * The defender first rolls to dodge. Otherwise damage is a roll of 0 to 3, plus the attack
	 * stat, minus the matching defence. Example: roll 2, attack 10, defence 4 gives 8, and with
	 * damageMult 20 that becomes 160/10 = 16. A result of 0 or less becomes RESIST and deals
	 * nothing.
	 */
	public static void CombatSolver(Minion att, Minion def, int statAttaqueIndex){
		if(Math.random()*100.0 < def.getEsquive()){
			//attaque loupée
			def.addEvent(DODGE, 0);
		}else{
			//calcul dégat
			int result = NORMAL;
			int damage = (int) (Math.random()*4.0);
			// statAttaqueIndex must be an attack index from 0 to 5, so that adding DEF_OFFSET
			// reaches its defence.
			int defVal = def.readStatValue(statAttaqueIndex+DEF_OFFSET);
			// A critical hit ignores the defence entirely and adds a second roll of 0 to 3. A
			// critical hit can still end up as RESIST if the scaled damage reaches 0.
			if(Math.random()*100.0<att.getCritical()){
				//attaque Critique
				result = CRITICAL;
				defVal = 0;
				damage += (int) (Math.random()*4.0);
			}
			damage += att.readStatValue(statAttaqueIndex);
			damage -= defVal;
			damage *= damageMult;
			// Integer division truncates. For example, 3 × 3 = 9 becomes 0, which is reported as
			// resisted.
			damage = damage / 10;
			if(damage>0){
				def.takeDamage(damage);
			}else{
				result = RESIST;
			}
			def.addEvent(result, damage);
		}
	}
	
	/**
	 * Only the defender's dodge matters here. Stats play no other part, and damage is 2 to 11.
	 */
	public static void backstab(Minion att, Minion def){
		if(Math.random()*100.0 < def.getEsquive()){
			//esquive le back stab
			def.addEvent(DODGE, 0);
		}else{
			int damage = 2 + (int) (Math.random()*10.0);
			def.takeDamage(damage);
			def.addEvent(BACKSTAB, damage);
		}
	}
	
	/**
	 * choix automatique des stat de base parmi trois sets prédéfinis (1, 2 ou 3)
	 * @param set set de stats à utiliser
	 */
	public void autoset(int set){
		// Each set puts five stats at statcap and empties the pool. Points already placed with
		// incStat are not cleared. Set 3 raises PSY and PSY_RES together, keeping their link. Any
		// other set value changes nothing.
		switch(set){
		case 1:
			pool = 0;
			stats[CINETIC] = statcap;
			stats[RAY] = statcap;
			stats[CHIMICAL_RES] = statcap;
			stats[ENERGY_RES] = statcap;
			stats[RAY_RES] = statcap;
			break;
		case 2:
			pool = 0;
			stats[CHIMICAL] = statcap;
			stats[ENERGY] = statcap;
			stats[CINETIC_RES] = statcap;
			stats[ENERGY_RES] = statcap;
			stats[RAY_RES] = statcap;
			break;
		case 3:
			pool = 0;
			stats[PSY] = statcap;
			stats[ENERGY] = statcap;
			stats[CINETIC_RES] = statcap;
			stats[PSY_RES] = statcap;
			stats[RAY_RES] = statcap;
			break;
		}
	}

	/**
	 * Right-side minions are drawn at x 550 and left-side ones at x 100. The life bar is at y 100,
	 * with the picture just below it.
	 */
	public void render(Graphics2D buffer){
		int y = 100;
		int x;
		if(miniontype == DROITE){
			x = 550;
		}else{
			x = 100;
		}
		buffer.drawImage(picture, x, y+20, null);
		x+=10;
		// Life above 70 is green, above 35 is orange, and anything lower is red. The bright part
		// is life pixels wide, so it disappears at 0.
		if(life > 70){
			buffer.setPaint(dgreen);
			buffer.fillRect(x, y, 100, 10);
			buffer.setPaint(Color.green);
			buffer.fillRect(x, y, life, 10);
		}else if(life > 35){
			buffer.setPaint(dorange);
			buffer.fillRect(x, y, 100, 10);
			buffer.setPaint(Color.orange);
			buffer.fillRect(x, y, life, 10);
		}else{
			buffer.setPaint(dred);
			buffer.fillRect(x, y, 100, 10);
			buffer.setPaint(Color.red);
			buffer.fillRect(x, y, life, 10);
		}
		
		buffer.setPaint(Color.darkGray);
		buffer.drawRect(x, y, 100, 10);
		
		/*pour l'affichage de l'event attaque/ critique/ esquive*/
		if(eventlag>0){
			// The picture shows only while eventlag is above 50, which is the first 25 renders of
			// the 50 the event lasts.
			if(eventPic != null && eventlag>50){
				buffer.drawImage(eventPic, xe, 150, null);
			}
			if(event != null){
				buffer.setPaint(Color.white);
				buffer.drawString(event, x, eventlag);
			}
			// Starting from 100, it takes 50 render calls to reach 0. At that point the event is
			// cleared and ready is set to true, which releases waitAnim.
			eventlag = eventlag-2;
			if(eventlag<=0){
				eventPic = null;
				event = null;
				ready = true;
			}
		}
			
	}
	
	/**
	 * ajout un evenement (attanue-dégats, critique, esquive) qui va etre afficher en surcouche du minion
	 * @param type type de l'evenement (NORMAL, DODGE, RESIST, CRITICAL, BACKSTAB)
	 * @param value dégats a afficher
	 */
	private void addEvent(int type, int value){
		// A new event replaces any pending one and restarts the countdown.
		eventlag = 100;
		ready = false;
		if(miniontype == DROITE){
			xe = 550;
		}else{
			xe = 100;
		}
		switch(type){
		case NORMAL:
			eventPic = null;
			event = "-"+value;
			break;
		case DODGE:
			eventPic = ImageLoader.dodge; 
			event = null;
			break;
		case RESIST:
			eventPic = null; 
			event = "0 (resisté!)";
			break;
		case CRITICAL:
			eventPic = ImageLoader.critical; 
			event = "-"+value;
			break;
		case BACKSTAB:
			// A backstab picture is drawn at x 200 whatever the minion's side.
			xe = 200;
			eventPic = ImageLoader.backstab; 
			event = "-"+value;
			break;
		}
	}

	/**
	 * Polls every 100 ms until render sets ready. It waits for as long as render is not called. An
	 * interrupt is printed and the wait continues.
	 */
	public synchronized void waitAnim() {
		while(ready == false){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	
}
