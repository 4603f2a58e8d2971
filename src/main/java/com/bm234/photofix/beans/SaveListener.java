/*
 * Callback pair reporting whether saving an image succeeded, without details.
 */
package com.bm234.photofix.beans;

/**
 * 保存图片的回调
 */
public interface SaveListener {
    void saveSuccess();
    void saveFailed();
}
