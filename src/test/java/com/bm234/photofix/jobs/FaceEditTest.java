/*
 * Reaches the age and sex screens the way a user does and checks what each choice sends. setUp
 * goes through the examples screen and a gallery pick of a flat-coloured image, then launches the
 * screen that was started. logIn checks that a start made before login shows a toast and opens the
 * login screen, and signs in there. start taps the bottom button and returns the result-screen
 * intent; bean decodes its "data" extra. result runs the result screen on an emptied image cache
 * and returns the one file it writes, which light compares by brightness.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.AgeSetActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.SexChooseActivity;
import com.moli68.library.DataModel;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Jobs 10 and 11: age edit and sex edit, both behind login. */
public class FaceEditTest extends AppTest {
    /**
     * Flat colour of the picked photo; light gives 90 + 120 + 150 = 360, the base every brightness
     * check compares against.
     */
    private final int photo = Color.rgb(90, 120, 150);

    /** Job 10: login first; then kid, old and a target age set with the slider. */
    @Test
    public void ageEditAfterLogin() throws Exception {
        consented();
        AgeSetActivity set = setUp(AgeSetActivity.class, ImgFixType.editattrage);
        logIn(set);
        // With no choice made, the start sends TO_KID.
        assertEquals(FaceActionType.TO_KID, bean(start(set)).getFaceActionType());

        click(set, R.id.rb_oldman);
        Intent old = start(set);
        assertEquals(FaceActionType.TO_OLD, bean(old).getFaceActionType());
        // The old-age result must be darker by more than 30, so the sum of its sample pixel must
        // be below 330.
        assertTrue(light(result(old).getPixel(5, 5)) < light(photo) - 30);

        SeekBar bar = set.findViewById(R.id.seekbar);
        // Touch point at 20% of the track between the paddings; with a width of 500 and 20 px
        // padding on each side this gives 20 + 0.2 × 460 = 112.
        float x = bar.getPaddingLeft() + 0.2f * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // Down and up at the same point, 20 ms apart, so the bar registers a tap at that position
        // rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
        assertTrue(((CheckBox) set.findViewById(R.id.checkbox)).isChecked());
        // The progress may be off by 1 from 20 because the touch x maps onto whole progress steps.
        assertEquals(20, bar.getProgress(), 1);
        assertEquals(String.valueOf(bar.getProgress()), ((TextView) set.findViewById(R.id.tv_age_show)).getText().toString());
        Intent target = start(set);
        assertEquals(FaceActionType.V2_AGE, bean(target).getFaceActionType());
        assertEquals(bar.getProgress(), bean(target).getTarget());
        // The target-age result must be brighter by more than 30, so its pixel sum must be above
        // 390.
        assertTrue(light(result(target).getPixel(5, 5)) > light(photo) + 30);
    }

    /** Job 11: login first; boy is target 0, girl target 1 and tints the result pink. */
    @Test
    public void sexEditAfterLogin() throws Exception {
        consented();
        SexChooseActivity set = setUp(SexChooseActivity.class, ImgFixType.editattrsex);
        logIn(set);
        // Without a choice the target is 0; after the girl option it must be 1.
        assertEquals(0, bean(start(set)).getTarget());
        click(set, R.id.rb_girl);
        Intent girl = start(set);
        assertEquals(1, bean(girl).getTarget());
        int pixel = result(girl).getPixel(5, 5);
        // The girl result's red channel must exceed 90 + 20 = 110 and also its own green channel,
        // which is the pink tint checked.
        assertTrue(Color.red(pixel) > Color.red(photo) + 20 && Color.red(pixel) > Color.green(pixel));
    }

    private <A extends Activity> A setUp(Class<A> screen, ImgFixType type) throws Exception {
        ImageExamplesActivity examples = launch(ImageExamplesActivity.class,
                new Intent(app, ImageExamplesActivity.class).putExtra(ImageExamplesActivity.DATA, type));
        click(examples, R.id.bt_bottom);
        pickFromGallery(examples, image("p.png", photo));
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        while (nextStarted() != null) ;
        return launch(screen, next);
    }

    /** Start without login: a toast and the login screen, signed in there with the logged SMS code. */
    private void logIn(Activity set) {
        click(set, R.id.bt_bottom);
        // The expected text of the login toast, compared word for word.
        assertEquals("使用该功能前请先登陆哦！", ShadowToast.getTextOfLatestToast());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = launch(LoginActivity.class, login);
        signIn(screen);
        assertTrue(DataModel.getDefault().isHasLogin());
        // After sign-in the login screen must finish itself, returning the user to the edit
        // screen.
        assertTrue(screen.isFinishing());
    }

    private Intent start(Activity set) {
        click(set, R.id.bt_bottom);
        Intent fix = nextStarted();
        assertEquals(ImageResultActivity.class.getName(), fix.getComponent().getClassName());
        return fix;
    }

    private static int light(int color) {
        return Color.red(color) + Color.green(color) + Color.blue(color);
    }

    private static ImageBaseBean bean(Intent intent) {
        return GsonUtils.getFromClass(intent.getStringExtra("data"), ImageBaseBean.class);
    }

    private Bitmap result(Intent fix) {
        File dir = new File(Utils.getImgCacheDir(app));
        // The cache is emptied first, so the single file present afterwards can only be this run's
        // result.
        for (File f : dir.listFiles()) f.delete();
        ImageResultActivity screen = launch(ImageResultActivity.class, fix);
        TextView title = screen.findViewById(R.id.tv_center);
        // One-element holder, so the wait condition can hand back the bitmap it decoded.
        Bitmap[] kept = new Bitmap[1];
        // Decoding happens inside the condition, so a file that is still partly written simply
        // fails the check and the wait tries again.
        waitUntil(() -> title.getText().toString().equals(app.getString(R.string.image_result)) && dir.listFiles().length == 1
                && (kept[0] = BitmapFactory.decodeFile(dir.listFiles()[0].getPath())) != null);
        return kept[0];
    }
}
