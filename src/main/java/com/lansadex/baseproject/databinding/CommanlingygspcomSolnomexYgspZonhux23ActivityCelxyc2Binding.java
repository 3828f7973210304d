/*
 * Binds a layout whose root is a LinearLayout to its one required TextView, kept in a public final
 * field. Both inflate overloads build the view tree and hand its root to bind, which either
 * returns a binding or throws an exception naming the missing id.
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

public final class CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding(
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
  public static CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and the addView below does the
    // attaching. The root therefore joins the parent at most once, and the inflated root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.commanlingygspcom_solnomex_ygsp_zonhux23_activity_celxyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding bind(
      @NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that failed, and the code after the block turns that id
    // into a resource name for the error message.
    missingId: {
      id = R.id.tv_text_xflzxr;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
