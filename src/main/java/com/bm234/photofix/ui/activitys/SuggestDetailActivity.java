/*
 * Shows one feedback entry passed by SuggestListActivity under the "data" extra: the message and
 * its time, plus the reply and reply time when there is a reply.
 */
package com.bm234.photofix.ui.activitys;

import android.content.Intent;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivitySuggestDetailBinding;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.Utils;

public class SuggestDetailActivity extends BaseActivity<ActivitySuggestDetailBinding> {
    @Override
    public void initView() {
        binding.title.setLeftOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        MoBugBean moBugBean = (MoBugBean) intent.getSerializableExtra("data");
        // A missing extra leaves every view as laid out.
        if (moBugBean != null) {
            binding.tvSuggest.setText(moBugBean.getMsg());
            binding.tvCtime.setText(moBugBean.getCtime());
            // Without a reply, placeholder text is shown and the reply time view is left as laid
            // out.
            if (Utils.isNotEmpty(moBugBean.getDispose())) {
                binding.tvAnswer.setText(moBugBean.getDispose());
                binding.tvDtime.setText(moBugBean.getDtime());
            } else {
                binding.tvAnswer.setText(getString(R.string.no_answer));
            }
        }

    }
}
