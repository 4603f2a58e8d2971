/*
 * Wraps FileObserver to forward the path of each file created or deleted under the watched path to
 * one EventCallback; every other event is dropped.
 */
package com.bm234.photofix.common;

import android.os.FileObserver;

//监听指定路径下文件的创建和删除
public class FileListener extends FileObserver {

    public EventCallback callback;

    public FileListener(String path) {
        super(path);
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.callback = eventCallback;
    }
    @Override
    public void onEvent(int event, String path) {
        // The switch matches the exact event value, and both cases pass only the path, so the
        // callback cannot tell a creation from a deletion.
        switch(event){
            case FileObserver.CREATE:
                if (callback != null) {
                    callback.onEvent(path);
                }
                break;
            case FileObserver.DELETE:
                if (callback != null) {
                    callback.onEvent(path);
                }
                break;
            default:
                break;
        }
    }


    public interface EventCallback {
        void onEvent(String path);
    }
}
