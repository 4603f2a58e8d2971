/*
 * Hosts the bottom-navigation screens and, when its data is set up, fetches an access token from
 * the Baidu image service. tryGetToken and checkTimes call each other: each failed request or
 * unreadable reply adds to triedTimes and retries until tryGetTimes attempts have been made, while
 * a parsed token is stored on the BaiduImageHttpUtils instance, saved in SpUtils and marked in
 * MyApplication.hadAuth. Back on the first tab needs two presses within delayTime milliseconds to
 * close the activity.
 */
package com.bm234.photofix.ui.activitys;

import android.view.KeyEvent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bm234.photofix.MyApplication;
import com.bm234.photofix.R;
import com.bm234.photofix.base.BaseActivity;
import com.bm234.photofix.common.baidus.BaiduImageHttpUtils;
import com.bm234.photofix.databinding.ActivityMainBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private NavController navController;
    /**
     * Time of the last back press on the first tab, used to spot a second press inside delayTime.
     */
    private long lastTime = 0;
    private int delayTime = 2000; // 退出的间隔时间 防止用户误操作退出
    private int triedTimes = 0; // 当前请求次数
    private int tryGetTimes = 3; // 获取token的尝试上限次数

    @Override
    public void initView() {
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Binds the bottom bar to the nav controller, so tapping an item switches the hosted
        // fragment and the selected item follows navigation.
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public void initData() {
        tryGetToken();
    }

    private void tryGetToken(){
        BaiduImageHttpUtils.getInstance().getAuth(new BaiduImageHttpUtils.CallBack() {
            @Override
            public void success(String result ) {
                //百度toke成功
                triedTimes ++;
                dismissProgressBar();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // If the reply has no "access_token" field, get throws JSONException, and the
                    // catch below counts it as a failed attempt and retries.
                    BaiduImageHttpUtils.getInstance().token = (String) jsonObject.get("access_token");
                    // Saving the token under ACCESS_TOKEN keeps it across restarts, alongside the
                    // copy held on the BaiduImageHttpUtils instance.
                    SpUtils.getInstance().putString(BaiduImageHttpUtils.ACCESS_TOKEN,BaiduImageHttpUtils.getInstance().token);
                    //请求次数重置
                    triedTimes = 0;
                    //标记为请求成功
                    MyApplication.hadAuth = true;
                } catch (JSONException e) {
                    checkTimes();
                    e.printStackTrace();
                }
            }

            @Override
            public void failed( Exception e) {
                //百度toke失败
                dismissProgressBar();
                triedTimes ++;
                // triedTimes is raised before checkTimes decides whether to try again.
                checkTimes();
            }
        });
    }

    /**
     * 验证尝试次数，大于上限则不再尝试
     */
    private void checkTimes(){
        // With tryGetTimes at 3, the first and second failures each trigger a retry. The third
        // failure brings triedTimes to 3 and stops, so there are 3 attempts in total. The count is
        // then reset so a later call starts from zero.
        if (triedTimes < tryGetTimes){
            tryGetToken();
        }
        else {
            //重置请求次数
            triedTimes = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Away from the first tab, back is handled by the default behaviour; only the first
            // tab needs the double press.
            if(binding.navView.getSelectedItemId() != binding.navView.getMenu().getItem(0).getItemId()){
                return super.onKeyDown(keyCode, event);
            } else {
                // A press at 0 ms shows the toast, one at 1500 ms closes the screen, and one at
                // 2500 ms shows the toast again and starts a new 2000 ms window.
                if (System.currentTimeMillis() - lastTime < delayTime) {
                    finish();
                } else {
                    lastTime = System.currentTimeMillis();
                    ToastUtils.showShortToast(getString(R.string.exit_app));
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
