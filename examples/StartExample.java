import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ir.zallario.smsbank.shekarestan.AppTestBase;
import ir.zallario.smsbank.shekarestan.IdRes;
import ir.zallario.smsbank.shekarestan.activity.MainActivity;
import ir.zallario.smsbank.shekarestan.activity.SplashActivity;

/**
 * Robolectric as the app's host: starts the app from SplashActivity, waits for the main screen,
 * prints it and saves a picture of it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestBase {

	@Test
	public void start() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		await(() -> splash.isFinishing());
		final MainActivity main = next(MainActivity.class);
		System.out.println("Resumed: " + main.getClass().getName());
		for (final int id : new int[] { IdRes.txt_title, IdRes.txt_list, IdRes.txt_favorite, IdRes.txt_search,
				IdRes.txt_golden_version, IdRes.txt_charge, IdRes.txt_shop, IdRes.txt_about, IdRes.txt_help })
			System.out.println("  " + ((TextView) main.findViewById(id)).getText());

		final View root = main.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		final Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/main-screen.png");
	}
}
