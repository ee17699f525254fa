/*
 * Runs the app's cold start as a single JUnit method that only records screens and asserts
 * nothing. NATIVE graphics mode makes view.draw produce real pixels. The qualifiers fix a 360x640
 * dp screen at xhdpi, which is 720x1280 px, the size that show measures to.
 */
package com.travel.lvjianghu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.travel.lvjianghu.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): not a test. Starts the stand-in server, launches WelcomeActivity
 * with the real TravelApplication and runs the main looper until HomeActivity shows, printing
 * each screen it reaches and writing a PNG of it to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

	@Test
	public void run() throws Exception {
		show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
		Intent[] next = new Intent[1];
		// The lambda stores into a one-slot array, because locals captured by a lambda must be
		// effectively final.
		waitFor(() -> (next[0] = nextStarted()) != null);
		// Robolectric records the start without performing it, so HomeActivity is built by hand
		// from the captured intent.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
		long end = System.currentTimeMillis() + 3000;
		// A fixed three seconds of real time during which waitFor keeps running the looper, so
		// Home's own loads can land before its picture is taken.
		waitFor(() -> System.currentTimeMillis() > end);
		show(home);
		server.stop();
	}

	private static void show(Activity activity) throws Exception {
		View view = activity.getWindow().getDecorView();
		// Measuring with EXACTLY forces the decor view to the bitmap's 720x1280 size, whatever the
		// window's own layout would give.
		view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The file is named after the activity's simple name, so each run overwrites the previous
		// picture of that screen.
		File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
		// Creates target/screens on first use; the result of mkdirs is not checked.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
	}
}
