/*
 * Binds the suggestion-entry layout: a submit-style bottom button, two text inputs, two linear
 * containers, two lists and a title bar. inflate creates the tree and passes the root to bind.
 * bind resolves the eight ids in order and fails on the first one not found. The lists come back
 * without an adapter or layout manager, so they show nothing until a caller supplies one.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivitySuggestAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rcImag;

  @NonNull
  public final RecyclerView rcType;

  @NonNull
  public final Titlebar title;

  /**
   * Takes the eight views in the same order that bind finds them; the constructor is private, so
   * only bind calls it.
   */
  private ActivitySuggestAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull RecyclerView rcImag, @NonNull RecyclerView rcType,
      @NonNull Titlebar title) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ll = ll;
    this.ll1 = ll1;
    this.rcImag = rcImag;
    this.rcType = rcType;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled on the next lines; with attachToParent true and no parent,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_suggest_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order, so the first absent id among the eight is the one reported.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      // etContent and etTitle share a type, so a swap of their ids in the layout would not be
      // caught by any check here.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The field ll1 is bound from the id ll_, so the field name and the id name differ; changing
      // one does not rename the other.
      id = R.id.ll_;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rc_imag;
      // rcImag and rcType are both RecyclerViews, found separately from the root, so neither
      // lookup depends on the other's position in the tree.
      RecyclerView rcImag = ViewBindings.findChildViewById(rootView, id);
      if (rcImag == null) {
        break missingId;
      }

      id = R.id.rc_type;
      RecyclerView rcType = ViewBindings.findChildViewById(rootView, id);
      if (rcType == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight views are known to be non-null at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySuggestAddBinding((ConstraintLayout) rootView, btBottom, etContent,
          etTitle, ll, ll1, rcImag, rcType, title);
    }
    // For example, if rc_type is missing, the message ends with a resource name ending in
    // id/rc_type, even though the views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
