/*
 * Checks the main screen in two tests: the image-API token fetch and bottom navigation, then the
 * double-back exit. shown reads the current tab from the navigation host's child fragment manager.
 * back sends a back key-down event and idles the looper.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.fragments.dashboard.DashboardFragment;
import com.bm234.photofix.ui.fragments.home.HomeFragment;
import com.bm234.photofix.ui.fragments.notifications.NotificationsFragment;
import com.moli68.library.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 2: main screen. */
public class MainActivityTest extends AppTest {
    /** Job 2: no window action bar; the start fetches the image-API token; bottom navigation switches Home, record and mine. */
    @Test
    public void fetchesTokenAndSwitchesTabs() {
        consented();
        // Clearing the cached token and the auth flag makes the start fetch a new token, and
        // waitUntil then waits on the flag.
        BaiduImageHttpUtils.getInstance().token = null;
        MyApplication.hadAuth = false;
        MainActivity main = launch(MainActivity.class);
        assertNull(main.getSupportActionBar());
        waitUntil(() -> MyApplication.hadAuth);
        String token = BaiduImageHttpUtils.getInstance().token;
        // The fetched token must also be written to preferences under ACCESS_TOKEN.
        assertTrue(token.startsWith("24.standin."));
        assertEquals(token, SpUtils.getInstance().getString(BaiduImageHttpUtils.ACCESS_TOKEN));

        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.navigation_dashboard);
        assertTrue(shown(main) instanceof DashboardFragment);
        click(main, R.id.navigation_notifications);
        assertTrue(shown(main) instanceof NotificationsFragment);
        click(main, R.id.navigation_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** Job 2: back on Home asks for a second press; one within 2 s closes, a later one asks again. */
    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        consented();
        MainActivity main = launch(MainActivity.class);
        back(main);
        assertEquals(app.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        // Sleeps in real time past the 2 s window, so the earlier press no longer counts and the
        // next press asks again instead of closing.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(app.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * The nav host fragment holds the tab fragments, and its primary navigation fragment is the
     * tab on screen.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
