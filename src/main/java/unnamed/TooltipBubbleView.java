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
        // Each getClass() makes a missing view id fail here with NullPointerException. The casts
        // require the pointer and close views to be ImageViews.
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this);
        View findViewById = findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer);
        findViewById.getClass();
        this.topPointer = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
        findViewById2.getClass();
        this.bottomPointer = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.com_facebook_body_frame);
        findViewById3.getClass();
        this.bodyFrame = findViewById3;
        View findViewById4 = findViewById(R.id.com_facebook_button_xout);
        findViewById4.getClass();
        this.closeButton = (ImageView) findViewById4;
    }
}
