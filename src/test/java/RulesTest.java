/*
 * Checks the rules without opening a screen: Game.setup only loads the settings and pictures, then
 * each test builds Minions, tabs or buttons itself and drives them through damage, stat calls and
 * updateMouse, asserting pools, stat values, deaths and listener ids.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameEngine.MouseEater;

import gameObjects.Button;
import gameObjects.FTabs;
import gameObjects.GButton;
import gameObjects.Minion;
import gameObjects.PictureGallery;
import gameObjects.Tabs;

import generated.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tools.Names;

/** The rules the screens rest on, with the default settings (INIT_STAT 50, DMG_MULTI 15). */
class RulesTest {
	@BeforeAll
	static void setup() {
		// Pictures load only while ImageLoader.bt0 is null, so a JVM that already ran ScreensTest
		// reuses them; the buttons below need bt0, bt1, btplus0 and btplus1.
		Game.setup();
	}

	/**
	 * The tests name each minion by 100 minus lifeLost: minion(86) is the one called left14 below.
	 */
	private static Minion minion(int lifeLost) {
		Minion m = new Minion("Aaa", 0, Minion.GAUCHE);
		m.takeDamage(lifeLost);
		return m;
	}

	@Test
	void statsSpendThePoolUpToTheCapAndThePsychicPairMovesTwoPoints() {
		Minion m = minion(0);
		// Ten points is the cap: the eleventh raise is refused, and the pool has gone from
		// INIT_STAT 50 to 40.
		Game.raise(m, Minion.CINETIC, 10);
		assertFalse(m.incStat(Minion.CINETIC));
		assertEquals(40, m.getPool());
		// PSY_RES and PSY move as a pair: one raise sets PSY to 1 and costs two points (40 to 38),
		// and lowering PSY clears PSY_RES and gives both back.
		assertTrue(m.incStat(Minion.PSY_RES));
		assertEquals(1, m.readStatValue(Minion.PSY));
		assertEquals(38, m.getPool());
		assertTrue(m.decStat(Minion.PSY));
		assertEquals(0, m.readStatValue(Minion.PSY_RES));
		assertEquals(40, m.getPool());
		// With PSY back at 0 there is nothing left to lower.
		assertFalse(m.decStat(Minion.PSY));
		Game.raise(m, Minion.ENERGY, 10);
		Game.raise(m, Minion.RAY, 10);
		Game.raise(m, Minion.CHIMICAL, 10);
		Game.raise(m, Minion.ELEC, 9);
		// Three stats at 10 and ELEC at 9 spend 39 of the 40, so the single point left can't pay
		// for the psychic pair; the last ELEC point empties the pool and every raise then fails.
		assertFalse(m.incStat(Minion.PSY));
		Game.raise(m, Minion.ELEC, 1);
		assertFalse(m.incStat(Minion.CINETIC_RES));
		assertEquals(0, m.getPool());
	}

	@Test
	void onlyAttackPointsPassCheckStatAndTheComputerTakesThePresetSets() {
		Minion m = minion(0);
		Game.raise(m, Minion.CINETIC_RES, 1);
		// A resistance point alone fails checkStat; a single attack point (ELEC) is enough to
		// pass.
		assertFalse(m.checkStat());
		Game.raise(m, Minion.ELEC, 1);
		assertTrue(m.checkStat());

		Minion[] ia = Game.minions(Minion.DROITE);
		// Called with null as its first argument; each computer minion must end with exactly five
		// stats at 10 and the rest at 0, spending the whole pool (5 x 10 = 50).
		Start.ia(null, ia);
		String[] sets = {"0 2 7 8 9", "1 3 6 7 8", "1 4 6 8 10"};
		for (int i = 0; i < 3; i++) {
			StringBuilder tens = new StringBuilder();
			for (int s = 0; s < Minion.STAT_COUNT; s++) {
				int v = ia[i].readStatValue(s);
				// Builds the space-separated indexes of the stats at 10 and asserts every other
				// stat is 0, so the string can be compared with the preset set.
				if (v == 10) tens.append(tens.length() == 0 ? "" : " ").append(s);
				else assertEquals(0, v);
			}
			assertEquals(sets[i], tens.toString());
			assertEquals(0, ia[i].getPool());
		}
	}

	@Test
	void combatSolverScalesDamageByDmgMultiAndResistsWhenProtectionOutweighs() {
		Minion attacker = minion(0);
		Game.raise(attacker, Minion.CINETIC, 10);
		// 10 plus a 0-3 roll (plus 0-3 more on a critical), times 15 / 10: 15 to 24, never dodged.
		Minion left14 = minion(86), left25 = minion(75);
		Minion.CombatSolver(attacker, left14, Minion.CINETIC);
		Minion.CombatSolver(attacker, left25, Minion.CINETIC);
		assertTrue(left14.isdead());
		assertFalse(left25.isdead());

		// Full kinetic resistance against an attacker with no points: the protection outweighs the
		// blow, and the test checks that not even one point was taken.
		Minion armoured = minion(99);
		Game.raise(armoured, Minion.CINETIC_RES, 10);
		Minion.CombatSolver(minion(0), armoured, Minion.CINETIC);
		assertFalse(armoured.isdead());
		armoured.takeDamage(1); // the life left was exactly 1: nothing taken, nothing given
		assertTrue(armoured.isdead());
	}

