/*
 * Binds the item_imgchoosewithtext_layout layout: a ConstraintLayout root, exposed as cl and
 * through getRoot, holding an app-defined EqualSidesImageView and a TextView. bind casts the root,
 * then finds iv and tv_style in order. It builds the binding only when both exist and otherwise
 * throws with the first missing ID.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.EqualSidesImageView;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class ItemImgchoosewithtextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Identical to rootView, since bind assigns it from the cast root.
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EqualSidesImageView iv;

  @NonNull
  public final TextView tvStyle;

  private ItemImgchoosewithtextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EqualSidesImageView iv, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgchoosewithtextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgchoosewithtextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imgchoosewithtext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgchoosewithtextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before the lookups, so a root of the wrong type fails first with
      // ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      // Must resolve to an EqualSidesImageView; a view of another class under this ID throws
      // ClassCastException on assignment.
      EqualSidesImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Checked only after iv is found. With both views absent, the exception reports iv, not
      // tv_style.
      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemImgchoosewithtextLayoutBinding((ConstraintLayout) rootView, cl, iv, tvStyle);
    }
    // Reports the resource name of the single ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
