/*
 * Plays each screen on the one Engine that Game shares across the JVM. Game.open builds a screen
 * on a daemon thread, because its constructor returns only when the screen ends, then Game.click
 * and Game.move feed synthetic mouse events straight into the Engine's listeners. Game.ended waits
 * at most 3 s for that constructor, so a screen left open fails the test. Game.pixel reads the
 * real display through Robot, offset by the window's place on screen, so those checks need the
 * window shown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameEngine.Engine;

import gameObjects.Minion;
import gameObjects.PictureGallery;

import generated.ImageLoader;

import java.awt.Color;
import java.util.concurrent.FutureTask;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.UIBuilder;
import ui.UIEnd;
import ui.UIFight;
import ui.UIHelp;
import ui.UIIntro;
import ui.UIResult;
import ui.UIStats;

/** Each screen on the real Engine, played with the mouse; coordinates are the window's. */
class ScreensTest {
	private static Engine e;

	@BeforeAll
	static void openTheWindow() {
		e = Game.engine();
	}

	@Test
	void theWindowShowsClose1WhileTheCloseCornerIsHovered() throws Exception {
		assertEquals(800, e.getWidth());
		assertEquals(480, e.getHeight());
		// Hovering the close corner should swap its picture to close1; the window pixel (792, 8)
		// is compared with pixel (8, 8) of the picture, and the 300 ms pause gives the repaint
		// time to reach the screen.
		Game.move(795, 5);
		Game.pause(300);
		assertEquals(new Color(ImageLoader.close1.getRGB(8, 8)), Game.pixel(792, 8));
		Game.move(400, 400);
		Game.pause(300);
		assertEquals(new Color(ImageLoader.close0.getRGB(8, 8)), Game.pixel(792, 8));
	}

	@Test
	void aClickEndsTheIntroTheHelpAndTheBuildingScreen() throws Exception {
		FutureTask<UIIntro> intro = Game.open(() -> new UIIntro(e));
		// Game.open has already waited 400 ms, so a task not done means the screen is still
		// waiting for its click.
		assertFalse(intro.isDone());
		Game.click(400, 400);
		Game.ended(intro);
		FutureTask<UIHelp> help = Game.open(() -> new UIHelp(e));
		assertFalse(help.isDone());
		Game.click(10, 450);
		Game.ended(help);
		FutureTask<UIBuilder> builder = Game.open(() -> new UIBuilder(e));
		assertFalse(builder.isDone());
		Game.click(400, 400);
		Game.ended(builder);
	}

	@Test
	void armySetup() throws Exception {
		Minion[] m = Game.minions(Minion.GAUCHE);
		FutureTask<UIStats> stats = Game.open(() -> new UIStats(e, m));
		Game.click(468, 74); // + on the first stat
		Game.click(468, 74);
		Game.click(378, 74); // -
		assertEquals(1, m[0].readStatValue(Minion.CINETIC));
		assertEquals(49, m[0].getPool());
		Game.click(720, 20); // "Attaquer ! ->" while two minions have no attack point
		Game.pause(300);
		// The screen refuses to end while m[1] and m[2] lack an attack point, which is why each
		// then gets one through its own tab at y 30.
		assertFalse(stats.isDone());
		for (int tab : new int[] {130, 190}) {
			Game.click(tab, 30);
			Game.click(468, 74);
		}
		assertEquals(1, m[1].readStatValue(Minion.CINETIC));
		assertEquals(1, m[2].readStatValue(Minion.CINETIC));
		Game.click(165, 310); // "Nom aléatoire"
		assertNotEquals("Ccc", m[2].name);
		// The previous arrow must show gallery picture 1 and the next arrow picture 2.
		Game.click(58, 188); // previous picture of the third minion
		assertSame(PictureGallery.getG(1), m[2].picture);
		Game.click(238, 188);
		assertSame(PictureGallery.getG(2), m[2].picture);
		Game.click(720, 20);
		Game.ended(stats);
	}

