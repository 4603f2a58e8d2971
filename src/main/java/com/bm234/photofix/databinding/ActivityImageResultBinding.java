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
import com.bm234.photofix.ui.components.ZoomableImageView;

/**
 * Binding for activity_image_result with five required views. ivResult is typed as the app's
 * ZoomableImageView, so callers can reach setSavedMatrix without a cast.
 */
public final class ActivityImageResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final Button compare;

  @NonNull
  public final ZoomableImageView ivResult;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvReback;

  private ActivityImageResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull Button compare, @NonNull ZoomableImageView ivResult, @NonNull Titlebar title,
      @NonNull TextView tvReback) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.compare = compare;
    this.ivResult = ivResult;
    this.title = title;
    this.tvReback = tvReback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; attachment is the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.compare;
      Button compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      // The element with id iv_result must be a ZoomableImageView or subclass. A plain ImageView
      // there throws ClassCastException rather than a missing-view error.
      id = R.id.iv_result;
      ZoomableImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reback;
      TextView tvReback = ViewBindings.findChildViewById(rootView, id);
      if (tvReback == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityImageResultBinding((ConstraintLayout) rootView, btBottom, compare,
          ivResult, title, tvReback);
    }
    // Only the first missing id reaches the message, because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
