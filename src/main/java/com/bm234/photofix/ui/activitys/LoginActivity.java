/*
 * Logs a user in with a phone number and an SMS code. Tapping send code starts a 60-second
 * countdown, checks the number and asks the server to send a code; the message key from the reply
 * is kept in msgKey and in SpUtils under MSG_KEY, so submit can still find it if the field is
 * empty. Submit checks the number, the code, the key and the agreement checkbox in that order
 * before posting the login, and success ends with RESULT_OK. The two document links open
 * BrowserActivity with a URL from DataModel, or with a string resource when DataModel has none.
 */
package com.bm234.photofix.ui.activitys;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityLoginBinding;
import com.bm234.photofix.services.AlarmService;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * A new countdown is created on each tap of send code; cancelTimer, the skip link and
     * onDestroy stop it.
     */
    private CountDownTimer timer;
    /**
     * Key taken from the send-code reply and sent with the code on login.
     */
    private String msgKey;
    /**
     * When true, onPause shows a warning and starts AlarmService; a first back or home press
     * clears it.
     */
    private boolean needAlarm;
    public final static String MSG_KEY = "msg_key";
    @Override
    public void initView() {
        binding.title.setLeftOnClickListener((View view) -> finish());
        binding.txtJump.setOnClickListener((View view)-> finish());
        // The control is looked up twice; when its value2 is 1 the skip link is hidden, and
        // INVISIBLE keeps its space in the layout.
        if(DataModel.getDefault().getControlByKey(getString(R.string.is_need_login_key)) != null)
            if (DataModel.getDefault().getControlByKey(getString(R.string.is_need_login_key)).getValue2() == 1 ){
                binding.txtJump.setVisibility(View.INVISIBLE);
            }
        binding.tvDocScret.setOnClickListener((View view) -> showDocScret());
        binding.tvDocUser.setOnClickListener((View view) -> showDocUser());
    }

    private void showDocUser(){
        // The title doubles as the DataModel lookup name; a server URL wins, then the string
        // resource, and a toast appears if both are missing or empty.
        MoDocBean bean = DataModel.getDefault().getDocByName("用户协议");
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("browser_title","用户协议");
        if (bean != null){
            intent.putExtra("browser_url",bean.getUrl());
            startActivity(intent);
        }else {
            String url = getString(R.string.doc_user);
            if (Utils.isNotEmpty(url)){
                intent.putExtra("browser_url", url);
                startActivity(intent);
            } else {
                Toast.makeText(this,"暂无用户协议", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showDocScret(){
        // Same lookup order as showDocUser, for the privacy policy.
        MoDocBean bean = DataModel.getDefault().getDocByName("隐私政策");
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("browser_title","隐私政策");
        if (bean != null){
            intent.putExtra("browser_url",bean.getUrl());
            startActivity(intent);
        }else {
            String url = getString(R.string.doc_secret);
            if (Utils.isNotEmpty(url)){
                intent.putExtra("browser_url", url);
                startActivity(intent);
            } else {
                Toast.makeText(this,"暂无隐私政策", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initData() {
        binding.txtSendcode.setOnClickListener(view -> {
            // The countdown starts before the number is checked, so an invalid number cancels it
            // at once and restores the label.
            initTimer();
            String tel = binding.editPhoneNum.getText().toString();
            if (!isPhoneNumber(tel)) {
                ToastUtils.showShortToast("请输入正确手机号码");
                cancelTimer();
                return;
            } else {
                showProgressBar(getString(R.string.sendding));
                HttpUtils.getInstance().postSendSms(tel, getString(R.string.sms_sign), getString(R.string.sms_code1), new SimpleCallback() {
                    @Override
                    public void onSucceed(MoBaseResult result) {
                        ToastUtils.showShortToast("发送成功");
                        // The reply's message field is the key that postLogin needs, and it is
                        // saved so it outlives this field.
                        msgKey = result.getMsg();
                        SpUtils.getInstance().putString(MSG_KEY, msgKey);
                        dismissProgressBar();
                    }

                    @Override
                    public void onFailed(Exception e, String errMsg) {
                        //97超过限制
                        if (errMsg.contains("97")){
                            showTipDialog("提示", "发送失败：" + errMsg+":请5分钟后再尝试重新发送！", new dialogCallback() {
                                @Override
                                public void postiveListener(CenterDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void negetiveListener(CenterDialog dialog) {

                                }
                            }, true);
                        }
                        else
                            ToastUtils.showShortToast("发送失败" + errMsg);
                        // Any failure stops the countdown so the user can tap send again right
                        // away.
                        dismissProgressBar();
                            cancelTimer();
                    }
                });
            }

            // This listener is attached only on the first tap of the send-code button. Until then
            // the skip link keeps the plain finish() from initView. After that, skip also sets
            // RESULT_OK through loginEnd.
            binding.txtJump.setOnClickListener( v -> {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                            loginEnd();
                        } else {
                            loginEnd();
                        }
                    }
            );
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String tel = binding.editPhoneNum.getText().toString();
                final String code = binding.editCode.getText().toString();
                // A key saved by an earlier send-code reply is used when this screen has none in
                // memory.
                if (Utils.isEmpty(msgKey)){
                    msgKey = SpUtils.getInstance().getString(MSG_KEY);
                }
                // The first check that fails shows its toast and nothing is sent; only when all
                // pass does the login request go out.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showShortToast("电话号码不能为空");
                } else if (!isPhoneNumber(tel)) {
                    ToastUtils.showShortToast("请输入正确手机号码");
                }else if (TextUtils.isEmpty(code)){
                    ToastUtils.showShortToast("短信验证码为空");
                }else if (TextUtils.isEmpty(msgKey)){
                    ToastUtils.showShortToast("请先发送验证短信！");
                }else if (!binding.checkbox.isChecked()){
                    ToastUtils.showShortToast("请先阅读并勾选同意《用户协议》《隐私政策》");
                } else {
                    showProgressBar(getString(R.string.logining));
                    HttpUtils.getInstance().postLogin(tel, code, msgKey, new SimpleCallback() {
                        @Override
                        public void onSucceed(MoBaseResult result) {
                            // loginEnd sets RESULT_OK and finishes before the progress bar is
                            // dismissed.
                            loginEnd();
                            dismissProgressBar();
                        }

                        @Override
                        public void onFailed(Exception e, String errMsg) {
                            ToastUtils.showShortToast("登录失败" +  errMsg);
                            dismissProgressBar();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the views of a destroyed screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void loginEnd(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press (repeat count 0) clears needAlarm, so leaving by back or
        // home does not start the alarm in onPause.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            if (event.getRepeatCount() == 0)
                needAlarm = false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (needAlarm) {
            Toast.makeText(getApplicationContext(), getString(R.string.login_warning), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(LoginActivity.this, AlarmService.class);
            startService(intent);
        }
        super.onPause();
    }

    /**
     * Restores the send label and makes it tappable again; it does nothing if no countdown was
     * ever created.
     */
    protected void cancelTimer() {// 取消验证码计时器
        if (timer != null) {
            timer.cancel();
            binding.txtSendcode.setText(getString(R.string.click_to_send_sms));
            binding.txtSendcode.setClickable(true); //设置可用
        }
    }

    private void initTimer() {
        // Counts 60000 ms in 1000 ms ticks; with 59,870 ms left, 59870 / 1000 gives 59 and the
        // label shows "59秒".
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.txtSendcode.setText((millisUntilFinished / 1000) + "秒");
                binding.txtSendcode.setClickable(false);
            }

            public void onFinish() {
                binding.txtSendcode.setText(getString(R.string.click_to_send_sms));
                binding.txtSendcode.setClickable(true);
            }
        };
        timer.start();
    }

    /**
     * Pattern.matches needs the whole string to match, and the first alternative also covers the
     * 15 and 18 prefixes, so any 11-digit string starting with 1 passes: 13812345678 matches,
     * while the 10-digit 1381234567 does not.
     */
    public boolean isPhoneNumber(String tel) {
        //正则表达式,需根据手机号规则验证是否需要补全（部分手机号非11位）
        String regex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        return Pattern.matches(regex, tel);
    }
}
