/*
 * Exposes the framgent_popup_page layout's two buttons, title, subtitle and footer TextViews, a
 * LinearLayout text container, an ImageView and a VideoView under a root ConstraintLayout. Both
 * inflate overloads build the tree and call bind, which requires all eight views to exist and
 * stops at the first absent one in field order. bind only locates the views; it sets no text,
 * image or video source.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FramgentPopupPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Only located by bind; no video source is set and playback is not started here.
   */
  @NonNull
  public final VideoView video;

  private FramgentPopupPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull TextView footer, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull LinearLayout textContainer, @NonNull TextView title,
      @NonNull VideoView video) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.footer = footer;
    this.image = image;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentPopupPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, leaving layout params to whatever later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentPopupPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; attaching, if asked for, is
    // done separately below.
    View root = inflater.inflate(R.layout.framgent_popup_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentPopupPageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      // The image id is assigned to an ImageView here; a view with that id of another class fails
      // with ClassCastException at this assignment.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last lookup: if title and video are both absent, the message names title, since title is
      // checked first.
      id = R.id.video;
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // All eight views were found; the root still has to be a ConstraintLayout for the cast.
      return new FramgentPopupPageBinding((ConstraintLayout) rootView, button1, button2, footer,
          image, subtitle, textContainer, title, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
