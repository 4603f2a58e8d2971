/*
 * Lets the user pick boy or girl as the target for an image bean that arrives as JSON, and
 * optionally swap its picture from the gallery. initData decodes the bean and resets its target to
 * 0. The radio group and the gallery result both edit that same bean. The bottom button sends it
 * on as JSON to ImageResultActivity only when the user is logged in; otherwise it shows a toast
 * and opens LoginActivity instead.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;
import android.widget.RadioGroup;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.databinding.ActivitySexChooseBinding;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.moli68.library.DataModel;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;

public class SexChooseActivity extends BaseActivity<ActivitySexChooseBinding> {
    private float sizeBig = 5f;
    private ImageBaseBean imageBaseBean;
    private float textSize;

    @Override
    public void initView() {
        // Boy is checked before the listener is attached, so this first check does not call
        // setTarget; the bean's starting target of 0 comes from initData.
        binding.radios.check(binding.rbBoy.getId());
        binding.tvRechoose.setOnClickListener(view -> GalleryUtils.selectFromGallery(this, 11));
        binding.title.setLeftOnClickListener(view -> finish());
        binding.radios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Boy maps to target 0 and girl to target 1; any other id leaves the target as it
                // was.
                if (checkedId == R.id.rb_boy) {
                    imageBaseBean.setTarget(0);
                } else if (checkedId == R.id.rb_girl) {
                    imageBaseBean.setTarget(1);
                }
            }
        });
        binding.btBottom.setOnClickListener(view -> {
            if (DataModel.getDefault().isHasLogin()) {
                Intent intent = new Intent(SexChooseActivity.this, ImageResultActivity.class);
                intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
                startActivity(intent);
            } else {
                ToastUtils.showShortToast("使用该功能前请先登陆哦！");
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick keeps the current image path and preview.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both the code the gallery was opened with (11) and the received requestCode go to
        // GalleryUtils. The path it returns is stored in the bean and shown in the preview.
        String path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
        imageBaseBean.setImgPath(path);
        GlideImageLoadEngine.getInstance().loadImage(this, path, binding.image);
    }

    @Override
    public void initData() {
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        imageBaseBean.setTarget(0);
        GlideImageLoadEngine.getInstance().loadImage(this, imageBaseBean.getImgPath(), binding.image);
    }
}
