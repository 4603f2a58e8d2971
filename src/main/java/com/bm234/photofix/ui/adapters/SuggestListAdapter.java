/*
 * Lists submitted feedback entries with their time, message and reply state.
 */
package com.bm234.photofix.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bm234.photofix.R;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.Utils;

public class SuggestListAdapter extends BaseQuickAdapter<MoBugBean, MyQuicViewHolder> {
    @Override
    protected void onBindViewHolder(MyQuicViewHolder holder, int position, MoBugBean item) {
        holder.setText(R.id.tv_time, item.getCtime());
        TextView state = holder.getViewOrNull(R.id.tv_state);
        // A non-empty dispose field marks the entry as answered and shows it in green; otherwise
        // the pending label shows in red. Both branches set colour and text because recycled rows
        // would otherwise keep the previous entry's state.
        if (Utils.isNotEmpty(item.getDispose())) {
            state.setTextColor(Color.GREEN);
            state.setText("已回复");
        } else {
            state.setTextColor(Color.RED);
            state.setText("待回复");
        }
        holder.setText(R.id.tv_content, item.getMsg());
    }

    @Override
    protected MyQuicViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new MyQuicViewHolder(R.layout.su_item_layout,parent);
    }
}
