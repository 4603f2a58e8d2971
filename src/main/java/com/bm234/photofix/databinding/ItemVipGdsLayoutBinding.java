/*
 * Binds the item_vip_gds_layout layout. Its ConstraintLayout root is exposed as clAllview and
 * through getRoot and holds seven required child views: one ImageView, one LinearLayout and five
 * TextViews. inflate creates the tree and passes its root to bind. bind casts the root, then looks
 * up the children in a fixed order and constructs the binding only when all of them exist. The
 * first missing one stops the lookups and produces a NullPointerException naming its ID.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class ItemVipGdsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // The same object as rootView, obtained by casting the root rather than by lookup.
  @NonNull
  public final ConstraintLayout clAllview;

  // Like every public field here, non-null once a binding exists, because bind throws before
  // construction if any lookup fails.
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceWx;

  @NonNull
  public final TextView tvPriceZfb;

  @NonNull
  public final TextView tvTitle;

  private ItemVipGdsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllview, @NonNull ImageView ivChoose, @NonNull LinearLayout llR,
      @NonNull TextView tvInfo, @NonNull TextView tvPrice, @NonNull TextView tvPriceWx,
      @NonNull TextView tvPriceZfb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAllview = clAllview;
    this.ivChoose = ivChoose;
    this.llR = llR;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvPriceWx = tvPriceWx;
    this.tvPriceZfb = tvPriceZfb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_gds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the seven lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any search.
      ConstraintLayout clAllview = (ConstraintLayout) rootView;

      // Each step sets id before searching, so on a break id holds the first ID that was not
      // found.
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_r;
      LinearLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_wx;
      TextView tvPriceWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWx == null) {
        break missingId;
      }

      // For example, if only tv_price_zfb is absent, iv_choose through tv_price_wx succeed, the
      // break leaves id at R.id.tv_price_zfb, and tv_title is never searched.
      id = R.id.tv_price_zfb;
      TextView tvPriceZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceZfb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemVipGdsLayoutBinding((ConstraintLayout) rootView, clAllview, ivChoose, llR,
          tvInfo, tvPrice, tvPriceWx, tvPriceZfb, tvTitle);
    }
    // Turns the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
