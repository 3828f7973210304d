/*
 * Binds one layout, rooted in a LinearLayout, to its required TextView and exposes it as tvText.
 * inflate builds the tree and passes the root to bind. bind checks for the TextView, then builds
 * the binding or throws using the id's resource name.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor after bind has found the view, so it always refers to the view
   * that was present when binding happened.
   */
  @NonNull
  public final TextView tvText;

  private CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root itself. Attaching, when
    // requested, is done separately just below.
    View root = inflater.inflate(R.layout.commanlingygspcom_solnomex_ygsp_zoxlrr17_activity_uypkoa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_vqlozg;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CommanlingygspcomSolnomexYgspZoxlrr17ActivityUypkoa0Binding((LinearLayout) rootView,
          tvText);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
