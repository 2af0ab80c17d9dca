/*
 * Binds the fragment_detail_coupon layout, a ConstraintLayout with six TextViews. It uses the same
 * code, date, number and title ids as FragmentCouponBinding, plus terms and terms_title. inflate
 * creates the tree and passes its root to bind. bind looks up each view once, in order, and either
 * stores all six or throws a NullPointerException naming the first missing id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentDetailCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView number;

  /**
   * terms and termsTitle are two independent TextViews, each found by its own id.
   */
  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final TextView title;

  private FragmentDetailCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView date, @NonNull TextView number, @NonNull TextView terms,
      @NonNull TextView termsTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.date = date;
    this.number = number;
    this.terms = terms;
    this.termsTitle = termsTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // R.id.code here is the same id constant that FragmentCouponBinding looks up, since both
    // layouts resolve their ids from the shared R.id class.
    missingId: {
      TextView code = rootView.findViewById(R.id.code);
      if (code == null) {
        id = R.id.code;
        break missingId;
      }

      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      TextView number = rootView.findViewById(R.id.number);
      if (number == null) {
        id = R.id.number;
        break missingId;
      }

      TextView terms = rootView.findViewById(R.id.terms);
      if (terms == null) {
        id = R.id.terms;
        break missingId;
      }

      // The id is terms_title with an underscore, while the field is termsTitle.
      TextView termsTitle = rootView.findViewById(R.id.terms_title);
      if (termsTitle == null) {
        id = R.id.terms_title;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All six lookups succeeded to get here. The root must still be a ConstraintLayout for the
      // cast.
      return new FragmentDetailCouponBinding((ConstraintLayout) rootView, code, date, number, terms,
          termsTitle, title);
    }
    // If terms_title is the first missing id, the message ends in id/terms_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
