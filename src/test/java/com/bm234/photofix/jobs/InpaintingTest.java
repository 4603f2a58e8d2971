/*
 * Walks the inpainting flow from the examples screen. A generated blue photo with a red block is
 * picked, and three rectangles are dragged on the selection view in multiple mode. The last
 * rectangle is undone and the other two are sent to the result screen. The test checks the
 * rectangles carried in the intent's JSON data, then reads the single saved result from the image
 * cache to confirm the red block was painted over with blue.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageExamplesActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.InpatintingChooseActivity;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Job 9: inpainting. */
public class InpaintingTest extends AppTest {
    /** Job 9: several rectangles drawn, the last undone, the rest sent; the marked block is filled. */
    @Test
    public void drawsUndoesAndSendsRectangles() throws Exception {
        consented();
        ImageExamplesActivity examples = launch(ImageExamplesActivity.class,
                new Intent(app, ImageExamplesActivity.class).putExtra(ImageExamplesActivity.DATA, ImgFixType.inpainting));
        click(examples, R.id.bt_bottom);
        pickFromGallery(examples, photoWithRedBlock());
        Intent next = nextStarted();
        assertEquals(InpatintingChooseActivity.class.getName(), next.getComponent().getClassName());
        InpatintingChooseActivity set = launch(InpatintingChooseActivity.class, next);

        View view = set.findViewById(R.id.image);
        // Converts photo pixels to view pixels, taking the view width to span the 64-pixel photo.
        // With a 640-pixel view s is 10, so the first drag runs from (180,140) to (420,340).
        float s = view.getWidth() / 64f;
        click(set, R.id.bt_multipel);
        // Covers the red block (20,16)-(40,32) with a two-pixel margin on each side.
        drag(view, 18 * s, 14 * s, 42 * s, 34 * s);
        drag(view, 2 * s, 2 * s, 10 * s, 8 * s);
        drag(view, 50 * s, 30 * s, 60 * s, 40 * s);
        // Undoes the third rectangle, so only the first two are sent.
        click(set, R.id.iv_right);
        click(set, R.id.bt_bottom);

        Intent fix = nextStarted();
        assertEquals(ImageResultActivity.class.getName(), fix.getComponent().getClassName());
        List<RectF> sent = GsonUtils.getFromClass(fix.getStringExtra("data"), ImageBaseBean.class).getRectFS();
        assertEquals(2, sent.size());
        // The expected values divide photo coordinates by 64: left 18/64 is about 0.281 and bottom
        // 34/64 about 0.531.
        assertEquals(18 / 64f, sent.get(0).left, 0.01);
        assertEquals(34 / 64f, sent.get(0).bottom, 0.01);
        assertEquals(2 / 64f, sent.get(1).left, 0.01);

        Bitmap result = result(fix);
        // (55,35) lies inside the undone rectangle but outside the red block and both sent
        // rectangles, so it must stay pure blue.
        assertEquals(Color.BLUE, result.getPixel(55, 35));
        // (30,24) is the centre of the red block; after filling it must read as mostly blue with
        // little red left.
        int filled = result.getPixel(30, 24);
        assertTrue(Color.blue(filled) > 200 && Color.red(filled) < 60);
    }

    /**
     * A down, one move to the midpoint and an up, with rising event times, make a full drag
     * gesture. Idling afterwards lets the view's posted updates run.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** A blue 64x48 photo with a red block at (20,16)-(40,32). */
    private File photoWithRedBlock() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(20, 16, 40, 32, red);
        File file = new File(app.getCacheDir(), "block.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Launches the result screen and waits until three things hold: the title shows the result
     * text, the image cache holds exactly one file, and that file decodes. The one-element array
     * carries the bitmap out of the lambda, which cannot assign a local variable.
     */
    private Bitmap result(Intent fix) {
        File dir = new File(Utils.getImgCacheDir(app));
        ImageResultActivity screen = launch(ImageResultActivity.class, fix);
        TextView title = screen.findViewById(R.id.tv_center);
        Bitmap[] kept = new Bitmap[1];
        waitUntil(() -> title.getText().toString().equals(app.getString(R.string.image_result)) && dir.listFiles().length == 1
                && (kept[0] = BitmapFactory.decodeFile(dir.listFiles()[0].getPath())) != null);
        return kept[0];
    }
}
