/*
 * Shows comparison beans as image thumbnails with one highlighted item. choosePos starts at 0, so
 * the first item is highlighted until setChosePos moves it.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImgCompareBean;
import com.chad.library.adapter4.BaseQuickAdapter;

public class ImgAdapter extends BaseQuickAdapter<ImgCompareBean, MyQuicViewHolder> {

    private int choosePos = 0;

    public int getChoosePos() {
        return choosePos;
    }

    public ImgCompareBean getChooseCompareBean() {
        return getItem(choosePos);
    }

    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, ImgCompareBean item) {
        // Only the bean's first image, getImgA, is shown.
        holder.setImageResource(R.id.iv, item.getImgA());
        if (position == choosePos) {
            holder.setBackgroundResource(R.id.cl, R.drawable.shape_background_choose);
        } else {
            // Resetting to 0 clears a highlight that a recycled holder may still carry from an
            // earlier chosen row.
            holder.setBackgroundResource(R.id.cl, 0);
        }
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.item_imgchoose_layout, parent);
    }

    public void setChosePos(int pos) {
        int oldPos = choosePos;
        choosePos = pos;
        // Only the old and new rows are rebound. For example, moving from 2 to 5 redraws just
        // those two rows, and choosing the same row notifies it twice.
        notifyItemChanged(oldPos);
        notifyItemChanged(choosePos);
    }
}
