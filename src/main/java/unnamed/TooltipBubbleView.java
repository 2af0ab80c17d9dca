/*
 * Inflates the tooltip bubble layout into this frame and keeps references to its top and bottom
 * pointer images, its body frame and its close button, so other code reaches them without repeated
 * lookups. Each lookup is followed by getClass(), which throws NullPointerException when the
 * layout lacks that id, so a mismatched layout fails in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvabex.gs.R;

public final class TooltipBubbleView extends FrameLayout {
    public final View bodyFrame;
    public final ImageView bottomPointer;
    public final ImageView closeButton;
    public final ImageView topPointer;

    public TooltipBubbleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this);
        View topPointerView = findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer);
        topPointerView.getClass();
        this.topPointer = (ImageView) topPointerView;
        View bottomPointerView = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
        bottomPointerView.getClass();
        this.bottomPointer = (ImageView) bottomPointerView;
        View bodyFrameView = findViewById(R.id.com_facebook_body_frame);
        bodyFrameView.getClass();
        this.bodyFrame = bodyFrameView;
        View closeButtonView = findViewById(R.id.com_facebook_button_xout);
        closeButtonView.getClass();
        this.closeButton = (ImageView) closeButtonView;
    }
}
