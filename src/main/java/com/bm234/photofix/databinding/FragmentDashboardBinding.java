/*
 * Gives typed access to the views of the fragment_dashboard layout: an ElasticScrollView, an
 * ElasticRecyclerView and a Titlebar under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind, which finds the three children in order. The binding is constructed only when
 * none of them is missing.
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
import com.bm234.photofix.ui.components.ElasticRecyclerView;
import com.bm234.photofix.ui.components.ElasticScrollView;
import com.bm234.photofix.ui.components.Titlebar;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElasticScrollView elastic;

  @NonNull
  public final ElasticRecyclerView rcImage;

  @NonNull
  public final Titlebar title;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElasticScrollView elastic, @NonNull ElasticRecyclerView rcImage,
      @NonNull Titlebar title) {
    this.rootView = rootView;
    this.elastic = elastic;
    this.rcImage = rcImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in the inflater call and done by the addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.elastic;
      // The found view is assigned to ElasticScrollView, so a view with the elastic id but of
      // another class throws ClassCastException instead of breaking out.
      ElasticScrollView elastic = ViewBindings.findChildViewById(rootView, id);
      if (elastic == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ElasticRecyclerView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, elastic, rcImage, title);
    }
    // Names the first absent child, for example one ending in id/rc_image when elastic was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
