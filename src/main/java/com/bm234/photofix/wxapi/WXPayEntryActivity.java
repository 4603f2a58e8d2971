/*
 * Shows the result of a WeChat payment on this screen. initData hands the launching intent to the
 * WeChat SDK, which calls back onResp on this object. The response's error code picks the icon and
 * message. A success also stores a flag, sets RESULT_OK, calls updata and notifies the app-wide
 * listener. The title-bar back button and the bottom button both just close the screen.
 */
package com.bm234.photofix.wxapi;

import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityPayResultBinding;
import com.moli68.library.util.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity<ActivityPayResultBinding> implements IWXAPIEventHandler {


    private static String TAG = "MicroMsg.WXEntryActivity";


    @Override
    public void initView() {
        binding.titlebar2.setTitle(getString(R.string.pay_result));
        binding.titlebar2.setLeftOnClickListener(v -> finish());
        binding.btBottom.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // handleIntent reads the payment result carried by the intent and dispatches it to onReq
        // or onResp on this handler.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid)).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only code 0 counts as success; any code other than 0 or -2 falls to the default branch,
        // which behaves exactly like -4.
        switch (baseResp.errCode) {
            case 0:
                binding.ivPayicon.setImageResource(R.drawable.ic_pay_succes);
                binding.tvPaystate.setText(getString(R.string.pay_success));
                // The flag is stored through SpUtils under the key "need_updata".
                SpUtils.getInstance().putBoolean("need_updata", true);
                setResult(RESULT_OK);
                updata();
                // The listener is a static field on MyApplication and may be null, so every branch
                // checks it before calling.
                if (MyApplication.listener != null) {
                    MyApplication.listener.onPaySuccess();
                }
                break;
            case -2://用户取消
                binding.tvPaystate.setText(getString(R.string.exit_order));
                binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                if (MyApplication.listener != null) {
                    // The listener gets the same localized message that is shown on screen.
                    MyApplication.listener.onPayFailed(getString(R.string.exit_order));
                }
                break;
            case -4://支付失败
                binding.tvPaystate.setText(getString(R.string.order_pay_fail));
                binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                if (MyApplication.listener != null) {
                    MyApplication.listener.onPayFailed(getString(R.string.order_pay_fail));
                }
                break;
            default://支付失败
                binding.tvPaystate.setText(getString(R.string.order_pay_fail));
                binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                if (MyApplication.listener != null) {
                    MyApplication.listener.onPayFailed(getString(R.string.order_pay_fail));
                }
                break;
        }
    }
}
