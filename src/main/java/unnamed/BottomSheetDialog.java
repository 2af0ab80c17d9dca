/*
 * Shows dialog content inside a bottom sheet hosted by a coordinator layout inflated from
 * design_bottom_sheet_dialog. ensureContainer builds the container, sheet, behavior and animator
 * helper lazily, on the first setContentView or cancel, and registers the state listener on the
 * behavior once. Every setContentView overload goes through wrapInContainer, which replaces the
 * sheet's content and wires the outside-touch and inset listeners. Window attach and detach switch
 * fitsSystemWindows for edge-to-edge drawing and attach or detach the sheet animator according to
 * cancelable, which setCancelable keeps in step with the behavior.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

/** Dialog that hosts its content inside a bottom sheet. */
public final class BottomSheetDialog extends ComponentDialogBase {

  /**
   * Mirrors the dialog's cancelable flag; setCancelable compares against it so the behavior and
   * animator change only on a real change, and setCanceledOnTouchOutside(true) forces it back to
   * true.
   */
  public boolean cancelable = true;
  public boolean canceledOnTouchOutside = true;
  /**
   * Becomes true after the first setCanceledOnTouchOutside call and is never reset in this class.
   */
  public boolean canceledOnTouchOutsideSet;

  /**
   * These four stay null until ensureContainer runs, so methods that can run earlier check for
   * null first.
   */
  public BottomSheetBehavior behavior;
  public FrameLayout bottomSheet;
  public FrameLayout bottomSheetContainer;
  public CoordinatorLayout coordinator;

  /**
   * Never assigned in this class, so the attach and detach calls reach it only if outside code
   * sets it.
   */
  public EdgeToEdgeController edgeToEdgeCallback;
  public final BottomSheetStateListener bottomSheetCallback =
      new BottomSheetStateListener(this);
  /**
   * Read from the theme's enableEdgeToEdge attribute, false when unset; it decides whether the
   * sheet handles insets itself instead of fitting system windows.
   */
  public boolean edgeToEdgeEnabled;
  public ApiClient bottomSheetCallbackHelper;

  public BottomSheetDialog(Context context) {
    this(context, 0);

    edgeToEdgeEnabled =
        getContext()
            .getTheme()
            .obtainStyledAttributes(new int[] {R.attr.enableEdgeToEdge})
            .getBoolean(0, false);
  }

  /**
   * The theme goes through getThemeResId before the superclass sees it, so 0 becomes the
   * bottom-sheet dialog theme.
   */
  public BottomSheetDialog(Context context, int theme) {
    super(context, getThemeResId(context, theme));
    // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before any content is set.
    getDelegate().requestWindowFeature(1);
    edgeToEdgeEnabled =
        getContext()
            .getTheme()
            .obtainStyledAttributes(new int[] {R.attr.enableEdgeToEdge})
            .getBoolean(0, false);
  }

