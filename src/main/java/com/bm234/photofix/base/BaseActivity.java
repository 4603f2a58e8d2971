/*
 * Generic base activity that subclasses specialise with their own ViewBinding type. onCreate
 * builds the binding, locks the screen to portrait, sets the content view, and then calls initView
 * and initData in that order. It offers progress dialogs, tip dialogs and a VIP purchase dialog. A
 * purchase places an order through HttpUtils.postOrder and then pays with WeChat (payway 1) or
 * Alipay (payway 2). Alipay runs on a pool thread and reports back through a main-looper handler,
 * which opens PayResultActivity. onResume checks two persisted flags: a pending count reduction
 * sets the update flag when it succeeds, and the update clears that flag when it succeeds.
 */
package com.bm234.photofix.base;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.bm234.photofix.R;
import com.bm234.photofix.common.BindingUtil;
import com.bm234.photofix.common.ServiceCountUtil;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.PayResultActivity;
import com.bm234.photofix.ui.adapters.VipChooseAdapter;
import com.bm234.photofix.ui.components.CenterDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoControlBean;
import com.moli68.library.beans.MoGoodsBean;
import com.moli68.library.beans.MoOrderResultBean;
import com.moli68.library.beans.PayResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Activity的抽取，主要设置View绑定，进度条显示，dialog顯示
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * True while a postUpdate request is in flight, so repeated onResume calls do not send a
     * second request.
     */
    private boolean isUpdating = false;

    /**
     * True while a count reduction is in flight; it plays the same role for reduceCount.
     */
    private boolean isRuducing = false;
    /**
     * Created in onCreate before initView runs, so subclasses can use it from initView onward.
     */
    protected T binding;


    /**
     * SpUtils keys. Because they persist, unfinished update or reduction work is retried on a
     * later onResume, even after a restart.
     */
    public static final String NEED_UPDATA = "need_updata";
    public static final String NEED_RUDUCE_COUNT = "need_ruduce_count";
    /**
     * Holds only the dialog from the latest showProgressBar call; dismissProgressBar dismisses
     * that one.
     */
    private CenterDialog progressDialog;
    /**
     * Bound to the main looper, so Alipay results sent from a pool thread are handled on the UI
     * thread.
     */
    private Handler mHandler;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取绑定的View
        binding = BindingUtil.createBinding(this);

        //设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A null binding aborts with NullPointerException before any content view is set.
        if (binding == null)
            throw new NullPointerException("binding is null");
        else if (binding != null)
            setContentView(binding.getRoot());

        // Both hooks run after setContentView, so the bound views are already attached.
        initView();
        initData();
        //处理支付宝回执
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                //得到支付宝信息
                if(msg.what==1)
                {
                    // msg.obj is the map returned by payV2. It is wrapped in PayResult, serialised
                    // to JSON under "data", and opened with request code 1154.
                    PayResult payresult = new PayResult((Map<String, String>) msg.obj);
                    Intent addintent = new Intent(BaseActivity.this,PayResultActivity.class);
                    addintent.putExtra("data",GsonUtils.getStringFromBean(payresult));
                    BaseActivity.this.startActivityForResult(addintent,REQUEST_CODE);
                }
            }


        };
    }

    public abstract void initView();

    public abstract void initData();

    public void showProgressBar(String mess) {
        // Builds a new dialog on every call, with no clickable children. Touches outside do not
        // close it.
        progressDialog = new CenterDialog(BaseActivity.this, R.layout.dialog_progress_layout, null);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setText(R.id.loading_text, mess);
        progressDialog.setCanceledOnTouchOutside(false);


    }

    public void showProgressBar() {
        // Uses R.string.loading as the default message.
        showProgressBar(getString(R.string.loading));
    }

    /**
     * Does nothing if no progress dialog has been shown yet.
     */
    public void dismissProgressBar() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The positive button calls the callback without dismissing, so the callback must close the
     * dialog. The negative button calls the callback and then dismisses. The close icon only
     * dismisses. Passing true for isNeedNagtivBt hides the negative button. A null callback throws
     * when either button is tapped.
     */
    public void showTipDialog(String title, String info, String posStr, String negStr, dialogCallback callback, boolean isNeedNagtivBt) {

        int[] childIdArrays = {R.id.iv_close, R.id.bt_positive, R.id.bt_nagetive};

        CenterDialog centerDialog = new CenterDialog(BaseActivity.this, R.layout.center_dialog_tip_layout, childIdArrays);

        centerDialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {
                int viewId = view.getId();
                if (viewId == R.id.bt_positive) {
                    callback.postiveListener(dialog);
                } else if (viewId == R.id.bt_nagetive) {
                    callback.negetiveListener(dialog);
                    dialog.dismiss();
                } else if (viewId == R.id.iv_close) {

                    dialog.dismiss();
                }
            }
        });

        centerDialog.show();
        centerDialog.setCanceledOnTouchOutside(false);
        centerDialog.setText(R.id.tv_title, title);
        centerDialog.setText(R.id.tv_info, info);
        centerDialog.setText(R.id.bt_positive, posStr);


        // True hides the negative button with GONE; its text is still set below.
        if (isNeedNagtivBt) {
            centerDialog.setVisbility(R.id.bt_nagetive, View.GONE);
        }
        centerDialog.setText(R.id.bt_nagetive, negStr);


    }

    /**
     * Lists the goods from DataModel, and tapping a row marks it as the chosen item. The Alipay
     * button orders with payway 2 and the WeChat button with payway 1, and each then dismisses.
     * The contact number copies itself to the clipboard.
     */
    public void showVipDialog(DialogSingleCallback callback) {


        int[] childIdArrays = {R.id.bt_pay_zfb, R.id.bt_pay_wx, R.id.iv_close, R.id.tv_vipdialog_number};

        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_vip, childIdArrays);


        VipChooseAdapter adapter = new VipChooseAdapter();
        centerDialog.setOnCenterClickListener(new CenterDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(CenterDialog dialog, View view) {

                // Read on every click, but only the two pay buttons use it.
                MoGoodsBean chooseGood = adapter.getChooseGoods();


                int viewId = view.getId();
                if (viewId == R.id.bt_pay_zfb) {
                    order(2,chooseGood);
                    dialog.dismiss();
                } else if (viewId == R.id.bt_pay_wx) {
                    order(1,chooseGood);
                    dialog.dismiss();
                } else if (viewId == R.id.iv_close) {
                    // Close does not dismiss by itself. With a null callback the dialog stays
                    // open.
                    if(callback!=null)
                    {
                        callback.negativeListener(dialog);

                    }


                } else if (viewId == R.id.tv_vipdialog_number) {

                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(DataModel.getDefault().getContrct());
                    ToastUtils.showShortToast("联系方式已复制！");
                }

            }
        });

        centerDialog.show();
        adapter.setPayButton((Button) centerDialog.getViewById(R.id.bt_pay_zfb),(Button) centerDialog.getViewById(R.id.bt_pay_wx));

        centerDialog.setCanceledOnTouchOutside(false);
        centerDialog.setText(R.id.tv_vipdialog_number, DataModel.getDefault().getContrct());


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);


        adapter.setItems(DataModel.getDefault().getGds());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MoGoodsBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MoGoodsBean, ?> baseQuickAdapter, @NonNull View view, int i) {

                adapter.setChoosePos(i);
            }
        });

        centerDialog.setAdapter(R.id.rv_viplist, manager, adapter);


    }
    //下单
    private void order(int payway, MoGoodsBean chooseGood) {
        if(Utils.isNetworkAvailable(this)){
            if(isneedLogin()&&!DataModel.getDefault().isHasLogin()){
                // The three-argument overload uses default labels and keeps the negative button
                // visible.
                showTipDialog(getString(R.string.tip), getString(R.string.need_login_to_pay), new dialogCallback() {
                    @Override
                    public void postiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(BaseActivity.this,LoginActivity.class));
                    }

                    @Override
                    public void negetiveListener(CenterDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }else{
                showProgressBar();
                log("请求支付");
                com.moli68.library.http.HttpUtils.getInstance().postOrder(1, chooseGood.getGood_id(), 0, payway, new SimpleCallback<MoOrderResultBean>() {
                    @Override
                    public void onSucceed(MoOrderResultBean result) {

                        dismissProgressBar();

                        // Example: payway 2 leads to payZfb. Case 3, or any other value, does
                        // nothing after the progress bar closes.
                        switch (payway){
                            case 1:
                                payWx(result);
                                log("微信支付");
                                break;
                            case 2:
                                payZfb(result);
                                break;
                            case 3:
                                break;
                        }
                    }

                    @Override
                    public void onFailed(Exception e, String s) {

                        dismissProgressBar();
                        String msg1 =   getString(R.string.pay_fail_tip);
                        String msg2 = getString(R.string.please_ask_qq);
                        // The message is built as the fail tip, the server message, the ask text
                        // and then the contact, in that order.
                        String msg = msg1 + s + msg2+DataModel.getDefault().getContrct();
                        // false keeps the exit button visible. The positive button dismisses, then
                        // copies the contact.
                        showTipDialog(getString(R.string.tip),msg, getString(R.string.copy_contract), getString(R.string.exit),
                                new dialogCallback() {

                                    @Override
                                    public void postiveListener(CenterDialog dialog) {
                                        dialog.dismiss();
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboardManager.setText(DataModel.getDefault().getContrct());
                                        ToastUtils.showShortToast(getString(R.string.had_copy_2_clipboard));
                                    }

                                    @Override
                                    public void negetiveListener(CenterDialog dialog) {
                                        dialog.dismiss();
                                    }
                                },false
                                );
                    }
                });


            }
        }else
        {
            ToastUtils.showLongToast(getString(R.string.net_not_available));
        }


    }
    /**
     * Returns true only when the control found under the pay_need_login_key key exists and its
     * value2 is 1. A missing control, or a value2 of 0, means no login is required.
     */
    private boolean isneedLogin(){
        MoControlBean moControlBean  = DataModel.getDefault().getControlByKey(getString(R.string.pay_need_login_key));
        if(moControlBean!=null){
            if(moControlBean.getValue2()==1){

                return true;
            }

        }



        return false;
    }

    //微信支付
    private void payWx(MoOrderResultBean result) {
        // The same server app key registers the app and fills appId. The other PayReq fields come
        // straight from the order result, and packageValue is fixed. This method does not handle
        // the payment outcome.
        IWXAPI api = WXAPIFactory.createWXAPI(this,result.getApp_key());
        api.registerApp(result.getApp_key());


        PayReq request = new PayReq();
        request.appId = result.getApp_key();
        request.partnerId = result.getPartner_id();
        request.prepayId= result.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= result.getNonce();
        request.timeStamp= result.getTimestramp();
        request.sign= result.getSign();
        api.sendReq(request);
    }

    //支付宝支付
    private void payZfb(MoOrderResultBean bean) {


        // payV2 waits for the payment to finish, so it runs on a pool thread. Its result map goes
        // to mHandler as what=1.
        Runnable payRunnable = ()->  {
            PayTask alipay = new PayTask(BaseActivity.this);
            Map<String, String> result = alipay.payV2(bean.getPackageX(), true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);



        };



        ThreadPoolManager.getmInstance().execute(payRunnable);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //更新
        if (SpUtils.getInstance().getBoolean(NEED_UPDATA, false)) {

            updata();
        }
        //扣除次数
        if (SpUtils.getInstance().getBoolean(NEED_RUDUCE_COUNT, false)) {

            reduceCount();
        }
    }

    /**
     * Example: on success a local count of 5 becomes 4, NEED_UPDATA is set and NEED_RUDUCE_COUNT
     * is cleared. On failure both flags stay as they were, so the next onResume retries.
     */
    public void reduceCount() {

        if (!isRuducing) {

            isRuducing = true;
            ServiceCountUtil.reduceCount(1, new SimpleCallback() {
                @Override
                public void onSucceed(MoBaseResult result) {
                    isRuducing = false;
                    DataModel.getDefault().getVip().setCount(DataModel.getDefault().getVip().getCount() - 1);
                    SpUtils.getInstance().putBoolean(NEED_UPDATA, true);
                    SpUtils.getInstance().putBoolean(NEED_RUDUCE_COUNT, false);
                }

                @Override
                public void onFailed(Exception e, String s) {
                    isRuducing = false;

                }
            });
        }


    }

    //服务器按次数使用同步数据至本地
    public void updata() {
        if (!isUpdating) {

            isUpdating = true;

            HttpUtils.getInstance().postUpdate(new SimpleCallback() {
                @Override
                public void onSucceed(MoBaseResult result) {
                    SpUtils.getInstance().putBoolean(NEED_UPDATA, false);
                    isUpdating = false;

                }

                @Override
                public void onFailed(Exception e, String s) {

                    isUpdating = false;
                }
            });
        }


    }

    /**
     * postiveListener is called without any dismiss, while negetiveListener is called just before
     * the dialog is dismissed.
     */
    public interface dialogCallback {
        void postiveListener(CenterDialog dialog);

        void negetiveListener(CenterDialog dialog);
    }

    /**
     * Called only by the VIP dialog's close icon.
     */
    public interface DialogSingleCallback {
        void negativeListener(@NonNull CenterDialog dialog);
    }

    /**
     * Uses fixed button labels and keeps the negative button visible.
     */
    public void showTipDialog(String title, String info, dialogCallback callback) {
        showTipDialog(title, info, "确定", "取消", callback, false);
    }

    /**
     * true hides the negative button.
     */
    public void showTipDialog(String title, String info, dialogCallback callback, boolean isNeedNagtiveBt) {
        showTipDialog(title, info, "确定", "取消", callback, isNeedNagtiveBt);
    }

    /**
     * Same key as the "data" extra written by the Alipay handler.
     */
    public static final String DATA = "data";
    /**
     * Request code used when PayResultActivity is started.
     */
    public static final int REQUEST_CODE = 1154;

    public void log(String mess) {
        // Debug-level log under the tag "devlog".
        Log.d("devlog", mess);

    }

}
