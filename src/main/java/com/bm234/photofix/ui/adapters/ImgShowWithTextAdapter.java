/*
 * Shows each bean as a picture loaded from its image resource, with its name set in the tv_style
 * label of item_imgchoosewithtext_layout. It keeps no selection state and sets no click handling
 * of its own.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.bm234.photofix.beans.imageWithTextBean;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.chad.library.adapter4.BaseQuickAdapter;

public class ImgShowWithTextAdapter extends BaseQuickAdapter<imageWithTextBean,MyQuicViewHolder> {
    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, imageWithTextBean item) {
        GlideImageLoadEngine.getInstance().loadImage(holder.itemView.getContext(), item.getImgRes(), holder.getViewOrNull(R.id.iv));
        holder.setText(R.id.tv_style, item.getName());
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.item_imgchoosewithtext_layout, parent);
    }
}
