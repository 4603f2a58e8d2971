/*
 * Edits the age options of an ImageBaseBean that arrives as JSON under "data". The user can pick
 * kid or old mode with the radios, or tick the checkbox (or touch the seek bar) to ask for a
 * specific age taken from the bar. Each listener writes the chosen FaceActionType and target into
 * the shared bean. The actionType field remembers the last radio choice, so unticking the checkbox
 * can restore it. The bottom button sends the bean as JSON to ImageResultActivity when the user is
 * logged in, and to LoginActivity otherwise.
 */
package com.bm234.photofix.ui.activitys.fixactivitys;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.GalleryUtils;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.common.baidus.enums.FaceActionType;
import com.bm234.photofix.databinding.ActivityAgeSetBinding;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.moli68.library.DataModel;
import com.moli68.library.util.GsonUtils;
import com.moli68.library.util.ToastUtils;

public class AgeSetActivity extends BaseActivity<ActivityAgeSetBinding> implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Starting bar position and shown age. initData copies the bar into the bean's target, and
     * onProgressChanged keeps it following the bar.
     */
    private int age = 45;


    /**
     * Parsed in initData and changed in place by every listener; it is the only state sent on to
     * the result screen.
     */
    private ImageBaseBean imageBaseBean;
    /**
     * The last radio mode chosen, kept apart from the bean's type so unticking the checkbox can
     * return to kid or old mode. It starts as TO_KID to match the rbBaby check in initView.
     */
    private FaceActionType actionType = FaceActionType.TO_KID;

    @Override
    public void initView() {
        binding.checkbox.setOnCheckedChangeListener(this);
        binding.seekbar.setOnSeekBarChangeListener(this);

        binding.checkbox.setChecked(false);
        binding.seekbar.setProgress(age);
        binding.tvAgeShow.setText(String.valueOf(age));

        binding.radios.setOnCheckedChangeListener(this);
        // Checking rbBaby fires the radio listener, which sets actionType to TO_KID.
        binding.radios.check(binding.rbBaby.getId());

        binding.btBottom.setOnClickListener(v -> {
            if (DataModel.getDefault().isHasLogin()) {
                Intent intent = new Intent(this, ImageResultActivity.class);
                intent.putExtra("data", GsonUtils.getStringFromBean(imageBaseBean));
                startActivity(intent);
            } else {
                ToastUtils.showShortToast("使用该功能前请先登陆哦！");
                startActivity(new Intent(this, LoginActivity.class));
            }
        });

        binding.title.setLeftOnClickListener(v -> finish());
        binding.tvRechoose.setOnClickListener(v -> GalleryUtils.selectFromGallery(this, 11));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = GalleryUtils.getPathBuyIntent(this, 11, requestCode, data);
        // Only the image path changes on a re-pick; the chosen mode and target age stay.
        imageBaseBean.setImgPath(path);
        GlideImageLoadEngine.getInstance().loadImage(this, path, binding.image);
    }

    @Override
    public void initData() {
        // The bean arrives as JSON under "data". Target and action are reset, so each visit starts
        // in to-kid mode with the target age shown by the bar.
        imageBaseBean = GsonUtils.getFromClass(getIntent().getStringExtra("data"), ImageBaseBean.class);
        // Copies the bar position into the target, which is 45 unless the bar has already moved.
        imageBaseBean.setTarget(binding.seekbar.getProgress());
        imageBaseBean.setFaceActionType(FaceActionType.TO_KID);
        //加载
        GlideImageLoadEngine.getInstance().loadImage(this, imageBaseBean.getImgPath(), binding.image);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking selects the free-age mode, where the bar value is the requested age.
        if (isChecked) {
            imageBaseBean.setFaceActionType(FaceActionType.V2_AGE);
            binding.radios.check(0);
            binding.checkbox.setChecked(true);
        } else {
            // Unticking returns to the last radio mode. For example, choose old, touch the bar
            // (the type becomes V2_AGE), then untick: rbOldman is checked again and the type goes
            // back to TO_OLD.
            if (actionType == FaceActionType.TO_KID) {
                binding.radios.check(binding.rbBaby.getId());
                imageBaseBean.setFaceActionType(FaceActionType.TO_KID);
            } else {
                binding.radios.check(binding.rbOldman.getId());
                imageBaseBean.setFaceActionType(FaceActionType.TO_OLD);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        binding.tvAgeShow.setText(String.valueOf(progress));
        // The label always follows the bar. The target is written only once the bean exists,
        // because setProgress in initView can fire this before initData has parsed it.
        if (imageBaseBean != null) {
            imageBaseBean.setTarget(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the bar implies a specific age, so it ticks the checkbox and the type becomes
        // V2_AGE.
        binding.checkbox.setChecked(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_baby) {
            // actionType is set before the checkbox is unticked. If that untick fires the checkbox
            // listener, the listener reads actionType and re-checks this same radio with the same
            // type.
            actionType = FaceActionType.TO_KID;
            binding.checkbox.setChecked(false);
            if (imageBaseBean != null) {
                imageBaseBean.setFaceActionType(FaceActionType.TO_KID);
            }
        } else if (checkedId == R.id.rb_oldman) {
            actionType = FaceActionType.TO_OLD;
            binding.checkbox.setChecked(false);
            if (imageBaseBean != null) {
                imageBaseBean.setFaceActionType(FaceActionType.TO_OLD);
            }
        } else if (imageBaseBean != null) {
            imageBaseBean.setFaceActionType(FaceActionType.V2_AGE);
        }
    }
}
