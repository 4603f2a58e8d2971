/*
 * Implements ImageLoadEngine as a lazily created singleton. Each of its five loadImage overloads
 * hands its source to Glide.with(context).load(...).into(imageView), whether that source is a path
 * string, resource id, Bitmap, byte array or Uri.
 */
package com.bm234.photofix.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 利用Glide的图片加载类
 */
public class GlideImageLoadEngine implements ImageLoadEngine {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    private static volatile GlideImageLoadEngine instance;

    /**
     * Double Check Lock.
     */
    public static GlideImageLoadEngine getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (GlideImageLoadEngine.class) {
                if (instance == null) {
                    instance = new GlideImageLoadEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String resource, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, int resource, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(bitmap)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull byte[] resource, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(resource)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }
}
