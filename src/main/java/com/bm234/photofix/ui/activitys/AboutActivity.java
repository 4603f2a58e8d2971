/*
 * Shows the app version, the device id and the logged-in phone, and starts account cancellation.
 * Binding fields are filled in initView and initData. The login line is rewritten in onResume so
 * it reflects any login or cancellation done in the screens this activity opens. The cancel button
 * branches on the DataModel login flag: logged-in users confirm and go to UnRegisterActivity, and
 * other users are sent to LoginActivity.
 */
package com.bm234.photofix.ui.activitys;

import android.content.ClipboardManager;
import android.content.Intent;

import com.bm234.photofix.BuildConfig;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityAboutBinding;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        binding.tvVersionname.setText("当前版本 " + BuildConfig.VERSION_NAME);
        binding.tvUserdeveiceId.setText("用户设备ID：\n" + Utils.getDevice(this));
        //复制到剪切板
        binding.btCopy.setOnClickListener(view -> {
            // The device id is read again at click time instead of reusing the displayed text, so
            // the clipboard holds the bare id without the label prefix.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setText(Utils.getDevice(this));
            ToastUtils.showShortToast("复制成功");
        });
        binding.btUnreg.setOnClickListener(view -> unReg());
    }


    /**
     * Both branches use the same tip dialog. Only the message and the target activity differ, and
     * the negative button just closes the dialog.
     */
    private void unReg() {
        if (DataModel.getDefault().isHasLogin()) {//已登录
            showTipDialog(getString(R.string.tip), getString(R.string.sure_to_unreg), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                    startActivity(new Intent(AboutActivity.this, UnRegisterActivity.class));
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else {//未登录
            showTipDialog(getString(R.string.tip), getString(R.string.cant_ureg_login_first), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    startActivity(new Intent(AboutActivity.this, LoginActivity.class));
                    dialog.dismiss();
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        // Runs on each return to the foreground, including coming back from LoginActivity or
        // UnRegisterActivity, so the account line is rebuilt from DataModel each time.
        super.onResume();
        if (DataModel.getDefault().isHasLogin()) {
            binding.tvTl.setText("登录账户：" + DataModel.getDefault().getLoginPhone());
        } else {
            binding.tvTl.setText("登录账户：无");
        }
    }
}
