/*
 * Binds the fragment_notifications layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by resource ID and passes the results to the private constructor. The 23 public
 * fields and the private root are final and set once, so a binding holds exactly the views found
 * at bind time. A lookup that finds nothing makes bind throw a NullPointerException naming that
 * ID, so callers get either a fully populated binding or none.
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
import com.bm234.photofix.ui.components.ElasticScrollView;

@SuppressWarnings({"UnnecessaryLocalVariableJava"})
public final class FragmentNotificationsBinding implements ViewBinding {
  // The layout root, cast from the view passed to bind; every child field below lives somewhere
  // beneath it.
  @NonNull
  private final ConstraintLayout rootView;

  // Every public view field is non-null by construction, because bind creates the binding only
  // after each lookup has succeeded, so callers need no null checks.
  @NonNull
  public final Button btLogin;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clCleanAll;

  @NonNull
  public final ConstraintLayout clExitlogin;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clReback;

  @NonNull
  public final ConstraintLayout clTousu;

  @NonNull
  public final ConstraintLayout clUserDoc;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipState;

  @NonNull
  public final LinearLayout llVipTime;

  @NonNull
  public final ElasticScrollView scrollview;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvVipTime;

  // Private so that instances only come from bind, which has already checked that every argument
  // was found under rootView.
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clCleanAll,
      @NonNull ConstraintLayout clExitlogin, @NonNull ConstraintLayout clPrivacyPolicy,
      @NonNull ConstraintLayout clReback, @NonNull ConstraintLayout clTousu,
      @NonNull ConstraintLayout clUserDoc, @NonNull ImageView ivUser, @NonNull ImageView ivVip,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llVip, @NonNull LinearLayout llVipState,
      @NonNull LinearLayout llVipTime, @NonNull ElasticScrollView scrollview,
      @NonNull TextView textNotifications, @NonNull TextView textView2, @NonNull TextView tvCache,
      @NonNull TextView tvTime, @NonNull TextView tvUser, @NonNull TextView tvUserPhone,
      @NonNull TextView tvVipState, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.clAbout = clAbout;
    this.clCleanAll = clCleanAll;
    this.clExitlogin = clExitlogin;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clReback = clReback;
    this.clTousu = clTousu;
    this.clUserDoc = clUserDoc;
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.llVip = llVip;
    this.llVipState = llVipState;
    this.llVipTime = llVipTime;
    this.scrollview = scrollview;
    this.textNotifications = textNotifications;
    this.textView2 = textView2;
    this.tvCache = tvCache;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvUserPhone = tvUserPhone;
    this.tvVipState = tvVipState;
    this.tvVipTime = tvVipTime;
  }

  // Returns the same root instance for the binding's whole lifetime; this is the view to place on
  // screen.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
  // until the caller adds it somewhere.
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Passing attachToParent as true requires a non-null parent, because parent.addView is called on
  // it directly.
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, since attaching would make it return the parent
    // instead of the layout root; parent, when given, only supplies layout params, and attachment
    // is done below so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  // Accepts any view whose subtree holds all the required IDs, not only one produced by inflate;
  // the IDs are searched in a fixed order and the first one absent ends the search.
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Assigned just before each search, so after a break it names exactly the view that was not
    // found.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks to the error path after the
    // block, while full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // findChildViewById looks for the ID among the views under rootView and returns null when
      // none matches; the typed local assumes the match really is that class.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_clean_all;
      ConstraintLayout clCleanAll = ViewBindings.findChildViewById(rootView, id);
      if (clCleanAll == null) {
        break missingId;
      }

      id = R.id.cl_exitlogin;
      ConstraintLayout clExitlogin = ViewBindings.findChildViewById(rootView, id);
      if (clExitlogin == null) {
        break missingId;
      }

      id = R.id.cl_privacy_policy;
      ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cl_reback;
      ConstraintLayout clReback = ViewBindings.findChildViewById(rootView, id);
      if (clReback == null) {
        break missingId;
      }

      id = R.id.cl_tousu;
      ConstraintLayout clTousu = ViewBindings.findChildViewById(rootView, id);
      if (clTousu == null) {
        break missingId;
      }

      id = R.id.cl_user_doc;
      ConstraintLayout clUserDoc = ViewBindings.findChildViewById(rootView, id);
      if (clUserDoc == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_state;
      LinearLayout llVipState = ViewBindings.findChildViewById(rootView, id);
      if (llVipState == null) {
        break missingId;
      }

      id = R.id.ll_vip_time;
      LinearLayout llVipTime = ViewBindings.findChildViewById(rootView, id);
      if (llVipTime == null) {
        break missingId;
      }

      // The layout must declare the app's ElasticScrollView class for this ID, or the assignment
      // fails with ClassCastException.
      id = R.id.scrollview;
      ElasticScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_notifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      // This is the last lookup. For example, if only tv_vip_time is absent, the 22 earlier
      // lookups succeed, id keeps R.id.tv_vip_time, and the exception names that resource.
      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views; the root cast here fails if the layout's
      // root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, btLogin, clAbout,
          clCleanAll, clExitlogin, clPrivacyPolicy, clReback, clTousu, clUserDoc, ivUser, ivVip,
          llInfo, llVip, llVipState, llVipTime, scrollview, textNotifications, textView2, tvCache,
          tvTime, tvUser, tvUserPhone, tvVipState, tvVipTime);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
