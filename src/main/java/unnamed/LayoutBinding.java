/*
 * Holds typed references to the views of one layout. These are a root LinearLayout, seven buttons,
 * two constraint containers, a comment input, a rating bar with its container, and three text
 * views. Every field is final and set once in the constructor; nothing here looks views up, so
 * callers must pass the right ones.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding {
    public final Button backButton;
    public final ConstraintLayout bottomContainer;
    public final Button cancelButton;
    public final EditText commentInput;
    public final Button doneButton;
    public final TextView footerText;
    public final Button nextButton;
    public final LinearLayout ratingContainer;
    public final RatingBar ratingBar;
    public final LinearLayout rootView;
    public final Button skipButton;
    public final Button submitButton;
    public final TextView subtitleText;
    public final Button retryButton;
    public final TextView titleText;
    public final ConstraintLayout topContainer;

    /**
     * Arguments map one-to-one onto the same-named fields. Arguments of the same type, such as the
     * seven buttons, are told apart only by position, so swapping two still compiles but binds the
     * wrong view.
     */
    public LayoutBinding(
            RelativeLayout parent,
            LinearLayout rootView, Button submitButton, Button cancelButton, Button skipButton, Button
            nextButton, Button backButton, Button doneButton, Button retryButton, ConstraintLayout
            topContainer,
            ConstraintLayout bottomContainer, EditText commentInput, TextView titleText, LinearLayout
            ratingContainer, RatingBar ratingBar, TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.retryButton = retryButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.commentInput = commentInput;
        this.titleText = titleText;
        this.ratingContainer = ratingContainer;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
