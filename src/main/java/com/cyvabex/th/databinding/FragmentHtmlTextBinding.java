/*
 * Wraps the HTML text layout, exposing its single WebView. inflate builds
 * R.layout.fragment_html_text and passes the root to bind. bind finds the WebView under text or
 * throws a NullPointerException naming that ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHtmlTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView text;

  private FragmentHtmlTextBinding(@NonNull ConstraintLayout rootView, @NonNull WebView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtmlTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtmlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_html_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtmlTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // The view under text must be a WebView, or this assignment throws ClassCastException.
      WebView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException.
      return new FragmentHtmlTextBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
