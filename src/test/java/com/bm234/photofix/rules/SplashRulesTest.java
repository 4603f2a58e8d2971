/*
 * Robolectric tests of the splash start-up flow and of MainActivity's token fetch. DownBackend
 * shadows HttpUtils.postUpdate: it counts each call, can block the calling thread, and then either
 * fails on the main looper with code E42 or runs the real method. backendUp resets its static
 * state before each test. network() switches the connectivity shadow on or off. serve() runs a
 * small socket server, set in the photofix.api.host property, that gives canned HTTP replies in
 * turn.
 */
package com.bm234.photofix.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.SplashActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Rules: SplashActivity's update retries and its delay; MainActivity's token retries. */
@Config(shadows = SplashRulesTest.DownBackend.class)
public class SplashRulesTest extends AppTest {
    /** The backend's update answers come after slowMillis, and fail while down is set. */
    @Implements(HttpUtils.class)
    public static class DownBackend {
        /**
         * Static and shared by every shadow instance, so the tests set them directly.
         */
        static boolean down;
        static int updates;
        static long slowMillis;
        @RealObject HttpUtils real;

        @Implementation
        protected void postUpdate(SimpleCallback<MoUpDataResult> callback) throws InterruptedException {
            updates++;
            // A real sleep on the calling thread. With slowMillis 2100, the answer comes after
            // more than 2000 ms of wall time, which splashDelay relies on.
            Thread.sleep(slowMillis);
            // The failure is posted to the main looper instead of being called inline. E42 is the
            // code the failure dialog must append.
            if (down) new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new IOException("down"), "E42"));
            else Shadow.directlyOn(real, HttpUtils.class, "postUpdate", ClassParameter.from(SimpleCallback.class, callback));
        }
    }

    @Before
    public void backendUp() {
        DownBackend.down = false;
        DownBackend.updates = 0;
        DownBackend.slowMillis = 0;
    }

    /** Rule: offline without data the retry is offered; online getUpdate runs 3 times, then the failure dialog closes the splash; with kept data, or offline with it, it goes on. */
    @Test
    public void updateRetries() {
        // Registered, no update data kept, and offline: the splash must offer a retry dialog
        // without calling postUpdate at all.
        DataModel.getDefault().setHasReg();
        network(false);
        SplashActivity splash = launch(SplashActivity.class);
        Dialog offline = dialog();
        assertEquals(app.getString(R.string.get_data_fail), info(offline));
        assertEquals(0, DownBackend.updates);
        network(true);
        DownBackend.down = true;
        // The retry, online with the backend down, makes three postUpdate calls in total before
        // the failure dialog, whose text ends with E42.
        click(offline, R.id.bt_positive);
        assertEquals(3, DownBackend.updates);
        Dialog failed = dialog();
        assertEquals(app.getString(R.string.get_data_fail2) + "E42", info(failed));
        click(failed, R.id.bt_positive);
        assertTrue(splash.isFinishing());
        // Confirming the failure closes the splash and starts no other screen.
        assertNull(nextStarted());

        DownBackend.down = false;
        // The backend is up during consented(), so the later launches run with kept data. Then
        // three failed updates no longer stop the splash, and MainActivity follows after 3000 ms.
        consented();
        DownBackend.down = true;
        DownBackend.updates = 0;
        launch(SplashActivity.class);
        assertEquals(3, DownBackend.updates);
        assertMainAfter(3000);

        // Offline with kept data, the splash still goes on to MainActivity.
        network(false);
        launch(SplashActivity.class);
        assertMainAfter(3000);
    }

    /** Rule: gotoMainPage tops the wait up to 3000 ms from the start, and waits no more once 2000 ms have passed. */
    @Test
    public void splashDelay() {
        consented();
        launch(SplashActivity.class);
        // After 2000 ms nothing has started; 1000 ms more reaches the 3000 ms mark and
        // MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(nextStarted());
        assertMainAfter(1000);

        DownBackend.slowMillis = 2100;
        launch(SplashActivity.class);
        // With a 2100 ms update, more than 2000 ms have passed, so MainActivity starts with no
        // extra idling.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rule: MainActivity tries the token 3 times (failed or unreadable replies), a third-try token still lands, then it stops. */
    @Test
    public void tokenRetries() throws Exception {
        consented();
        // Clears the stored token and the static hadAuth, so MainActivity begins a fresh fetch and
        // no earlier test's token counts.
        BaiduImageHttpUtils.getInstance().token = null;
        MyApplication.hadAuth = false;
        // A 500 reply and a 200 reply with an empty JSON object are the two kinds of failed try.
        // Four replies are offered, but only three may be used.
        String broken = "HTTP/1.1 500 Oops\r\nContent-Length: 0\r\n\r\n";
        String unreadable = "HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}";
        AtomicInteger tries = serve(broken, unreadable, unreadable, unreadable);
        launch(MainActivity.class);
        // After the third try, 300 ms of real time and an idle give a fourth try the chance to
        // show up if one were made.
        waitUntil(() -> tries.get() == 3);
        Thread.sleep(300);
        idle();
        assertEquals(3, tries.get());
        assertNull(BaiduImageHttpUtils.getInstance().token);
        assertFalse(MyApplication.hadAuth);

        String token = "{\"access_token\":\"third\"}";
        // The third reply is a 200 holding access_token, with Content-Length taken from the JSON
        // length so the client reads exactly the body.
        AtomicInteger again = serve(broken, unreadable, "HTTP/1.1 200 OK\r\nContent-Length: " + token.length() + "\r\n\r\n" + token);
        launch(MainActivity.class);
        waitUntil(() -> MyApplication.hadAuth);
        assertEquals("third", BaiduImageHttpUtils.getInstance().token);
        // Landing on the third try uses exactly three requests.
        assertEquals(3, again.get());
    }

    private void assertMainAfter(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void network(boolean on) {
        // A connected Wi-Fi NetworkInfo when on; null when off, which reads as no network.
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private static String info(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString();
    }

    /** A token endpoint on a free port that gives the replies in turn and counts the requests. */
    private static AtomicInteger serve(String... replies) throws IOException {
        // Port 0 lets the OS pick a free port. The property is set before the next launch so that
        // screen uses this server.
        ServerSocket server = new ServerSocket(0);
        System.setProperty("photofix.api.host", "http://127.0.0.1:" + server.getLocalPort());
        AtomicInteger count = new AtomicInteger();
        // One connection per reply, in order. After the last reply the try-with-resources closes
        // the server socket, so any further try is refused.
        Thread thread = new Thread(() -> {
            try (ServerSocket s = server) {
                for (String reply : replies) {
                    try (Socket socket = s.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        // Consumes only the header block up to the blank line; a request body is
                        // never read.
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
                        // Counted before the reply is written, so waitUntil can see a try before
                        // the client gets its answer.
                        count.incrementAndGet();
                        OutputStream out = socket.getOutputStream();
                        out.write(reply.getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                }
            } catch (IOException ignored) {
            }
        });
        // A daemon thread, so a server still blocked in accept does not keep the JVM alive after
        // the tests.
        thread.setDaemon(true);
        thread.start();
        return count;
    }
}
