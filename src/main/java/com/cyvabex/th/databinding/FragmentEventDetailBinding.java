/*
 * Wraps the inflated event-detail layout, whose root is a NestedScrollView, and keeps typed
 * references to its buttons, check box, nested container, images and text views. inflate creates
 * the view tree from the layout resource and then hands the root to bind. bind finds each child by
 * id in a single ordered pass and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Every public field is final and non-null after bind, so code using a binding can read views
 * without null checks but must create a new binding for a new view tree.
 */
public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCancelEvent;

  @NonNull
  public final Button button5;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A nested container that is looked up like any leaf view. Its own children, such as any found
   * below, are still searched from rootView, not from this layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as EditText despite its prefix, so callers get EditText's API, for example getText
   * returning an Editable.
   */
  @NonNull
  public final EditText tvGuests;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvItinerary;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Private; bind calls it only after all twenty-two views have been found, and it just stores
   * them.
   */
  private FragmentEventDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancelEvent, @NonNull Button button5, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView6,
      @NonNull ImageView ivLess, @NonNull ImageView ivPlus, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull EditText tvGuests,
      @NonNull TextView tvInvite, @NonNull TextView tvItinerary, @NonNull TextView tvLocation,
      @NonNull TextView tvSchedule, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btnCancelEvent = btnCancelEvent;
    this.button5 = button5;
    this.checkBox = checkBox;
    this.constraintLayout2 = constraintLayout2;
    this.imageView6 = imageView6;
    this.ivLess = ivLess;
    this.ivPlus = ivPlus;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvGuests = tvGuests;
    this.tvInvite = tvInvite;
    this.tvItinerary = tvItinerary;
    this.tvLocation = tvLocation;
    this.tvSchedule = tvSchedule;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only informs the layout params, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent reaches this line and throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow the field order. The first one that returns null breaks out, so an
    // earlier missing view hides any later ones from the error.
    missingId: {
      id = R.id.btnCancelEvent;
      Button btnCancelEvent = rootView.findViewById(id);
      if (btnCancelEvent == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivLess;
      ImageView ivLess = rootView.findViewById(id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuests;
      EditText tvGuests = rootView.findViewById(id);
      if (tvGuests == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvItinerary;
      TextView tvItinerary = rootView.findViewById(id);
      if (tvItinerary == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = rootView.findViewById(id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast requires a NestedScrollView root, and
      // another root type throws ClassCastException here.
      return new FragmentEventDetailBinding((NestedScrollView) rootView, btnCancelEvent, button5,
          checkBox, constraintLayout2, imageView6, ivLess, ivPlus, textView, textView2, textView3,
          textView4, textView5, textView7, textView8, tvDate, tvDescription, tvGuests, tvInvite,
          tvItinerary, tvLocation, tvSchedule, tvTermsConditions);
    }
    // Example: if tvGuests is absent, every lookup before it succeeds and id holds R.id.tvGuests
    // when the break fires. getResourceName turns that id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
