package com.ixlemex.biblewordsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixlemex.biblewordsearch.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (outside the default test run, see README): starts the game's server stand-in, points
 * the settings at it, launches the app as the launcher does, lets the loading finish and the menu
 * open, and saves a picture of each screen as target/screen-*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        startServer();
        Activity loading = launch().get();
        // Advances the main looper's clock by 1900 ms before the first picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        save(loading, "target/screen-loading.png");

        // Waits up to 20 seconds of real time for the loading screen to start the menu.
        idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null, 20000);
        MainActivity menu = follow(loading, MainActivity.class).get();
        // A real sleep lets background threads run, then the looper clock advances so posted work
        // is done before drawing.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(menu, "target/screen-menu.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Measured and laid out by hand at the full display size, so the views have a size to draw
        // at.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist, since FileOutputStream creates no directories.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
