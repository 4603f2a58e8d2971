/*
 * Gives typed access to the views of the activity_un_register layout: a button, two edit texts, a
 * title bar and a text view, held in final fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child, throws if one is absent, and only then calls
 * the private constructor. bind can also be used on its own for a tree inflated elsewhere.
 * Instances hold view references only and keep no other state.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivityUnRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final EditText etResion;

  @NonNull
  public final EditText etTl;

  @NonNull
  public final Titlebar titlebar;

  @NonNull
  public final TextView tv;

  private ActivityUnRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull EditText etResion, @NonNull EditText etTl, @NonNull Titlebar titlebar,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.etResion = etResion;
    this.etTl = etTl;
    this.titlebar = titlebar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lets the inflater build layout params, and the
    // attach happens below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.et_resion;
      EditText etResion = ViewBindings.findChildViewById(rootView, id);
      if (etResion == null) {
        break missingId;
      }

      id = R.id.et_tl;
      EditText etTl = ViewBindings.findChildViewById(rootView, id);
      if (etTl == null) {
        break missingId;
      }

      id = R.id.titlebar;
      Titlebar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new ActivityUnRegisterBinding((ConstraintLayout) rootView, btBottom, etResion, etTl,
          titlebar, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
