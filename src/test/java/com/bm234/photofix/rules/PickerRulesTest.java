/*
 * Robolectric tests of the photo pickers and set-up screens: the style-id list, the image tiles of
 * the feedback form, rectangle drawing in ImgDrawRectView, and what the style, age and sex screens
 * send on. Set-up screens are launched with the intent screen() builds, which is an ImageBaseBean
 * as JSON under "data". sent() presses the bottom button and parses the bean from the next started
 * screen's "data" extra, so each set-up check reads what the screen would hand on. The two tests
 * that use sent() sign in first through logIn().
 */
package com.bm234.photofix.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.beans.imageWithTextBean;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.AgeSetActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.InpatintingChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.SexChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.StyleSetActivity;
import com.bm234.photofix.ui.adapters.ImgShowWithTextAdapter;
import com.bm234.photofix.ui.components.ImgDrawRectView;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Rules behind jobs 6-11: the style-id order, the add tile, the rectangle modes, the set-up screens. */
public class PickerRulesTest extends AppTest {

    /** The style-id picker lists styleid_0..29 by number (styleid_10 after styleid_9), each with its image. */
    @Test
    public void styleIdsInNumericOrder() throws Exception {
        consented();
        ImageChooseActivity chooser = launch(ImageChooseActivity.class,
                screen(ImageChooseActivity.class, ImgFixType.custonmizeStylizationByStyleId, image("p.png")));
        RecyclerView list = chooser.findViewById(R.id.recyclerview);
        List<imageWithTextBean> items = ((ImgShowWithTextAdapter) list.getAdapter()).getItems();
        // Thirty entries, styleid_0 to styleid_29. Comparing index with getStyleId catches a text
        // sort, which would put styleid_10 right after styleid_1.
        assertEquals(30, items.size());
        for (int i = 0; i < 30; i++) {
            assertEquals(i, items.get(i).getStyleId());
            assertEquals(app.getString(R.string.style) + i, items.get(i).getName());
            // getIdentifier finds the mipmap by name and gives 0 when none exists, so each item
            // must point at the resource with its own number.
            assertEquals(app.getResources().getIdentifier("styleid_" + i, "mipmap", app.getPackageName()), items.get(i).getImgRes());
        }
    }

