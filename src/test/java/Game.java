import static org.junit.jupiter.api.Assertions.assertTrue;

import gameEngine.Engine;

import gameObjects.Minion;

import generated.ImageLoader;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import tools.MAConfigGenerator;
import tools.Tools;

/**
 * Sets the game up as Start does (settings through Tools, pictures, then one real Engine shared by
 * the tests of this JVM) and plays the player's mouse through the Engine's own listeners.
 */
final class Game {
	private static Engine engine;

	static synchronized void setup() {
		if (ImageLoader.bt0 == null) {
			Tools._setPropertiesFile("target/MinionsArena.properties");
			Tools._setPropertiesGenerator(new MAConfigGenerator());
			if (ImageLoader.Start() != null) throw new IllegalStateException("pictures");
		}
	}

	static synchronized Engine engine() {
		setup();
		if (engine == null) engine = new Engine();
		return engine;
	}

	static Minion[] minions(int side) {
		return new Minion[] {new Minion("Aaa", 0, side), new Minion("Bbb", 1, side), new Minion("Ccc", 2, side)};
	}

	static void raise(Minion m, int stat, int times) {
		for (int i = 0; i < times; i++) assertTrue(m.incStat(stat));
	}

	/** Builds a screen on its own thread, since its constructor blocks until the screen ends. */
	static <T> FutureTask<T> open(Callable<T> screen) {
		FutureTask<T> task = new FutureTask<>(screen);
		Thread t = new Thread(task);
		t.setDaemon(true);
		t.start();
		pause(400);
		return task;
	}

	/** The screen, once its constructor has returned; fails if it is still open after 3 s. */
	static <T> T ended(FutureTask<T> screen) throws Exception {
		return screen.get(3, TimeUnit.SECONDS);
	}

	static void click(int x, int y) {
		engine.mousePressed(event(MouseEvent.MOUSE_PRESSED, x, y));
		engine.mouseReleased(event(MouseEvent.MOUSE_RELEASED, x, y));
		engine.mouseClicked(event(MouseEvent.MOUSE_CLICKED, x, y));
	}

	static void move(int x, int y) {
		engine.mouseMoved(event(MouseEvent.MOUSE_MOVED, x, y));
	}

	private static MouseEvent event(int id, int x, int y) {
		return new MouseEvent(engine, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	/** The colour shown on the display at this point of the window. */
	static Color pixel(int x, int y) throws AWTException {
		Point p = engine.getLocationOnScreen();
		return new Robot().getPixelColor(p.x + x, p.y + y);
	}

	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			pause(50);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
