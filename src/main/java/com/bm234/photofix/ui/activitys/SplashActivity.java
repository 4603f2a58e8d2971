/*
 * Runs the launch screen gate: on a first launch the user must accept the agreement dialog, then
 * the device is registered with the server, then update data is fetched, and only after that does
 * MainActivity open. initData picks the entry point from two flags, DataModel's registration state
 * and the stored agreement flag. An install that has accepted but is not registered goes straight
 * to registration, and a registered one goes straight to the fetch. Fetch failures draw on one
 * retry counter and fall back to previously fetched data when it exists. startTime is set in
 * initData and read by gotoMainPage to keep the splash up for a minimum time.
 */
package com.bm234.photofix.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.bm234.photofix.MyApplication;
import com.bm234.photofix.BuildConfig;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivitySplashBinding;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Launch timestamp; gotoMainPage overwrites it with the elapsed milliseconds.
     */
    private long startTime;
    /**
     * Elapsed-time threshold in ms; gotoMainPage reassigns it to the actual post delay.
     */
    private long delayTime = 2000;
    /**
     * Failed update fetches so far; it is never reset, so the attempt budget covers the whole
     * lifetime of the screen.
     */
    private int updateTimes = 0;
    private int tryTime = 3;
    public static final String USER_DOC_SP = "userdoc";

    @Override
    public void initView() {
        binding.vison.setText(BuildConfig.VERSION_NAME);
    }

    @Override
    public void initData() {
        startTime = System.currentTimeMillis();

        if (!DataModel.getDefault().isHasReg()) {
            // The agreement flag is written only by the accept button in showUserDocDialog, so
            // every launch shows the dialog until the user accepts.
            boolean hasagreed = SpUtils.getInstance().getBoolean(USER_DOC_SP);
            if (!hasagreed) {
                showUserDocDialog();
            } else {
                regDevice();
            }

        } else {
            getUpdate();
        }
    }

    /**
     * 延时后跳转到主页
     */
    private void gotoMainPage() {
        long curTime = System.currentTimeMillis();
        // Elapsed time since initData. Example: 1200 ms elapsed gives a delay of 3000 - 1200 =
        // 1800, so MainActivity opens at about 3 s. 2500 ms elapsed is over the 2000 threshold and
        // gives 0, so it opens at once.
        startTime = curTime - startTime;
        if (startTime > delayTime) delayTime = 0;
        else delayTime = 3000 - startTime;
        Handler handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back in MainActivity does
                // not return here.
                finish();
            }
        }, delayTime);
    }

    /**
     * 获取更新失败后重试，超过次数后使用已有数据或提示失败
     */
    private void tryUpdataAgain(String code) {

        updateTimes++;

        // With tryTime 3, the first and second failures retry (counter 1 and 2) and the third goes
        // to the fallback, so three requests are made in all.
        if (updateTimes < tryTime) {
            getUpdate();
        } else {

            // Previously fetched data lets the app continue; IsVipOutOffTime is called before
            // leaving, as in the offline path of getUpdate.
            if (DataModel.getDefault().isHasUpdata()) {
                DataModel.getDefault().IsVipOutOffTime();
                gotoMainPage();
            } else {
                // Without any data the app cannot proceed; the dialog appends the failure text to
                // the message, and its confirm button closes the splash.
                showTipDialog(getString(R.string.tip), getString(R.string.get_data_fail2)+code, new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        finish();
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {

                    }
                }, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the whole process after the normal back handling.
        System.exit(0);
    }

    public void getUpdate() {
        // Offline checks do not count toward updateTimes; only request failures and an isIssucc of
        // false do.
        if (Utils.isNetworkAvailable(this)) {

            HttpUtils.getInstance().postUpdate(new SimpleCallback<MoUpDataResult>() {
                @Override
                public void onSucceed(MoUpDataResult moUpDataResult) {
                    if (moUpDataResult.isIssucc()) {
                        gotoMainPage();
                    } else {
                        // The failure text passed on is the result code concatenated with its
                        // message.
                        tryUpdataAgain(moUpDataResult.getCode()+moUpDataResult.getMsg());
                    }
                }

                @Override
                public void onFailed(Exception e, String errMsg) {
                    tryUpdataAgain(errMsg);
                }
            });
        } else {
            if (DataModel.getDefault().isHasUpdata()) {
                DataModel.getDefault().IsVipOutOffTime();
                gotoMainPage();
            } else {
                showTipDialog(getString(R.string.tip), getString(R.string.get_data_fail), new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        // Confirm reruns the whole check, which shows this dialog again if the
                        // device is still offline.
                        getUpdate();
                        dialog.dismiss();
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {

                    }
                }, true);
            }
        }
    }

    public void regDevice() {
        if (Utils.isNetworkAvailable(this)) {

            // Registration must succeed before the update fetch; success chains to getUpdate, and
            // any failure shows a retry dialog.
            HttpUtils.getInstance().postRegister(new SimpleCallback() {
                @Override
                public void onSucceed(MoBaseResult result) {
                    if (result.isIssucc()) {
                        getUpdate();
                    } else {
                        showTipRegFailed();
                    }
                }

                @Override
                public void onFailed(Exception e, String errMsg) {
                    showTipRegFailed();
                }
            });
        } else {
            showTipDialog(getString(R.string.tip), getString(R.string.net_not_available), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    regDevice();
                    dialog.dismiss();
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {

                }
            }, true);
        }
    }

    private void showTipRegFailed() {
        showTipDialog(getString(R.string.tip), getString(R.string.reg_failed), new dialogCallback() {
            @Override
            public void postiveListener(CenterDialog dialog) {
                // Retrying reruns the network check and registration from the start.
                regDevice();
            }

            @Override
            public void negetiveListener(CenterDialog dialog) {

            }
        }, true);
    }

    public void showUserDocDialog() {
        // Clickable view ids inside the dialog layout; OnCenterItemClick below branches on which
        // one was tapped.
        int[] ids = {R.id.tv_userdoc, R.id.tv_useraccept, R.id.bt_accept, R.id.tv_giveup};

        //将 dialog_userdoc_layout 传入 创建 CenterDialog
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_userdoc_layout, ids);

        //注册点击事件监听器
        centerDialog.show();
        centerDialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                if (view.getId() == R.id.tv_userdoc) {
                    // Prefers the server-supplied user-agreement document, falls back to the
                    // doc_user string resource, and shows a toast only when that is empty too.
                    MoDocBean moDocBean = DataModel.getDefault().getDocByName("用户协议");
                    Intent intent = new Intent(SplashActivity.this, BrowserActivity.class);
                    intent.putExtra("browser_title", "用户协议");
                    if (moDocBean != null) {
                        String url = moDocBean.getUrl();
                        intent.putExtra("browser_url", url);
                        startActivity(intent);
                    } else {
                        String url = getString(R.string.doc_user);
                        if (Utils.isNotEmpty(url)) {
                            intent.putExtra("browser_url", url);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SplashActivity.this, "暂无用户协议", Toast.LENGTH_SHORT).show();
                        }

                    }

                } else if (view.getId() == R.id.tv_useraccept) {
                    // Same lookup for the privacy-policy document, with doc_secret as the fallback
                    // resource.
                    MoDocBean moDocBean = DataModel.getDefault().getDocByName("隐私政策");
                    Intent intent = new Intent(SplashActivity.this, BrowserActivity.class);
                    intent.putExtra("browser_title", "隐私政策");
                    if (moDocBean != null) {
                        String url = moDocBean.getUrl();
                        intent.putExtra("browser_url", url);
                        startActivity(intent);
                    } else {
                        String url = getString(R.string.doc_secret);
                        if (Utils.isNotEmpty(url)) {
                            intent.putExtra("browser_url", url);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SplashActivity.this, "暂无隐私政策", Toast.LENGTH_SHORT).show();
                        }

                    }

                } else if (view.getId() == R.id.bt_accept) {
                    // Order matters: the flag is saved first so later launches skip the dialog,
                    // and the SDK is initialised only after consent and before registration
                    // starts.
                    SpUtils.getInstance().putBoolean(USER_DOC_SP, true);
                    ((MyApplication) getApplication()).initSdk();
                    regDevice();
                    dialog.dismiss();
                } else if (view.getId() == R.id.tv_giveup) {
                    dialog.dismiss();
                    // Declining ends the process; the app cannot be used without consent.
                    System.exit(0);
                }
            }
        });
        // Tapping outside cannot dismiss the dialog, so the user must accept or decline.
        centerDialog.setCanceledOnTouchOutside(false);
    }

}
