/*
 * Shows the account screen: login state, membership details, image-cache size, and links to
 * documents and other screens. initView gets the view model, then observes its label text,
 * VIP-mode flag, member bean and login flag and wires every click handler. The state itself lives
 * in DataModel.getDefault(). After anything that may change it (a pull on the elastic scroll view,
 * logout, each onResume), refreshLoginData re-publishes it and the observers redraw. initData
 * shows the cache size, which is computed on a pool thread, and recomputes it on each event from a
 * FileListener on the cache directory; onDestroy stops that listener.
 */
package com.bm234.photofix.ui.fragments.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.base.BaseFragment;
import com.bm234.photofix.common.FileListener;
import com.bm234.photofix.common.GlideImageLoadEngine;
import com.bm234.photofix.common.ThreadPoolManager;
import com.bm234.photofix.databinding.FragmentNotificationsBinding;
import com.bm234.photofix.ui.activitys.AboutActivity;
import com.bm234.photofix.ui.activitys.BrowserActivity;
import com.bm234.photofix.ui.activitys.ComplaintListActivity;
import com.bm234.photofix.ui.activitys.LoginActivity;
import com.bm234.photofix.ui.activitys.SuggestListActivity;
import com.bm234.photofix.ui.components.CenterDialog;
import com.bm234.photofix.ui.components.ElasticScrollView;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBaseResult;
import com.moli68.library.beans.MoDocBean;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.callback.SimpleCallback;
import com.moli68.library.http.HttpUtils;
import com.moli68.library.util.ToastUtils;
import com.moli68.library.util.Utils;

import java.io.File;

public class NotificationsFragment extends BaseFragment<FragmentNotificationsBinding> {

    /**
     * Created in initView; onResume calls into it, so initView must have run before the first
     * resume.
     */
    private NotificationsViewModel notificationsViewModel;
    /**
     * Watches the image cache directory; created and started in initData, stopped in onDestroy.
     */
    private FileListener listener;

