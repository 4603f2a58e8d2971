/*
 * Binds the activity_imag_imitate_set layout to nine children: a button, a title bar, a nested
 * ConstraintLayout, two RoundImageView views and four text views. inflate produces the view tree
 * and passes its root to bind. bind resolves the ids one by one in a fixed order and returns a
 * binding only when none is missing. On the first absent id it throws NullPointerException with
 * that id's resource name. Fields are assigned once in the private constructor and never change
 * afterwards.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;
import com.moli68.library.custom.roundimg.RoundImageView;

public final class ActivityImagImitateSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ConstraintLayout clImg1;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final RoundImageView ivImgStyle;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvAboriginal;

  @NonNull
  public final TextView tvRechoose1;

  @NonNull
  public final TextView tvRechoose2;

  @NonNull
  public final TextView tvStyleImg;

  private ActivityImagImitateSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBottom, @NonNull ConstraintLayout clImg1, @NonNull RoundImageView ivImg,
      @NonNull RoundImageView ivImgStyle, @NonNull Titlebar title, @NonNull TextView tvAboriginal,
      @NonNull TextView tvRechoose1, @NonNull TextView tvRechoose2, @NonNull TextView tvStyleImg) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.clImg1 = clImg1;
    this.ivImg = ivImg;
    this.ivImgStyle = ivImgStyle;
    this.title = title;
    this.tvAboriginal = tvAboriginal;
    this.tvRechoose1 = tvRechoose1;
    this.tvRechoose2 = tvRechoose2;
    this.tvStyleImg = tvStyleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagImitateSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagImitateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the root; attachToParent is handled by addView
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imag_imitate_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagImitateSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the id that failed.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      // clImg1 is a ConstraintLayout inside the root; it is found by id like the rest and needs no
      // cast, since the lookup infers its type.
      id = R.id.cl_img1;
      ConstraintLayout clImg1 = ViewBindings.findChildViewById(rootView, id);
      if (clImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_style;
      RoundImageView ivImgStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivImgStyle == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_aboriginal;
      TextView tvAboriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvAboriginal == null) {
        break missingId;
      }

      id = R.id.tv_rechoose1;
      TextView tvRechoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose1 == null) {
        break missingId;
      }

      id = R.id.tv_rechoose2;
      TextView tvRechoose2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose2 == null) {
        break missingId;
      }

      id = R.id.tv_style_img;
      TextView tvStyleImg = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast.
      return new ActivityImagImitateSetBinding((ConstraintLayout) rootView, btBottom, clImg1, ivImg,
          ivImgStyle, title, tvAboriginal, tvRechoose1, tvRechoose2, tvStyleImg);
    }
    // Resolves the failing id to its name so the NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
