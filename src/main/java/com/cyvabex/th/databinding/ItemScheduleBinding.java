/*
 * Holds typed references to the two text views of the item_schedule layout, whose root is a
 * LinearLayout. inflate passes the root to bind, which finds textView79 and then textView80. The
 * binding is built only when both lookups succeed; otherwise bind throws.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  private ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull TextView textView79,
      @NonNull TextView textView80) {
    this.rootView = rootView;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned, and a non-null parent only
    // supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path can name whichever view was null. textView80
    // is looked up only after textView79 is found.
    missingId: {
      id = R.id.textView79;
      TextView textView79 = rootView.findViewById(id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemScheduleBinding((LinearLayout) rootView, textView79, textView80);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
