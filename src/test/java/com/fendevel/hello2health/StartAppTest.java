/*
 * Starts the app the way a launcher does: it looks up the launch intent from the package manager
 * and builds the activity it names. It then advances the main looper 1.5 seconds so the splash can
 * start its successor, builds that successor from the captured intent, and expects it to be
 * SwipeScreens. The reached screen's decor view is drawn into a bitmap and written out as a PNG,
 * which needs the native graphics mode set on the class.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, from the activity the manifest names, lets the splash hand
 * over, reports the screen reached and saves a screenshot of it as target/start.png.
 * README: mvn -q test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launchReachesSwipeScreensAfterSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the activity that the manifest's launcher entry names, rather than naming the
        // splash class in the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs main-thread posts due within 1.5 seconds, so the splash's handover happens inside
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // Robolectric only records the started intent, so the next screen is built from it
        // explicitly.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        assertEquals(SwipeScreens.class, screen.getClass());
        assertEquals(true, splash.isFinishing());

        View root = screen.getWindow().getDecorView();
        // Sizes the bitmap to the laid-out decor view. ARGB_8888 keeps full colour and alpha for
        // the PNG.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
