/*
 * Shows a text bubble as a popup window below a login button and manages its lifetime. The button
 * is held only weakly, so show does nothing once the button is gone. show builds and styles the
 * bubble, hooks a scroll listener onto the button's view tree, sizes the window and opens it,
 * points the arrow toward the button, and may schedule a timed task. dismiss and
 * removeScrollListener undo the hook and close the window. Each method first checks
 * ClassBlacklist.blockedObjects and sends any Throwable to ClassBlacklist.handleThrowable rather
 * than throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.cyvabex.gs.R;

import java.lang.ref.WeakReference;

public final class ToolTipPopup {
    /**
     * Set by show to the bubble it builds; the pointer step reads it after the window opens.
     */
    public TooltipBubbleView tooltipView;
    public final WeakReference anchorView;
    public final Context context;
    /**
     * Six seconds by default; zero or a negative value means no delayed task is posted.
     */
    public long displayDurationMs;
    /**
     * Stays null until show runs, and dismiss checks it before use.
     */
    public PopupWindow popupWindow;
    public TooltipStyle style;
    public final String text;
    public final ScrollChangeCallback anchorViewScrollListener;

    public final void show() {
        // Instances in the blocked set do nothing.
        if (ClassBlacklist.blockedObjects.contains(this)) {
            return;
        }
        try {
            if (this.anchorView.get() == null) {
                return;
            }
            TooltipBubbleView tooltipView = new TooltipBubbleView(this.context);
            ImageView closeButton = tooltipView.closeButton;
            ImageView topPointer = tooltipView.topPointer;
            ImageView bottomPointer = tooltipView.bottomPointer;
            this.tooltipView = tooltipView;
            View findViewById = tooltipView.findViewById(R.id.com_facebook_tooltip_bubble_view_text_body);
            ((TextView) findViewById).setText(this.text);
            View popupContent = tooltipView.bodyFrame;
            // The style picks one of two drawable sets for the body, both pointers and the close
            // button.
            if (this.style == TooltipStyle.BLUE) {
                popupContent.setBackgroundResource(2131230949);
                bottomPointer.setImageResource(2131230950);
                topPointer.setImageResource(2131230951);
                closeButton.setImageResource(2131230952);
            } else {
                popupContent.setBackgroundResource(2131230945);
                bottomPointer.setImageResource(2131230946);
                topPointer.setImageResource(2131230947);
                closeButton.setImageResource(2131230948);
            }
            // The context must be an Activity. Any other context throws here, and the outer catch
            // handles it.
            Activity activity = (Activity) this.context;
            View decorView = activity.getWindow().getDecorView();
            int width = decorView.getWidth();
            int height = decorView.getHeight();
            if (!ClassBlacklist.blockedObjects.contains(this)) {
                try {
                    // Removing the listener first stops a repeated show from registering it twice.
                    removeScrollListener();
                    View anchor = (View) this.anchorView.get();
                    if (anchor != null) {
                        ViewTreeObserver viewTreeObserver = anchor.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.addOnScrollChangedListener(this.anchorViewScrollListener);
                        }
                    }
                } catch (Throwable th) {
                    ClassBlacklist.handleThrowable(th, this);
                }
            }
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the bubble is measured to fit within
            // the window's decor size.
            tooltipView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
            PopupWindow popupWindow = new PopupWindow(tooltipView, tooltipView.getMeasuredWidth(), tooltipView.getMeasuredHeight());
            this.popupWindow = popupWindow;
            // The popup size comes from that measurement, so the measure call must come before
            // this point.
            popupWindow.showAsDropDown((View) this.anchorView.get());
            // Show the pointer on the side facing the anchor.
            if (!ClassBlacklist.blockedObjects.contains(this)) {
                try {
                    PopupWindow shownWindow = this.popupWindow;
                    if (shownWindow != null && shownWindow.isShowing()) {
                        // Only after showing does the window know whether it flipped above the
                        // anchor. Then the bottom pointer, aimed down at the anchor, becomes
                        // visible, and the top one is hidden. 4 is View.INVISIBLE and 0 is
                        // View.VISIBLE.
                        boolean aboveAnchor = shownWindow.isAboveAnchor();
                        TooltipBubbleView bubbleView = this.tooltipView;
                        if (aboveAnchor) {
                            if (bubbleView != null) {
                                bubbleView.topPointer.setVisibility(4);
                                bubbleView.bottomPointer.setVisibility(0);
                            }
                        } else {
                            if (bubbleView != null) {
                                bubbleView.topPointer.setVisibility(0);
                                bubbleView.bottomPointer.setVisibility(4);
                            }
                        }
                    }
                } catch (Throwable th) {
                    ClassBlacklist.handleThrowable(th, this);
                }
            }
            long j = this.displayDurationMs;
            if (j > 0L) {
                // The task is posted on the bubble view, so it runs on that view's thread after
                // the delay.
                tooltipView.postDelayed(new TaskRunnable(12, this), j);
            }
            popupWindow.setTouchable(true);
            tooltipView.setOnClickListener(new ClickListenerFactory(24, this));
        } catch (Throwable th) {
            ClassBlacklist.handleThrowable(th, this);
        }
    }



    public final void dismiss() {
        if (!ClassBlacklist.blockedObjects.contains(this)) {
            try {
                // The scroll hook is removed before the window closes. If show never created a
                // window, only the hook is removed.
                removeScrollListener();
                PopupWindow popupWindow = this.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } catch (Throwable th) {
                ClassBlacklist.handleThrowable(th, this);
            }
        }
    }

    public final void removeScrollListener() {
        if (!ClassBlacklist.blockedObjects.contains(this)) {
            try {
                View view = (View) this.anchorView.get();
                if (view != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnScrollChangedListener(this.anchorViewScrollListener);
                    }
                }
            } catch (Throwable th) {
                ClassBlacklist.handleThrowable(th, this);
            }
        }
    }

    /**
     * The anchor's context becomes the popup's context and must later be an Activity for show.
     * Style and duration get defaults that callers may change before show.
     */
    public ToolTipPopup(String text, LoginButton anchor) {
        super();
        this.text = text;
        this.anchorView = new WeakReference(anchor);
        Context context = anchor.getContext();
        this.context = context;
        this.style = TooltipStyle.BLUE;
        this.displayDurationMs = 6000L;
        this.anchorViewScrollListener = new ScrollChangeCallback(1, this);
    }

}
