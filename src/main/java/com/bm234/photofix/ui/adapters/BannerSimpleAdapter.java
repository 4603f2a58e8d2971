/*
 * Feeds a banner view: each page is a string handed to the shared image loader, which loads it
 * into the banner_image view inflated from item_banner_layout.
 */
package com.bm234.photofix.ui.adapters;

import android.widget.ImageView;

import com.bm234.photofix.R;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerSimpleAdapter extends BaseBannerAdapter<String> {
    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        GlideImageLoadEngine.getInstance().loadImage(holder.itemView.getContext(), data, (ImageView) holder.findViewById(R.id.banner_image));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner_layout;
    }
}
