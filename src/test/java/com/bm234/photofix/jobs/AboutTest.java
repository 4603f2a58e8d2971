/*
 * Tests for the about screen and the account-unregister flow, each starting from the consented
 * state. The unregister test walks its dialogs in order: login required, then with a login set the
 * confirmation, then on the unregister screen the empty-phone check, the tip and the closing
 * notice, and finally reads the server's messages back through HttpUtils to see that a request was
 * sent.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.AboutActivity;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.UnRegisterActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.beans.MoLoginDataBean;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 16: about and unregister. */
public class AboutTest extends AppTest {
    /** Job 16: version line, account line and device id, which the copy button puts on the clipboard. */
    @Test
    public void showsVersionAndCopiesDeviceId() {
        consented();
        AboutActivity about = launch(AboutActivity.class);
        // The expected id comes from the same utility call, so the test does not depend on any
        // fixed device value.
        String device = Utils.getDevice(app);
        assertEquals("当前版本 1.0", text(about.findViewById(R.id.tv_versionname)));
        // No login has been set yet, so the account line reads 无.
        assertEquals("登录账户：无", text(about.findViewById(R.id.tv_tl)));
        assertEquals("用户设备ID：\n" + device, text(about.findViewById(R.id.tv_userdeveice_id)));
        click(about, R.id.bt_copy);
        assertEquals(device, app.getSystemService(ClipboardManager.class).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** Job 16: unregistering sends to login first; logged in, it needs a phone, sends the request and shows the contact. */
    @Test
    public void unregisterNeedsLoginThenSendsRequest() {
        consented();
        AboutActivity about = launch(AboutActivity.class);
        click(about, R.id.bt_unreg);
        assertEquals(app.getString(R.string.cant_ureg_login_first), text(dialog().findViewById(R.id.tv_info)));
        click(dialog(), R.id.bt_positive);
        // nextStarted consumes this start, so the later check sees only the unregister start.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Setting a login directly skips the sign-in screen, so the next tap takes the logged-in
        // path.
        DataModel.getDefault().setLogin("13800138000", new MoLoginDataBean());
        click(about, R.id.bt_unreg);
        assertEquals(app.getString(R.string.sure_to_unreg), text(dialog().findViewById(R.id.tv_info)));
        click(dialog(), R.id.bt_positive);
        Intent started = nextStarted();
        assertEquals(UnRegisterActivity.class.getName(), started.getComponent().getClassName());

        UnRegisterActivity unreg = launch(UnRegisterActivity.class, started);
        // Kept to show that the empty-phone tap opens no new dialog: the latest dialog must be the
        // very same object.
        Dialog before = dialog();
        click(unreg, R.id.bt_bottom);
        assertEquals(app.getString(R.string.phone_is_null), ShadowToast.getTextOfLatestToast());
        assertSame(before, dialog());

        ((EditText) unreg.findViewById(R.id.et_tl)).setText("13800138000");
        click(unreg, R.id.bt_bottom);
        assertEquals(app.getString(R.string.unreg_tip2), text(dialog().findViewById(R.id.tv_info)));
        click(dialog(), R.id.bt_positive);
        // Confirming the tip replaces it with a notice titled 温馨提示 whose text ends with the
        // contact line.
        assertEquals("温馨提示", text(dialog().findViewById(R.id.tv_title)));
        assertTrue(text(dialog().findViewById(R.id.tv_info)).endsWith("QQ客服：123456789"));
        MoBugsResultBean[] sent = new MoBugsResultBean[1];
        // Asks the server for its messages; the first item must be the unregister request heading,
        // proving the request was sent.
        HttpUtils.getInstance().postGetMsgBug(new SimpleCallback<MoBugsResultBean>() {
            @Override public void onSucceed(MoBugsResultBean result) { sent[0] = result; }
            @Override public void onFailed(Exception e, String msg) { }
        });
        // The reply is delivered on the main looper, so idling fills sent before the check.
        idle();
        assertEquals("【账户注销申请流程】", sent[0].getItems().get(0).getMsg());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
