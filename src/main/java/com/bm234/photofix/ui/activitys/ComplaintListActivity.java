/*
 * Lists the user's complaints in a RecyclerView backed by SuggestListAdapter. getdata fetches all
 * submitted feedback through HttpUtils, keeps only entries tagged as reports, and replaces the
 * adapter's items. It runs on first load, on pull-to-refresh, and after a new submission returns
 * RESULT_OK. Tapping an item opens ComplaintDetailActivity with the item under the "data" extra,
 * and the adapter's empty view appears when the filtered list is empty.
 */
package com.bm234.photofix.ui.activitys;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.databinding.ActivitySuggestListBinding;
import com.bm234.photofix.ui.adapters.SuggestListAdapter;
import com.bm234.photofix.ui.components.CenterDialog;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.beans.MoBugsResultBean;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉列表
 */
public class ComplaintListActivity extends BaseActivity<ActivitySuggestListBinding> {
    SuggestListAdapter adapter;
    /**
     * Request code for SuggestAddActivity; onActivityResult matches it to decide whether to
     * reload.
     */
    public static int REQUEST_CODE = 112;

    @Override
    public void initView() {
        binding.btBottom.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, SuggestAddActivity.class), REQUEST_CODE);
        });
        binding.title.setLeftOnClickListener(view -> finish());
        binding.title.setTitle("投诉记录");
        binding.btBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new SuggestListAdapter();
        binding.recyclerview.setAdapter(adapter);

        // The empty layout is shown whenever the adapter has no items, including after a fetch
        // that matched nothing.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this, R.layout.recycle_empty_view);
        getdata();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MoBugBean>() {
            @Override
            public void onClick(BaseQuickAdapter<MoBugBean, ?> adapter, View view, int position) {
                Intent intent = new Intent(ComplaintListActivity.this, ComplaintDetailActivity.class);
                // The detail screen reads this back with getSerializableExtra("data").
                intent.putExtra("data", adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取投诉列表
     */
    private void getdata() {
        // Shows the spinner for calls that the swipe gesture did not start; both callbacks turn it
        // off.
        binding.swipeRefresh.setRefreshing(true);
        HttpUtils.getInstance().postGetMsgBug(new SimpleCallback<MoBugsResultBean>() {
            @Override
            public void onSucceed(MoBugsResultBean bean) {
                binding.swipeRefresh.setRefreshing(false);
                List<MoBugBean> list=new ArrayList<>();
                // Filters by the 【举报】 tag in the message text. For example, items with messages
                // "【举报】spam" and "app is slow" yield a list of one.
                for (MoBugBean item:bean.getItems()){
                    if (item.getMsg().contains("【举报】")){//只拿举报的意见
                        list.add(item);
                    }
                }
                // The filtered list replaces the previous items rather than being appended to
                // them.
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Exception e, String msg) {
                // On failure the previous list stays on screen.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from SuggestAddActivity triggers a reload and the confirmation
        // tip; the negative button of that tip does nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            getdata();//刷新
            showTipDialog(getString(R.string.tip), getString(R.string.suggest_tip), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {

                }
            },true);
        }
    }
}
