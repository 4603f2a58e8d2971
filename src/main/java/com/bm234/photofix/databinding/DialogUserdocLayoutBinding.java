/*
 * Gives typed access to the views of the dialog_userdoc_layout layout: two buttons and two text
 * views under a LinearLayout root. inflate builds the tree and passes its root to bind, which
 * looks up the four children in order. The binding is built only when every one exists; otherwise
 * bind throws, naming the first id it could not find.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;

public final class DialogUserdocLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  /**
   * Typed as Button despite the tv prefix, so callers get Button methods and the tv_giveup view
   * must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvGiveup;

  @NonNull
  public final TextView tvUseraccept;

  @NonNull
  public final TextView tvUserdoc;

  private DialogUserdocLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull Button tvGiveup, @NonNull TextView tvUseraccept, @NonNull TextView tvUserdoc) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.tvGiveup = tvGiveup;
    this.tvUseraccept = tvUseraccept;
    this.tvUserdoc = tvUserdoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserdocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserdocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the addView below runs on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_userdoc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserdocLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.bt_accept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.tv_giveup;
      // The result is assigned to a Button, so a tv_giveup view of another class fails here with
      // ClassCastException instead of breaking out.
      Button tvGiveup = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveup == null) {
        break missingId;
      }

      id = R.id.tv_useraccept;
      TextView tvUseraccept = ViewBindings.findChildViewById(rootView, id);
      if (tvUseraccept == null) {
        break missingId;
      }

      id = R.id.tv_userdoc;
      TextView tvUserdoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserdoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogUserdocLayoutBinding((LinearLayout) rootView, btAccept, tvGiveup,
          tvUseraccept, tvUserdoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
