/*
 * Runs the game: it points Tools at the properties file and generator before the first getInstance
 * call, then loads images and exits if that fails. It then builds the Engine and shows the intro
 * and help screens. Each round builds three minions per side, lets ia prepare the second side, and
 * runs the stats, fight, result and end screens in turn. Rounds repeat while the end screen's
 * replay flag is set.
 */
import gameEngine.Engine;

import gameObjects.Minion;

import generated.ImageLoader;

import tools.MAConfigGenerator;
import tools.Names;
import tools.Tools;

import ui.UIEnd;
import ui.UIFight;
import ui.UIHelp;
import ui.UIIntro;
import ui.UIResult;
import ui.UIStats;

public class Start {
    private static boolean playagain = true;
    public static Engine e = null;

    public static void main(String[] args) throws InterruptedException {
        Tools.PropertiesGenerator pg = new MAConfigGenerator();
        Tools._setPropertiesFile("./data/MinionsArena.properties");
        Tools._setPropertiesGenerator(pg);
        Tools t = Tools.getInstance();
        t.log("chargement des images...", false);
        // A null result means every image loaded. Otherwise the returned text is logged after
        // "cant read: " and the process exits.
        String error = ImageLoader.Start();
        if (error == null)
            System.out.println("[FAIT]");
        else {
            t.log("[ECHEC]");
            t.logError("cant read: " + error);
            System.exit(0);
        }
        e = new Engine();
        UIEnd end = null;
        new UIIntro(e);
        new UIHelp(e);
        Minion uminion[], iminion[];


        // playagain starts true, so at least one round runs. It is reassigned from UIEnd.replay at
        // the end of each round.
        while (playagain) {
            uminion = new Minion[]{new Minion(Names.random(), 0, 1), new Minion(Names.random(), 1, 1), new Minion(Names.random(), 2, 1)};
            new UIStats(e, uminion);
            iminion = new Minion[]{new Minion(Names.random(), 0, 2), new Minion(Names.random(), 1, 2), new Minion(Names.random(), 2, 2)};
            ia(uminion, iminion);
            // The fight screen's verdict is what UIResult receives.
            boolean victory = new UIFight(e, uminion, iminion).isVictorious();
            new UIResult(e, victory);
            end = new UIEnd(e);
            playagain = end.replay;

        }
        // windowClosing stops and joins the refresh thread, then calls System.exit.
        e.windowClosing();
    }

    public static void ia(Minion[] u, Minion[] i) {
        // Each minion of the second side gets autoset with a different value: 1, 2 and then 3.
        i[0].autoset(1);
        i[1].autoset(2);
        i[2].autoset(3);

    }

}
