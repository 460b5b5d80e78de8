/*
 * Runs the app's start path at a fixed phone size with native graphics. A launch of SplashActivity
 * routes to ObActivity, which is then built from that same intent. Once Glide has loaded its
 * pictures, the decor view is drawn into a bitmap, written to target/start-screen.png, and sampled
 * to show the screen is not a single colour.
 */
package com.grid.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.grid.official.onboarding.ObActivity;
import com.grid.official.splashscreen.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the news-server stand-in, the launcher activity through the
 * manifest's Application, the activity it starts, and a picture of the screen shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void startShowsTheFirstScreenAndSavesItsPicture() throws Exception {
        TestSupport.startServer();
        // No intent is given, as when the launcher starts the app.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // A first-time user is sent to onboarding
        assertEquals(ObActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(ObActivity.class, next).setup().get();
        // The window is laid out at the phone size of @Config; wait for the pictures Glide loads
        ImageView logo = shown.findViewById(R.id.logo);
        View page = shown.findViewById(R.id.welcomeRoot);
        // Drawing before the images arrive would capture an empty logo and background, so the main
        // looper runs until both are set.
        TestSupport.idleUntil(() -> logo.getDrawable() != null && page.getBackground() != null);
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the 360 by 640 dp xhdpi
        // qualifiers of @Config.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
        // Samples every 16th pixel in both directions and counts those that differ from the
        // top-left one; more than 50 differing samples means real content was drawn, not a blank
        // fill.
        int colours = 0;
        int first = picture.getPixel(0, 0);
        for (int y = 0; y < picture.getHeight(); y += 16) {
            for (int x = 0; x < picture.getWidth(); x += 16) {
                if (picture.getPixel(x, y) != first) {
                    colours++;
                }
            }
        }
        assertTrue("the screen shows something", colours > 50);
    }
}
