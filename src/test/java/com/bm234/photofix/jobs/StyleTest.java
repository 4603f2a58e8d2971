/*
 * Checks three style fixes, each reached through the same path. That path is the examples screen
 * for an ImgFixType, a gallery pick, and the set-up screen it opens. For style transfer and
 * style-id stylization, choose opens ImageChooseActivity and feeds its result back to the set-up
 * screen. The test also checks that the choice survives relaunching that screen with the same
 * intent. The imitation screen must refuse to start without a style image. The result helper runs
 * ImageResultActivity until exactly one image is kept and decodes it, so the test can compare its
 * pixels with the inputs.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.beans.imageWithTextBean;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.common.baidus.enums.TransStyle;
import com.bm234.photofix.ui.activitys.fixactivitys.ImagImitateSetActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageChooseActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.StyleSetActivity;
import com.bm234.photofix.ui.adapters.ImgShowWithTextAdapter;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Jobs 6, 7 and 8: style transfer, custom stylization by style id, style imitation by an image. */
public class StyleTest extends AppTest {
    /**
     * The colour of the picked photo. A result pixel that differs from it shows the fix changed
     * the image.
     */
    private final int photo = Color.rgb(90, 120, 150);

    /** Job 6: the 9 styles, the choice shown and remembered, then the stand-in's result. */
    @Test
    public void styleTransferPicksRemembersAndFixes() throws Exception {
        consented();
        StyleSetActivity set = setUp(StyleSetActivity.class, ImgFixType.styleTrans, image("p.png", photo));
        // Before any choice, the screen shows the gothic style.
        assertEquals(TransStyle.gothic.getName(), text(set, R.id.tv_style_name));
        List<imageWithTextBean> items = choose(set, 1);
        assertEquals(9, items.size());
        // The picker lists every TransStyle in declaration order, so list position i is
        // values()[i].
        for (int i = 0; i < 9; i++) assertEquals(TransStyle.values()[i], items.get(i).getStyle());
        assertEquals(TransStyle.pencil.getName(), text(set, R.id.tv_style_name));

        // Relaunching with the same intent creates a new activity instance. Showing pencil again
        // means the choice was stored outside the activity.
        StyleSetActivity again = launch(StyleSetActivity.class, set.getIntent());
        assertEquals(TransStyle.pencil.getName(), text(again, R.id.tv_style_name));
        click(again, R.id.bt_bottom);
        Intent fix = nextStarted();
        assertEquals(TransStyle.pencil, bean(fix).getTransStyle());
        assertNotEquals(photo, result(fix).getPixel(5, 5));
    }

    /** Job 7: the style-id picker in numeric order, the chosen id shown, remembered and sent. */
    @Test
    public void customStylizationByStyleId() throws Exception {
        consented();
        StyleSetActivity set = setUp(StyleSetActivity.class, ImgFixType.custonmizeStylizationByStyleId, image("p.png", photo));
        String style = app.getString(R.string.style);
        // The shown name is the style string followed by the style id, and id 0 is the default.
        assertEquals(style + 0, text(set, R.id.tv_style_name));
        List<imageWithTextBean> items = choose(set, 10);
        assertEquals(30, items.size());
        // Index 10 must hold the name for id 10, so the ids are in numeric order. In string order,
        // "10" would sort right after "1" and land at index 2.
        assertEquals(style + 10, items.get(10).getName());
        assertEquals(style + 10, text(set, R.id.tv_style_name));

        StyleSetActivity again = launch(StyleSetActivity.class, set.getIntent());
        assertEquals(style + 10, text(again, R.id.tv_style_name));
        click(again, R.id.bt_bottom);
        Intent fix = nextStarted();
        // The chosen id reaches the result screen as the bean's style id.
        assertEquals(10, bean(fix).getStyleId());
        assertNotEquals(photo, result(fix).getPixel(5, 5));
    }

    /** Job 8: no style image gives a toast; with one, the result blends both images. */
    @Test
    public void styleImitationNeedsAStyleImage() throws Exception {
        consented();
        ImagImitateSetActivity set = setUp(ImagImitateSetActivity.class, ImgFixType.custonmizeStylizationByImg, image("p.png", Color.BLUE));
        click(set, R.id.bt_bottom);
        assertEquals(app.getString(R.string.please_choose_style_img), ShadowToast.getTextOfLatestToast());
        // With no style image, the only reaction is the toast, and no screen is started.
        assertNull(nextStarted());

        click(set, R.id.tv_rechoose2);
        File styleImage = image("s.png", Color.RED);
        pickFromGallery(set, styleImage);
        // After a pick, the choose label changes to the rechoose text.
        assertEquals(app.getString(R.string.rechoose), text(set, R.id.tv_rechoose2));
        click(set, R.id.bt_bottom);
        Intent fix = nextStarted();
        assertEquals(styleImage.getAbsolutePath(), bean(fix).getOtherImgPath());
        int pixel = result(fix).getPixel(5, 5);
        // The photo is blue and the style image is red. Red and blue both above 100 in the result
        // means both inputs contributed.
        assertTrue(Color.red(pixel) > 100 && Color.blue(pixel) > 100);
    }

    /** The examples screen of the fix type, a photo picked from the gallery, then its set-up screen. */
    private <A extends Activity> A setUp(Class<A> screen, ImgFixType type, File photo) {
        ImageExamplesActivity examples = launch(ImageExamplesActivity.class,
                new Intent(app, ImageExamplesActivity.class).putExtra(ImageExamplesActivity.DATA, type));
        click(examples, R.id.bt_bottom);
        pickFromGallery(examples, photo);
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        while (nextStarted() != null) ;
        return launch(screen, next);
    }

    /** Opens the picker from the set-up screen, taps one entry and hands its answer back. */
    private List<imageWithTextBean> choose(StyleSetActivity set, int position) {
        click(set, R.id.ll);
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(ImageChooseActivity.class.getName(), pick.getComponent().getClassName());
        ImageChooseActivity chooser = launch(ImageChooseActivity.class, pick);
        RecyclerView list = chooser.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The list
        // is therefore scrolled to the row and the looper run for 100 ms before the tap.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // Tapping a row must finish the chooser. Its result code and intent are then handed to the
        // set-up screen, as the system would do.
        assertTrue(chooser.isFinishing());
        shadowOf(set).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
        return ((ImgShowWithTextAdapter) list.getAdapter()).getItems();
    }

    /** Runs the result screen until the stand-in's image is shown and kept; returns the kept image. */
    private Bitmap result(Intent fix) {
        assertEquals(ImageResultActivity.class.getName(), fix.getComponent().getClassName());
        File dir = new File(Utils.getImgCacheDir(app));
        ImageResultActivity screen = launch(ImageResultActivity.class, fix);
        String done = app.getString(R.string.image_result);
        Bitmap[] kept = new Bitmap[1];
        // Polls until the title shows the finished text, the cache directory holds exactly one
        // file, and that file decodes. Any image left there earlier would keep the count above one
        // and stall the wait. The one-element array carries the decoded bitmap out of the lambda.
        waitUntil(() -> done.equals(text(screen, R.id.tv_center)) && dir.listFiles().length == 1
                && (kept[0] = BitmapFactory.decodeFile(dir.listFiles()[0].getPath())) != null);
        return kept[0];
    }

    private static ImageBaseBean bean(Intent intent) {
        // The result screen reads its ImageBaseBean as JSON from the "data" extra.
        return GsonUtils.getFromClass(intent.getStringExtra("data"), ImageBaseBean.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
