/*
 * Displays one complaint passed as a serialized MoBugBean under the "data" extra, relabelling the
 * shared suggestion-detail layout for complaints.
 */
package com.bm234.photofix.ui.activitys;

import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivitySuggestDetailBinding;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.Utils;

/**
 * 投诉详情页面
 */
public class ComplaintDetailActivity extends BaseActivity<ActivitySuggestDetailBinding> {
    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(view -> finish());
        binding.title.setTitle("投诉内容");
        binding.tvComplaint.setText("投诉详情");
        binding.tvComplaintReback.setText("投诉答复");
    }

    @Override
    public void initData() {
        MoBugBean data = (MoBugBean) getIntent().getSerializableExtra("data");
        // If the extra is missing, the views keep their layout defaults.
        if (data != null) {
            binding.tvSuggest.setText(data.getMsg());
            binding.tvCtime.setText(data.getCtime());
            // A non-empty dispose field means the complaint has been answered, so the reply and
            // its time are shown. Otherwise a pending notice appears and no reply time is set.
            if (Utils.isNotEmpty(data.getDispose())) {//已答复
                binding.tvAnswer.setText(data.getDispose());
                binding.tvDtime.setText(data.getDtime());
            }else{
                binding.tvAnswer.setText("投诉已提交，正在处理中..");
            }
        }
    }

}
