/*
 * Binds the item_imgchoose_with_delete_layout layout: a ConstraintLayout root, exposed as cl and
 * through getRoot, holding a RoundImageView from the moli68 library and a plain ImageView. bind
 * casts the root, then looks up iv and then iv_delete in that order. The first one missing makes
 * bind throw with its ID, so both fields are always set on a returned binding.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.moli68.library.custom.roundimg.RoundImageView;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class ItemImgchooseWithDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Same object as rootView, taken from the cast root rather than found by lookup.
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivDelete;

  private ItemImgchooseWithDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull RoundImageView iv, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgchooseWithDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgchooseWithDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imgchoose_with_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgchooseWithDeleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a non-ConstraintLayout root throws before either lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      // The view with this ID must be a RoundImageView, or the assignment throws
      // ClassCastException.
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Searched only after iv succeeds. If iv is missing, the error names iv even when iv_delete
      // is also absent.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemImgchooseWithDeleteLayoutBinding((ConstraintLayout) rootView, cl, iv, ivDelete);
    }
    // id still holds whichever of the two IDs failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
