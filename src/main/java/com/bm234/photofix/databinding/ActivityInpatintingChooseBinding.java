package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.ImgDrawRectView;
import com.bm234.photofix.ui.components.Titlebar;

/**
 * Holds the views of activity_inpatinting_choose. Every field is non-null because bind aborts on
 * the first view it cannot find.
 */
public final class ActivityInpatintingChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ImgDrawRectView image;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final Titlebar title;

  private ActivityInpatintingChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btBottom, @NonNull ImgDrawRectView image, @NonNull RadioGroup radios,
      @NonNull Titlebar title) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.image = image;
    this.radios = radios;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInpatintingChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are dropped, so the caller must size the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInpatintingChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and only adds the view when asked. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inpatinting_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInpatintingChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and id holds whichever one failed when the block is left early.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      // image must be the app's ImgDrawRectView, which draws the chosen rectangles. A plain
      // ImageView with this id throws ClassCastException on this assignment.
      id = R.id.image;
      ImgDrawRectView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // bt_single and bt_multipel are not fields. The activity checks them through radios by id,
      // so they only need to sit inside this group.
      id = R.id.radios;
      RadioGroup radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInpatintingChooseBinding((ConstraintLayout) rootView, btBottom, image,
          radios, title);
    }
    // The message gives the resource name of the first missing view only. Later ones are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
