/*
 * Binds the item_imgchoose_layout layout: a ConstraintLayout root, exposed both as cl and through
 * getRoot, containing one required ImageView. inflate creates the tree and forwards its root to
 * bind. bind casts the root, looks up iv and builds the binding, or throws naming the ID it could
 * not find.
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

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class ItemImgchooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Refers to the same view as rootView, because bind assigns it from the cast root.
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  private ItemImgchooseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView iv) {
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
  public static ItemImgchooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgchooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_imgchoose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgchooseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv;
      // Returns null when no view under the root has R.id.iv, which takes the break to the error
      // path.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ItemImgchooseLayoutBinding((ConstraintLayout) rootView, cl, iv);
    }
    // Resolves the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
