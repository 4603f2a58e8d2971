package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.BrowserActivity;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.SplashActivity;
import com.moli68.library.DataModel;

import org.junit.Test;

import java.time.Duration;

/** Job 1: launch and consent. */
public class LaunchTest extends AppTest {
    @Test
    public void firstLaunchAsksConsentThenRegistersAndOpensMain() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launcher);
        Dialog consent = dialog();
        assertTrue(consent.isShowing());

        click(consent, R.id.tv_userdoc);
        Intent doc = nextStarted();
        assertEquals(BrowserActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("用户协议", doc.getStringExtra("browser_title"));

        click(consent, R.id.bt_accept);
        assertTrue(DataModel.getDefault().isHasReg());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
