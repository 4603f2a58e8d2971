/*
 * Checks the text-to-image screen and the before/after compare view it uses. The first test runs
 * the screen from end to end. It waits for the main screen to store an access token, then walks
 * the storage-permission request, a cancelled gallery pick, a real pick and a generation, and
 * finally reads pixels from the compare view. The second test puts two compare views in a plain
 * activity to check their heights and what they draw. The middleRight helper serves both tests by
 * rendering a view off-screen and sampling one pixel near its right edge.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.PhotoPixActivity;
import com.bm234.photofix.ui.components.PhotoCompareView;
import com.moli68.library.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** Job 21: the text-to-image screen. */
public class PhotoPixTest extends AppTest {

    /** Job 21: with the token from the main screen: permission, a cancelled then a real pick, generation from the prompt, the compare view with the photo. */
    @Test
    public void picksAPhotoGeneratesFromThePromptAndCompares() throws Exception {
        consented();
        int grey = Color.rgb(90, 120, 150);
        File photo = image("photo.png", grey);
        launch(MainActivity.class);
        // The text-to-image screen needs the token that MainActivity fetches and saves, so the
        // test waits until SpUtils holds a non-empty one.
        waitUntil(() -> !SpUtils.getInstance().getString(BaiduImageHttpUtils.ACCESS_TOKEN).isEmpty());
        PhotoPixActivity a = launch(PhotoPixActivity.class);
        // No permission has been granted yet, so this click must ask for READ_EXTERNAL_STORAGE.
        // Robolectric records that request as a started activity with ACTION_REQUEST_PERMISSIONS,
        // and the test checks both.
        click(a, R.id.bt_choose_img);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.bt_choose_img);
        // The cancelled result goes to the pick intent that was just started. The later real pick
        // then shows that a cancel leaves the button working.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        click(a, R.id.bt_choose_img);
        pickFromGallery(a, photo);

        View compare = a.findViewById(R.id.photo_compare);
        // Once a photo is picked, the same button starts generation. The wait ends when the
        // compare view is 64:48, so a width of 640 gives a height of 640 * 48 / 64 = 480.
        click(a, R.id.bt_choose_img);
        waitUntil(() -> compare.getHeight() == compare.getWidth() * 48 / 64);
        Bitmap drawn = Bitmap.createBitmap(compare.getWidth(), compare.getHeight(), Bitmap.Config.ARGB_8888);
        compare.draw(new Canvas(drawn));
        // The right edge, two pixels in, must show the picked grey photo. Column 1 on the left
        // must show something else, which is the generated image.
        assertEquals(grey, drawn.getPixel(compare.getWidth() - 2, compare.getHeight() / 2));
        assertNotEquals(grey, drawn.getPixel(1, compare.getHeight() / 2));
    }

    /** The compare view keeps a set height given before its first layout, and fills its parent's height with the images. */
    @Test
    public void compareViewKeepsASetOrParentHeight() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int grey = Color.rgb(90, 120, 150);
        Bitmap photo = BitmapFactory.decodeFile(image("photo.png", grey).getPath());
        RelativeLayout root = new RelativeLayout(a);
        PhotoCompareView set = new PhotoCompareView(a), full = new PhotoCompareView(a);
        root.addView(set, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
        root.addView(full, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The bitmaps are set before setContentView, so before the first layout. The height check
        // then shows that setting bitmaps does not replace the 300 px given in the layout params.
        set.setBitmaps(photo, photo);
        a.setContentView(root);
        idle();
        assertEquals(300, set.getHeight());
        full.setBitmaps(photo, photo);
        idle();
        assertEquals(grey, middleRight(full));
        full.setImageResouses(R.mipmap.color_enhance1a, R.mipmap.color_enhance1b);
        idle();
        // After the images are switched to the two resources, the right side must be fully opaque,
        // which shows the view still draws over its whole parent-filled height.
        assertEquals(255, Color.alpha(middleRight(full)));
    }

    /**
     * Renders the view into an ARGB_8888 bitmap and returns the pixel two columns in from the
     * right at mid-height. The view must already be laid out, because Bitmap.createBitmap rejects
     * a width or height of zero.
     */
    private static int middleRight(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() - 2, view.getHeight() / 2);
    }
}
