/*
 * Lets the user review an image and its style before sending it on. The image bean arrives as
 * JSON, and the style row opens ImageChooseActivity with request code 1002; the bean that comes
 * back replaces the current one. The bean's fix type picks one of two kinds of style: a named
 * TransStyle or a numeric style id. The last choice of each kind is saved through SpUtils, so
 * initData restores it on the next launch. A gallery pick with code 11 only swaps the image path,
 * and the bottom button forwards the bean to ImageResultActivity with no login check.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.beans.ImgFixType;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.common.baidus.enums.TransStyle;
import com.bm234.photofix.databinding.ActivityStyleSetBinding;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.SpUtils;

public class StyleSetActivity extends BaseActivity<ActivityStyleSetBinding> {

    /**
     * Key for the name of the last chosen TransStyle.
     */
    private static final String STYLE_SP = "style_sp";
    /**
     * Key for the last chosen numeric style id.
     */
    private static final String STYLEID_SP = "styleid_sp";
    private static final int REQUEST_CODE = 1002;
    private ImageBaseBean imageBaseBean;
    private TransStyle style;
    private int styleId = 0;

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(view -> finish());
        binding.btBottom.setOnClickListener(view ->
        {
            Intent intent = new Intent(StyleSetActivity.this, ImageResultActivity.class);
            intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
            startActivity(intent);
        });
        binding.tvRechoose.setOnClickListener(view -> GalleryUtils.selectFromGallery(this, 11));
        binding.ll.setOnClickListener(view -> {
            Intent intent = new Intent(StyleSetActivity.this, ImageChooseActivity.class);
            intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
            startActivityForResult(intent, REQUEST_CODE);
        });
    }


    ActivityResultLauncher launcher;

    @Override
    public void initData() {
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        imageBaseBean.setTarget(0);
        GlideImageLoadEngine.getInstance().loadImage(this, imageBaseBean.getImgPath(), binding.image);
        if (imageBaseBean.getImgFixType() == ImgFixType.styleTrans) {
            style = TransStyle.getStyleByName(SpUtils.getInstance().getString(STYLE_SP));
            // A missing or unrecognised saved name falls back to gothic.
            if (style == null) {
                style = TransStyle.gothic;
            }
            imageBaseBean.setTransStyle(style);
            setStyleInfo(style);
        } else if (imageBaseBean.getImgFixType() == ImgFixType.custonmizeStylizationByStyleId) {
            // With nothing saved, the id defaults to 0.
            styleId = SpUtils.getInstance().getInt(STYLEID_SP, 0);
            imageBaseBean.setStyleId(styleId);
            setStyleIdInfo(styleId);
        }
    }

    private void setStyleIdInfo(int styleId) {
        // The drawable is looked up by name, so id 3 looks for "styleid_3". The label is the style
        // string with the number appended.
        GlideImageLoadEngine.getInstance().loadImage(this, Utils.getMipmapIdByName(this, "styleid_" + styleId), binding.ivStyle);
        binding.tvStyleName.setText(getString(R.string.style) + String.valueOf(styleId));
    }

    private void setStyleInfo(TransStyle style) {
        GlideImageLoadEngine.getInstance().loadImage(this, style.getImgRes(), binding.ivStyle);
        binding.tvStyleName.setText(style.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
            // Both codes share one branch. A successful gallery result (11) sets the path and
            // breaks early. A failed gallery result falls through to the check below, which also
            // fails, so nothing changes.
            case 11:
                if (requestCode == 11) {
                    if (resultCode == Activity.RESULT_OK) {
                        String path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
                        imageBaseBean.setImgPath(path);
                        GlideImageLoadEngine.getInstance().loadImage(this, path, binding.image);
                        break;
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    // The chooser's bean replaces the local one wholesale, so every field,
                    // including the image path, now comes from what ImageChooseActivity returned.
                    imageBaseBean = GsonUtils.getFromClass(data.getStringExtra("data"), ImageBaseBean.class);
                    if (imageBaseBean.getImgFixType() == ImgFixType.styleTrans) {
                        style = imageBaseBean.getTransStyle();
                        log(imageBaseBean.toString());
                        // initData reads this saved name back through getStyleByName on the next
                        // launch.
                        SpUtils.getInstance().putString(STYLE_SP, style.getName());
                        setStyleInfo(style);
                    } else if (imageBaseBean.getImgFixType() == ImgFixType.custonmizeStylizationByStyleId) {
                        styleId = imageBaseBean.getStyleId();
                        SpUtils.getInstance().putInt(STYLEID_SP, styleId);
                        setStyleIdInfo(styleId);
                    }
                }
                break;
        }
    }


}
