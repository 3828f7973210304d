/*
 * Binds a layout whose root is a ConstraintLayout to twenty-one required child views, each held in
 * a public final field, so callers reach them without their own id lookups. The two inflate
 * overloads create the view tree and pass its root to bind. bind looks the children up one at a
 * time in a fixed order and calls the private constructor only when every lookup succeeds. If any
 * view is absent, no binding is built and an exception names the first id that could not be found.
 */
package com.lansadex.module_art_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_art_creation.R;

/**
 * Instances come only from bind, so each one holds a complete set of non-null views. The fields
 * are final, so they keep pointing at the views found at bind time even if the tree changes later.
 */
public final class AcActivityArtCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final FrameLayout canvasLayout;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ImageView iv1Paint;

  @NonNull
  public final ImageView iv2Color;

  @NonNull
  public final ImageView iv3Erasers;

  @NonNull
  public final ImageView iv4Clear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final ConstraintLayout toolsLayout;

  @NonNull
  public final ShapeTextView tvAddLayer;

  @NonNull
  public final TextView tvLayer;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final View v1;

  /**
   * This constructor is called only from bind after all lookups have passed, which is why every
   * parameter can be NonNull. Adding a view means adding a field, a parameter here, a lookup block
   * in bind and an argument in the final call, all in matching order.
   */
  private AcActivityArtCreationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull FrameLayout canvasLayout, @NonNull ConstraintLayout colorLayout,
      @NonNull ImageView iv1Paint, @NonNull ImageView iv2Color, @NonNull ImageView iv3Erasers,
      @NonNull ImageView iv4Clear, @NonNull ImageView ivBack, @NonNull ImageView ivRedo,
      @NonNull ImageView ivUndo, @NonNull RecyclerView rvColor, @NonNull RecyclerView rvLayer,
      @NonNull ConstraintLayout sizeLayout, @NonNull SeekBar sizeSeekBar,
      @NonNull ConstraintLayout toolsLayout, @NonNull ShapeTextView tvAddLayer,
      @NonNull TextView tvLayer, @NonNull TextView tvSave, @NonNull TextView tvSize,
      @NonNull TextView tvSizeTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.ad = ad;
    this.canvasLayout = canvasLayout;
    this.colorLayout = colorLayout;
    this.iv1Paint = iv1Paint;
    this.iv2Color = iv2Color;
    this.iv3Erasers = iv3Erasers;
    this.iv4Clear = iv4Clear;
    this.ivBack = ivBack;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.rvColor = rvColor;
    this.rvLayer = rvLayer;
    this.sizeLayout = sizeLayout;
    this.sizeSeekBar = sizeSeekBar;
    this.toolsLayout = toolsLayout;
    this.tvAddLayer = tvAddLayer;
    this.tvLayer = tvLayer;
    this.tvSave = tvSave;
    this.tvSize = tvSize;
    this.tvSizeTitle = tvSizeTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityArtCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityArtCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // params for the root, and the explicit addView below attaches it, so the view is added once
    // and inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ac_activity_art_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityArtCreationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and can be reported afterwards.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so on a miss id names exactly the view that
      // failed. For example, if R.id.canvas_layout is absent, the search stops there and the later
      // views are never looked up.
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.canvas_layout;
      FrameLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.color_layout;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.iv1_paint;
      ImageView iv1Paint = ViewBindings.findChildViewById(rootView, id);
      if (iv1Paint == null) {
        break missingId;
      }

      id = R.id.iv2_color;
      ImageView iv2Color = ViewBindings.findChildViewById(rootView, id);
      if (iv2Color == null) {
        break missingId;
      }

      id = R.id.iv3_erasers;
      ImageView iv3Erasers = ViewBindings.findChildViewById(rootView, id);
      if (iv3Erasers == null) {
        break missingId;
      }

      id = R.id.iv4_clear;
      ImageView iv4Clear = ViewBindings.findChildViewById(rootView, id);
      if (iv4Clear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_layer;
      RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayer == null) {
        break missingId;
      }

      id = R.id.size_layout;
      ConstraintLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.tools_layout;
      ConstraintLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_layer;
      // The generic lookup returns whatever view has this id. A view of another class under this
      // id therefore fails with a ClassCastException at this assignment instead of returning null.
      ShapeTextView tvAddLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLayer == null) {
        break missingId;
      }

      id = R.id.tv_layer;
      TextView tvLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLayer == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // Declared as a plain View, so any widget class under this id is accepted.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when none of the twenty-one lookups broke out. The root is cast to
      // ConstraintLayout, so a layout whose root is another type fails here.
      return new AcActivityArtCreationBinding((ConstraintLayout) rootView, ad, canvasLayout,
          colorLayout, iv1Paint, iv2Color, iv3Erasers, iv4Clear, ivBack, ivRedo, ivUndo, rvColor,
          rvLayer, sizeLayout, sizeSeekBar, toolsLayout, tvAddLayer, tvLayer, tvSave, tvSize,
          tvSizeTitle, v1);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows
    // which view is missing. The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
