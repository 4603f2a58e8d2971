/*
 * Binds the sex-choose layout: a bottom button, an image, a radio group with two radio buttons, a
 * title bar and a rechoose text. inflate creates the tree and hands its root to bind. bind
 * resolves all seven ids and creates the holder only if every one is found; otherwise it throws,
 * naming the first missing id. Some ids, such as bt_bottom and title, also appear in other
 * layouts, but each bind resolves them only inside the root it is given.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivitySexChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup radios;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvRechoose;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySexChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBottom,
      @NonNull ImageView image, @NonNull RadioGroup radios, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGirl, @NonNull Titlebar title, @NonNull TextView tvRechoose) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.image = image;
    this.radios = radios;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.title = title;
    this.tvRechoose = tvRechoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own params come from parent when there is one; with no parent and
    // attachToParent false, the root is returned detached.
    View root = inflater.inflate(R.layout.activity_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks follow field order, so for example a layout missing both rb_girl and tv_rechoose
    // reports rb_girl.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radios;
      RadioGroup radios = ViewBindings.findChildViewById(rootView, id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      // Both radio buttons are found from the root, not from radios, so bind does not check that
      // they sit inside that group.
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_rechoose;
      TextView tvRechoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ActivitySexChooseBinding((ConstraintLayout) rootView, btBottom, image, radios,
          rbBoy, rbGirl, title, tvRechoose);
    }
    // getResourceName turns the stored int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
