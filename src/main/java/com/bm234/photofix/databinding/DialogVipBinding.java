/*
 * Gives typed access to the views of the dialog_vip layout under a ConstraintLayout root: two
 * buttons, a close image, two linear layouts, a list and two text views. inflate builds the tree
 * and forwards it to bind, which checks the eight children one after another and only then calls
 * the private constructor. The first absent child ends the search and raises an error naming its
 * id. The binding stores references and sets nothing up on them, so listeners and list content are
 * left to its owner.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPayWx;

  @NonNull
  public final Button btPayZfb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llB;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, and a RecyclerView shows
   * no items until its owner supplies them.
   */
  @NonNull
  public final RecyclerView rvViplist;

  @NonNull
  public final TextView tvVipdialogBottom;

  @NonNull
  public final TextView tvVipdialogNumber;

  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPayWx,
      @NonNull Button btPayZfb, @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llB, @NonNull RecyclerView rvViplist,
      @NonNull TextView tvVipdialogBottom, @NonNull TextView tvVipdialogNumber) {
    this.rootView = rootView;
    this.btPayWx = btPayWx;
    this.btPayZfb = btPayZfb;
    this.ivClose = ivClose;
    this.linearLayout3 = linearLayout3;
    this.llB = llB;
    this.rvViplist = rvViplist;
    this.tvVipdialogBottom = tvVipdialogBottom;
    this.tvVipdialogNumber = tvVipdialogNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterward, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The order here decides which id is reported. If bt_pay_zfb and rv_viplist are both absent,
      // the second lookup breaks out and the message names bt_pay_zfb, not rv_viplist.
      id = R.id.bt_pay_wx;
      Button btPayWx = ViewBindings.findChildViewById(rootView, id);
      if (btPayWx == null) {
        break missingId;
      }

      id = R.id.bt_pay_zfb;
      Button btPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (btPayZfb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.rv_viplist;
      RecyclerView rvViplist = ViewBindings.findChildViewById(rootView, id);
      if (rvViplist == null) {
        break missingId;
      }

      id = R.id.tv_vipdialog_bottom;
      TextView tvVipdialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvVipdialogBottom == null) {
        break missingId;
      }

      id = R.id.tv_vipdialog_number;
      TextView tvVipdialogNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipdialogNumber == null) {
        break missingId;
      }

      // Reached only when all eight views are found; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new DialogVipBinding((ConstraintLayout) rootView, btPayWx, btPayZfb, ivClose,
          linearLayout3, llB, rvViplist, tvVipdialogBottom, tvVipdialogNumber);
    }
    // The resource name has the form package:id/entry, for example one ending in id/ll_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
