/*
 * Holds typed references to the fragment_stores_detail layout: a ConstraintLayout root with
 * fourteen named parts. These include a nested TopNavigationBarBinding for an included bar and two
 * views kept as plain View. inflate creates the hierarchy and passes it to bind, the only place an
 * instance is built. bind checks each id in a fixed order and throws NullPointerException with the
 * resource name of the first one it cannot find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentStoresDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  /**
   * Built in bind by passing the view found under R.id.include to TopNavigationBarBinding.bind, so
   * it carries that layout's own typed fields.
   */
  @NonNull
  public final TopNavigationBarBinding include;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSchelur;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Typed only as View, so bind applies no cast and accepts any widget under this id. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private FragmentStoresDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull TopNavigationBarBinding include,
      @NonNull TextView txtAddress, @NonNull TextView txtCity, @NonNull TextView txtName,
      @NonNull TextView txtPhone, @NonNull TextView txtSchelur, @NonNull TextView txtType,
      @NonNull TextView txtWhatsApp, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.include = include;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtSchelur = txtSchelur;
    this.txtType = txtType;
    this.txtWhatsApp = txtWhatsApp;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent supplies only layout parameters. Attaching happens below, where a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stores_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order imageView10, imageView11, imageView7, imageView9 and on through
    // view2. id is set before each one, so after a break it names the first missing view in that
    // order.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = (ImageView) rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = (ImageView) rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // A throw from this nested bind skips every lookup below, so a failure in the included bar
      // is reported before the text views that follow are checked.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      id = R.id.txtAddress;
      TextView txtAddress = (TextView) rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = (TextView) rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = (TextView) rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtSchelur;
      TextView txtSchelur = (TextView) rootView.findViewById(id);
      if (txtSchelur == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = (TextView) rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = (TextView) rootView.findViewById(id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      id = R.id.view;
      // Neither this lookup nor the next uses a cast; these views only need to exist.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Seven TextViews and four ImageViews
      // share types, so a swap would compile but fill the wrong fields.
      return new FragmentStoresDetailBinding((ConstraintLayout) rootView, imageView10, imageView11,
          imageView7, imageView9, binding_include, txtAddress, txtCity, txtName, txtPhone,
          txtSchelur, txtType, txtWhatsApp, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
