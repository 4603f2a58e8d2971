/*
 * Binds the photo-pix layout, whose root is a RelativeLayout, to a choose-image button, a result
 * image and a PhotoCompareView. inflate builds the layout from its resource and passes the root to
 * bind, which finds the three children by id and builds the holder only when all of them are
 * present. Callers then reach the views through the public final fields instead of looking them up
 * again.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.PhotoCompareView;

public final class ActivityPhotoPixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btChooseImg;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PhotoCompareView photoCompare;

  private ActivityPhotoPixBinding(@NonNull RelativeLayout rootView, @NonNull Button btChooseImg,
      @NonNull ImageView ivResult, @NonNull PhotoCompareView photoCompare) {
    this.rootView = rootView;
    this.btChooseImg = btChooseImg;
    this.ivResult = ivResult;
    this.photoCompare = photoCompare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens separately and only on
    // request, so a null parent works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_photo_pix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPixBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order button, result image, compare view. If several views are
    // absent, the message names the earliest one in that order.
    missingId: {
      id = R.id.bt_choose_img;
      Button btChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (btChooseImg == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.photo_compare;
      // The generic lookup's result is cast when it is assigned, so a view under this id that is
      // not a PhotoCompareView fails with ClassCastException instead of reaching the null check.
      PhotoCompareView photoCompare = ViewBindings.findChildViewById(rootView, id);
      if (photoCompare == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails on this cast.
      return new ActivityPhotoPixBinding((RelativeLayout) rootView, btChooseImg, ivResult,
          photoCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
