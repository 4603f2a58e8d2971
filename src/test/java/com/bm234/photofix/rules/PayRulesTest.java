/*
 * Robolectric tests that drive the pay dialog, the two pay-result screens and the feedback lists
 * through their views, then check what they show. Each test starts with consented(). backend()
 * gives DataModel update data parsed from JSON, so the dialog has goods and controls to read.
 * listen() puts a PayListener on MyApplication.listener that records the last callback in told,
 * and forgetListener() clears it after each test. Results are read back through text() and row(),
 * and through Robolectric shadows for toasts and result codes.
 */
package com.bm234.photofix.rules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.beans.PayListener;
import com.bm234.photofix.ui.activitys.ComplaintListActivity;
import com.bm234.photofix.ui.activitys.PayResultActivity;
import com.bm234.photofix.ui.activitys.SuggestDetailActivity;
import com.bm234.photofix.ui.activitys.SuggestListActivity;
import com.bm234.photofix.ui.adapters.SuggestListAdapter;
import com.bm234.photofix.wxapi.WXPayEntryActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoUpDataResult;
import com.moli68.library.beans.PayResult;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.GsonUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Rules of paying and of the feedback lists. */
public class PayRulesTest extends AppTest {
    /**
     * One slot the PayListener writes into: "paid" on success, or the failure message. Each loop
     * case resets it to null first, so a screen that makes no callback leaves it null.
     */
    private final String[] told = new String[1];

    @After
    public void forgetListener() {
        // MyApplication.listener is static, so a listener set by listen() would otherwise outlive
        // this test and catch callbacks in later ones.
        MyApplication.listener = null;
    }

    /** VipChooseAdapter: the chosen goods' "[1]" shows WeChat, "[2]" Alipay, both, or neither. */
    @Test
    public void payWaysOfTheChosenGoodsDecideTheButtons() {
        consented();
        // Goods 1 to 5 carry the pay strings "[1]", "[2]", "[2][1]", empty and absent. The
        // controls argument is empty, so no control is set.
        backend("{'good_id':1,'pay':'[1]'},{'good_id':2,'pay':'[2]'},{'good_id':3,'pay':'[2][1]'},"
                + "{'good_id':4,'pay':''},{'good_id':5}", "");
        launch(SuggestDetailActivity.class).showVipDialog(null);
        idle();
        Dialog vip = dialog();
        RecyclerView goods = vip.findViewById(R.id.rv_viplist);
        // Expected visibility of the wx and zfb buttons per row, in backend order. For example,
        // row 2 ("[2][1]") shows both, so the order of the marks does not matter. Rows 3 and 4
        // (empty and missing) show neither.
        int[][] wxAndZfb = {{View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE},
                {View.VISIBLE, View.VISIBLE}, {View.GONE, View.GONE}, {View.GONE, View.GONE}};
        for (int i = 0; i < wxAndZfb.length; i++) {
            // row() scrolls first, because findViewHolderForAdapterPosition gives null for a
            // position that is not laid out.
            View row = row(goods, i);
            row.performClick();
            idle();
            String at = "goods " + i;
            assertEquals(at, wxAndZfb[i][0], vip.findViewById(R.id.bt_pay_wx).getVisibility());
            assertEquals(at, wxAndZfb[i][1], vip.findViewById(R.id.bt_pay_zfb).getVisibility());
            // The row is looked up again after the click, so the check reads the view bound to
            // position i now rather than the one clicked.
            assertEquals(at, wxAndZfb[i][0], row(goods, i).findViewById(R.id.tv_price_wx).getVisibility());
            assertEquals(at, wxAndZfb[i][1], row(goods, i).findViewById(R.id.tv_price_zfb).getVisibility());
        }
    }

    /** BaseActivity.order: with the login control off a logged-out user orders; offline only toasts. */
    @Test
    public void orderAsksLoginOnlyWhenControlIsOneAndNeedsNetwork() {
        consented();
        // One goods entry allowing both pay ways, and one control keyed S0300230 with value2 0.
        // The contact '123456789' comes back at the end of the failure text checked below.
        backend("{'good_id':1,'pay':'[1][2]'}", "{'key':'S0300230','value2':0}");
        SuggestDetailActivity screen = launch(SuggestDetailActivity.class);
        screen.showVipDialog(null);
        idle();
        click(dialog(), R.id.bt_pay_wx);
        // The order gets as far as the pay step without a login prompt and fails there. The
        // message ends with the contact value that backend() wrote.
        assertEquals("下单失败：暂无可用的支付服务。如有疑问请联系客服：123456789", text(dialog(), R.id.tv_info));

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity shadow report offline. The next pay press
        // must stop at the toast.
        shadowOf(network).setActiveNetworkInfo(null);
        screen.showVipDialog(null);
        idle();
        Dialog vip = dialog();
        click(vip, R.id.bt_pay_zfb);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // The same dialog is still on top, so going offline opened no new dialog.
        assertEquals(vip, dialog());
    }

