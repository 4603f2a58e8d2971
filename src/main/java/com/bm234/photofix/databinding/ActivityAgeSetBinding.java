/*
 * Binds the activity_age_set layout to twelve typed child views, among them a radio group with two
 * radio buttons, a seek bar, a checkbox and several text views. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up the children by id in a fixed order and builds
 * the binding only when every one is found. The first absent id ends the search with a
 * NullPointerException naming it, and the private constructor only stores references, so every
 * field is final and non-null.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivityAgeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final RadioButton rbBaby;

  @NonNull
  public final RadioButton rbOldman;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvAgeShow;

  @NonNull
  public final TextView tvAgenane;

  @NonNull
  public final TextView tvRechoose;

  private ActivityAgeSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull CheckBox checkbox, @NonNull ImageView image, @NonNull LinearLayout ll,
      @NonNull RadioGroup radios, @NonNull RadioButton rbBaby, @NonNull RadioButton rbOldman,
      @NonNull AppCompatSeekBar seekbar, @NonNull Titlebar title, @NonNull TextView tvAgeShow,
      @NonNull TextView tvAgenane, @NonNull TextView tvRechoose) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.checkbox = checkbox;
    this.image = image;
    this.ll = ll;
    this.radios = radios;
    this.rbBaby = rbBaby;
    this.rbOldman = rbOldman;
    this.seekbar = seekbar;
    this.title = title;
    this.tvAgeShow = tvAgeShow;
    this.tvAgenane = tvAgenane;
    this.tvRechoose = tvRechoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent, when given, only supplies layout params here,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_age_set, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block gives every null check a single exit and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.radios;
      RadioGroup radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      // Both radio buttons are looked up from rootView rather than from radios, so each only needs
      // to be somewhere under the root.
      id = R.id.rb_baby;
      RadioButton rbBaby = ViewBindings.findChildViewById(rootView, id);
      if (rbBaby == null) {
        break missingId;
      }

      id = R.id.rb_oldman;
      RadioButton rbOldman = ViewBindings.findChildViewById(rootView, id);
      if (rbOldman == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The generic lookup casts to the variable's type without checking. If the layout element is
      // not an AppCompatSeekBar, this assignment throws ClassCastException.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_age_show;
      TextView tvAgeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeShow == null) {
        break missingId;
      }

      id = R.id.tv_agenane;
      TextView tvAgenane = ViewBindings.findChildViewById(rootView, id);
      if (tvAgenane == null) {
        break missingId;
      }

      id = R.id.tv_rechoose;
      TextView tvRechoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ActivityAgeSetBinding((ConstraintLayout) rootView, btBottom, checkbox, image, ll,
          radios, rbBaby, rbOldman, seekbar, title, tvAgeShow, tvAgenane, tvRechoose);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
