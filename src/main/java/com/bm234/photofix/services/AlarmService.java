/*
 * A started service that only stops itself on each start request and gives clients no binder.
 */
package com.bm234.photofix.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 登录页切到后台时由LoginActivity启动的提醒服务。提醒文字（login_warning）已由调用方以Toast给出，
 * 这里不再重复，收到启动后即停止自身。
 */
public class AlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With startId, the stop is skipped if a newer start request has arrived meanwhile.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
