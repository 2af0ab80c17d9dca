/*
 * Binds R.layout.fragment_perfil to thirteen typed final fields: three Buttons, an ImageView,
 * three RecyclerViews, four ConstraintLayouts and two TextViews. Instances come only from bind,
 * reached directly or through either inflate overload. bind checks every id under the root in
 * field order and throws a NullPointerException naming the first one missing. Unlike the order and
 * order-detail bindings there is no included layout, so no nested binding is built and every field
 * is a plain view.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

@SuppressWarnings("unused") public final class FragmentPerfilBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button button1;

  @NonNull public final Button button2;

  @NonNull public final Button buttonLogin;

  /**
   * Typed as ImageView, not Button, to match the lookup at R.id.button_settings. Whatever the
   * layout places at that id must be an ImageView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull public final ImageView buttonSettings;

  @NonNull public final RecyclerView legalRecyclerview;

  @NonNull public final ConstraintLayout legalSubtitle;

  @NonNull public final RecyclerView myAccountRecyclerview;

  @NonNull public final ConstraintLayout myAccountSubtitle;

  @NonNull public final ConstraintLayout settingsLayout;

  @NonNull public final RecyclerView supportRecyclerview;

  @NonNull public final ConstraintLayout supportSubtitle;

  @NonNull public final TextView textNotifications;

  @NonNull public final TextView userName;

  /**
   * The three Button parameters come first in a row, and the RecyclerView and ConstraintLayout
   * parameters alternate. Argument order alone keeps each view in its own field, since a swap
   * between same-typed parameters still compiles.
   */
  private FragmentPerfilBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button buttonLogin, @NonNull ImageView buttonSettings,
      @NonNull RecyclerView legalRecyclerview, @NonNull ConstraintLayout legalSubtitle,
      @NonNull RecyclerView myAccountRecyclerview,
      @NonNull ConstraintLayout myAccountSubtitle, @NonNull ConstraintLayout settingsLayout,
      @NonNull RecyclerView supportRecyclerview, @NonNull ConstraintLayout supportSubtitle,
      @NonNull TextView textNotifications, @NonNull TextView userName) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLogin = buttonLogin;
    this.buttonSettings = buttonSettings;
    this.legalRecyclerview = legalRecyclerview;
    this.legalSubtitle = legalSubtitle;
    this.myAccountRecyclerview = myAccountRecyclerview;
    this.myAccountSubtitle = myAccountSubtitle;
    this.settingsLayout = settingsLayout;
    this.supportRecyclerview = supportRecyclerview;
    this.supportSubtitle = supportSubtitle;
    this.textNotifications = textNotifications;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerfilBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Underscored ids map to camel-case fields: R.id.button_1 becomes button1 and
      // R.id.button_Login becomes buttonLogin. The XML ids keep their underscores and the capital
      // L.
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

      id = R.id.button_Login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ImageView buttonSettings = rootView.findViewById(id);
      if (buttonSettings == null) {
        break missingId;
      }

      // The three sections are checked legal, my_account, support, with each RecyclerView looked
      // up before its matching subtitle id. If legal_recyclerview is missing, none of the later
      // ids are checked.
      id = R.id.legal_recyclerview;
      RecyclerView legalRecyclerview = rootView.findViewById(id);
      if (legalRecyclerview == null) {
        break missingId;
      }

      id = R.id.legal_subtitle;
      ConstraintLayout legalSubtitle = rootView.findViewById(id);
      if (legalSubtitle == null) {
        break missingId;
      }

      id = R.id.my_account_recyclerview;
      RecyclerView myAccountRecyclerview = rootView.findViewById(id);
      if (myAccountRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_account_subtitle;
      ConstraintLayout myAccountSubtitle = rootView.findViewById(id);
      if (myAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      ConstraintLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.support_recyclerview;
      RecyclerView supportRecyclerview = rootView.findViewById(id);
      if (supportRecyclerview == null) {
        break missingId;
      }

      id = R.id.support_subtitle;
      ConstraintLayout supportSubtitle = rootView.findViewById(id);
      if (supportSubtitle == null) {
        break missingId;
      }

      id = R.id.text_notifications;
      TextView textNotifications = rootView.findViewById(id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. This is reached only when all thirteen lookups found a
      // view.
      return new FragmentPerfilBinding((ConstraintLayout) rootView, button1, button2, buttonLogin,
          buttonSettings, legalRecyclerview, legalSubtitle, myAccountRecyclerview,
          myAccountSubtitle, settingsLayout, supportRecyclerview, supportSubtitle,
          textNotifications, userName);
    }
    // The message uses the XML entry name, not the field name, so a missing userName is reported
    // as an id ending in user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
