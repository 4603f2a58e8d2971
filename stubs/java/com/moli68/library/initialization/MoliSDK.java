// Stand-in for the vendor SDK com.moli68.library (no registry serves it): its start, run once the
// user has agreed; SpUtils already has its context from MyApplication.
package com.moli68.library.initialization;

import android.app.Application;

import com.moli68.library.util.ToastUtils;

public class MoliSDK {
    public static void start(Application app) {
        ToastUtils.init(app);
    }
}
