/*
 * Gives typed access to the single TextView in one inflated layout whose root is a LinearLayout.
 * Callers either go through inflate, which creates the view tree and passes its root to bind, or
 * call bind directly on a tree they already have. The private constructor runs only after the
 * lookup succeeds, so tvText is never null.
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

public final class CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding(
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
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent's layout params apply to the
    // root without adding it. The next lines attach it when asked.
    View root = inflater.inflate(R.layout.commanlingygspcom_solnomex_ygsp_zoxlrr17_activity_iooohb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_dbnpzr;
      // The lookup returns null when no view under the root carries this id, and that sends
      // control to the error path.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CommanlingygspcomSolnomexYgspZoxlrr17ActivityIooohb1Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
