package com.bm234.photofix.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

/**
 * 图片加载接口
 */
public interface ImageLoadEngine {

    /**
     * @param context 上下文
     * @param url url地址
     * @param imageView  加载的View
     */
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    /**
     * @param context 上下文
     * @param resourceId 资源ID
     * @param imageView 加载的View
     */
    void loadImage(@NonNull Context context, @DrawableRes @RawRes int resourceId, @NonNull ImageView imageView);

    /**
     * @param context 上下文
     * @param bitmap bitmap对象
     * @param imageView  加载的View
     */
    void loadImage(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull ImageView imageView);

    /**
     * @param context 上下文
     * @param image byte[]
     * @param imageView  加载的View
     */
    void loadImage(@NonNull Context context, @NonNull byte[] image, @NonNull ImageView imageView);


    /**
     * @param context 上下文
     * @param uri uri
     * @param imageView 加载的View
     */
    void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);
}
