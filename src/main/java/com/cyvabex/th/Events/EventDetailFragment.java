/*
 * Shows one event's detail from the activity-scoped EventViewModel and lets the user open the
 * event's link or book tickets. onViewCreated reads the selected EventDetail once, then fills the
 * text, image, date, place, button and itinerary views. Each of these steps has its own try block,
 * so a missing field leaves only that view as inflated. button5 opens WebViewActivity when the
 * event has a non-empty link and otherwise calls makeCall, which posts the ticket request and, on
 * success, leaves this screen.
 */
package com.cyvabex.th.Events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Events.EventDetail;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.WebViewActivity;
import com.cyvabex.th.databinding.FragmentEventDetailBinding;

import io.github.muddz.styleabletoast.StyleableToast;

import retrofit2.Response;

public class EventDetailFragment extends Fragment {

    FragmentEventDetailBinding binding;
    EventViewModel viewModel;
    EventDetail eventDetail;
    AnalyticsManager analyticsManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentEventDetailBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Obtain the View Model from the Activity, so it is shared with the other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(EventViewModel.class);
        // Receive data from the selected event
        eventDetail = viewModel.getSelectedEventDetail().getValue();

        analyticsManager = new AnalyticsManager(requireContext());

        binding.tvDescription.setText(eventDetail.getEventData().getDescription());

        try {
            // Only the first image is loaded. An empty or null image list throws before Glide
            // starts, so the image view keeps its layout content.
            Glide.with(getActivity()).load(eventDetail.getEventData().getImages().get(0).getFileUrl())
                    .centerInside().placeholder(R.drawable.logo_splash).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imageView6);
        }
        catch (Exception ex){}

        try {
            // The begin date is parsed with a 24-hour pattern; tvDate gets day and time,
            // tvSchedule the time only. A null BaseActivity.myTools throws and both stay as in the
            // layout.
            if(eventDetail.getBeginDate() != null) binding.tvDate.setText(BaseActivity.myTools.getFormattedHour(eventDetail.getBeginDate(), "yyyy-MM-dd HH:mm:ss:SSS", "dd MMMM, yyyy - hh:mm a", ""));
            if(eventDetail.getBeginDate() != null) binding.tvSchedule.setText(BaseActivity.myTools.getFormattedHour(eventDetail.getBeginDate(), "yyyy-MM-dd HH:mm:ss:SSS", "hh:mm a", ""));

        }
        catch (Exception ex){}

        try {
            if(eventDetail.getEventData().getPlace() != null) binding.tvLocation.setText(eventDetail.getEventData().getPlace());
        }
        catch (Exception ex){}

        try {
            // Chooses the booking controls. A non-empty button name shows button5 with that text
            // and hides the guest field and both labels. Otherwise an event of type "presencial"
            // shows button5, textView5 and tvGuests with their layout text, and any other type
            // hides them. A null button name or event type throws and leaves all of them as
            // inflated.
            if (eventDetail.getEventData().getNameButton().length() > 0) {
                binding.button5.setText(eventDetail.getEventData().getNameButton());
                binding.button5.setVisibility(View.VISIBLE);
                binding.textView4.setVisibility(View.GONE);
                binding.textView5.setVisibility(View.GONE);
                binding.tvGuests.setVisibility(View.GONE);
            } else if (eventDetail.getEventType().equals("presencial")) {
                binding.button5.setVisibility(View.VISIBLE);
                binding.textView5.setVisibility(View.VISIBLE);
                binding.tvGuests.setVisibility(View.VISIBLE);
            } else {
                binding.button5.setVisibility(View.GONE);
                binding.textView5.setVisibility(View.GONE);
                binding.tvGuests.setVisibility(View.GONE);
            }
        }
        catch (Exception ex){}

        String program = "";
        try {
            // Builds one line per schedule entry as time, a space, then activity. For entries
            // (10:00, Opening) and (11:30, Talk) the text is "10:00 Opening" and "11:30 Talk",
            // each followed by a newline. If an entry throws, the lines already added are kept.
            for (EventDetail.Program data : eventDetail.getEventData().getSchedule()) {
                program += data.getTime() + " " + data.getActivity() + "\n";
            }
        }
        catch (Exception ex){}

        binding.tvItinerary.setText(program);

        binding.button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty link both lead to makeCall, so the button books tickets whenever
                // there is nowhere to navigate.
                if (eventDetail.getEventData().getLinkButton()!=null) {
                    if(eventDetail.getEventData().getLinkButton().length() > 0) {
                        Bundle bundle = new Bundle();
                        // typeData is true only for links that start with "https"; any other value
                        // gets false. The link itself always goes in "content".
                        if (eventDetail.getEventData().getLinkButton().startsWith("https")) {
                            bundle.putBoolean("typeData", true);
                        } else {
                            bundle.putBoolean("typeData", false);
                        }
                        bundle.putString("content", eventDetail.getEventData().getLinkButton());
                        // Starts WebViewActivity with the bundle through the static helper held by
                        // BaseActivity.
                        BaseActivity.myTools.activity_to_activity_bundle(getActivity(), WebViewActivity.class, bundle);
                    }
                    else {
                        makeCall();
                    }

                }
                else {
                    makeCall();
                }
            }
        });
    }

    /**
     * Buys tickets for the shown event. The count is taken from the places field tvGuests.
     */
    public void makeCall() {
        // Prepare JsonObject to send event data
        try {
            JsonObject data = new JsonObject();
            // Empty or non-numeric text in tvGuests fails to parse here, and a null user fails at
            // getId. Both land in the outer catch and show "Valor inválido." without calling the
            // API.
            data.addProperty("numberOfTickets", Integer.valueOf(binding.tvGuests.getText().toString()));
            data.addProperty("eventId", eventDetail.getId());
            data.addProperty("userId", GeneralManager.getInstance().getUser().getId());
            // Call API to buy event tickets
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.buyEventTickets(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "lightsoft", data),
                    "mainAPI", "getEvents", getContext(), new APIListener() {
                        @Override
                        public void success(String method, String api, Object response) {
                            // The response is a Retrofit Response whose body is read as
                            // ResponseUserExists. Its message is shown, then onBackPressed pops
                            // this fragment off the back stack and returns to the list.
                            ResponseUserExists mResponse = (ResponseUserExists) ((Response) response).body();
                            StyleableToast.makeText(getContext(), mResponse.getMessageToDisplay(), R.style.mytoast_success).show();
                            getActivity().onBackPressed();
                        }

                        @Override
                        public void error(String method, String api, Object response, String message) {
                            // Server errors show a generic toast and log the message under this
                            // screen's name. The failure callback below only shows the toast and
                            // logs nothing.
                            StyleableToast.makeText(getContext(), "No fue posible reservar en este momento.", R.style.mytoast_success).show();
                            analyticsManager.logErrorMesage(message, "Detalle de Eventos");
                        }

                        @Override
                        public void failure(String method, String api, String errorMessage) {
                            StyleableToast.makeText(getContext(), "No fue posible reservar en este momento.", R.style.mytoast_success).show();
                        }
                    });
        }
        catch (Exception ex) {
            StyleableToast.makeText(getContext(), "Valor inválido.", R.style.mytoast_success).show();
        }
    }
}