    /** ImgChooseAdapter: an add tile (no delete button) after fewer than 3 images, none at 3, back after a delete. */
    @Test
    public void addTileUntilThreeImages() throws Exception {
        consented();
        RebackAddActivity screen = launch(RebackAddActivity.class);
        RecyclerView list = screen.findViewById(R.id.rc_imag);
        // The empty form shows only the add tile.
        assertEquals("+", tiles(list));
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            // Position i is the add tile while i images exist; clicking it opens the picker, which
            // pickFromGallery answers with an image in its own colour.
            row(list, i).performClick();
            pickFromGallery(screen, image("a" + i + ".png", colors[i]));
            // Expected marks: "x+" after the first pick, "xx+" after the second, and "xxx" with no
            // add tile at three images.
            assertEquals(i < 2 ? "xx".substring(0, i + 1) + "+" : "xxx", tiles(list));
        }
        // Deleting the middle image leaves two and brings the add tile back.
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals("xx+", tiles(list));
    }

    /** ImgDrawRectView: single mode keeps the last drag, multi mode carries it over and adds, undo empties. */
    @Test
    public void rectangleModesAndUndo() throws Exception {
        consented();
        InpatintingChooseActivity set = launch(InpatintingChooseActivity.class,
                screen(InpatintingChooseActivity.class, ImgFixType.inpainting, image("p.png")));
        ImgDrawRectView view = set.findViewById(R.id.image);
        // Rectangles come back divided by the view width on both axes. A drag from (60,20) to
        // (100,90) is expected as RectF(60/w, 20/w, 100/w, 90/w), with no division by height.
        float w = view.getWidth();
        drag(view, 10, 10, 50, 40);
        // In single mode the second drag replaces the first, so only the (60,20)-(100,90)
        // rectangle remains.
        drag(view, 60, 20, 100, 90);
        assertEquals(List.of(new RectF(60 / w, 20 / w, 100 / w, 90 / w)), view.getRects());
        // Switching to multi mode carries the single-mode rectangle over; the next drag is
        // appended after it.
        click(set, R.id.bt_multipel);
        drag(view, 120, 10, 150, 30);
        assertEquals(List.of(new RectF(60 / w, 20 / w, 100 / w, 90 / w), new RectF(120 / w, 10 / w, 150 / w, 30 / w)), view.getRects());
        // Three undos on two rectangles: the third finds the list empty and must not throw.
        for (int i = 0; i < 3; i++) click(set, R.id.iv_right);
        assertTrue(view.getRects().isEmpty());
    }

    /** ImgDrawRectView, single mode: undo and clear-all take away the drawn rectangle too. */
    @Test
    public void singleRectangleGoesOnUndoAndClearAll() throws Exception {
        consented();
        InpatintingChooseActivity set = launch(InpatintingChooseActivity.class,
                screen(InpatintingChooseActivity.class, ImgFixType.inpainting, image("p.png")));
        ImgDrawRectView view = set.findViewById(R.id.image);
        drag(view, 10, 10, 50, 40);
        click(set, R.id.iv_right);
        // Single mode is checked through getRect(), the one current rectangle, not getRects().
        assertTrue(view.getRect().isEmpty());
        drag(view, 10, 10, 50, 40);
        // Clear-all is called on the view directly, not through a button.
        view.removeAllRect();
        assertTrue(view.getRect().isEmpty());
    }

    /** Style, age and sex screens: a cancelled re-pick keeps the photo that is sent, a new pick replaces it. */
    @Test
    public void rePickReplacesPhotoAndCancelKeepsIt() throws Exception {
        consented();
        logIn();
        // Each set-up screen with the fix type it is launched for; the same steps run on all
        // three.
        Map<Class<? extends Activity>, ImgFixType> screens = new LinkedHashMap<>();
        screens.put(StyleSetActivity.class, ImgFixType.styleTrans);
        screens.put(AgeSetActivity.class, ImgFixType.editattrage);
        screens.put(SexChooseActivity.class, ImgFixType.editattrsex);
        File first = image("first.png"), second = image("second.png", Color.RED);
        for (Map.Entry<Class<? extends Activity>, ImgFixType> e : screens.entrySet()) {
            Activity set = launch(e.getKey(), screen(e.getKey(), e.getValue(), first));
            click(set, R.id.tv_rechoose);
            // The re-pick starts a screen for a result. Answering that intent with RESULT_CANCELED
            // and no data stands for backing out of the picker.
            Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
            shadowOf(set).receiveResult(pick, Activity.RESULT_CANCELED, null);
            idle();
            // After the cancelled pick, the bean sent on must still carry the first photo's path.
            assertEquals(e.getKey().getSimpleName(), first.getPath(), sent(set).getImgPath());
            click(set, R.id.tv_rechoose);
            pickFromGallery(set, second);
            // A real pick replaces the path.
            assertEquals(e.getKey().getSimpleName(), second.getPath(), sent(set).getImgPath());
        }
    }

    /** Age screen: the target-age box and the radios exclude each other; unticking restores old; the shown age is sent. */
    @Test
    public void ageBoxAndRadios() throws Exception {
        consented();
        logIn();
        AgeSetActivity set = launch(AgeSetActivity.class, screen(AgeSetActivity.class, ImgFixType.editattrage, image("p.png")));
        CheckBox box = set.findViewById(R.id.checkbox);
        RadioButton baby = set.findViewById(R.id.rb_baby), old = set.findViewById(R.id.rb_oldman);
        // Ticking the box clears both radios. The bean then carries V2_AGE with target 45, the age
        // the box shows.
        click(set, R.id.checkbox);
        assertFalse(baby.isChecked() || old.isChecked());
        ImageBaseBean target = sent(set);
        assertEquals(FaceActionType.V2_AGE, target.getFaceActionType());
        assertEquals(45, target.getTarget());

        // Picking the old radio unticks the box. Ticking and then unticking the box restores the
        // old radio, and the send then uses TO_OLD.
        click(set, R.id.rb_oldman);
        assertFalse(box.isChecked());
        click(set, R.id.checkbox);
        click(set, R.id.checkbox);
        assertTrue(old.isChecked());
        assertEquals(FaceActionType.TO_OLD, sent(set).getFaceActionType());
    }

    /** The intent the examples screen starts a set-up screen with: the bean as JSON under "data". */
    private Intent screen(Class<?> screen, ImgFixType type, File photo) {
        ImageBaseBean bean = new ImageBaseBean(photo.getPath());
        bean.setImgFixType(type);
        return new Intent(app, screen).putExtra("data", GsonUtils.getStringFromBean(bean));
    }

    private ImageBaseBean sent(Activity set) {
        click(set, R.id.bt_bottom);
        // nextStarted() can be null, as the splash tests assert, so a press that starts nothing
        // fails here with a NullPointerException.
        return GsonUtils.getFromClass(nextStarted().getStringExtra("data"), ImageBaseBean.class);
    }

    private void logIn() {
        LoginActivity login = launch(LoginActivity.class);
        signIn(login);
        // A finishing login screen shows that signIn succeeded; without it the send checks would
        // run logged out.
        assertTrue(login.isFinishing());
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The whole drag the view sees is a down, one move to the end point, and an up at that
        // same point, 10 ms apart, with metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static View row(RecyclerView list, int position) {
        // Unlike the row() in PayRulesTest, this does not scroll. It advances the main looper by
        // 500 ms so pending layout and delayed updates run, and the position must already be laid
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** One mark per row: x for an image with its delete button, + for the add tile. */
    private static String tiles(RecyclerView list) {
        StringBuilder marks = new StringBuilder();
        // Loops over the adapter count, so the add tile is read too. A row counts as an image when
        // its iv_delete is visible.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            marks.append(row(list, i).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE ? "x" : "+");
        }
        return marks.toString();
    }
}
