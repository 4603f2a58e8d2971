/*
 * Base for the app's Robolectric tests: before each test it points the app at a local
 * ImageApiServer and caches the application, and its helpers drive screens from there. Most
 * helpers end by idling the main looper so that posted work and UI callbacks finish before the
 * test checks state, while waitUntil keeps idling for replies that come from other threads.
 * consented puts the app in its post-agreement state and is called before launch in tests that
 * need the SDK. image and pickFromGallery together feed a real PNG through the same content-uri
 * path a gallery pick takes.
 */
package com.bm234.photofix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.SplashActivity;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.SpUtils;
import com.standin.imageapi.ImageApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the image-API stand-in running with the app pointed at it, the state after
 * consent, the main looper run, real image files and the gallery's answer to ACTION_PICK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so the server started by the first test is kept and reused by later ones while the
     * field stays set.
     */
    protected static ImageApiServer api;
    protected Application app;

    @Before
    public void startStandIns() {
        if (api == null) api = ImageApiServer.start();
        // Set again before every test, ahead of any launch, so whatever reads photofix.api.host
        // sees this server's base URL.
        System.setProperty("photofix.api.host", api.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    /** The state after the user accepted the agreement: SDK started, device registered, data loaded. */
    protected void consented() {
        // Stores the accepted-agreement flag under SplashActivity's USER_DOC_SP key before the SDK
        // is started.
        SpUtils.getInstance().putBoolean(SplashActivity.USER_DOC_SP, true);
        ((MyApplication) app).initSdk();
        // The replies are ignored; the two calls only need to run so the device is registered and
        // data loaded.
        SimpleCallback<MoBaseResult> none = new SimpleCallback<MoBaseResult>() {
            @Override public void onSucceed(MoBaseResult result) { }
            @Override public void onFailed(Exception e, String msg) { }
        };
        HttpUtils.getInstance().postRegister(none);
        // The raw cast drops the type argument so the same no-op callback fits postUpdate's
        // parameter.
        HttpUtils.getInstance().postUpdate((SimpleCallback) none);
        idle();
    }

    protected <A extends Activity> A launch(Class<A> activity, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so the returned
        // activity is already on screen.
        A a = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return a;
    }

    protected <A extends Activity> A launch(Class<A> activity) {
        return launch(activity, new Intent(app, activity));
    }

    protected static void idle() {
        // Runs every task already due on the main looper; tasks posted for a later time stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies from pool threads and servers. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Wall-clock deadline of 15 s: each round idles, checks, then sleeps 20 ms so pool threads
        // can post results, about 750 rounds at most.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 15 s");
    }

    protected static Dialog dialog() {
        // The most recently created dialog, which may already be dismissed; callers check
        // isShowing when that matters.
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        // A dialog without a view of this id makes performClick throw NullPointerException.
        View view = dialog.findViewById(id);
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected Intent nextStarted() {
        // Removes and returns the next recorded activity start, so repeated calls walk the starts
        // in order and give null when none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** An opened BrowserActivity's page, which the app's assets must hold; its title is the browser's. */
    protected void assertShippedPage(Intent browser) throws IOException {
        // Only pages under the android_asset prefix pass; stripping that prefix gives the path to
        // open from the app's assets.
        String url = browser.getStringExtra("browser_url");
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page's title element must match the title extra exactly.
            assertTrue(page.contains("<title>" + browser.getStringExtra("browser_title") + "</title>"));
        }
    }

    /** Signs in on the login screen with the code that the sign-in stand-in writes to the log. */
    protected static void signIn(LoginActivity login) {
        ((EditText) login.findViewById(R.id.edit_phoneNum)).setText("13800138000");
        click(login, R.id.txt_sendcode);
        // Asking for a code makes the sign-in service log an SMS; the code is the last six
        // characters of the newest entry under that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MoliSDK");
        String sms = logs.get(logs.size() - 1).msg;
        ((EditText) login.findViewById(R.id.edit_code)).setText(sms.substring(sms.length() - 6));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_submit);
    }

    /** A pull down past the top edge, as on the elastic views. */
    protected static void pull(View view) {
        // All events share one timestamp: down at y=10, then 17 moves in 50 px steps to y=810, an
        // 800 px drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 810; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 810, 0));
        idle();
    }

    /** A real PNG file: a plain square of one colour. */
    protected File image(String name, int color) throws IOException {
        // 64 by 48 pixels in one colour, written as PNG to the cache dir; a file of the same name
        // is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected File image(String name) throws IOException {
        // Default colour, so callers only need a file name.
        return image(name, Color.rgb(90, 120, 150));
    }

    /**
     * The gallery's answer to ACTION_PICK: a uri that a provider resolves to the file in the
     * MediaStore DATA column, as Android's media provider would.
     */
    protected void pickFromGallery(Activity activity, File file) {
        // Takes the ACTION_PICK the activity started for a result; if it started none, reading
        // intent throws.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        // Uri.encode turns the whole path into one segment, e.g. slashes become %2F, so
        // getLastPathSegment in the provider returns the decoded absolute path.
        Uri uri = Uri.parse("content://test.gallery/" + Uri.encode(file.getAbsolutePath()));
        // Answers that same request with RESULT_OK and the uri as data, as the picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query gets one row with only the DATA column, whatever projection or selection
            // was asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * Always reports PNG, matching what image writes; inserts, deletes and updates change
         * nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
