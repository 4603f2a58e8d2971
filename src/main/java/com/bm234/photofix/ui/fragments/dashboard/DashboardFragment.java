/*
 * Lists the files in the app's image cache directory as a three-column grid, newest first, and
 * reloads the list whenever that directory reports a change, the elastic scroll view fires, or
 * initData runs. getDataFromDir scans the directory on a pool thread and posts the finished list
 * to the main thread, where the adapter's items are replaced. Tapping an item turns its bean into
 * JSON and opens ImageViewActivity with it. onDestroy stops the directory watcher that initData
 * creates, so initData has to have run first.
 */
package com.bm234.photofix.ui.fragments.dashboard;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.beans.ImageBaseBean;
import com.bm234.photofix.common.FileListener;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.common.Utils;
import com.bm234.photofix.databinding.FragmentDashboardBinding;
import com.bm234.photofix.ui.activitys.ImageViewActivity;
import com.bm234.photofix.ui.adapters.ImgShowAdapter;
import com.bm234.photofix.ui.components.ElasticScrollView;
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.moli68.library.util.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardFragment extends BaseFragment<FragmentDashboardBinding> {

    private ImgShowAdapter adapter;
    private FileListener fileListener;
    private boolean needInit = false;

    @Override
    public void initView() {
        adapter = new ImgShowAdapter();
        binding.rcImage.setLayoutManager(new QuickGridLayoutManager(getContext(),3));
        adapter.setEmptyViewEnable(true);
        // The empty layout shows whenever the adapter holds no items, for example after a scan of
        // an empty directory.
        adapter.setEmptyViewLayout(binding.rcImage.getContext(), R.layout.recycle_empty_view);
        binding.rcImage.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> checkImage(adapter.getItem(position)));
        binding.elastic.setListener(new ElasticScrollView.OnElasticListener() {
            @Override
            public void OnElastic() {
                // Called when the elastic scroll view fires; it starts a full rescan of the
                // directory.
                getDataFromDir();
            }
        });

    }

    private void checkImage(ImageBaseBean bean){
        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
        // The bean goes across as a JSON string under the DATA key.
        intent.putExtra(DATA, GsonUtils.getStringFromBean(bean));
        // The request code is 1122. onActivityResult only calls super, so any result is not
        // handled here.
        startActivityForResult(intent,1122);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        needInit = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fileListener.stopWatching();
    }

    @Override
    public void initData() {
        needInit = false;
        getDataFromDir();
        // The watcher covers the same directory that getDataFromDir scans, so a change there leads
        // to a full rescan.
        fileListener = new FileListener(Utils.getImgCacheDir(getContext()));
        fileListener.setEventCallback(new FileListener.EventCallback() {
            @Override
            public void onEvent(String event) {
                // Every event rescans, whatever the event string is.
                getDataFromDir();
            }
        });
        fileListener.startWatching();
    }

    public void getDataFromDir(){
        // Each scan fills its own list, so overlapping scans neither mix their entries nor change
        // the list the adapter holds.
        List<ImageBaseBean> datas = new ArrayList<>();
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(Utils.getImgCacheDir(getContext()));
                // The directory is created if it is missing. If it is still empty, the
                // null-or-empty branch below clears the grid.
                if(!file.exists()) file.mkdirs();
                File[] files = file.listFiles();

                // listFiles returns null when the path is not a directory or cannot be read.
                // Either case, like an empty directory, clears the adapter.
                if(files==null || files.length ==0) {
                    // This code runs on a pool thread, so adapter changes are posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(()->{
                        adapter.setItems(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                    });
                    return;
                }
                // newest first
                Arrays.sort(files, (file1, file2) -> {
                    if(file1 == null|| file2==null) return 0;
                    // The order is by lastModified, largest first. A file modified at 200 comes
                    // before one modified at 100, and equal times compare as 0.
                    return Long.compare(file2.lastModified(),file1.lastModified());
                });

                for(File f : files){
                    if(f ==null || f.getAbsolutePath() ==null) continue;
                    datas.add(new ImageBaseBean(f.getAbsolutePath()));
                }
                new Handler(Looper.getMainLooper()).post(()->{
                    // Replaces the adapter's whole list instead of merging it with the previous
                    // scan.
                    adapter.setItems(datas);
                    adapter.notifyDataSetChanged();
                });
            }
        });

    }


}
