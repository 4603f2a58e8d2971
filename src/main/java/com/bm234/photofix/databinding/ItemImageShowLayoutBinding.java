/*
 * Binds the item_image_show_layout layout, whose ConstraintLayout root holds an app-defined
 * EqualSidesImageView. The root is exposed twice, as cl and through getRoot, because cl is the
 * root itself. bind casts the root, looks up iv and constructs the binding, or throws naming the
 * missing ID.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.EqualSidesImageView;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class ItemImageShowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // The same object as rootView, since the layout root itself carries this ID.
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EqualSidesImageView iv;

  private ItemImageShowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EqualSidesImageView iv) {
    this.rootView = rootView;
    this.cl = cl;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for cl because the root is cl. This cast runs first, so a root of
      // another type fails before iv is searched.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      // The view under this ID must be an EqualSidesImageView, or the assignment throws
      // ClassCastException.
      EqualSidesImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ItemImageShowLayoutBinding((ConstraintLayout) rootView, cl, iv);
    }
    // Reached only when iv is null, so the message names R.id.iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
