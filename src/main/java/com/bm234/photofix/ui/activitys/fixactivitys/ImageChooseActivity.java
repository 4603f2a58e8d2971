/*
 * Lets the user pick a style and returns it to the caller. It parses the ImageBaseBean sent under
 * "data", builds the list of choices for its fix type, and on a tap writes the choice into the
 * bean. The bean is then returned as JSON under "data" with RESULT_OK, and the screen finishes.
 * styleTrans lists one entry per TransStyle constant. custonmizeStylizationByStyleId lists one
 * entry per "styleid_" image, with numeric ids sorted in ascending order.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.beans.imageWithTextBean;
import com.bm234.photofix.common.MipmapUtil;
import com.bm234.photofix.common.baidus.enums.TransStyle;
import com.bm234.photofix.databinding.ActivityImageChooseBinding;
import com.bm234.photofix.ui.adapters.ImgShowWithTextAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageChooseActivity extends BaseActivity<ActivityImageChooseBinding> {

    /**
     * Created in initView and filled in initData, so it must exist before initData runs.
     */
    private ImgShowWithTextAdapter adapter;
    ImageBaseBean baseBean;

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(v -> finish());
        adapter = new ImgShowWithTextAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<imageWithTextBean>() {
            @Override
            public void onClick(BaseQuickAdapter<imageWithTextBean, ?> clickedAdapter, View view, int position) {
                // Only the field that matches the fix type is set; for any other type, the bean
                // goes back unchanged.
                Intent intent = new Intent();
                if (baseBean.getImgFixType() == ImgFixType.custonmizeStylizationByStyleId) {
                    baseBean.setStyleId(clickedAdapter.getItem(position).getStyleId());
                } else if (baseBean.getImgFixType() == ImgFixType.styleTrans) {
                    baseBean.setTransStyle(clickedAdapter.getItem(position).getStyle());
                }
                intent.putExtra("data", GsonUtils.getStringFromBean(baseBean));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private List<imageWithTextBean> datas;

    @Override
    public void initData() {
        baseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        datas = new ArrayList<>();
        // A null bean, or a type other than these two, leaves the list empty.
        if (baseBean != null && baseBean.getImgFixType() == ImgFixType.styleTrans) {
            for (TransStyle transStyle : TransStyle.values()) {
                imageWithTextBean bean = new imageWithTextBean(transStyle.getImgRes(), transStyle.getName());
                bean.setStyle(transStyle);
                datas.add(bean);
            }
        } else if (baseBean != null && baseBean.getImgFixType() == ImgFixType.custonmizeStylizationByStyleId) {
            List<Integer> resIds = MipmapUtil.getImageValuesByName("styleid_");
            for (Integer resId : resIds) {
                // Resource names have the form package:type/entry, and the id is the text after
                // the first underscore. For example, an entry named styleid_12 gives "12", which
                // becomes the style id 12 and the label "style" text followed by 12.
                String resourceName = this.getResources().getResourceName(resId);
                if (resourceName == null) {
                    resourceName = "";
                }
                String styleIdText = resourceName.substring(resourceName.indexOf("_") + 1, resourceName.length());
                imageWithTextBean bean = new imageWithTextBean(resId);
                // This requires every "styleid_" name to end in a plain integer, or parseInt
                // throws.
                bean.setStyleId(Integer.parseInt(styleIdText));
                bean.setName(getString(R.string.style) + styleIdText);
                datas.add(bean);
            }

            // Sorting by numeric id puts style 2 before style 10, where sorting by name text would
            // not.
            Collections.sort(datas, new Comparator<imageWithTextBean>() {
                public int compare(imageWithTextBean a, imageWithTextBean b) {
                    return a.getStyleId() - b.getStyleId();
                }
            });
        }

        adapter.setItems(datas);
    }
}
