/*
 * Static one-line helpers that each forward to a single platform, Material or NIO call. They read
 * a FrameLayout's root window insets or a TextInputLayout's autofill id, build a
 * FileSystemException from a message, set config and colour-space fields on BitmapFactory.Options,
 * set an AppBarLayout's keyboard-navigation-cluster flag, and fill autofill view structures.
 * Overloads share the names m and m$1 and differ only by parameter types, so the argument types
 * pick the call. The class keeps no state.
 */
package com.alipay.sdk.m.f0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.file.FileSystemException;

public final class b$$ExternalSyntheticApiModelOutline0 {
    public static WindowInsets m(FrameLayout layout) {
        return layout.getRootWindowInsets();
    }

    public static AutofillId m(TextInputLayout layout) {
        return layout.getAutofillId();
    }

    public static FileSystemException m(String mess) {
        return new FileSystemException(mess);
    }

    public static void m() {

    }

    /**
     * Writes the outConfig field, not the inConfig field.
     */
    public static void m(BitmapFactory.Options opts, Bitmap.Config config) {
        opts.outConfig = config;
    }

    public static void m(BitmapFactory.Options opts, ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    public static void m(AppBarLayout layout, boolean is) {
        layout.setKeyboardNavigationCluster(is);
    }

    public static void m(TextInputLayout layout, ViewStructure viewStructure, int flag) {
        layout.onProvideAutofillStructure(viewStructure, flag);
    }

    /**
     * Writes outColorSpace, while the two-argument m with a ColorSpace writes
     * inPreferredColorSpace.
     */
    public static void m$1(BitmapFactory.Options opts, ColorSpace cs) {
        opts.outColorSpace = cs;
    }

    /**
     * Fills the virtual autofill structure; the m overload with the same parameters fills the
     * regular one.
     */
    public static void m$1(TextInputLayout layout, ViewStructure viewStructure, int flag) {
        layout.onProvideAutofillVirtualStructure(viewStructure, flag);
    }
}
