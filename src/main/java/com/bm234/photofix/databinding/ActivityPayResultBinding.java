/*
 * Wraps the view tree of the pay-result layout and holds its button, icon, title bar and state
 * text as typed fields next to the root. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called directly on a view tree that already
 * exists. bind looks up each required child by id and stops at the first one it cannot find. The
 * private constructor sets all fields, so an instance always holds all four views.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ImageView ivPayicon;

  @NonNull
  public final Titlebar titlebar2;

  @NonNull
  public final TextView tvPaystate;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull ImageView ivPayicon, @NonNull Titlebar titlebar2, @NonNull TextView tvPaystate) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.ivPayicon = ivPayicon;
    this.titlebar2 = titlebar2;
    this.tvPaystate = tvPaystate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it for the root's
    // layout params while the add is left to the step below. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so the id left at a break names the missing
    // view; the checks run in field order, and only the first absence is reported.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.iv_payicon;
      ImageView ivPayicon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayicon == null) {
        break missingId;
      }

      id = R.id.titlebar2;
      Titlebar titlebar2 = ViewBindings.findChildViewById(rootView, id);
      if (titlebar2 == null) {
        break missingId;
      }

      id = R.id.tv_paystate;
      TextView tvPaystate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaystate == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, btBottom, ivPayicon,
          titlebar2, tvPaystate);
    }
    // For example, if iv_payicon is absent, id still holds R.id.iv_payicon, and the message is the
    // prefix followed by a resource name ending in id/iv_payicon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
