/*
 * Runs the picture loader generator in a child JVM whose project root is a temporary folder
 * holding three tiny PNGs. It then reads the Java source that was written and the child's error
 * stream.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PictureLoaderGeneratorTest {
	@TempDir
	File dir;

	@Test
	void writesOneFieldAndOneReadPerPictureInNameOrder() throws Exception {
		File pictures = new File(dir, "data/pictures");
		pictures.mkdirs();
		new File(dir, "src/main/java/generated").mkdirs();
		// The names are given out of order, so alpha coming before zed in the output shows they
		// were sorted by name; "b c.png" is there only to be refused for its space.
		for (String name : new String[] {"zed.png", "b c.png", "alpha.png"}) {
			ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, name));
		}
		assertTrue(ChildJvm.start(dir, "tools.PictureLoaderGenerator").waitFor(30, TimeUnit.SECONDS));
		String src = ChildJvm.read(new File(dir, "src/main/java/generated/ImageLoader.java"));
		int alpha = src.indexOf("public static BufferedImage alpha;"), zed = src.indexOf("public static BufferedImage zed;");
		assertTrue(alpha > 0 && zed > alpha, src);
		alpha = src.indexOf("f = new File(path + \"alpha.png\");\nalpha = ImageIO.read(f);");
		zed = src.indexOf("f = new File(path + \"zed.png\");\nzed = ImageIO.read(f);");
		assertTrue(alpha > 0 && zed > alpha, src);
		assertTrue(ChildJvm.err(dir).contains("nom invalide (pas d'espace dans le nom : b c.png"), ChildJvm.err(dir));
	}
}
