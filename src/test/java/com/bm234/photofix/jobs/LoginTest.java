/*
 * Exercises the SMS-code login screen. type fills the phone and code fields, click presses send or
 * submit, and passTime advances the main looper clock to drive the 60-second countdown. The code
 * that was sent is recovered from the last line logged under the SDK's log tag, so a send must
 * come first in the test, or on an earlier visit. Toasts and dialogs are read through Robolectric
 * shadows after each step.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.moli68.library.DataModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Job 15: login by SMS code. */
public class LoginTest extends AppTest {
    /**
     * An eleven-digit number; the tests use seven- and ten-digit numbers to trigger the
     * wrong-number check.
     */
    private static final String PHONE = "13812345678";
    private LoginActivity login;

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private TextView send() {
        return login.findViewById(R.id.txt_sendcode);
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void passTime(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes the last six characters of the newest log line under that tag. It fails if nothing has
     * been logged yet, so a send must come first.
     */
    private static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MoliSDK");
        String line = logs.get(logs.size() - 1).msg;
        return line.substring(line.length() - 6);
    }

    /** A wrong number is refused; a right one gets a code and a 60 s countdown; the code logs in. */
    @Test
    public void sendsCodeCountsDownAndLogsIn() {
        consented();
        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, "1381234");
        click(login, R.id.txt_sendcode);
        assertToast("请输入正确手机号码");
        // Two seconds after a refused number the button still shows the send label, which shows
        // that no countdown started.
        passTime(2);
        assertEquals(login.getString(R.string.click_to_send_sms), send().getText().toString());

        type(R.id.edit_phoneNum, PHONE);
        click(login, R.id.txt_sendcode);
        assertToast("发送成功");
        passTime(1);
        // One second after sending, the label may read either 58 or 59 seconds, so both are
        // accepted.
        assertTrue(send().getText().toString().matches("5[89]秒"));
        // At 59 seconds in, the button is still locked. At 60 it resets to the send label and
        // becomes clickable again.
        passTime(58);
        assertFalse(send().isClickable());
        passTime(1);
        assertEquals(login.getString(R.string.click_to_send_sms), send().getText().toString());
        assertTrue(send().isClickable());

        type(R.id.edit_code, smsCode());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_submit);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(DataModel.getDefault().isHasLogin());
        assertEquals(PHONE, DataModel.getDefault().getLoginPhone());
    }

    /** A send the SMS service refuses (over its limit) shows the failure and stops the countdown. */
    @Test
    public void sendFailureShowsTip() {
        consented();
        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, PHONE);
        // Each of the three sends is followed by 61 seconds, so every countdown ends and the
        // button can be pressed again. The fourth send is refused, and its error code appears in a
        // dialog.
        for (int i = 0; i < 3; i++) {
            click(login, R.id.txt_sendcode);
            assertToast("发送成功");
            passTime(61);
        }
        click(login, R.id.txt_sendcode);
        assertTrue(((TextView) dialog().findViewById(R.id.tv_info)).getText().toString().startsWith("发送失败：97"));
        assertEquals(login.getString(R.string.click_to_send_sms), send().getText().toString());
    }

    /** Rule: submit checks phone, number, code, key, agreement, then the code itself, in that order. */
    @Test
    public void submitChecksRunInOrder() {
        consented();
        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, PHONE);
        type(R.id.edit_code, "000000");
        // performClick skips the idling that click does, so submit runs before the send's reply is
        // handled and must ask for a send first. Idling afterwards delivers the success toast.
        login.findViewById(R.id.txt_sendcode).performClick();
        login.findViewById(R.id.btn_submit).performClick();
        assertToast("请先发送验证短信！");
        idle();
        assertToast("发送成功");

        // Each row holds a phone, a code and the expected toast, in the order the checks run, so
        // each row passes the earlier checks and fails the next one. The last row has valid input
        // but leaves the agreement box unticked.
        String[][] steps = {{"", "000000", "电话号码不能为空"}, {"1381234567", "000000", "请输入正确手机号码"},
                {PHONE, "", "短信验证码为空"}, {PHONE, "000000", "请先阅读并勾选同意《用户协议》《隐私政策》"}};
        for (String[] step : steps) {
            type(R.id.edit_phoneNum, step[0]);
            type(R.id.edit_code, step[1]);
            click(login, R.id.btn_submit);
            assertToast(step[2]);
        }
        String code = smsCode();
        // Changes the first digit so the code is surely wrong: 123456 becomes 023456, and 012345
        // becomes 112345.
        type(R.id.edit_code, (code.charAt(0) == '0' ? "1" : "0") + code.substring(1));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_submit);
        assertToast("登录失败验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(DataModel.getDefault().isHasLogin());
    }

    /** A code asked for on an earlier visit logs in: submit reads the kept key without a new send. */
    @Test
    public void codeFromAnEarlierVisitLogsIn() {
        consented();
        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, PHONE);
        click(login, R.id.txt_sendcode);
        String code = smsCode();
        // Finishing and relaunching drops the activity's own state, so a successful login here
        // shows the key from the send is kept beyond the activity.
        login.finish();
        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, PHONE);
        type(R.id.edit_code, code);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btn_submit);
        assertTrue(DataModel.getDefault().isHasLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** Skip leaves the screen; once a code was asked for it also reports RESULT_OK. */
    @Test
    public void skipLeaves() {
        consented();
        login = launch(LoginActivity.class);
        click(login, R.id.txt_jump);
        assertTrue(login.isFinishing());

        login = launch(LoginActivity.class);
        type(R.id.edit_phoneNum, PHONE);
        click(login, R.id.txt_sendcode);
        // Skipping after a send must also report RESULT_OK, while the first skip only finishes the
        // screen.
        click(login, R.id.txt_jump);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
