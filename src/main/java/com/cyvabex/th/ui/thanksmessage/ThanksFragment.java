/*
 * Shows a thank-you message after an account has been cancelled and ignores the system back button
 * while its view exists. Its next button removes the stored user data, ignoring any failure, and
 * then opens the landing activity with the back stack cleared.
 */
package com.cyvabex.th.ui.thanksmessage;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.databinding.FragmentThanksBinding;

public class ThanksFragment extends Fragment {

    FragmentThanksBinding binding;

    public static ThanksFragment newInstance() {
        return new ThanksFragment();
    }

    NavigationActivity navigationActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentThanksBinding.inflate(inflater);

        navigationActivity = ((NavigationActivity) getActivity());

        String userName = "Guess";

        // The string resource is formatted with the fixed userName value and then parsed as HTML,
        // so markup in the resource is shown as styled text.
        String message = getString(R.string.txt_thanks_message, userName);

        binding.btnNextThanks.setAllCaps(false);

        Spanned result = Html.fromHtml(message);

        binding.thanksMessageText.setText(result);

        initListeners();

        return binding.getRoot();
    }


    public void initListeners() {

        binding.btnNextThanks.setOnClickListener(view -> {
            try {
                // Exceptions from deleteUser are ignored, so the jump to the landing screen runs
                // whatever this call throws.
                NavigationActivity.generalManager.deleteUser(requireActivity());
            } catch (Exception ignored) {
            }
            // Clearing the stack means back from the landing screen cannot return to this screen.
            BaseActivity.myTools.activity_to_activity_clear_stack(requireActivity(), LandingActivity.class);
        });

        // This enabled callback is bound to the view lifecycle and only logs, so back presses have
        // no effect while the view is alive. It is removed automatically when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.d("Button Back", "Canceled");
            }
        });
    }


}