    @Override
    public void initView() {
        // NewInstanceFactory calls the no-argument constructor, which already calls
        // refreshLoginData, so each observer below receives a current value as soon as it is
        // registered.
        notificationsViewModel =
                new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(NotificationsViewModel.class);
        notificationsViewModel.getText().observe(getViewLifecycleOwner(), binding.btLogin::setText);

        // The flag is true only when the server control sets VIP mode on; when it is false both
        // membership rows are hidden whatever the member data says.
        notificationsViewModel.getIsShowVipMode().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // A positive use count keeps the state row hidden, as the member observer sets it.
                    binding.llVipState.setVisibility(DataModel.getDefault().getVip().getCount() > 0 ? View.GONE : View.VISIBLE);
                    binding.llVipTime.setVisibility(View.VISIBLE);
                }else{
                    binding.llVipState.setVisibility(View.GONE);
                    binding.llVipTime.setVisibility(View.GONE);

                }
            }
        });
        notificationsViewModel.getMoMember().observe(getViewLifecycleOwner(), new Observer<MoMemberBean>() {
            @Override
            public void onChanged(MoMemberBean memberBean) {
                // Count-based membership takes precedence over time-based: a count of 3 shows "3次"
                // with the state row hidden, and only a count of 0 or less reaches the end-time
                // branch.
                if (DataModel.getDefault().getVip().getCount() > 0) {
                    // count-based membership: show remaining uses instead of an end time
                    binding.llVipState.setVisibility(View.GONE);
                    binding.tvTime.setText(R.string.tv_count);
                    binding.tvVipTime.setText(DataModel.getDefault().getVip().getCount()+"次");
                } else {
                    binding.tvTime.setText(R.string.tv_time);
                    binding.llVipState.setVisibility(View.VISIBLE);
                    // Expired or absent membership tints the icon grey and shows the no-VIP text;
                    // otherwise it is tinted gold and the member's end time is shown. The tint
                    // changes the drawable taken from the ImageView, and setImageDrawable puts it
                    // back.
                    if (DataModel.getDefault().IsVipOutOffTime()) {
                        Drawable diwan = binding.ivVip.getDrawable();
                        DrawableCompat.setTint(diwan, Color.GRAY);
                        binding.ivVip.setImageDrawable(diwan);
                        binding.tvVipTime.setText(getText(R.string.no_vip));
                        binding.tvVipState.setText(R.string.no_vip);
                    } else {
                        binding.tvVipState.setText(R.string.had_vip);
                        Drawable diwan = binding.ivVip.getDrawable();
                        DrawableCompat.setTint(diwan, Color.parseColor("#FFD700"));
                        binding.ivVip.setImageDrawable(diwan);
                        binding.tvVipTime.setText(memberBean.getEnd_time());
                    }
                }
            }
        });
        // Pulling the scroll view past its edge posts an update request; on success the default
        // callback in update refreshes the view model.
        binding.scrollview.setListener(new ElasticScrollView.OnElasticListener() {
            @Override
            public void OnElastic() {
                update();
            }
        });

        notificationsViewModel.getIshaslogin().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasLogin) {
                // The login button is hidden here, but it still gets a listener that only toasts,
                // so a stray tap cannot open the login screen again.
                if (hasLogin) {
                    binding.clExitlogin.setVisibility(View.VISIBLE);
                    binding.btLogin.setOnClickListener(v->{
                        ToastUtils.showShortToast(getString(R.string.had_loging));
                    });
                    binding.btLogin.setVisibility(View.GONE);
                    binding.tvUserPhone.setText(DataModel.getDefault().getLoginPhone());
                    // Avatar and nickname are only replaced when login data exists; an empty image
                    // URL falls back to the launcher icon and an empty name to the welcome text.
                    if (DataModel.getDefault().getLoginData() != null) {
                        String logo = DataModel.getDefault().getLoginData().getImg();
                        if (Utils.isNotEmpty(logo)) {
                            GlideImageLoadEngine.getInstance().loadImage(getContext(), logo, binding.ivUser);
                        }else {
                            binding.ivUser.setImageResource(R.mipmap.ic_launcher);
                        }
                        String name = DataModel.getDefault().getLoginData().getNa();
                        if (Utils.isNotEmpty(name))
                            binding.tvUser.setText(name);
                        else
                            binding.tvUser.setText(R.string.app_wellcome);
                    }
                } else {
                    // Logged-out state: the button opens LoginActivity, and the avatar, name and
                    // phone text are reset to their defaults. Returning from login is picked up by
                    // the refresh in onResume.
                    binding.btLogin.setOnClickListener(v->{
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
                    binding.btLogin.setVisibility(View.VISIBLE);
                    binding.clExitlogin.setVisibility(View.GONE);
                    binding.tvUserPhone.setText(getString(R.string.no_login));
                    binding.ivUser.setImageResource(R.mipmap.ic_launcher);
                    binding.tvUser.setText(R.string.app_wellcome);
                }
            }
        });
        binding.clExitlogin.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).showTipDialog(getString(R.string.tip), getString(R.string.sure_to_unlogin), new BaseActivity.dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                    // The local login flag is cleared before the update request, so
                    // refreshLoginData in onSucceed already reads the logged-out state. On failure
                    // only the progress bar is dismissed, and the screen keeps its old state until
                    // the next refresh.
                    DataModel.getDefault().setHasLogin(false);
                    ((BaseActivity) getActivity()).showProgressBar(getString(R.string.exitting));
                    update(new SimpleCallback(){
                        @Override
                        public void onSucceed(MoBaseResult result) {
                            notificationsViewModel.refreshLoginData();
                            ToastUtils.showShortToast(getString(R.string.unlogin_success));
                            ((BaseActivity) getActivity()).dismissProgressBar();
                        }

                        @Override
                        public void onFailed(Exception e, String fail) {
                            ((BaseActivity) getActivity()).dismissProgressBar();
                        }
                    });

                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            });
        });
        binding.clCleanAll.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).showTipDialog(getString(R.string.tip), getString(R.string.sure_to_delete_all), new BaseActivity.dialogCallback() {
                @Override
                public void postiveListener(CenterDialog dialog) {
                    // Deleting runs on a pool thread; the toast and dismissing the dialog are
                    // posted back to the main looper because both must run on the UI thread.
                    ThreadPoolManager.getmInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            File cacheDir = new File(com.bm234.photofix.common.Utils.getImgCacheDir(getContext()));
                            // Only the directory's direct entries are deleted; File.delete returns
                            // false for a non-empty subdirectory, so nested content stays. The
                            // size label updates through the FileListener events, not here.
                            if (cacheDir.isDirectory()) {
                                File files[] = cacheDir.listFiles();
                                for (File f : files) {
                                    f.delete();
                                }
                            }
                            new Handler(Looper.getMainLooper()).post(() -> {
                                ToastUtils.showShortToast(getString(R.string.clean_success));
                                dialog.dismiss();
                            });
                        }
                    });
                }

                @Override
                public void negetiveListener(CenterDialog dialog) {
                    dialog.dismiss();
                }
            });
        });
        binding.clUserDoc.setOnClickListener(v -> {
            // A document published under this name takes precedence over the built-in string
            // resource; if the resource is empty too, a toast is shown and no page is opened. The
            // title and URL go to BrowserActivity as extras.
            MoDocBean docBean = DataModel.getDefault().getDocByName("用户协议");
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("browser_title", "用户协议");
            if (docBean != null) {
                intent.putExtra("browser_url", docBean.getUrl());
                startActivity(intent);
            } else {
                String url = getActivity().getString(R.string.doc_user);
                if (Utils.isNotEmpty(url)) {
                    intent.putExtra("browser_url", url);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "暂无用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same lookup order as the user agreement: published document first, then the doc_secret
        // resource, then a toast.
        binding.clPrivacyPolicy.setOnClickListener(v -> {
            MoDocBean docBean = DataModel.getDefault().getDocByName("隐私政策");
            Intent intent = new Intent(getActivity(), BrowserActivity.class);
            intent.putExtra("browser_title", "隐私政策");
            if (docBean != null) {
                intent.putExtra("browser_url", docBean.getUrl());
                startActivity(intent);
            } else {
                String url = getActivity().getString(R.string.doc_secret);
                if (Utils.isNotEmpty(url)) {
                    intent.putExtra("browser_url", url);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "暂无隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.clAbout.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        });

        // Plain navigation handlers that open the feedback and complaint list screens.
        binding.clReback.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SuggestListActivity.class));
        });
        binding.clTousu.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ComplaintListActivity.class));
        });
    }

    /**
     * Pull-to-refresh path: no caller callback, so the default below is used.
     */
    private void update(){
        update(null);
    }
    /**
     * A null callback is replaced with one that refreshes the view model on success and does
     * nothing on failure. Logout passes its own callback, so it also handles the toast and the
     * progress bar.
     */
    private void update(SimpleCallback callback){
        if (callback==null){
           callback= new SimpleCallback(){
                @Override
                public void onSucceed(MoBaseResult result) {
                    notificationsViewModel.refreshLoginData();
                }
                @Override
                public void onFailed(Exception e, String fail) {

                }
            };
        }
        HttpUtils.getInstance().postUpdate(callback);
    }

    @Override
    public void initData() {
        // Shows the current size right away, then recomputes it whenever the watched directory
        // reports an event.
        initFileSize();
        listener = new FileListener(com.bm234.photofix.common.Utils.getImgCacheDir(getContext()));
        listener.setEventCallback(new FileListener.EventCallback() {
            @Override
            public void onEvent(String event) {
                // Each event, such as every file removed by clean-all, starts a new size
                // calculation on the pool.
                initFileSize();
            }
        });
        listener.startWatching();
    }

    /**
     * The size is computed off the main thread and posted back. The binding null check covers a
     * post that arrives after the view has been torn down.
     */
    public void initFileSize() {
        ThreadPoolManager.getmInstance().execute(new Runnable() {
            @Override
            public void run() {
                String value = com.bm234.photofix.common.Utils.getFileSize(com.bm234.photofix.common.Utils.getImgCacheDir(getContext()));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (binding != null) binding.tvCache.setText(value);
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the watch started in initData so events no longer trigger size updates after the
        // fragment is gone.
        listener.stopWatching();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume redraws the screen after the user returns from login or other
        // activities that may have changed DataModel.
        notificationsViewModel.refreshLoginData();
    }
}
