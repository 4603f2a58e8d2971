/*
 * Binds the suggestion-detail layout: a title bar and six text views, all inside a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind, which finds each
 * view by id and returns a holder only when all seven are present. The text views are only located
 * here; callers fill them in through the public fields.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;

public final class ActivitySuggestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvComplaintReback;

  @NonNull
  public final TextView tvCtime;

  @NonNull
  public final TextView tvDtime;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ActivitySuggestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Titlebar title, @NonNull TextView tvAnswer, @NonNull TextView tvComplaint,
      @NonNull TextView tvComplaintReback, @NonNull TextView tvCtime, @NonNull TextView tvDtime,
      @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.title = title;
    this.tvAnswer = tvAnswer;
    this.tvComplaint = tvComplaint;
    this.tvComplaintReback = tvComplaintReback;
    this.tvCtime = tvCtime;
    this.tvDtime = tvDtime;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params; the optional add happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The title bar is checked first and the text views after it, so a missing title is reported
    // ahead of any missing text view.
    missingId: {
      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      // All six text views share a type, so swapped ids among them, for example tv_ctime and
      // tv_dtime, bind without error and show up only as misplaced text.
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_complaint_reback;
      // tv_complaint and tv_complaint_reback are separate ids, each looked up on its own; both
      // must exist.
      TextView tvComplaintReback = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintReback == null) {
        break missingId;
      }

      id = R.id.tv_ctime;
      TextView tvCtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCtime == null) {
        break missingId;
      }

      id = R.id.tv_dtime;
      TextView tvDtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDtime == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails for any other root type, and only once all seven
      // lookups have succeeded.
      return new ActivitySuggestDetailBinding((ConstraintLayout) rootView, title, tvAnswer,
          tvComplaint, tvComplaintReback, tvCtime, tvDtime, tvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_suggest fails last in the chain, with a message naming a
    // resource that ends in id/tv_suggest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
