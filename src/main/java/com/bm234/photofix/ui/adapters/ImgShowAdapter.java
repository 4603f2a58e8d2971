/*
 * Shows each image bean's path as a picture in item_image_show_layout, loaded through the shared
 * image loader. It keeps no selection state and sets no click handling of its own.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.chad.library.adapter4.BaseQuickAdapter;

public class ImgShowAdapter extends BaseQuickAdapter<ImageBaseBean, MyQuicViewHolder> {
    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, ImageBaseBean item) {
        GlideImageLoadEngine.getInstance().loadImage(holder.itemView.getContext(), item.getImgPath(), holder.getViewOrNull(R.id.iv));
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.item_image_show_layout, parent);
    }
}
