package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.PhotoCompareView;
import com.bm234.photofix.ui.components.Titlebar;

/**
 * Holds the views of activity_image_examples_layout. bind creates an instance only after all five
 * below have been found.
 */
public final class ActivityImageExamplesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final PhotoCompareView photoCompare;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvIntroduce;

  private ActivityImageExamplesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBottom, @NonNull PhotoCompareView photoCompare,
      @NonNull RecyclerView recyclerview, @NonNull Titlebar title,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.photoCompare = photoCompare;
    this.recyclerview = recyclerview;
    this.title = title;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageExamplesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageExamplesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching is the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_examples_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageExamplesLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      // The compare view sits inside a RelativeLayout in the XML, since it casts its own layout
      // params to RelativeLayout.LayoutParams. The lookup searches the whole tree under rootView.
      id = R.id.photo_compare;
      PhotoCompareView photoCompare = ViewBindings.findChildViewById(rootView, id);
      if (photoCompare == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityImageExamplesLayoutBinding((ConstraintLayout) rootView, btBottom,
          photoCompare, recyclerview, title, tvIntroduce);
    }
    // id holds the first lookup that failed, so only that view is named even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
