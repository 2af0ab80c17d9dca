/*
 * Shows the events of one month in a list under a three-month header, and lets the user step one
 * month back or forward. Three 0-based month indexes and a year are kept as fields. Each arrow tap
 * shifts them, relabels the header and calls makeCall, which posts the year, the two-digit month
 * and the user id to getEvents. The APIListener callbacks then rebuild mList, the list the adapter
 * was built on, and switch between the list and the empty view. Row taps are handed to an
 * EventViewModel scoped to the host activity.
 */
package com.cyvabex.th.Events;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Events.Event;
import com.cyvabex.th.Services.API.Models.Events.EventDetail;
import com.cyvabex.th.Services.API.Models.Events.ResponseEvents;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.FragmentMyEventsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class MyEventsFragment extends Fragment implements EventsRecyclerViewAdapter.AdapterInterface, APIListener {

    /**
     * Indexes 0–11 into months, matching Calendar.MONTH. beforeMonth and aftertMonth stay one
     * month either side of currentMonth, wrapping at the ends of the year, and year is the year of
     * currentMonth.
     */
    int currentMonth;
    int year;
    int aftertMonth;
    int beforeMonth;
    Calendar cal;
    /**
     * Shared with mAdapter, so updateList changes it in place rather than replacing it.
     */
    List<EventDetail> mList = new ArrayList<>();
    AnalyticsManager analyticsManager;

    EventsRecyclerViewAdapter mAdapter;
    ArrayList<String> months = new ArrayList<>();
    EventViewModel viewModel;
    FragmentMyEventsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyEventsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity rather than the fragment, so a selection set here
        // is visible to other fragments of the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(EventViewModel.class);
        analyticsManager = new AnalyticsManager(requireContext());

        // Labels are indexed like Calendar.MONTH, with January at 0.
        months.add("Enero");
        months.add("Febrero");
        months.add("Marzo");
        months.add("Abril");
        months.add("Mayo");
        months.add("Junio");
        months.add("Julio");
        months.add("Agosto");
        months.add("Septiembre");
        months.add("Octubre");
        months.add("Noviembre");
        months.add("Diciembre");
        cal = Calendar.getInstance();
        year = Calendar.getInstance().get(Calendar.YEAR);

        // In January MONTH is 0, so beforeMonth starts at -1 and is wrapped to 11 (December). In
        // December aftertMonth starts at 12 and is wrapped to 0.
        beforeMonth = cal.get(Calendar.MONTH) - 1;
        currentMonth = cal.get(Calendar.MONTH);
        aftertMonth = cal.get(Calendar.MONTH) + 1;

        if (beforeMonth < 0) {
            beforeMonth = 11;
        }
        if (aftertMonth > 11) {
            aftertMonth = 0;
        }

        binding.tvMonthBefore.setText(months.get(beforeMonth));
        binding.tvMonthCurrent.setText(months.get(currentMonth));
        binding.tvMonthAfter.setText(months.get(aftertMonth));

        Log.d("","");
        // The adapter keeps mList and takes this fragment as its selection callback.
        mAdapter = new EventsRecyclerViewAdapter(mList, getActivity(), this);
        binding.rvEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEvents.setAdapter(mAdapter);

        // Shift the three visible months back by one, wrapping around the year (the shown month
        // from January to December steps the year back)
        binding.ivBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch keeps the three indexes adjacent. From 0/1/2 (Jan/Feb/Mar) the first
                // branch gives 11/0/1, and from 11/0/1 the next branch gives 10/11/0.
                if (beforeMonth == 0) {
                    currentMonth--;
                    aftertMonth--;
                    beforeMonth = 11;
                } else if (beforeMonth == 11) {
                    beforeMonth--;
                    currentMonth = 11;
                    aftertMonth--;
                    year--;
                } else if (beforeMonth == 10) {
                    beforeMonth--;
                    currentMonth--;
                    aftertMonth = 11;
                } else if (beforeMonth >= 1) {
                    beforeMonth--;
                    currentMonth--;
                    aftertMonth--;
                }
                try {
                    binding.tvMonthBefore.setText(months.get(beforeMonth));
                    binding.tvMonthCurrent.setText(months.get(currentMonth));
                    binding.tvMonthAfter.setText(months.get(aftertMonth));
                } catch (Exception e) { }
                // Refetches for the new currentMonth and year.
                makeCall();
            }
        });

        // Shift the three visible months forward by one, wrapping around the year (the shown month
        // from December to January steps the year on)
        binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 9/10/11 the first branch gives 10/11/0. From 10/11/0 the aftertMonth == 0
                // branch gives 11/0/1, and from 11/0/1 the aftertMonth == 1 branch gives 0/1/2.
                if (aftertMonth == 11) {
                    beforeMonth++;
                    currentMonth++;
                    aftertMonth = 0;
                } else if (aftertMonth == 1) {
                    aftertMonth ++;
                    currentMonth ++;
                    beforeMonth = 0;
                } else if (aftertMonth == 2) {
                    aftertMonth ++;
                    currentMonth ++;
                    beforeMonth ++;
                } else if (aftertMonth == 0) {
                    beforeMonth ++;
                    currentMonth = 0;
                    aftertMonth ++;
                    year++;
                }else if (aftertMonth <= 10) {
                    beforeMonth++;
                    currentMonth++;
                    aftertMonth++;
                }
                 try {
                    binding.tvMonthBefore.setText(months.get(beforeMonth));
                    binding.tvMonthCurrent.setText(months.get(currentMonth));
                    binding.tvMonthAfter.setText(months.get(aftertMonth));
                } catch (Exception e) { }
                 makeCall();
            }
        });
        // Loads the current month once when the view is first set up.
        makeCall();
    }
    
    @Override
    public void onSelection(Event event) {
        // Both selection callbacks only pass the item on to the shared view model.
        viewModel.selectEvent(event);
    }

    @Override
    public void onSelectionEventDetail(EventDetail event) {
        viewModel.selectEventDetail(event);
    }

    public void updateList(List<Event> response) {
        // Every Event contributes all of its getEventos entries, so the rows shown are these lists
        // joined end to end. An empty result shows the noEvents view and hides the list.
        mList.clear();
        for (Event item: response) {
            mList.addAll(item.getEventos());
        }

        if (mList.isEmpty()) {
            binding.noEvents.setVisibility(View.VISIBLE);
            binding.rvEvents.setVisibility(View.GONE);
        } else {
            binding.noEvents.setVisibility(View.GONE);
            binding.rvEvents.setVisibility(View.VISIBLE);
        }

        // Needed because mList was changed in place; without it the adapter keeps drawing the old
        // rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void makeCall() {
        // Converts the 0-based currentMonth into a two-digit 1-based string, so 8 (September)
        // gives "09". A value outside 0–11 falls to default and keeps "01".
        String month = "01";

        switch (currentMonth) {
            case 0:
                month = "01";
                break;
            case 1:
                month = "02";
                break;
            case 2:
                month = "03";
                break;
            case 3:
                month = "04";
                break;
            case 4:
                month = "05";
                break;
            case 5:
                month = "06";
                break;
            case 6:
                month = "07";
                break;
            case 7:
                month = "08";
                break;
            case 8:
                month = "09";
                break;
            case 9:
                month = "10";
                break;
            case 10:
                month = "11";
                break;
            case 11:
                month = "12";
                break;
            default:
                break;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("year", year);
        jsonObject.addProperty("month", month);
        // With no signed-in user the request is still sent, with an empty userId.
        if (GeneralManager.getInstance().getUser() != null) {
            jsonObject.addProperty("userId", GeneralManager.getInstance().getUser().getId());
        } else {
            jsonObject.addProperty("userId", "");
        }
        retrofit2.Call<ResponseEvents> call_getEvents = Controller.getInstance().mainAPI.getEvents(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(),  "lightsoft", jsonObject);
        // The reply comes back through success, error or failure, tagged with the method
        // "getEvents".
        APIResponse.callRetrofit(call_getEvents, "mainAPI", "getEvents", getContext(), this);
    }

    @Override
    public void success(String service, String method, Object body) {
        // Only the "getEvents" tag is handled. Its body is the Retrofit response, and that
        // response's data list replaces the events shown.
        switch (method) {
            case "getEvents":
                Response<ResponseEvents> serverResponse = ((Response<ResponseEvents>) body);
                updateList(serverResponse.body().getData());
                break;
        }
    }

    @Override
    public void error(String service, String method, Object body, String message) {
        // Clears the list so the empty view shows. It logs the message under the screen label "Mis
        // Eventos" through the analytics manager held by BaseActivity.
        updateList(new ArrayList<>());
        BaseActivity.analyticsManager.logErrorMesage(message, "Mis Eventos");
    }

    @Override
    public void failure(String service, String method, String message) {
        // Clears the list, without logging, so events from a previous month are not left in view.
        updateList(new ArrayList<>());
    }
}
