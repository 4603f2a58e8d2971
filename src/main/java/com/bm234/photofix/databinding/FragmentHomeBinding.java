/*
 * Gives typed access to the views of the fragment_home layout under a ConstraintLayout root: a
 * banner pager, a grid, a title bar and sixteen text views, all held in final fields. inflate
 * builds the tree and passes its root to bind, which looks up all nineteen children in a fixed
 * order. The binding is built through the private constructor only when every lookup succeeds; the
 * first absent child stops the search and raises an error naming its id. The binding keeps
 * references only and sets no text, listeners or banner data.
 */
package com.bm234.photofix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm234.photofix.R;
import com.bm234.photofix.ui.components.Titlebar;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BannerViewPager comes from the com.zhpan.bannerview library; the binding only holds the
   * reference, so any setup of it is left to the owner.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView colorEnhance;

  @NonNull
  public final TextView colourize;

  @NonNull
  public final TextView contrastenhance;

  @NonNull
  public final TextView custonmizestylizationbyimg;

  @NonNull
  public final TextView custonmizestylizationbystyleid;

  @NonNull
  public final TextView definitionEnhance;

  @NonNull
  public final TextView dehaze;

  @NonNull
  public final TextView denoise;

  @NonNull
  public final TextView editattrage;

  @NonNull
  public final TextView editattrsex;

  /**
   * Typed as the androidx GridLayout, not android.widget.GridLayout, so the layout's grid_1 view
   * must be the androidx class or the lookup below throws ClassCastException.
   */
  @NonNull
  public final GridLayout grid1;

  @NonNull
  public final TextView inpainting;

  @NonNull
  public final TextView qualityenhance;

  @NonNull
  public final TextView selfieanime;

  @NonNull
  public final TextView stretchrestore;

  @NonNull
  public final TextView styletrans;

  @NonNull
  public final Titlebar title;

  @NonNull
  public final TextView tvReback;

  /**
   * Arguments follow the field order, with one per child plus the root, nineteen children in all;
   * bind passes them in that same order.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull TextView colorEnhance, @NonNull TextView colourize,
      @NonNull TextView contrastenhance, @NonNull TextView custonmizestylizationbyimg,
      @NonNull TextView custonmizestylizationbystyleid, @NonNull TextView definitionEnhance,
      @NonNull TextView dehaze, @NonNull TextView denoise, @NonNull TextView editattrage,
      @NonNull TextView editattrsex, @NonNull GridLayout grid1, @NonNull TextView inpainting,
      @NonNull TextView qualityenhance, @NonNull TextView selfieanime,
      @NonNull TextView stretchrestore, @NonNull TextView styletrans, @NonNull Titlebar title,
      @NonNull TextView tvReback) {
    this.rootView = rootView;
    this.banner = banner;
    this.colorEnhance = colorEnhance;
    this.colourize = colourize;
    this.contrastenhance = contrastenhance;
    this.custonmizestylizationbyimg = custonmizestylizationbyimg;
    this.custonmizestylizationbystyleid = custonmizestylizationbystyleid;
    this.definitionEnhance = definitionEnhance;
    this.dehaze = dehaze;
    this.denoise = denoise;
    this.editattrage = editattrage;
    this.editattrsex = editattrsex;
    this.grid1 = grid1;
    this.inpainting = inpainting;
    this.qualityenhance = qualityenhance;
    this.selfieanime = selfieanime;
    this.stretchrestore = stretchrestore;
    this.styletrans = styletrans;
    this.title = title;
    this.tvReback = tvReback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, typed as ConstraintLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in the inflater call and done by the addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Each lookup searches only below this rootView, so an id such as title that other layouts
      // also use resolves to this tree's own view.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.color_enhance;
      TextView colorEnhance = ViewBindings.findChildViewById(rootView, id);
      if (colorEnhance == null) {
        break missingId;
      }

      id = R.id.colourize;
      TextView colourize = ViewBindings.findChildViewById(rootView, id);
      if (colourize == null) {
        break missingId;
      }

      id = R.id.contrastenhance;
      TextView contrastenhance = ViewBindings.findChildViewById(rootView, id);
      if (contrastenhance == null) {
        break missingId;
      }

      id = R.id.custonmizestylizationbyimg;
      TextView custonmizestylizationbyimg = ViewBindings.findChildViewById(rootView, id);
      if (custonmizestylizationbyimg == null) {
        break missingId;
      }

      id = R.id.custonmizestylizationbystyleid;
      TextView custonmizestylizationbystyleid = ViewBindings.findChildViewById(rootView, id);
      if (custonmizestylizationbystyleid == null) {
        break missingId;
      }

      id = R.id.definitionEnhance;
      TextView definitionEnhance = ViewBindings.findChildViewById(rootView, id);
      if (definitionEnhance == null) {
        break missingId;
      }

      id = R.id.dehaze;
      TextView dehaze = ViewBindings.findChildViewById(rootView, id);
      if (dehaze == null) {
        break missingId;
      }

      id = R.id.denoise;
      TextView denoise = ViewBindings.findChildViewById(rootView, id);
      if (denoise == null) {
        break missingId;
      }

      id = R.id.editattrage;
      TextView editattrage = ViewBindings.findChildViewById(rootView, id);
      if (editattrage == null) {
        break missingId;
      }

      id = R.id.editattrsex;
      TextView editattrsex = ViewBindings.findChildViewById(rootView, id);
      if (editattrsex == null) {
        break missingId;
      }

      // A missing grid_1 ends the search at the twelfth lookup. The eleven views already found are
      // dropped, the seven later ones are never looked up, and the message names grid_1.
      id = R.id.grid_1;
      GridLayout grid1 = ViewBindings.findChildViewById(rootView, id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.inpainting;
      TextView inpainting = ViewBindings.findChildViewById(rootView, id);
      if (inpainting == null) {
        break missingId;
      }

      id = R.id.qualityenhance;
      TextView qualityenhance = ViewBindings.findChildViewById(rootView, id);
      if (qualityenhance == null) {
        break missingId;
      }

      id = R.id.selfieanime;
      TextView selfieanime = ViewBindings.findChildViewById(rootView, id);
      if (selfieanime == null) {
        break missingId;
      }

      id = R.id.stretchrestore;
      TextView stretchrestore = ViewBindings.findChildViewById(rootView, id);
      if (stretchrestore == null) {
        break missingId;
      }

      id = R.id.styletrans;
      TextView styletrans = ViewBindings.findChildViewById(rootView, id);
      if (styletrans == null) {
        break missingId;
      }

      // Cast to Titlebar on assignment, so a title view of another class throws ClassCastException
      // here instead of breaking out.
      id = R.id.title;
      Titlebar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reback;
      TextView tvReback = ViewBindings.findChildViewById(rootView, id);
      if (tvReback == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, colorEnhance, colourize,
          contrastenhance, custonmizestylizationbyimg, custonmizestylizationbystyleid,
          definitionEnhance, dehaze, denoise, editattrage, editattrsex, grid1, inpainting,
          qualityenhance, selfieanime, stretchrestore, styletrans, title, tvReback);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/grid_1, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