    /** The feedback list drops every entry whose text holds 【举报】; the complaint list keeps only those. */
    @Test
    public void complaintMarkSplitsFeedbackFromComplaints() {
        consented();
        // A callback that ignores replies: the posts only fill the feedback store, and the list
        // screens are read afterwards.
        SimpleCallback<MoBaseResult> none = new SimpleCallback<MoBaseResult>() {
            @Override public void onSucceed(MoBaseResult result) { }
            @Override public void onFailed(Exception e, String msg) { }
        };
        // Two messages hold 【举报】. "举报按钮在哪【】" holds 举报 without the brackets and must stay in the
        // feedback list, because only the bracketed mark counts.
        for (String msg : new String[]{"照片发灰【】", "【举报】侵权【】", "请处理【举报】的图片", "举报按钮在哪【】"}) {
            HttpUtils.getInstance().postMsgBug(msg, "13800138000", "", none);
        }
        idle();
        // Each list shows the reverse of posting order, newest first: the last post "举报按钮在哪【】"
        // leads the feedback list.
        assertEquals(Arrays.asList("举报按钮在哪【】", "照片发灰【】"), msgs(launch(SuggestListActivity.class)));
        assertEquals(Arrays.asList("请处理【举报】的图片", "【举报】侵权【】"), msgs(launch(ComplaintListActivity.class)));
    }

    /** PayResultActivity: 9000 paid (RESULT_OK), 8000 and 6004 pending, 6001 cancelled, other codes failed. */
    @Test
    public void alipayStatusCodes() {
        consented();
        listen();
        // Each row gives the status code, the expected tv_paystate text, and the expected listener
        // record. 8000 and 6004 expect null, since neither listener method is called for a pending
        // payment.
        String[][] cases = {{"9000", "支付成功", "paid"}, {"8000", "正在支付…", null}, {"6004", "订单正在处理中", null},
                {"6001", "已取消支付", "已取消支付"}, {"4000", "订单支付失败", "订单支付失败"},
                {"5000", "订单重复提交", "订单重复提交"}, {"6002", "网络连接出错", "网络连接出错"}, {"7777", "支付失败", "支付失败"}};
        for (String[] c : cases) {
            told[0] = null;
            // The screen takes the result as JSON in the "data" extra. A PayResult built from a
            // map holding only resultStatus is enough to drive it.
            String data = GsonUtils.getStringFromBean(new PayResult(Map.of("resultStatus", c[0])));
            Activity result = launch(PayResultActivity.class, new Intent(app, PayResultActivity.class).putExtra("data", data));
            assertEquals(c[0], c[1], text(result, R.id.tv_paystate));
            assertEquals(c[0], c[2], told[0]);
            // Only 9000 sets RESULT_OK; pending, cancelled, failed and unknown codes all leave
            // RESULT_CANCELED.
            assertEquals(c[0], c[0].equals("9000") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
        }
    }

    /** WXPayEntryActivity.onResp: 0 paid (RESULT_OK), -2 cancelled, -1 failed. */
    @Test
    @Config(instrumentedPackages = "com.tencent.mm.opensdk")
    public void wechatResponses() {
        consented();
        listen();
        // Each row gives errCode, the expected status text and the expected listener record.
        // Unlike the status codes above, every case here calls the listener.
        Object[][] cases = {{0, "支付成功", "paid"}, {-2, "已取消支付", "已取消支付"}, {-1, "订单支付失败", "订单支付失败"}};
        for (Object[] c : cases) {
            told[0] = null;
            // A fresh entry screen per case, so the text and result code come only from this one
            // response.
            WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
            PayResp resp = new PayResp();
            resp.errCode = (int) c[0];
            entry.onResp(resp);
            idle();
            assertEquals(c[1], text(entry, R.id.tv_paystate));
            assertEquals(c[2], told[0]);
            assertEquals((int) c[0] == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(entry).getResultCode());
        }
    }

    private void listen() {
        MyApplication.listener = new PayListener() {
            @Override public void onPaySuccess() { told[0] = "paid"; }
            @Override public void onPayFailed(String msg) { told[0] = msg; }
        };
    }

    private static void backend(String goods, String controls) {
        // Minimal update data: contact, no docs, the given goods and controls, and a member record
        // with count 0. Single quotes keep the Java literal readable and are swapped for double
        // quotes before parsing.
        String json = "{'contact':'123456789','docs':[],'gds':[" + goods + "],'ctrls':[" + controls + "],'vip':{'count':0}}";
        DataModel.getDefault().setUpdata(GsonUtils.getFromClass(json.replace('\'', '"'), MoUpDataResult.class));
    }

    private static List<String> msgs(Activity list) {
        List<String> msgs = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Reads the adapter's items rather than the visible rows, so entries off screen still
        // count. Both list screens must use SuggestListAdapter, or the cast throws.
        for (MoBugBean bug : ((SuggestListAdapter) rows.getAdapter()).getItems()) msgs.add(bug.getMsg());
        return msgs;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // Throws NullPointerException if the position is still not laid out after the scroll and
        // idle.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
