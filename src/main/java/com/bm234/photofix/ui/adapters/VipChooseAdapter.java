/*
 * Lists goods as selectable cards, one chosen at a time, showing zfb and wechat prices and the old
 * price. Each good's pay string decides which prices appear. When the chosen row binds, it also
 * shows or hides two external pay buttons passed in through setPayButton, so those buttons follow
 * the selected good. setChoosePos moves the selection and rebinds the old and new rows.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.beans.MoGoodsBean;

public class VipChooseAdapter extends BaseQuickAdapter<MoGoodsBean, MyQuicViewHolder> {

    public enum PayType {
        ONLY_WECHAT,//微信
        ONLY_ZFB,//支付宝
        BOTH_WECHAT_ZFB,//都有
        NO_PAYWAY;  //都没有
    }

    /**
     * Markers searched for inside the pay string; a string containing both, such as "[1][2]",
     * offers both ways.
     */
    public static final String PAYWAY_ZFB = "[2]";
    public static final String PAYWAY_WECHAT = "[1]";

    /**
     * Buttons owned by the hosting screen. They stay null until setPayButton is called, and after
     * that only the chosen row changes them.
     */
    private Button zfbButton;
    private Button wxButton;


    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, MoGoodsBean item) {
        // Each branch sets both the card background and the tick icon, so recycled rows don't keep
        // the chosen look.
        if (choosePos == position) {
            holder.getViewOrNull(R.id.cl_allview).setBackgroundResource(R.drawable.shape_white_b2_16);
            holder.setImageResource(R.id.iv_choose, R.mipmap.ic_choose);
        } else {
            holder.setImageResource(R.id.iv_choose,R.mipmap.ic_unchoose);
            holder.getViewOrNull(R.id.cl_allview).setBackgroundResource(R.drawable.shape_white_b_16);
        }
        holder.setText(R.id.tv_title, item.getKey());
        holder.setText(R.id.tv_info, item.getMsg());
        holder.setText(R.id.tv_price_zfb,"¥" + item.getAli());
        holder.setText(R.id.tv_price_wx, "¥" + item.getWechat());
        // Prices are shown exactly as given, after a ¥ sign. The old price follows the old_price
        // string.
        holder.setText(R.id.tv_price, getContext().getString(R.string.old_price) + item.getPrice());

        PayType type = checkType(item);
        switch (type){
            case BOTH_WECHAT_ZFB: {
                holder.setVisibility(R.id.tv_price_wx, View.VISIBLE);
                holder.setVisibility(R.id.tv_price_zfb, View.VISIBLE);
                // Only the chosen row touches the shared buttons, and only once both are set, so
                // binding the other visible rows cannot overwrite them.
                if (zfbButton != null && wxButton != null && choosePos == position) {
                    wxButton.setVisibility(View.VISIBLE);
                    zfbButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case ONLY_WECHAT: {
                holder.setVisibility(R.id.tv_price_wx, View.VISIBLE);
                holder.setVisibility(R.id.tv_price_zfb, View.GONE);
                if (zfbButton != null && wxButton != null && choosePos == position) {
                    wxButton.setVisibility(View.VISIBLE);
                    zfbButton.setVisibility(View.GONE);
                }
                break;
            }
            case ONLY_ZFB: {
                holder.setVisibility(R.id.tv_price_wx, View.GONE);
                holder.setVisibility(R.id.tv_price_zfb, View.VISIBLE);
                if (zfbButton != null && wxButton != null && choosePos == position) {
                    wxButton.setVisibility(View.GONE);
                    zfbButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            // NO_PAYWAY hides both prices, and for the chosen row it also hides both pay buttons.
            default :
                holder.setVisibility(R.id.tv_price_wx, View.GONE);
                holder.setVisibility(R.id.tv_price_zfb, View.GONE);
                if (zfbButton != null && wxButton != null && choosePos == position) {
                    wxButton.setVisibility(View.GONE);
                    zfbButton.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The buttons are updated only when the chosen row next binds, for example after setChoosePos
     * or a data change.
     */
    public void setPayButton(Button zfb, Button wechat) {
        zfbButton = zfb;
        wxButton = wechat;
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.item_vip_gds_layout, parent);
    }

    private int choosePos = 0;

    public int getChoosePos() {
        return choosePos;
    }

    public MoGoodsBean getChooseGoods() {
        // Returns null when choosePos is out of range. With an empty list, choosePos 0 is not less
        // than a count of 0.
        if (getItemCount() > choosePos) {
            return getItem(getChoosePos());
        } else {
            return null;
        }
    }

    public void setChoosePos(int pos) {
        int oldPos = choosePos;
        choosePos = pos;
        notifyItemChanged(oldPos);
        notifyItemChanged(choosePos);
    }

    /**
     * Checks run in order: a null item or pay gives NO_PAYWAY, both markers give BOTH_WECHAT_ZFB,
     * then zfb alone, then wechat alone. For example, "[2]" gives ONLY_ZFB and a string with
     * neither marker gives NO_PAYWAY.
     */
    private PayType checkType(MoGoodsBean item) {
        if (item == null || item.getPay() == null) {
            return PayType.NO_PAYWAY;
        } else if (item.getPay().contains(PAYWAY_ZFB) && item.getPay().contains(PAYWAY_WECHAT)) {
            return PayType.BOTH_WECHAT_ZFB;
        } else if (item.getPay().contains(PAYWAY_ZFB)) {
            return PayType.ONLY_ZFB;
        } else if (item.getPay().contains(PAYWAY_WECHAT)) {
            return PayType.ONLY_WECHAT;
        } else {
            return PayType.NO_PAYWAY;
        }
    }
}