	@Test
	void aBackstabDealsTwoToElevenWhateverTheStats() {
		// Bare minions on both sides, so no stat plays a part: 2 life left must die and 12 must
		// live, bounding a backstab to 2 through 11.
		Minion left2 = minion(98), left12 = minion(88);
		Minion.backstab(minion(0), left2);
		Minion.backstab(minion(0), left12);
		assertTrue(left2.isdead());
		assertFalse(left12.isdead());
	}

	@Test
	void buttonsHitStrictlyInsideTheirPicture() {
		List<Integer> hits = new ArrayList<>();
		Button b = new Button(100, 100, ImageLoader.bt0, ImageLoader.bt1, 7, "x"); // 120x20
		GButton g = new GButton(100, 100, ImageLoader.btplus0, ImageLoader.btplus1, 8); // 16x16
		b.setActiveListener(hits::add);
		g.setActiveListener(hits::add);
		// Points on each edge (x 100 and 220, y 100 and 120 for the 120x20 button) must miss and
		// only the two just inside may hit, giving 7 twice; the same pattern on the 16x16 GButton
		// gives 8 twice.
		for (int[] p : new int[][] {{100, 110}, {220, 110}, {110, 100}, {110, 120}, {101, 101}, {219, 119}}) {
			b.updateMouse(p[0], p[1], 1, MouseEater.Clicked);
		}
		for (int[] p : new int[][] {{100, 108}, {116, 108}, {108, 100}, {108, 116}, {101, 101}, {115, 115}}) {
			g.updateMouse(p[0], p[1], 1, MouseEater.Clicked);
		}
		assertEquals(List.of(7, 7, 8, 8), hits);
	}

	@Test
	void fightTabsRefuseADeadMinionAndWaitForTheAnimations() {
		Minion[] m = Game.minions(Minion.GAUCHE); // tabs from x 50, 108, 166 to 224; y 270 to 290
		FTabs tabs = new FTabs(m);
		List<Integer> ids = new ArrayList<>();
		tabs.setActiveListener(ids::add);
		// The click on tab 1 is refused because its minion is dead and the one on tab 2 because
		// its minion is not ready, so selection stays 0 and nothing reaches the listener.
		m[1].takeDamage(100);
		tabs.updateMouse(130, 280, 1, MouseEater.Clicked);
		m[2].ready = false;
		tabs.updateMouse(190, 280, 1, MouseEater.Clicked);
		assertEquals(0, tabs.selected);
		m[2].ready = true;
		// Only this accepted click reaches the listener, once, with FTabs.id.
		tabs.updateMouse(190, 280, 1, MouseEater.Clicked);
		assertEquals(2, tabs.selected);
		assertEquals(List.of(FTabs.id), ids);
	}

	@Test
	void setupTabsSelectOnAnyEventButOnlyAClickTellsTheScreen() {
		Tabs tabs = new Tabs(Game.minions(Minion.GAUCHE)); // y 20 to 40
		List<Integer> ids = new ArrayList<>();
		tabs.setActiveListener(ids::add);
		// A press selects tab 2 (x 190) but tells nothing; of the two clicks, the one at y 50 lies
		// below the 20 to 40 band and changes nothing, so only the click at x 130 reports Tabs.id.
		tabs.updateMouse(190, 30, 1, MouseEater.Pressed);
		assertEquals(2, tabs.selected);
		assertTrue(ids.isEmpty());
		tabs.updateMouse(130, 30, 1, MouseEater.Clicked);
		tabs.updateMouse(70, 50, 1, MouseEater.Clicked);
		assertEquals(1, tabs.selected);
		assertEquals(List.of(Tabs.id), ids);
	}

	@Test
	void namesAndPicturesStopAtTheEnds() {
		// Names is static and shared, so 100 steps each way reach an end wherever an earlier test
		// left it: past the end next keeps returning the last name, and preview stays on the
		// asserted one.
		for (int i = 0; i < 100; i++) Names.next();
		String last = Names.next();
		assertEquals(last, Names.next());
		for (int i = 0; i < 100; i++) Names.preview();
		assertEquals("N'os-au", Names.preview());
		// The gallery index stops at 2 and 0: next(2) stays 2 and prev(0) stays 0, while next(0)
		// and prev(2) move by one.
		assertEquals(2, PictureGallery.next(2));
		assertEquals(1, PictureGallery.next(0));
		assertEquals(0, PictureGallery.prev(0));
		assertEquals(1, PictureGallery.prev(2));
	}
}
