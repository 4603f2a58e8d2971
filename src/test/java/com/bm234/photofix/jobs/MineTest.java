/*
 * Drives the mine tab of MainActivity: openMine launches the activity and selects the tab, while
 * text and shown read views on it. backend injects a backend result with one control entry and a
 * vip object, then switches to Home and back so the tab is rebuilt from that data. The other tests
 * fill the image cache folder to check the size label and clear-cache, or set a login in the data
 * model before a pull to refresh.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.ui.activitys.AboutActivity;
import com.bm234.photofix.ui.activitys.BrowserActivity;
import com.bm234.photofix.ui.activitys.ComplaintListActivity;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.MainActivity;
import com.bm234.photofix.ui.activitys.SuggestListActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoLoginDataBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.util.GsonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Job 14: the mine tab. */
public class MineTest extends AppTest {
    private MainActivity main;

    private void openMine() {
        main = launch(MainActivity.class);
        click(main, R.id.navigation_notifications);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Builds the result from a JSON string holding only control S0300229 and the given vip object.
     * The two tab switches rebuild the mine tab so it reads the new data.
     */
    private void backend(String ctrlValue, String vip) {
        DataModel.getDefault().setUpdata(GsonUtils.getFromClass("{docs:[],gds:[],ctrls:[{key:S0300229,value2:"
                + ctrlValue + "}],vip:" + vip + "}", MoUpDataResult.class));
        click(main, R.id.navigation_home);
        click(main, R.id.navigation_notifications);
    }

    /** Logged out: login button, VIP rows without membership; each row opens its screen. */
    @Test
    public void loggedOutStateAndItsRowsOpenTheirScreens() throws IOException {
        consented();
        openMine();
        assertEquals("未登录", text(R.id.tv_user_phone));
        assertFalse(shown(R.id.cl_exitlogin));
        assertTrue(shown(R.id.ll_vip_state) && shown(R.id.ll_vip_time));
        assertEquals("未开通会员", text(R.id.tv_vip_time));

        // Each row pairs a clickable id with the activity it must start. nextStarted returns the
        // started intents in order, one per click.
        Object[][] rows = {{R.id.bt_login, LoginActivity.class}, {R.id.cl_about, AboutActivity.class},
                {R.id.cl_reback, SuggestListActivity.class}, {R.id.cl_tousu, ComplaintListActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), nextStarted().getComponent().getClassName());
        }
        Object[][] docs = {{R.id.cl_user_doc, "用户协议"}, {R.id.cl_privacy_policy, "隐私政策"}};
        for (Object[] row : docs) {
            click(main, (Integer) row[0]);
            Intent doc = nextStarted();
            assertEquals(BrowserActivity.class.getName(), doc.getComponent().getClassName());
            assertEquals(row[1], doc.getStringExtra("browser_title"));
            assertShippedPage(doc);
        }
    }

    /** VIP rows hide when control S0300229 is off; a use count wins over expiry; a live expiry shows its date. */
    @Test
    public void vipRowsFollowControlAndMembership() {
        consented();
        openMine();
        // Control value 0 hides both VIP rows whatever the membership.
        backend("0", "{count:0,end_time:''}");
        assertFalse(shown(R.id.ll_vip_state) || shown(R.id.ll_vip_time));

        // With a positive count and a future expiry, the count wins: the state row hides and the
        // time row shows 3次 uses left.
        backend("1", "{count:3,end_time:'2099-01-01 00:00:00'}");
        assertFalse(shown(R.id.ll_vip_state));
        assertEquals("剩余次数", text(R.id.tv_time));
        assertEquals("3次", text(R.id.tv_vip_time));

        // With no count left and a future expiry, the state shows as valid and the time row shows
        // the expiry string exactly as given.
        backend("1", "{count:0,end_time:'2099-01-01 00:00:00'}");
        assertEquals("会员有效", text(R.id.tv_vip_state));
        assertEquals("到期时间", text(R.id.tv_time));
        assertEquals("2099-01-01 00:00:00", text(R.id.tv_vip_time));
    }

    /** The cache size follows the files kept; clear cache asks, then empties the folder, as often as asked. */
    @Test
    public void cacheSizeAndClearCache() throws IOException {
        consented();
        File dir = new File(Utils.getImgCacheDir(app));
        Files.write(new File(dir, "a.png").toPath(), new byte[2048]);
        Files.write(new File(dir, "b.png").toPath(), new byte[1024]);
        openMine();
        // 2048 plus 1024 bytes is 3072, shown as 3KB; once b.png is gone, 2048 bytes shows as 2KB.
        // The label updates without a tap, so the test waits for it.
        waitUntil(() -> text(R.id.tv_cache).equals("3KB"));
        new File(dir, "b.png").delete();
        waitUntil(() -> text(R.id.tv_cache).equals("2KB"));

        // Each of five rounds confirms the dialog, then waits for a new toast and for the dialog
        // to close. A clear that ran only once would fail a later round.
        for (int i = 0; i < 5; i++) {
            int toasts = ShadowToast.shownToastCount();
            click(main, R.id.cl_clean_all);
            click(dialog(), R.id.bt_positive);
            waitUntil(() -> ShadowToast.shownToastCount() > toasts && !dialog().isShowing());
            assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        }
        waitUntil(() -> text(R.id.tv_cache).equals("0B"));
        assertEquals(0, dir.list().length);
        // The pool still runs work after the clears: new files' size shows (the empty one's CREATE comes after c is written).
        Files.write(new File(dir, "c.png").toPath(), new byte[1024]);
        new File(dir, "d.png").createNewFile();
        // 1024 bytes in c.png plus the empty d.png totals 1KB.
        waitUntil(() -> text(R.id.tv_cache).equals("1KB"));
    }

    /** Pull to refresh shows a sign-in made elsewhere; logout asks, then shows the logged-out state. */
    @Test
    public void pullShowsLoginAndLogoutClearsIt() {
        consented();
        openMine();
        // The login is set directly in the data model, so only the pull to refresh can bring it
        // onto the tab.
        DataModel.getDefault().setLogin("13812345678", new MoLoginDataBean());
        pull(main.findViewById(R.id.scrollview));
        assertEquals("13812345678", text(R.id.tv_user_phone));
        assertTrue(shown(R.id.cl_exitlogin));
        assertFalse(shown(R.id.bt_login));

        click(main, R.id.cl_exitlogin);
        // Confirming logout must show the toast, restore the not-logged-in label and clear the
        // login in the data model.
        click(dialog(), R.id.bt_positive);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("未登录", text(R.id.tv_user_phone));
        assertFalse(DataModel.getDefault().isHasLogin());
    }
}
