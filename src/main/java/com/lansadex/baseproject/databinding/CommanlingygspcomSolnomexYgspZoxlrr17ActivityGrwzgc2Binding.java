/*
 * Holds the root LinearLayout and the one TextView of a single layout, so callers skip their own
 * id lookup. Inflation and binding are split. inflate creates the tree and optionally attaches it,
 * while bind, which can also be called on an existing view, checks that the TextView exists before
 * building the object.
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

public final class CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding(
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
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commanlingygspcom_solnomex_ygsp_zoxlrr17_activity_grwzgc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding bind(
      @NonNull View rootView) {
    int id;
    // When the view is missing, the break skips the return. getResourceName then turns the numeric
    // id into a readable name, and the failure surfaces as a NullPointerException carrying that
    // name.
    missingId: {
      id = R.id.tv_text_usocyj;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CommanlingygspcomSolnomexYgspZoxlrr17ActivityGrwzgc2Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
