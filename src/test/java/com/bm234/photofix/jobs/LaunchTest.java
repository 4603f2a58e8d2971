/*
 * Runs the splash screen's consent, registration and update-retry paths with Robolectric. The
 * tests press the consent dialog's links and its accept and decline buttons directly. network
 * switches the shadow connectivity manager between a Wi-Fi connection and none, so that
 * registration or the data fetch fails and then succeeds on retry. The accepting paths advance the
 * main looper three seconds and check that MainActivity is started.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.BrowserActivity;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.SplashActivity;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

/** Job 1: launch and consent. */
public class LaunchTest extends AppTest {
    /** Job 1: the first launch asks consent, its links open the shipped agreement and policy, accepting registers and opens MainActivity. */
    @Test
    public void firstLaunchAsksConsentThenRegistersAndOpensMain() throws IOException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // With no consent stored, the dialog must be up right after launch.
        Dialog consent = dialog();
        assertTrue(consent.isShowing());

        click(consent, R.id.tv_userdoc);
        Intent doc = nextStarted();
        assertEquals(BrowserActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("用户协议", doc.getStringExtra("browser_title"));
        assertShippedPage(doc);
        click(consent, R.id.tv_useraccept);
        Intent policy = nextStarted();
        assertEquals("隐私政策", policy.getStringExtra("browser_title"));
        assertShippedPage(policy);

        click(consent, R.id.bt_accept);
        assertTrue(DataModel.getDefault().isHasReg());
        // The move to MainActivity is delayed, so the main looper clock is advanced three seconds
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Job 1: declining the agreement exits the process and keeps no consent. */
    @Test
    public void declineExits() {
        launch(SplashActivity.class);
        Dialog consent = dialog();
        // System.exit must not end the test JVM, so this SecurityManager turns an exit into a
        // SecurityException carrying the status. checkPermission is empty, so every other check
        // passes, including removing this manager later.
        SecurityManager exitTrap = new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        };
        System.setSecurityManager(exitTrap);
        try {
            click(consent, R.id.tv_giveup);
            // Reached only if the decline button returned without calling exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removing the manager in finally keeps the trap from catching exits in later tests.
            System.setSecurityManager(null);
        }
        assertFalse(consent.isShowing());
        // After a decline the consent preference must stay false, and no registration may have
        // happened.
        assertFalse(SpUtils.getInstance().getBoolean(SplashActivity.USER_DOC_SP));
        assertFalse(DataModel.getDefault().isHasReg());
    }

    /** Job 1: a later launch skips the agreement and opens MainActivity. */
    @Test
    public void laterLaunchSkipsConsent() {
        consented();
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Job 1: registration without network offers a retry, which registers once the network is back. */
    @Test
    public void failedRegistrationOffersRetry() {
        launch(SplashActivity.class);
        Dialog consent = dialog();
        // Going offline before accepting makes registration fail, so the retry dialog appears with
        // the no-network text.
        network(false);
        click(consent, R.id.bt_accept);
        Dialog retry = dialog();
        assertEquals(app.getString(R.string.net_not_available), ((TextView) retry.findViewById(R.id.tv_info)).getText().toString());
        assertFalse(DataModel.getDefault().isHasReg());

        network(true);
        click(retry, R.id.bt_positive);
        assertFalse(retry.isShowing());
        assertTrue(DataModel.getDefault().isHasReg());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 1: offline without data the update retry is offered; a retry once online opens MainActivity once and leaves no dialog. */
    @Test
    public void offlineUpdateRetryOpensMainOnce() {
        // Sets up a returning user by hand: the consent flag is stored, the SDK initialised and
        // registration marked done. The splash then skips consent and registration and goes
        // straight to fetching data, which fails while offline.
        SpUtils.getInstance().putBoolean(SplashActivity.USER_DOC_SP, true);
        ((MyApplication) app).initSdk();
        DataModel.getDefault().setHasReg();
        network(false);
        launch(SplashActivity.class);
        Dialog retry = dialog();
        assertEquals(app.getString(R.string.get_data_fail), ((TextView) retry.findViewById(R.id.tv_info)).getText().toString());

        network(true);
        click(retry, R.id.bt_positive);
        assertFalse(retry.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second started intent would mean both the retry and the original path opened
        // MainActivity.
        assertNull(nextStarted());
    }

    /** A CenterDialog made with the context alone shows as a plain alert dialog. */
    @Test
    public void centerDialogWithoutLayoutShows() {
        CenterDialog plain = new CenterDialog(launch(SplashActivity.class));
        plain.setMessage("ok");
        plain.show();
        assertTrue(plain.isShowing());
    }

    /**
     * A null active network info reads as offline; a connected Wi-Fi NetworkInfo reads as online.
     */
    private void network(boolean on) {
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }
}
