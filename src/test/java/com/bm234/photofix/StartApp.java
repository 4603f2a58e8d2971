/*
 * Boots the app as the launcher would and saves what the first screen shows. It starts its own
 * ImageApiServer and sets the host property first, resolves the launcher activity through the
 * package manager, brings it up, and lets three seconds of main-looper time pass before drawing.
 * The window and any showing dialog are drawn into one bitmap and written as PNG, and the server
 * is stopped in finally even when a step throws.
 */
package com.bm234.photofix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.standin.imageapi.ImageApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the app under Robolectric as a phone would (the application class and the
 * launcher activity from the manifest) with the image-API stand-in running, lets the first screen
 * settle and writes what shows to target/start-screen.png.
 * Run with: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ImageApiServer api = ImageApiServer.start();
        System.setProperty("photofix.api.host", api.baseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Null when the manifest declares no launcher activity, which makes the next line
            // throw.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Advances the looper clock by three seconds and runs everything due by then, so tasks
            // posted with delays up to that run before drawing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            View decor = activity.getWindow().getDecorView();
            // Sized from the laid-out decor view; a zero width or height would make createBitmap
            // throw.
            Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            decor.draw(canvas);
            // A dialog has its own window, outside the activity's decor, so it has to be drawn
            // separately.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View dialogView = dialog.getWindow().getDecorView();
                // Dims the screen with black at alpha 120 of 255, then centres the dialog by
                // translating half the size difference on each axis.
                canvas.drawARGB(120, 0, 0, 0);
                canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            // Relative to the working directory, which is the project folder when run through the
            // build.
            File out = new File("target/start-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Start: " + activity.getClass().getSimpleName() + " shown, screenshot in " + out.getAbsolutePath());
        } finally {
            api.stop();
        }
    }
}
