/*
 * Application entry that runs once per process. It first sets a hidden ActivityThread flag by
 * reflection, then initialises SpUtils with the application context. It starts MoliSDK only when
 * the stored "userdoc" flag is true. It also exposes a static pay listener and a static hadAuth
 * flag for the rest of the app to share.
 */
package com.bm234.photofix;

import android.app.Application;

import com.bm234.photofix.beans.PayListener;
import com.moli68.library.initialization.MoliSDK;
import com.moli68.library.util.SpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
    public static PayListener listener;
    public static boolean hadAuth=false;
    @Override
    public void onCreate() {
        super.onCreate();


        // Runs before SpUtils is initialised, so it cannot depend on stored preferences.
        disableAPIDialog();
        SpUtils.getInstance().init(this);



        // SpUtils must be initialised first. The flag defaults to false, so the SDK stays off
        // until something stores true under "userdoc".
        if(SpUtils.getInstance().getBoolean("userdoc",false)){
            initSdk();
        }


    }

    /**
     * Public, so the SDK can also be started later, outside onCreate.
     */
    public void initSdk(){

        MoliSDK.start(this);
    }

    // 通过反射关闭隐藏API警告弹窗
    private void disableAPIDialog()
    {
        try
        {
            // Gets the current ActivityThread through its static method and sets
            // mHiddenApiWarningShown to true. If the class, method or field cannot be found or
            // accessed, the exception is only printed and startup continues.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
