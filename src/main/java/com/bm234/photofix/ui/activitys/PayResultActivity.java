/*
 * Shows the outcome of a payment whose result arrives as a JSON string in the "data" intent extra.
 * initData parses it into a PayResult and switches on its result status string to pick the icon
 * and message. For most statuses it also notifies the application-wide MyApplication.listener.
 * Only status "9000" sets RESULT_OK for the caller and stores the need_updata flag; the bottom
 * button just closes the screen.
 */
package com.bm234.photofix.ui.activitys;

import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivityPayResultBinding;
import com.moli68.library.beans.PayResult;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;

public class PayResultActivity extends BaseActivity<ActivityPayResultBinding> {
    @Override
    public void initView() {
        // Closing only finishes the screen. The caller receives RESULT_OK if initData set it for
        // status "9000", and the default canceled result otherwise.
        binding.btBottom.setOnClickListener(v -> finish());
    }

    /**
     * Filled by initData. If parsing yields null, no branch runs and the layout keeps its default
     * icon and text.
     */
    private PayResult payResult;

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        payResult = GsonUtils.getFromClass(data, PayResult.class);
        // The null guard covers a missing or unparseable extra. With a null payResult, no listener
        // is notified and no result is set.
        if (payResult != null) {
           String status= payResult.getResultStatus();
            // Statuses are compared as strings, so a numeric-looking value with extra spaces or
            // padding falls through to the default branch.
            switch (status) {
                case "9000":
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_succes);
                    binding.tvPaystate.setText(getString(R.string.pay_success));
                    // Writes need_updata as true through SpUtils. This screen only writes the
                    // flag, and the stored value outlives the activity.
                    SpUtils.getInstance().putBoolean("need_updata",true);
                    // Set here so it is in place when the button calls finish(); no other branch
                    // sets a result.
                    setResult(RESULT_OK);
                    //刷新
                    updata();
                    // The listener is a static field that may be unset, so every notification is
                    // null-checked.
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPaySuccess();
                    }
                    break;
                case "4000":
                    binding.tvPaystate.setText(getString(R.string.order_pay_fail));
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPayFailed(getString(R.string.order_pay_fail));
                    }
                    break;
                case "5000":
                    binding.tvPaystate.setText(getString(R.string.repeat_order));
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPayFailed(getString(R.string.repeat_order));
                    }
                    break;
                case "6001":
                    binding.tvPaystate.setText(getString(R.string.exit_order));
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPayFailed(getString(R.string.exit_order));
                    }
                    break;
                // "6004" and "8000" both show the in-progress icon. They notify the listener of
                // neither success nor failure, so a waiting listener gets no callback for these
                // statuses.
                case "6004":
                    binding.tvPaystate.setText(getString(R.string.ordering));
                    binding.ivPayicon.setImageResource(R.drawable.ic_paying);
                    break;
                case "6002":
                    binding.tvPaystate.setText(getString(R.string.net_fail));
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPayFailed(getString(R.string.net_fail));
                    }
                    break;
                case "8000":
                    binding.tvPaystate.setText(getString(R.string.paying));
                    binding.ivPayicon.setImageResource(R.drawable.ic_paying);
                    break;
                // Any status not listed above, including unknown codes, is shown and reported to
                // the listener as a generic payment failure.
                default:
                    binding.tvPaystate.setText(getString(R.string.pay_fail));
                    binding.ivPayicon.setImageResource(R.drawable.ic_pay_failed);
                    if(MyApplication.listener!=null){
                        MyApplication.listener.onPayFailed(getString(R.string.pay_fail));
                    }
                    break;
            }
        }

    }
}
