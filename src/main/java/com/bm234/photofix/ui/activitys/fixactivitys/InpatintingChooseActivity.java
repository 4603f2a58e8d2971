/*
 * Lets the user mark the areas of a picture to repair, one rectangle or several depending on the
 * radio choice, then hands the picture and rectangles to ImageResultActivity. The image bean comes
 * in as a JSON "data" extra, gets the rectangles added when the bottom button is pressed, and
 * leaves again serialised under the same key.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;
import android.widget.RadioGroup;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.databinding.ActivityInpatintingChooseBinding;
import com.moli68.library.util.GsonUtils;

public class InpatintingChooseActivity extends BaseActivity<ActivityInpatintingChooseBinding> {

    private ImageBaseBean imageBaseBean;

    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(v -> {
            finish();
        });
        binding.title.setTitle(getString(R.string.inpainting_choose));
        binding.title.setRightOnClickListener(v -> {
            // The title's right button undoes the most recent rectangle.
            binding.image.removeLastRect();
        });
        // Single-rectangle mode is the starting state, matching the preselected radio button.
        binding.radios.check(R.id.bt_single);
        binding.image.setSingleRectMode();
        binding.radios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bt_single) {
                    binding.image.setSingleRectMode();
                } else if (checkedId == R.id.bt_multipel) {
                    binding.image.setMultipelRectMode();
                }
            }
        });

        binding.btBottom.setOnClickListener(v -> {
            // The rectangles are copied into the bean just before it is serialised, so every
            // rectangle drawn up to the tap goes along with it.
            imageBaseBean.setRectFS(binding.image.getRects());
            Intent intent = new Intent(this, ImageResultActivity.class);
            intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        GlideImageLoadEngine.getInstance().loadImage(this, imageBaseBean.getImgPath(), binding.image);

    }
}
