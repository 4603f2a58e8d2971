/*
 * Binds the activity_about layout to typed view references. inflate creates the layout's view
 * tree, and bind looks up each required child by id and casts the root to ConstraintLayout. bind
 * checks ten children in a fixed order and throws NullPointerException naming the first absent
 * one, so it never returns a partly filled binding. Fields are final and set once in the private
 * constructor, so a binding keeps the views of the tree it was built from.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCheckUpdate;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final Button btUnreg;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout lll;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvTl;

  @NonNull
  public final TextView tvUserdeveiceId;

  @NonNull
  public final TextView tvVersionname;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCheckUpdate,
      @NonNull Button btCopy, @NonNull Button btUnreg, @NonNull ImageView imageView12,
      @NonNull LinearLayout lll, @NonNull TextView textView18, @NonNull Titlebar title,
      @NonNull TextView tvTl, @NonNull TextView tvUserdeveiceId, @NonNull TextView tvVersionname) {
    this.rootView = rootView;
    this.btCheckUpdate = btCheckUpdate;
    this.btCopy = btCopy;
    this.btUnreg = btUnreg;
    this.imageView12 = imageView12;
    this.lll = lll;
    this.textView18 = textView18;
    this.title = title;
    this.tvTl = tvTl;
    this.tvUserdeveiceId = tvUserdeveiceId;
    this.tvVersionname = tvVersionname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. If attachToParent is true, parent must be
    // non-null, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // so the code after the block can name that view.
    missingId: {
      id = R.id.bt_check_update;
      Button btCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btCheckUpdate == null) {
        break missingId;
      }

      id = R.id.bt_copy;
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.bt_unreg;
      Button btUnreg = ViewBindings.findChildViewById(rootView, id);
      if (btUnreg == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.lll;
      LinearLayout lll = ViewBindings.findChildViewById(rootView, id);
      if (lll == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tl;
      TextView tvTl = ViewBindings.findChildViewById(rootView, id);
      if (tvTl == null) {
        break missingId;
      }

      id = R.id.tv_userdeveice_id;
      TextView tvUserdeveiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserdeveiceId == null) {
        break missingId;
      }

      id = R.id.tv_versionname;
      TextView tvVersionname = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionname == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, btCheckUpdate, btCopy, btUnreg,
          imageView12, lll, textView18, title, tvTl, tvUserdeveiceId, tvVersionname);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the entry, such as id/bt_copy, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
