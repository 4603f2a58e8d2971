/*
 * Checks the VIP dialog opened through SuggestDetailActivity.showVipDialog. The test reads the
 * goods rows and the choice, the contact copy to the clipboard, and the close callback. It then
 * shows that paying while logged out asks to log in and leads to LoginActivity. After logging in
 * through DataModel, paying shows an order-failed dialog whose confirm button copies the contact
 * number. The row helper idles the looper before finding a row holder, because the list must be
 * laid out first.
 */
package com.bm234.photofix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm234.photofix.AppTest;
import com.bm234.photofix.R;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.SuggestDetailActivity;
import com.bm234.photofix.ui.adapters.VipChooseAdapter;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoLoginDataBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 19: the VIP dialog. */
public class VipTest extends AppTest {
    /** Job 19: goods and choice, both pay buttons, contact copy, close, login first, then a failed order. */
    @Test
    public void vipDialogShowsGoodsCopiesContactAndPaysAfterLogin() {
        consented();
        SuggestDetailActivity screen = launch(SuggestDetailActivity.class);
        boolean[] closed = {false};
        // The dismiss callback passed to showVipDialog sets the flag that the close check reads.
        screen.showVipDialog(dialog -> closed[0] = true);
        idle();
        Dialog vip = dialog();
        RecyclerView goods = vip.findViewById(R.id.rv_viplist);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("月度会员", text(row(goods, 0), R.id.tv_title));
        assertEquals("¥68", text(row(goods, 1), R.id.tv_price_zfb));
        // Tapping the second row must move the adapter's choice to position 1.
        row(goods, 1).performClick();
        idle();
        assertEquals(1, ((VipChooseAdapter) goods.getAdapter()).getChoosePos());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.bt_pay_zfb).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.bt_pay_wx).getVisibility());

        // Tapping the contact number copies it to the clipboard and shows a toast.
        click(vip, R.id.tv_vipdialog_number);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123456789", clipboard.getText().toString());
        assertEquals("联系方式已复制！", ShadowToast.getTextOfLatestToast());
        click(vip, R.id.iv_close);
        assertTrue(closed[0]);

        // No login is set yet, so the pay button shows a login prompt first. Its confirm button
        // must start LoginActivity.
        click(vip, R.id.bt_pay_wx);
        Dialog login = dialog();
        assertEquals("购买会员需要先登录，是否立即登录？", text(login, R.id.tv_info));
        click(login, R.id.bt_positive);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With a login stored, the dialog opens again with no callback. Paying now gets past the
        // login check and ends in the order-failed dialog.
        DataModel.getDefault().setLogin("13800138000", new MoLoginDataBean());
        screen.showVipDialog(null);
        idle();
        click(dialog(), R.id.bt_pay_zfb);
        Dialog failed = dialog();
        assertEquals("下单失败：暂无可用的支付服务。如有疑问请联系客服：123456789", text(failed, R.id.tv_info));
        // The clipboard is emptied first, so the check that follows proves the failed dialog's own
        // button did the copying.
        clipboard.setText("");
        click(failed, R.id.bt_positive);
        assertEquals("123456789", clipboard.getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    private static View row(RecyclerView list, int position) {
        // Runs the looper first, so the RecyclerView has bound its rows and the holder is not
        // null.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A second overload is needed because Dialog and View are unrelated types, though both offer
     * findViewById.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