	@Test
	void aSwitchCostsABackstabAnAttackBringsARiposteAndTheComputersThreeDeadIsAVictory() throws Exception {
		Minion[] u = Game.minions(Minion.GAUCHE), ia = Game.minions(Minion.DROITE);
		Game.raise(u[0], Minion.CINETIC, 10);
		Game.raise(u[1], Minion.ENERGY, 10);
		for (Minion m : ia) Game.raise(m, Minion.CINETIC, 10);
		// Lives left so that one blow kills: a backstab deals 2 or more, an attack here 15 or more.
		u[0].takeDamage(98);
		u[1].takeDamage(99);
		ia[0].takeDamage(99);
		FutureTask<UIFight> fight = Game.open(() -> new UIFight(e, u, ia));
		// Switching to the second tab costs a backstab on u[0], which has 2 life left, so it dies;
		// waiting for ready as well lets its animation finish before the next click.
		Game.click(130, 280); // second tab
		Game.await(() -> u[0].isdead() && u[0].ready);
		Game.pause(400);
		Game.click(310, 338); // "Utiliser" on the second bar, energy: only u[1] has it
		// u[1], with 1 life left, falls to the riposte, and by then the energy blow has already
		// killed ia[0].
		Game.await(() -> u[1].isdead());
		assertTrue(ia[0].isdead());
		assertFalse(ia[1].isdead());
		assertFalse(fight.isDone());
		// Killing the computer's last two minions directly ends the fight, and it must report a
		// victory.
		ia[1].takeDamage(100);
		ia[2].takeDamage(100);
		assertTrue(Game.ended(fight).isVictorious());
	}

	@Test
	void aSwitchClickedWhileAnAttackResolvesComesAfterTheRiposte() throws Exception {
		Minion[] u = Game.minions(Minion.GAUCHE), ia = Game.minions(Minion.DROITE);
		Game.raise(u[0], Minion.CINETIC, 10);
		FutureTask<UIFight> fight = Game.open(() -> new UIFight(e, u, ia));
		// The attack leaves ia[0] not ready while its blow shows, so the switch has to wait: after
		// 300 ms u[0] is still ready, then loses readiness for the riposte and the backstab before
		// being ready again.
		Game.click(310, 312); // "Utiliser" on the first bar
		Game.click(130, 280); // second tab, while the blow still shows on the computer's minion
		Game.pause(300);
		assertFalse(ia[0].ready);
		assertTrue(u[0].ready, "backstabbed before the riposte");
		Game.await(() -> !u[0].ready); // the riposte, then the backstab
		Game.await(() -> u[0].ready);
		// Killing the player's three ends the screen, so its thread doesn't outlive the test.
		for (Minion m : u) m.takeDamage(100);
		Game.ended(fight);
	}

	@Test
	void theFightIsLostWhenThePlayersThreeAreDead() throws Exception {
		Minion[] u = Game.minions(Minion.GAUCHE), ia = Game.minions(Minion.DROITE);
		FutureTask<UIFight> fight = Game.open(() -> new UIFight(e, u, ia));
		for (Minion m : u) m.takeDamage(100);
		assertFalse(Game.ended(fight).isVictorious());
	}

	@Test
	void theVictoryPictureShowsForAVictoryOnly() throws Exception {
		Color victory = new Color(ImageLoader.victory.getRGB(400, 240));
		// Called on the test thread: the test expects a defeat result to return without waiting,
		// and no victory picture may show.
		new UIResult(e, false);
		Game.pause(200);
		assertNotEquals(victory, Game.pixel(400, 240));
		FutureTask<UIResult> result = Game.open(() -> new UIResult(e, true));
		// While the victory screen is open its picture covers the centre; once it has ended, the
		// pixel must differ again.
		assertEquals(victory, Game.pixel(400, 240));
		Game.ended(result);
		Game.pause(200);
		assertNotEquals(victory, Game.pixel(400, 240));
	}

	@Test
	void ouiAsksForANewRoundAndNonDoesNot() throws Exception {
		for (boolean oui : new boolean[] {true, false}) {
			FutureTask<UIEnd> end = Game.open(() -> new UIEnd(e));
			// x 150 and 600 at y 340 are taken as the Oui and Non buttons; replay records which of
			// them ended the screen.
			Game.click(oui ? 150 : 600, 340);
			assertEquals(oui, Game.ended(end).replay);
		}
	}
}
