/*
 * Drives the result screen for nine one-step fix types against the test API. Each round finds its
 * own new file in the image cache by tracking the names already seen. It then checks the shown
 * bitmap, the press-and-hold compare, and the save, which lands through MediaStoreProvider in a
 * DCIM folder under the cache directory. The first test goes on to a non-image input's error
 * dialog, a retry made through a local HTTP gate that lets one token request through, and the
 * complaint link. The other tests cover an API that is down from the start, and
 * ZoomableImageView's pinch limit and double tap, using the touch and zoom helpers.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.common.baidus.enums.ErrorCode;
import com.bm234.photofix.ui.activitys.RebackAddActivity;
import com.bm234.photofix.ui.activitys.fixactivitys.ImageResultActivity;
import com.bm234.photofix.ui.components.ZoomableImageView;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Job 5: the one-step fixes on the result screen. */
public class FixResultTest extends AppTest {

    /** Job 5: each one-step type shown, kept, compared and saved; error dialog; retry after a failed request; complaint link. */
    @Test
    public void oneStepFixesShowKeepCompareAndSaveTheResult() throws Exception {
        consented();
        File photo = image("photo.png");
        Bitmap original = BitmapFactory.decodeFile(photo.getPath());
        File cache = new File(Utils.getImgCacheDir(app));
        Set<String> kept = new HashSet<>();
        // Registers the provider under the media store authority, so the save's insert and open
        // reach it instead of a real media store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The folder a save must land in: the provider writes RELATIVE_PATH/DISPLAY_NAME under the
        // cache directory, so this matches only when the relative path is "DCIM/" plus the app
        // name.
        File dcim = new File(app.getCacheDir(), "DCIM/" + app.getString(R.string.app_name));
        for (ImgFixType type : new ImgFixType[]{ImgFixType.colourize, ImgFixType.dehaze, ImgFixType.contrastEnhance,
                ImgFixType.qualityEnhance, ImgFixType.selfieAnime, ImgFixType.stretchRestore, ImgFixType.denoise,
                ImgFixType.definitionEnhance, ImgFixType.colorEnhance}) {
            ImageResultActivity a = open(type, photo);
            // One more cache file than names already kept means this type's result has been
            // written.
            waitUntil(() -> cache.list().length > kept.size() && title(a).equals(app.getString(R.string.image_result)));
            // By now a token with the expected prefix must have been stored under ACCESS_TOKEN.
            assertTrue(SpUtils.getInstance().getString(BaiduImageHttpUtils.ACCESS_TOKEN).startsWith("24.standin."));
            // The first cache file whose name was not kept in an earlier round is this type's
            // result; it is recorded so the next round skips it.
            File result = Arrays.stream(cache.listFiles()).filter(f -> !kept.contains(f.getName())).findFirst().get();
            kept.add(result.getName());
            Bitmap fixed = BitmapFactory.decodeFile(result.getPath());
            waitUntil(() -> shows(a, fixed));

            View compare = a.findViewById(R.id.compare);
            // Holding the compare view shows the original under the original title; releasing it
            // brings back the fixed bitmap and the result title.
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            waitUntil(() -> shows(a, original) && title(a).equals(app.getString(R.string.griginal_img)));
            compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            waitUntil(() -> shows(a, fixed) && title(a).equals(app.getString(R.string.image_result)));

            // The toast count is read before the click, so the wait ends only on the toast caused
            // by the save.
            int toasts = ShadowToast.shownToastCount();
            click(a, R.id.bt_bottom);
            waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(app.getString(R.string.sava_success), ShadowToast.getTextOfLatestToast());
            // The saved copy must decode to the same pixels as the cached result.
            assertTrue(BitmapFactory.decodeFile(new File(dcim, result.getName()).getPath()).sameAs(fixed));
        }

        File notImage = new File(app.getCacheDir(), "notes.jpg");
        // Plain text under an image file name, so the fix request fails with the error whose
        // message is awaited next.
        Files.write(notImage.toPath(), "not an image".getBytes());
        ImageResultActivity error = open(ImgFixType.dehaze, notImage);
        waitUntil(() -> ErrorCode.error_216201.getErrorMsg().equals(tip()));
        // Confirming the error dialog must close the screen.
        click(dialog(), R.id.bt_positive);
        assertTrue(error.isFinishing());

        // Local gate on a free port: it forwards the first request to the test API, then points
        // the host property at port 1 before replying, so that the token succeeds and the requests
        // after it fail.
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", ex -> {
            byte[] token = new URL(api.baseUrl() + ex.getRequestURI()).openStream().readAllBytes();
            System.setProperty("photofix.api.host", "http://127.0.0.1:1");
            ex.sendResponseHeaders(200, token.length);
            ex.getResponseBody().write(token);
            ex.close();
        });
        gate.start();
        // The host property is read by the app when requests are made, so setting it here routes
        // this screen's requests through the gate.
        System.setProperty("photofix.api.host", "http://127.0.0.1:" + gate.getAddress().getPort());
        ImageResultActivity retry = open(ImgFixType.contrastEnhance, photo);
        waitUntil(() -> "请求失败了，点击【重试】按钮重新试试吧".equals(tip()));
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        gate.stop(0);
        // The gate is stopped and the real host restored before the retry, so the retried request
        // succeeds and shows the result title.
        System.setProperty("photofix.api.host", api.baseUrl());
        click(dialog(), R.id.bt_positive);
        waitUntil(() -> title(retry).equals(app.getString(R.string.image_result)));

        click(retry, R.id.tv_reback);
        assertEquals(RebackAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 5: with the image API down the token tries end on the tip; after 确定 no dialog is left. */
    @Test
    public void apiDownEndsOnTheTokenTipAndLeavesNoDialog() throws Exception {
        consented();
        // The host points at port 1 before the screen opens, so the token attempts fail and end on
        // the get_token_fail tip.
        System.setProperty("photofix.api.host", "http://127.0.0.1:1");
        open(ImgFixType.colourize, image("photo.png"));
        waitUntil(() -> app.getString(R.string.get_token_fail).equals(tip()));
        click(dialog(), R.id.bt_positive);
        // After 确定, every dialog shown during the test must be closed, not just the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The result view's pinch zooms at most 2x; a double tap then goes back to 1x. */
    @Test
    public void pinchZoomStopsAtTwiceAndDoubleTapReturns() {
        ZoomableImageView view = new ZoomableImageView(app);
        view.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // The view is laid out at 300×300 so the touch handling has a size to work with.
        view.layout(0, 0, 300, 300);
        touch(view, 0, MotionEvent.ACTION_DOWN, 100, 100);
        // Shift binds tighter than |, so this is a pointer-down for pointer index 1; two fingers
        // start 20 px apart.
        touch(view, 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 120, 100);
        // The spread grows from 20 to 100 px, a 5× pinch, which must be capped at a 2× scale.
        touch(view, 20, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        assertEquals(2, zoom(view), 0.01);
        touch(view, 30, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100);
        touch(view, 40, MotionEvent.ACTION_UP, 100, 100);
        // Two taps at 1000 and 1150 ms, each held for 50 ms, form the double tap that resets the
        // scale to 1.
        for (int t = 1000; t <= 1150; t += 150) {
            touch(view, t, MotionEvent.ACTION_DOWN, 100, 100);
            touch(view, t + 50, MotionEvent.ACTION_UP, 100, 100);
        }
        assertEquals(1, zoom(view), 0.01);
    }

    private static void touch(View view, long t, int action, float... xy) {
        // Pointers are numbered 0, 1, … from the xy pairs; for example, (100, 100, 200, 100) gives
        // pointer 0 at (100, 100) and pointer 1 at (200, 100).
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // The event is handed straight to onTouchEvent with a down time of 0 and an event time of
        // t, so gesture timing follows t alone.
        view.onTouchEvent(MotionEvent.obtain(0, t, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static float zoom(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // Reads the horizontal scale from the view's image matrix.
        return values[Matrix.MSCALE_X];
    }

    /** The media store of job 5's save: an inserted image is the file RELATIVE_PATH/DISPLAY_NAME in the cache folder. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return "image/*"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // appendPath encodes the slash, so "RELATIVE_PATH/DISPLAY_NAME" stays one segment, and
            // getLastPathSegment later returns it whole and decoded.
            return uri.buildUpon().appendPath(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/"
                    + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).build();
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The decoded segment becomes a path under the cache directory, and its parent folders
            // are created before the file is opened in the requested mode.
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private ImageResultActivity open(ImgFixType type, File photo) {
        // The bean carries the input path and the fix type and is passed as JSON in the "data"
        // extra, the form the result screen reads.
        ImageBaseBean bean = new ImageBaseBean(photo.getAbsolutePath());
        bean.setImgFixType(type);
        return launch(ImageResultActivity.class,
                new Intent(app, ImageResultActivity.class).putExtra("data", GsonUtils.getStringFromBean(bean)));
    }

    private static boolean shows(ImageResultActivity a, Bitmap bitmap) {
        Drawable d = ((ImageView) a.findViewById(R.id.iv_result)).getDrawable();
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Matches on the centre pixel and on aspect ratio, allowing an error under one width; for
        // example, 100×50 against 200×100 gives |100·100 − 50·200| = 0.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)
                && Math.abs(b.getWidth() * bitmap.getHeight() - b.getHeight() * bitmap.getWidth()) < b.getWidth();
    }

    private static String title(ImageResultActivity a) {
        return ((TextView) a.findViewById(R.id.tv_center)).getText().toString();
    }

    private static String tip() {
        Dialog d = dialog();
        // Gives null while no dialog is showing, so wait conditions comparing against it stay
        // false.
        TextView info = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_info);
        return info == null ? null : info.getText().toString();
    }
}
