/*
 * Builds the thanks screen by inflating its layout and binding the next button, two layouts and
 * the message text. It then shows a formatted thanks message and registers a back-press callback
 * tied to the view lifecycle. Views are looked up in a fixed order. The binding and all setup run
 * only when all four views are present; otherwise the missing view is reported.
 */
package com.cyvabex.app.ui.thanksmessage;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.ApiClient;
import unnamed.BackPressedCallback;
import unnamed.Checks;
import unnamed.ClickListenerFactory;
import unnamed.ViewFinder;

/**
 * A simple {@link Fragment} subclass.
 */
public class ThanksFragment extends Fragment {

    public ApiClient binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thanks, null, false);
        // Enlazar las vistas del layout; si falta alguna se informa su ID
        int missingId = R.id.btn_next_thanks;
        Button nextButton = (Button) ViewFinder.findChildViewById(view, R.id.btn_next_thanks);
        if (nextButton != null) {
            missingId = R.id.llButton;
            LinearLayout buttonLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llButton);
            if (buttonLayout != null) {
                missingId = R.id.llView;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llView);
                if (contentLayout != null) {
                    missingId = R.id.thanks_message_text;
                    TextView messageText = (TextView) ViewFinder.findChildViewById(view, R.id.thanks_message_text);
                    if (messageText != null) {
                        binding = new ApiClient((LinearLayout) view, nextButton, buttonLayout, contentLayout, messageText);
                        NavigationActivity activity = (NavigationActivity) getActivity();
                        
                        // The string resource takes one format argument. The result is parsed as
                        // HTML, so markup in the resource becomes styled text before it is set on
                        // the TextView.
                        String message = getString(R.string.txt_thanks_message, "Acme");
                        
                        // Configurar el mensaje
                        ((Button) binding.nextButton).setAllCaps(false);
                        Spanned formattedMessage = android.text.Html.fromHtml(message);
                        
                        ((TextView) binding.messageText).setText(formattedMessage);
                        
                        ((Button) binding.nextButton).setOnClickListener(new ClickListenerFactory(23, this));

                        // Configurar el OnBackPressedDispatcher para manejar el botón atrás
                        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
                        // Registering with the view lifecycle owner adds and removes the callback
                        // along with this fragment's view. The callback is created enabled, so
                        // while active it receives back presses in place of the default back
                        // handling.
                        dispatcher.addCallback(getViewLifecycleOwner(), new BackPressedCallback(true));

                        return (LinearLayout) binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message includes the resource name of the first
        // missing view.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
