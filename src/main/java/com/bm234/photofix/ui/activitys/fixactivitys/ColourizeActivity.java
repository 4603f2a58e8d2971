/*
 * Shows before/after colourizing samples in a three-column grid, and a comparison view of the
 * selected pair. The bottom button opens the gallery with request code 11. A picked image is
 * wrapped in a new ImageBaseBean with the colourize type and sent as JSON under "data" to
 * ImageResultActivity.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgCompareBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.MipmapUtil;
import com.bm234.photofix.databinding.ActivityColourizeBinding;
import com.bm234.photofix.ui.adapters.ImgAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.util.GsonUtils;

import java.util.List;

public class ColourizeActivity extends BaseActivity<ActivityColourizeBinding> {


    @Override
    public void initView() {
        binding.title.setTitle(getString(R.string.colou_rize));
        binding.title.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.setLeftOnClickListener(v -> finish());
        binding.btBottom.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 11));
    }

    @Override
    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerview.setLayoutManager(manager);

        // Samples are looked up by the "color_rise" name in MipmapUtil; each gives an A and B
        // image for the comparison view.
        List<ImgCompareBean> imgs = MipmapUtil.getImgCompareByName("color_rise");
        ImgAdapter adapter = new ImgAdapter();
        adapter.setItems(imgs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ImgCompareBean>() {
            @Override
            public void onClick(BaseQuickAdapter<ImgCompareBean, ?> clickedAdapter, View view, int position) {
                // The adapter holds the selection, and the preview reads the chosen bean back from
                // it, so the highlighted cell and the comparison stay in step.
                adapter.setChosePos(position);
                binding.photoCompare.setImageResouses(adapter.getChooseCompareBean().getImgA(), adapter.getChooseCompareBean().getImgB());
            }
        });
        binding.recyclerview.setAdapter(adapter);
        // The first sample is preselected so the comparison view is filled as soon as the screen
        // opens.
        adapter.setChosePos(0);
        binding.photoCompare.setImageResouses(adapter.getChooseCompareBean().getImgA(), adapter.getChooseCompareBean().getImgB());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so only a completed pick from the
        // button at request code 11 moves on.
        if (resultCode != RESULT_OK || requestCode != 11) {
            return;
        }
        String path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
        // No bean arrives in this screen's intent; a fresh one is built with just the path and fix
        // type.
        ImageBaseBean imageBaseBean = new ImageBaseBean();
        imageBaseBean.setImgPath(path);
        imageBaseBean.setImgFixType(ImgFixType.colourize);
        Intent intent=new Intent(this, ImageResultActivity.class);
        intent.putExtra("data",GsonUtils.getStringFromBean(imageBaseBean));
        startActivity(intent);
    }
}
