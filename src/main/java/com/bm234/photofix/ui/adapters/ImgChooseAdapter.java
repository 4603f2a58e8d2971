/*
 * Lists picked image paths, each with a delete icon. While fewer than imgCount paths are present,
 * one extra trailing slot shows an add-image icon instead.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.List;

public class ImgChooseAdapter extends BaseQuickAdapter<String, MyQuicViewHolder> {

    private int imgCount;

    public int getImgCount() {
        return imgCount;
    }

    public ImgChooseAdapter(int imgCount) {
        this.imgCount = imgCount;
    }

    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, String item) {
        // The extra slot is found by position, not by item. With imgCount 3 and two paths there
        // are three rows, and row 2 is the add slot with its delete icon hidden.
        if (position >= getItems().size()) {
            holder.setImageResource(R.id.iv, R.drawable.add_img);
            holder.getViewOrNull(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            holder.getViewOrNull(R.id.iv_delete).setVisibility(View.VISIBLE);
            GlideImageLoadEngine.getInstance().loadImage(getContext(), item, holder.getViewOrNull(R.id.iv));
        }
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.item_imgchoose_with_delete_layout, parent);
    }

    @Override
    protected int getItemCount(@NonNull List<? extends String> items) {
        // Once the paths reach imgCount, for example 3 of 3, the count equals the list size and
        // the add slot disappears.
        return items.size() < imgCount ? items.size() + 1 : items.size();
    }
}
