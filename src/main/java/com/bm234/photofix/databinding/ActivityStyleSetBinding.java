/*
 * Binds the style-set layout: a bottom button, an image, a rounded style image, a linear
 * container, a title bar and two text views. inflate builds the tree and hands the root to bind.
 * bind finds every child by id, in field order, and builds the holder only once all seven are
 * found. Callers read the views from the public final fields; nothing here sets their content.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;
import com.moli68.library.custom.roundimg.RoundImageView;

public final class ActivityStyleSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView ivStyle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final TextView tvStyleName;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityStyleSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull ImageView image, @NonNull RoundImageView ivStyle, @NonNull LinearLayout ll,
      @NonNull Titlebar title, @NonNull TextView tvRechoose, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.image = image;
    this.ivStyle = ivStyle;
    this.ll = ll;
    this.title = title;
    this.tvRechoose = tvRechoose;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStyleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params; the optional add follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_style_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStyleSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With seven lookups in sequence, the id left when the block exits shows which required view
    // the layout lacks.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_style;
      // The generic result is cast to RoundImageView when it is assigned, so iv_style must be that
      // class or a subclass; another view type throws ClassCastException here, not the
      // missing-view exception.
      RoundImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ll;
      // ll is found from the root like the others, so views placed inside it are not required to
      // be its children for binding to succeed.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_rechoose;
      TextView tvRechoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; two adjacent TextViews,
      // tvRechoose and tvStyleName, would silently swap if reordered.
      return new ActivityStyleSetBinding((ConstraintLayout) rootView, btBottom, image, ivStyle, ll,
          title, tvRechoose, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_style_name passes the first six checks and ends here with a
    // name ending in id/tv_style_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
