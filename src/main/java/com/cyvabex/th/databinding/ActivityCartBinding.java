/*
 * Gives typed references to the views of the activity_cart layout that this class looks up by id.
 * Callers get an instance from one of the two inflate methods, which inflate that layout and pass
 * the new tree to bind, or by calling bind on a tree they already hold. bind finds the 38 ids in a
 * fixed order under the root and calls the private constructor only when every lookup returned a
 * view, so a built instance never holds a null field. The first id that is not found ends the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it was given to
   * ConstraintLayout before storing it, so no other type can end up here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.Cl_icons; several fields drop the underscores of their ids (bag_container,
   * no_fav_text_1, textinput_8), so search bind when mapping a field back to its id.
   */
  @NonNull
  public final ConstraintLayout ClIcons;

  @NonNull
  public final Button addBag;

  @NonNull
  public final ConstraintLayout bagContainer;

  /**
   * The ids for button1 to button3 are button_1 to button_3, while button4 uses button4; each
   * field is matched to its own id in bind.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button buttonContinuaComprando;

  /**
   * emptyBagContainer, bagContainer and noFavContainer are only found here; bind leaves their
   * visibility and contents as the inflated layout set them.
   */
  @NonNull
  public final ConstraintLayout emptyBagContainer;

  @NonNull
  public final ImageView iconBag;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButton2;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * One of two RecyclerViews in this binding, the other being rvCompleteYL; bind sets no adapter
   * or layout manager on either, so both stay empty until the caller does.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout noFavContainer;

  @NonNull
  public final TextView noFavText1;

  @NonNull
  public final TextView noFavText2;

  /**
   * Typed as SpinKitView, so the view found under R.id.progress is cast to that class at the
   * assignment in bind; a view of another class there throws ClassCastException during bind
   * instead of being stored.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView rvCompleteYL;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  /**
   * The input layout and its autocomplete field are looked up by separate ids from the root, so
   * each is found wherever it sits in the tree, not only as a direct child.
   */
  @NonNull
  public final TextInputLayout textinput8;

  @NonNull
  public final AutoCompleteTextView textinput8Autocomplete;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it; the constructor stores the references as given and looks nothing up.
   */
  private ActivityCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClIcons, @NonNull Button addBag,
      @NonNull ConstraintLayout bagContainer, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button buttonContinuaComprando,
      @NonNull ConstraintLayout emptyBagContainer, @NonNull ImageView iconBag,
      @NonNull ImageView imageButton, @NonNull ImageView imageButton2,
      @NonNull ImageView imageView23, @NonNull ImageView imageView30, @NonNull ImageView imageView31,
      @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView list,
      @NonNull ConstraintLayout noFavContainer, @NonNull TextView noFavText1,
      @NonNull TextView noFavText2, @NonNull SpinKitView progress,
      @NonNull RecyclerView rvCompleteYL, @NonNull TextView textView25, @NonNull TextView textView33,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView43,
      @NonNull TextView textView49, @NonNull TextView textView53, @NonNull TextView textView54,
      @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull TextInputLayout textinput8, @NonNull AutoCompleteTextView textinput8Autocomplete,
      @NonNull TextView txtFecha, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.ClIcons = ClIcons;
    this.addBag = addBag;
    this.bagContainer = bagContainer;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.buttonContinuaComprando = buttonContinuaComprando;
    this.emptyBagContainer = emptyBagContainer;
    this.iconBag = iconBag;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageView23 = imageView23;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.noFavContainer = noFavContainer;
    this.noFavText1 = noFavText1;
    this.noFavText2 = noFavText2;
    this.progress = progress;
    this.rvCompleteYL = rvCompleteYL;
    this.textView25 = textView25;
    this.textView33 = textView33;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView43 = textView43;
    this.textView49 = textView49;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textinput8 = textinput8;
    this.textinput8Autocomplete = textinput8Autocomplete;
    this.txtFecha = txtFecha;
    this.txtTotal = txtTotal;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers use the root's
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no LayoutParams from a
   * container; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater returns the parent instead of the
    // inflated view, and bind would then run on the parent. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind propagates out of inflate; when attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and holds all these ids, whether it came
   * from inflate or was inflated elsewhere.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every lookup writes its id into id before searching, so a break leaves id holding the id
    // that failed; the success path returns inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.Cl_icons;
      // findViewById checks rootView itself and then its descendants in child order, returning the
      // first match, so a duplicated id binds whichever view that search reaches first.
      ConstraintLayout ClIcons = rootView.findViewById(id);
      if (ClIcons == null) {
        break missingId;
      }

      id = R.id.addBag;
      Button addBag = rootView.findViewById(id);
      if (addBag == null) {
        break missingId;
      }

      id = R.id.bag_container;
      ConstraintLayout bagContainer = rootView.findViewById(id);
      if (bagContainer == null) {
        break missingId;
      }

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

      id = R.id.button_3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.buttonContinuaComprando;
      Button buttonContinuaComprando = rootView.findViewById(id);
      if (buttonContinuaComprando == null) {
        break missingId;
      }

      id = R.id.empty_bag_container;
      ConstraintLayout emptyBagContainer = rootView.findViewById(id);
      if (emptyBagContainer == null) {
        break missingId;
      }

      id = R.id.icon_bag;
      ImageView iconBag = rootView.findViewById(id);
      if (iconBag == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageView imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = rootView.findViewById(id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_fav_container;
      ConstraintLayout noFavContainer = rootView.findViewById(id);
      if (noFavContainer == null) {
        break missingId;
      }

      id = R.id.no_fav_text_1;
      TextView noFavText1 = rootView.findViewById(id);
      if (noFavText1 == null) {
        break missingId;
      }

      id = R.id.no_fav_text_2;
      TextView noFavText2 = rootView.findViewById(id);
      if (noFavText2 == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvCompleteYL;
      RecyclerView rvCompleteYL = rootView.findViewById(id);
      if (rvCompleteYL == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textinput_8;
      TextInputLayout textinput8 = rootView.findViewById(id);
      if (textinput8 == null) {
        break missingId;
      }

      id = R.id.textinput_8_autocomplete;
      AutoCompleteTextView textinput8Autocomplete = rootView.findViewById(id);
      if (textinput8Autocomplete == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = rootView.findViewById(id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the ConstraintLayout cast is the one check on the
      // root's own type and throws ClassCastException if it fails.
      return new ActivityCartBinding((ConstraintLayout) rootView, ClIcons, addBag, bagContainer,
          button1, button2, button3, button4, buttonContinuaComprando, emptyBagContainer, iconBag,
          imageButton, imageButton2, imageView23, imageView30, imageView31, imageView32, imageView33,
          linearLayout2, list, noFavContainer, noFavText1, noFavText2, progress, rvCompleteYL,
          textView25, textView33, textView38, textView39, textView43, textView49, textView53,
          textView54, textView64, textView65, textinput8, textinput8Autocomplete, txtFecha,
          txtTotal);
    }
    // Example: if R.id.addBag is absent, id was last set to R.id.addBag, the break skips the
    // return, and getResourceName turns it into a name of the form package:id/addBag for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare or catch it, and a layout lacking a view
    // fails here at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
