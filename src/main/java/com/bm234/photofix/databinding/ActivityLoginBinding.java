package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

/**
 * Binding for activity_login with nine required views: the two input fields, the send-code and
 * skip links, the agreement checkbox with its two document links, the submit button and the title
 * bar. Only bind constructs it, so no field is null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvDocScret;

  @NonNull
  public final TextView tvDocUser;

  @NonNull
  public final TextView txtJump;

  @NonNull
  public final TextView txtSendcode;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox checkbox, @NonNull EditText editCode, @NonNull EditText editPhoneNum,
      @NonNull Titlebar title, @NonNull TextView tvDocScret, @NonNull TextView tvDocUser,
      @NonNull TextView txtJump, @NonNull TextView txtSendcode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.editCode = editCode;
    this.editPhoneNum = editPhoneNum;
    this.title = title;
    this.tvDocScret = tvDocScret;
    this.tvDocUser = tvDocUser;
    this.txtJump = txtJump;
    this.txtSendcode = txtSendcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false lets LayoutParams match that parent while keeping attachment as a separate
    // step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      // The id edit_phoneNum keeps its capital N in the field name editPhoneNum.
      id = R.id.edit_phoneNum;
      EditText editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_doc_scret;
      TextView tvDocScret = ViewBindings.findChildViewById(rootView, id);
      if (tvDocScret == null) {
        break missingId;
      }

      id = R.id.tv_doc_user;
      TextView tvDocUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDocUser == null) {
        break missingId;
      }

      id = R.id.txt_jump;
      TextView txtJump = ViewBindings.findChildViewById(rootView, id);
      if (txtJump == null) {
        break missingId;
      }

      // txtSendcode is typed TextView, so a Button in the XML also fits; the activity only sets
      // its text, its click listener and whether it is clickable.
      id = R.id.txt_sendcode;
      TextView txtSendcode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendcode == null) {
        break missingId;
      }

      // The root cast is checked only after all nine children are found, so a wrong root type
      // shows up as ClassCastException rather than a missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnSubmit, checkbox, editCode,
          editPhoneNum, title, tvDocScret, tvDocUser, txtJump, txtSendcode);
    }
    // id is the first failing lookup, so later missing views go unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
