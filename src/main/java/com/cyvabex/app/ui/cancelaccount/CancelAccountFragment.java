/*
 * Builds the cancel-account screen by inflating its layout and binding the accept button, cancel
 * button and checkbox. Both buttons are wired to CancelAccountClickListener. onCreateView looks
 * the views up in a fixed order, and it creates the binding, helpers and listeners only once all
 * three views are found. setupViews reads binding, so it must run after the binding is assigned.
 */
package com.cyvabex.app.ui.cancelaccount;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.CancelAccountClickListener;
import unnamed.Checks;
import unnamed.TemplateBuilder;
import unnamed.ViewFinder;

public class CancelAccountFragment extends Fragment {

    public TemplateBuilder binding;
    public AnalyticsEvents cancelHelper;
    public Dialog dialog;
    public NavigationActivity activity;

    public MyTools accountHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and not attached; the fragment returns its root
        // itself.
        View view = inflater.inflate(R.layout.fragment_cancel_account, null, false);
        // Enlazar las vistas del layout; si falta alguna se informa su ID
        int missingId = R.id.btn_accept_cancel_account;
        Button acceptButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_accept_cancel_account);
        if (acceptButton != null) {
            missingId = R.id.btn_cancel_cancel_account;
            Button cancelButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_cancel_cancel_account);
            if (cancelButton != null) {
                missingId = R.id.check_cancel_account;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.check_cancel_account);
                if (checkBox != null) {
                    binding = new TemplateBuilder((LinearLayout) view, acceptButton, cancelButton, checkBox);
                    activity = (NavigationActivity) getActivity();
                    accountHelper = new MyTools();
                    setupViews();
                    cancelHelper = new AnalyticsEvents(requireContext());
                    return (LinearLayout) binding.root;
                }
            }
        }
        // Reached only when a lookup failed; the message includes the resource name of the missing
        // view.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Both buttons get a CancelAccountClickListener holding this fragment, with index 0 for accept
     * and 1 for cancel. setAllCaps(false) keeps the button labels in the case written in the
     * layout.
     */
    public final void setupViews() {
        ((Button) binding.acceptButton).setOnClickListener(new CancelAccountClickListener(this, 0));
        ((Button) binding.acceptButton).setAllCaps(false);
        ((Button) binding.cancelButton).setAllCaps(false);
        ((CheckBox) binding.checkBox).setButtonDrawable(getResources().getDrawable(R.drawable.custom_checkbox));
        ((Button) binding.cancelButton).setOnClickListener(new CancelAccountClickListener(this, 1));
    }
}
