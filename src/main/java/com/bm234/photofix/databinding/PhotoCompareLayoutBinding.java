/*
 * Binds the photo_compare_layout layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, holding one required ImageView. inflate creates the tree and passes its root
 * to bind. bind finds iv_tab and builds the binding, or throws with the ID's resource name when it
 * is absent.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class PhotoCompareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTab;

  private PhotoCompareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCompareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_compare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCompareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always names R.id.iv_tab.
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      // The root cast runs after the lookup and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new PhotoCompareLayoutBinding((RelativeLayout) rootView, ivTab);
    }
    // Resolves the missing ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
