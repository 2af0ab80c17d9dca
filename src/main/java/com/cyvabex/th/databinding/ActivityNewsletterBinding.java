/*
 * Holds typed references to the newsletter layout's views so callers can use them without repeated
 * lookups. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up each required view in a fixed order and
 * builds the object only when all eight are found. Otherwise it throws, naming the first missing
 * id. Every field is final and set once in the private constructor.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.cyvabex.th.R;

public final class ActivityNewsletterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the root to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView txtPresionarBoton;

  @NonNull
  public final TextView txtPresionarBoton1;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityNewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull TextView txtPresionarBoton, @NonNull TextView txtPresionarBoton1,
      @NonNull TextView txtPrivacy, @NonNull TextView txtTerms, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.pageIndicatorView = pageIndicatorView;
    this.txtPresionarBoton = txtPresionarBoton;
    this.txtPresionarBoton1 = txtPresionarBoton1;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies layout
    // params; attaching happens explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsletterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first miss: if both button_2 and view_pager are
    // absent, the message names only button_2.
    missingId: {
      id = R.id.button_1;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = (Button) rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = (PageIndicatorView) rootView.findViewById(id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.txt_presionar_boton;
      TextView txtPresionarBoton = (TextView) rootView.findViewById(id);
      if (txtPresionarBoton == null) {
        break missingId;
      }

      id = R.id.txt_presionar_boton1;
      TextView txtPresionarBoton1 = (TextView) rootView.findViewById(id);
      if (txtPresionarBoton1 == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = (TextView) rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = (TextView) rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewsletterBinding((ConstraintLayout) rootView, button1, button2,
          pageIndicatorView, txtPresionarBoton, txtPresionarBoton1, txtPrivacy, txtTerms, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
