/*
 * Binds the activity_colourize layout to six children, including a PhotoCompareView, an
 * ElasticRecyclerView and a RelativeLayout, exposed as public fields. inflate builds the tree and
 * forwards its root to bind, which resolves each id in a fixed order. The binding is created only
 * when every child exists. Otherwise bind throws NullPointerException naming the first id it could
 * not find.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.ElasticRecyclerView;
import com.bm234.photofix.ui.components.PhotoCompareView;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivityColourizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final PhotoCompareView photoCompare;

  @NonNull
  public final ElasticRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvIntroduce;

  private ActivityColourizeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull PhotoCompareView photoCompare, @NonNull ElasticRecyclerView recyclerview,
      @NonNull RelativeLayout rl, @NonNull Titlebar title, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.photoCompare = photoCompare;
    this.recyclerview = recyclerview;
    this.rl = rl;
    this.title = title;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColourizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColourizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the root is added at most once, by addView
    // below; when attachToParent is true, that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_colourize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColourizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block gathers the null checks into one exit, where id names the first view not
    // found.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.photo_compare;
      PhotoCompareView photoCompare = ViewBindings.findChildViewById(rootView, id);
      if (photoCompare == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Custom view types such as ElasticRecyclerView must match the layout's element class,
      // because the generic lookup's cast is unchecked and fails at this assignment.
      ElasticRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      // Reached only when none of the six lookups returned null; the root must be a
      // ConstraintLayout.
      return new ActivityColourizeBinding((ConstraintLayout) rootView, btBottom, photoCompare,
          recyclerview, rl, title, tvIntroduce);
    }
    // Looks up the resource name for the failing id so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
