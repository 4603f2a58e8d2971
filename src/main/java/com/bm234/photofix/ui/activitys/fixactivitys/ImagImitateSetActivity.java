/*
 * Collects the two images for style imitation: the content image in imgPath, using request code
 * 11, and the style image in otherImgPath, using request code 22. The bean arrives as JSON under
 * "data" with the content image already set. onActivityResult routes each pick by request code to
 * the matching field and view. The bottom button forwards the bean to ImageResultActivity only
 * once a style image is set.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.databinding.ActivityImagImitateSetBinding;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

public class ImagImitateSetActivity extends BaseActivity<ActivityImagImitateSetBinding> {

    private ImageBaseBean imageBaseBean;

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(v -> finish());
        // Each image can be re-picked from either its label or the image itself; 11 targets the
        // content image and 22 the style image.
        binding.tvRechoose1.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 11));
        binding.tvRechoose2.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 22));
        binding.ivImg.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 11));
        binding.ivImgStyle.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 22));

        binding.btBottom.setOnClickListener(v -> {
            // Only the style path is checked, because the content path comes in with the bean.
            if (Utils.isEmpty(imageBaseBean.getOtherImgPath())) {
                ToastUtils.showLongToast(getString(R.string.please_choose_style_img));
                return;
            }
            Intent intent = new Intent(this, ImageResultActivity.class);
            intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        GlideImageLoadEngine.getInstance().loadImage(this, imageBaseBean.getImgPath(), binding.ivImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // The request code picks which bean field and view the result replaces; any other code
        // changes nothing.
        switch (requestCode) {
            case 11:
                // A cancelled pick keeps the earlier image.
                if (resultCode != RESULT_OK) {
                    return;
                }
                path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
                imageBaseBean.setImgPath(path);
                GlideImageLoadEngine.getInstance().loadImage(this, path, binding.ivImg);
                break;
            case 22:
                if (resultCode != RESULT_OK) {
                    return;
                }
                path = GalleryUtils.getPathBuyIntent(this, 22, requestCode, data);
                imageBaseBean.setOtherImgPath(path);
                GlideImageLoadEngine.getInstance().loadImage(this, path, binding.ivImgStyle);
                // After the first style pick, the label switches to the re-choose text.
                binding.tvRechoose2.setText(getString(R.string.rechoose));
                break;
        }
    }
}
