/*
 * Lets posted main-looper work finish, then draws the activity's decor view into a bitmap the size
 * of the window and saves it.
 */
package net.welvitia.banglaconverter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts MainActivity under Robolectric, the host here, and writes a screenshot of its window to
 * target/screenshot.png. Run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Runs the tasks posted during setup, such as ad loads, so the picture shows their result.
		ShadowLooper.idleMainLooper();
		final View window = activity.getWindow().getDecorView();
		// A zero width or height here would make createBitmap throw.
		final Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screenshot));
		// Throws FileNotFoundException unless the target folder already exists.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
