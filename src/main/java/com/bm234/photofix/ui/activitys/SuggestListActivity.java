/*
 * Lists the feedback entries returned by the server, with pull-to-refresh. Tapping an entry opens
 * it in SuggestDetailActivity, and a button opens SuggestAddActivity for a result. Every load goes
 * through getdata, which drives the refresh spinner and replaces the adapter contents, and a
 * successful submission triggers another load plus a confirmation dialog.
 */
package com.bm234.photofix.ui.activitys;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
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

public class SuggestListActivity extends BaseActivity<ActivitySuggestListBinding> {

    /**
     * Request code matched in onActivityResult to recognise a return from SuggestAddActivity.
     */
    public static int REQUEST_CODE = 112;
    SuggestListAdapter adapter;

    @Override
    public void initView() {
        binding.btBottom.setOnClickListener(v -> {
            Intent intent = new Intent(this, SuggestAddActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });
        binding.title.setLeftOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(layoutManager);

        adapter = new SuggestListAdapter();
        binding.recyclerview.setAdapter(adapter);
        // An empty result shows recycle_empty_view instead of a blank list.
        adapter.setEmptyViewEnable(true);
        adapter.setEmptyViewLayout(this,R.layout.recycle_empty_view);

        // Initial load; the refresh listener below reuses the same call.
        getdata();
        //下拉刷新
       binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MoBugBean>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MoBugBean, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SuggestListActivity.this,SuggestDetailActivity.class);

                // The bean travels as a Serializable extra and is read back by
                // SuggestDetailActivity with getSerializableExtra under the same key.
                intent.putExtra("data",adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    private void getdata() {
        // Shows the spinner for the initial load as well as for pulls; both callbacks turn it off.
        binding.swipeRefresh.setRefreshing(true);
        HttpUtils.getInstance().postGetMsgBug(new SimpleCallback<MoBugsResultBean>() {
            @Override
            public void onSucceed(MoBugsResultBean result) {
                binding.swipeRefresh.setRefreshing(false);

                List<MoBugBean> bugBeanList = new ArrayList<>();
                for (MoBugBean bugBean:result.getItems()) {
                    // Entries whose message contains 【举报】 are dropped, and the adapter's whole
                    // list is then replaced with the rest.
                    if(!bugBean.getMsg().contains("【举报】")){
                        bugBeanList.add(bugBean);
                    }
                }

                adapter.setItems(bugBeanList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Exception e, String errMsg) {
                // On failure only the spinner stops; the previous items stay.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful submit reloads; a cancelled form changes nothing here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            getdata();
            showTipDialog(getString(R.string.tip), getString(R.string.suggest_tip), new dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {

                }
            }, true);
        }
    }
}
