/*
 * Takes a phone number and, once the user confirms a tip dialog, posts it through
 * HttpUtils.postMsgBug as an account-deletion request. A progress bar covers the request. An
 * accepted result opens a second tip dialog that shows the contact from DataModel. A rejected
 * result or a transport failure shows the same failure toast.
 */
package com.bm234.photofix.ui.activitys;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityUnRegisterBinding;
import com.bm234.photofix.ui.components.CenterDialog;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

public class UnRegisterActivity extends BaseActivity<ActivityUnRegisterBinding> {
    @Override
    public void initView() {
        binding.titlebar.setLeftOnClickListener(v -> finish());
        binding.btBottom.setOnClickListener(v -> unReg());
    }


    private void unReg() {
        // An empty field stops here, before any dialog or network call.
        if (Utils.isEmpty(binding.etTl.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.phone_is_null));
            return;
        }
        showTipDialog(getString(R.string.tip), getString(R.string.unreg_tip2), new dialogCallback() {
            @Override
            public void postiveListener(CenterDialog dialog) {
                dialog.dismiss();
                showProgressBar();
                // The field is read again at send time, so the number sent is whatever it holds
                // when the user confirms. The number goes as the second argument, with an empty
                // third argument.
                HttpUtils.getInstance().postMsgBug("【账户注销申请流程】", binding.etTl.getText().toString(), "", new SimpleCallback() {
                    @Override
                    public void onSucceed(MoBaseResult result) {
                        dismissProgressBar();
                        dialog.dismiss();
                        // The server can answer without accepting; isIssucc separates acceptance
                        // from rejection, and a rejection gets the same toast as onFailed.
                        if (result.isIssucc()) {
                            String contrct = DataModel.getDefault().getContrct();
                            showTipDialog("温馨提示", "账户注销申请已提交，注销流程将在2个工作日内完成，注销进度可咨询QQ客服：" + contrct, new dialogCallback() {
                                @Override
                                public void postiveListener(CenterDialog tipDialog) {
                                    tipDialog.dismiss();
                                }

                                @Override
                                public void negetiveListener(CenterDialog tipDialog) {

                                }
                            }, true);
                        } else {
                            ToastUtils.showShortToast(getString(R.string.unlogin_failed));
                        }
                    }

                    @Override
                    public void onFailed(Exception e, String msg) {
                        // The progress bar is dismissed on both the success and failure paths, so
                        // neither outcome leaves it showing.
                        dismissProgressBar();
                        ToastUtils.showShortToast(getString(R.string.unlogin_failed));
                    }
                });
            }

            @Override
            public void negetiveListener(CenterDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }
}