  // A theme of 0 falls back to the bottomSheetDialogTheme attribute, or to the default style.
  private static int getThemeResId(Context context, int theme) {
    if (theme == 0) {
      TypedValue outValue = new TypedValue();
      // With resolveRefs true, references are followed, so resourceId names the final style rather
      // than an attribute.
      if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
        theme = outValue.resourceId;
      } else {
        theme = R.style.Theme_Design_Light_BottomSheetDialog;
      }
    }
    return theme;
  }

  @Override
  public void cancel() {
    // Cancel can come before any setContentView; building the container first guarantees that
    // behavior and the sheet exist afterwards.
    if (behavior == null) {
      ensureContainer();
    }
    super.cancel();
  }

  public void ensureContainer() {
    // The guard makes repeated calls reuse one container, and the contains check below keeps the
    // callback list free of duplicates.
    if (bottomSheetContainer == null) {
      View container = View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
      bottomSheetContainer = (FrameLayout) container;
      coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
      bottomSheet = (FrameLayout) bottomSheetContainer.findViewById(R.id.design_bottom_sheet);
      behavior = BottomSheetBehavior.A(bottomSheet);
      ArrayList list = behavior.W;
      BottomSheetStateListener callback = bottomSheetCallback;
      if (!list.contains(callback)) {
        list.add(callback);
      }
      behavior.F(cancelable);
      // Built last because it needs the behavior and sheet just resolved; onAttachedToWindow and
      // setCancelable drive the animator through it.
      bottomSheetCallbackHelper = new ApiClient(behavior, bottomSheet);
    }
  }

  public FrameLayout wrapInContainer(View view, int layoutResId, ViewGroup.LayoutParams params) {
    ensureContainer();
    CoordinatorLayout coordinatorLayout =
        (CoordinatorLayout) bottomSheetContainer.findViewById(R.id.coordinator);
    // A supplied view takes precedence over the resource id; inflating with the coordinator as
    // parent but not attaching resolves the root's layout params against it.
    if (layoutResId != 0 && view == null) {
      view = getLayoutInflater().inflate(layoutResId, coordinatorLayout, false);
    }

    // With edge-to-edge on, the sheet gets its own insets listener, since onAttachedToWindow may
    // turn off system-window fitting.
    if (edgeToEdgeEnabled) {
      DispatchHolder insetsListener = new DispatchHolder(13, this);
      WeakHashMap viewMap = ViewCompat.a;
      ViewCompatHelper.setInsetsListener(bottomSheet, insetsListener);
    }

    // Clearing first makes a repeated setContentView replace the sheet's child instead of stacking
    // a second one.
    bottomSheet.removeAllViews();
    if (params == null) {
      bottomSheet.addView(view);
    } else {
      bottomSheet.addView(view, params);
    }

    // setOnClickListener replaces any listener from an earlier call, so repeated wrapping leaves
    // one handler.
    coordinatorLayout
        .findViewById(R.id.touch_outside)
        .setOnClickListener(new ButtonClickListener3(4, this));
    ViewCompat.k(
        bottomSheet, new InsetsListener(1, this));
    bottomSheet.setOnTouchListener(new TouchListener(1));
    // The outer container, not the sheet, becomes the dialog's content view.
    return bottomSheetContainer;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Window window = getWindow();
    if (window != null) {
      // Example: with edge-to-edge on and a navigation bar alpha of 128 this is true and the views
      // stop fitting system windows; an opaque bar (alpha 255) keeps them fitting.
      boolean drawEdgeToEdge = edgeToEdgeEnabled && Color.alpha(window.getNavigationBarColor()) < 255;
      if (bottomSheetContainer != null) {
        bottomSheetContainer.setFitsSystemWindows(!drawEdgeToEdge);
      }
      if (coordinator != null) {
        coordinator.setFitsSystemWindows(!drawEdgeToEdge);
      }
      WindowInsetsHelper.setDecorFitsSystemWindows(window, !drawEdgeToEdge);
      if (edgeToEdgeCallback != null) {
        edgeToEdgeCallback.setWindow(window);
      }
    }
    // Non-null only after ensureContainer; a cancelable dialog attaches the animator to the sheet,
    // and a non-cancelable one detaches it.
    if (bottomSheetCallbackHelper != null) {
      View sheet = (View) bottomSheetCallbackHelper.view;
      if (cancelable) {
        SheetAnimator controller = (SheetAnimator) bottomSheetCallbackHelper.animator;
        if (controller != null) {
          controller.attach((AnimationInfo) bottomSheetCallbackHelper.animationInfo, sheet, false);
        }
      } else {
        SheetAnimator controller = (SheetAnimator) bottomSheetCallbackHelper.animator;
        if (controller != null) {
          controller.detach(sheet);
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    if (window != null) {
      // Colour 0 is fully transparent, Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so
      // that colour is drawn, and -1 is MATCH_PARENT so the window fills the screen.
      window.setStatusBarColor(0);
      window.addFlags(Integer.MIN_VALUE);
      window.setLayout(-1, -1);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Reverses onAttachedToWindow by releasing the window and the animator's hold on the sheet.
    if (edgeToEdgeCallback != null) {
      edgeToEdgeCallback.setWindow(null);
    }
    if (bottomSheetCallbackHelper != null) {
      SheetAnimator controller = (SheetAnimator) bottomSheetCallbackHelper.animator;
      if (controller != null) {
        controller.detach((View) bottomSheetCallbackHelper.view);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    BottomSheetBehavior behavior = this.behavior;
    if (behavior != null && behavior.L == 5) {
      behavior.H(4);
    }
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    // Only a real change reaches the behavior; while a window exists, the animator is attached or
    // detached the same way onAttachedToWindow does it.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      BottomSheetBehavior behavior = this.behavior;
      if (behavior != null) {
        behavior.F(cancelable);
      }
      if (getWindow() != null) {
        if (bottomSheetCallbackHelper != null) {
          View sheet = (View) bottomSheetCallbackHelper.view;
          if (this.cancelable) {
            SheetAnimator controller = (SheetAnimator) bottomSheetCallbackHelper.animator;
            if (controller != null) {
              controller.attach((AnimationInfo) bottomSheetCallbackHelper.animationInfo, sheet, false);
            }
          } else {
            SheetAnimator controller = (SheetAnimator) bottomSheetCallbackHelper.animator;
            if (controller != null) {
              controller.detach(sheet);
            }
          }
        }
      }
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
    super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    // Enabling outside-touch cancel also makes the dialog cancelable, but the field is set
    // directly, so the behavior and animator updates in setCancelable are not made.
    if (canceledOnTouchOutside && !cancelable) {
      cancelable = true;
    }
    this.canceledOnTouchOutside = canceledOnTouchOutside;
    this.canceledOnTouchOutsideSet = true;
  }

  @Override
  public void setContentView(int layoutResId) {
    // Each overload wraps its content first and hands the container to the superclass.
    super.setContentView(wrapInContainer(null, layoutResId, null));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(wrapInContainer(view, 0, null));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(wrapInContainer(view, 0, params));
  }
}
