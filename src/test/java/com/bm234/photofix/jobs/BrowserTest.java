/*
 * Tests for BrowserActivity: title and page loading, link handling with back navigation, the
 * missing-URL case and the offline reload dialog. The shadow WebView only records URLs and
 * history, so the tests call the WebView client's callbacks themselves and push history entries by
 * hand. The swipe-refresh spinner is what shows a load in progress, starting with a load and
 * stopping in onPageFinished.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.BrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Job 20: browser. */
public class BrowserTest extends AppTest {
    /**
     * Never fetched; the shadow WebView only stores the URL it was given.
     */
    private static final String DOC = "https://docs.example/app/user_agreement.html";
    private static final String LINK = "https://docs.example/app/privacy_policy.html";

    /** Job 20: title and page load, a followed link, back through the history and then out. */
    @Test
    public void showsPageAndGoesBackThroughHistory() {
        BrowserActivity browser = launch(BrowserActivity.class, open("用户协议", DOC));
        WebView web = browser.findViewById(R.id.webview);
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_center)).getText().toString());
        assertEquals(DOC, web.getUrl());
        // The spinner runs from the load until onPageFinished is called just below.
        assertTrue(refreshing(browser));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, DOC);
        assertFalse(refreshing(browser));

        // true means the activity handles the link itself by loading it in the same WebView, so
        // getUrl now returns LINK.
        assertTrue(client.shouldOverrideUrlLoading(web, LINK));
        assertEquals(LINK, web.getUrl());
        // Two entries give one step back: DOC then LINK.
        shadowOf(web).pushEntryToHistory(DOC);
        shadowOf(web).pushEntryToHistory(LINK);
        // The first back returns to the previous page and keeps the activity; the second, with no
        // history left, finishes it.
        browser.onBackPressed();
        assertEquals(DOC, web.getUrl());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    /** Job 20: without a URL the page says so and loads nothing; without a title it is 其他. */
    @Test
    public void noUrlToast() {
        consented();
        BrowserActivity browser = launch(BrowserActivity.class);
        // With no URL extra the activity shows the no_url toast, leaves the WebView empty and
        // falls back to the 其他 title.
        assertEquals(app.getString(R.string.no_url), ShadowToast.getTextOfLatestToast());
        assertNull(((WebView) browser.findViewById(R.id.webview)).getUrl());
        assertEquals("其他", ((TextView) browser.findViewById(R.id.tv_center)).getText().toString());
        assertFalse(refreshing(browser));
    }

    /** Job 20: offline the page offers a reload that works only once the network is back. */
    @Test
    public void offlineDialogReloadsWhenBack() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // No active network, so the activity sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        BrowserActivity browser = launch(BrowserActivity.class, open("隐私政策", LINK));
        WebView web = browser.findViewById(R.id.webview);
        // Finishing the page while offline brings up the network dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, LINK);
        Dialog offline = dialog();
        assertEquals(app.getString(R.string.net_not_available), ((TextView) offline.findViewById(R.id.tv_info)).getText().toString());
        // Still offline, so the retry tap leaves the dialog showing.
        click(offline, R.id.bt_positive);
        assertTrue(offline.isShowing());

        // A connected Wi-Fi network, so the next retry passes the check.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(offline, R.id.bt_positive);
        assertFalse(offline.isShowing());
        assertTrue(refreshing(browser));
        // The retry reloads the same page, with the spinner running again.
        assertEquals(LINK, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds the intent carrying the title and URL extras the activity reads.
     */
    private Intent open(String title, String url) {
        return new Intent(app, BrowserActivity.class).putExtra(BrowserActivity.BROWSER_TITLE, title)
                .putExtra(BrowserActivity.BROWSER_URL, url);
    }

    /**
     * Whether the swipe-refresh spinner is showing, used as the sign that a load is in progress.
     */
    private static boolean refreshing(BrowserActivity browser) {
        return ((SwipeRefreshLayout) browser.findViewById(R.id.swipe_refresh)).isRefreshing();
    }
}
