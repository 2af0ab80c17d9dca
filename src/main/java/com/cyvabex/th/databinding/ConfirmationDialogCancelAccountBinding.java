/*
 * Binds the confirmation_dialog_cancel_account layout, exposing a content LinearLayout, accept and
 * cancel buttons, a message TextView and a SpinKitView progress indicator. inflate creates the
 * tree and passes its root to bind. bind resolves the five IDs in a fixed order and throws on the
 * first one that is absent. Every failed lookup leaves through one shared exit after the labeled
 * block, so the error message is built in one place.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class ConfirmationDialogCancelAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name matches the resource ID LLContent exactly, unlike the underscore IDs below,
     * which become camelCase fields.
     */
    @NonNull
    public final LinearLayout LLContent;

    /**
     * The two Button fields share a type, so in the constructor call they are told apart only by
     * position, with accept before cancel.
     */
    @NonNull
    public final Button btnAcceptConfirmationAccount;

    @NonNull
    public final Button btnCancelConfirmationAccount;

    @NonNull
    public final TextView cancelMessageText;

    @NonNull
    public final SpinKitView progress;

    private ConfirmationDialogCancelAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LLContent, @NonNull Button btnAcceptConfirmationAccount,
            @NonNull Button btnCancelConfirmationAccount, @NonNull TextView cancelMessageText,
            @NonNull SpinKitView progress) {
        this.rootView = rootView;
        this.LLContent = LLContent;
        this.btnAcceptConfirmationAccount = btnAcceptConfirmationAccount;
        this.btnCancelConfirmationAccount = btnCancelConfirmationAccount;
        this.cancelMessageText = cancelMessageText;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationDialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached, so the caller must place
        // getRoot() into a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmationDialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root rather than the parent,
        // which is the view bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.confirmation_dialog_cancel_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmationDialogCancelAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.LLContent;
            LinearLayout LLContent = rootView.findViewById(id);
            if (LLContent == null) {
                break missingId;
            }

            // The ID btn_accept_confirmation_account becomes the field
            // btnAcceptConfirmationAccount. Renaming the ID in the layout changes R.id, so this
            // line stops compiling until it is updated.
            id = R.id.btn_accept_confirmation_account;
            Button btnAcceptConfirmationAccount = rootView.findViewById(id);
            if (btnAcceptConfirmationAccount == null) {
                break missingId;
            }

            id = R.id.btn_cancel_confirmation_account;
            Button btnCancelConfirmationAccount = rootView.findViewById(id);
            if (btnCancelConfirmationAccount == null) {
                break missingId;
            }

            id = R.id.cancel_message_text;
            TextView cancelMessageText = rootView.findViewById(id);
            if (cancelMessageText == null) {
                break missingId;
            }

            // progress is looked up last, so a layout lacking both cancel_message_text and
            // progress reports cancel_message_text.
            id = R.id.progress;
            SpinKitView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // Reached only when all five views were found. The cast requires the layout's root to
            // be a ConstraintLayout, and the positional arguments must follow the constructor's
            // parameter order.
            return new ConfirmationDialogCancelAccountBinding((ConstraintLayout) rootView, LLContent,
                    btnAcceptConfirmationAccount, btnCancelConfirmationAccount, cancelMessageText,
                    progress);
        }
        // id still holds the ID whose lookup broke out of the block; getResourceName turns it into
        // a readable name such as "<package>:id/progress" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
