/*
 * Shows the signed-in user's events for one month in a list, with the names of the previous,
 * current and next months as labels. onCreateView checks that each required view is in the layout
 * and builds the binding. onViewCreated gets the activity-scoped view model, fills the month
 * labels from the current date, wires the adapter and arrow listeners, then calls loadEvents.
 * loadEvents posts the year, a two-digit month and the user id to the events endpoint. The
 * success, failure and error callbacks all end in showEvents, which refills the shared events list
 * and switches between the list and the no-events text.
 */
package com.cyvabex.app.Events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ClassReferences;
import unnamed.ErrorFactory;
import unnamed.EventDay;
import unnamed.EventsAdapter;
import unnamed.EventsListener;
import unnamed.EventsResponse;
import unnamed.EventsViewModel;
import unnamed.FragmentMyEventsBinding;
import unnamed.JsonBody;
import unnamed.ModelExtras;
import unnamed.ModelExtrasDefaults;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.PageArrowListener;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.ViewFinder;

public class MyEventsFragment extends Fragment implements EventsListener, ApiCallback {

    /**
     * Set only in onCreateView, once every required view is found; onViewCreated and showEvents
     * read its views without a null check.
     */
    public FragmentMyEventsBinding binding;

    public Calendar calendar;
    public EventsViewModel mViewModel;
    public EventsAdapter adapter;

    /**
     * Being final, this list is only cleared and refilled by showEvents, so it stays the same
     * instance that was handed to the adapter.
     */
    public final ArrayList events = new ArrayList<>();
    /**
     * Indexed by the zero-based Calendar.MONTH value, so index 0 holds January's name.
     */
    public final ArrayList<String> monthNames = new ArrayList<>();

    public int currentYear;
    public int currentMonth;
    /**
     * Kept in 0..11 by the wrapping in onViewCreated; loadEvents reads only currentMonth and
     * currentYear.
     */
    public int previousMonth;
    public int nextMonth;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without a parent, so the root is cast to ConstraintLayout at the end and
        // returned as the fragment's view.
        View root = inflater.inflate(R.layout.fragment_my_events, null, false);
        // Bind the layout's views; the id of the first missing one is reported.
        int missingId = R.id.button2;
        if ((Button) ViewFinder.find(root, R.id.button2) != null) {
            // missingId is moved on before each lookup, so when a lookup returns null it already
            // holds that view's id; for example, if ivNext is absent, the failure message names
            // R.id.ivNext.
            missingId = R.id.button3;
            if ((Button) ViewFinder.find(root, R.id.button3) != null) {
                missingId = R.id.constraintLayout;
                if ((ConstraintLayout) ViewFinder.find(root, R.id.constraintLayout) != null) {
                    missingId = R.id.ivBefore;
                    ImageView ivBefore = (ImageView) ViewFinder.find(root, R.id.ivBefore);
                    if (ivBefore != null) {
                        missingId = R.id.ivNext;
                        ImageView ivNext = (ImageView) ViewFinder.find(root, R.id.ivNext);
                        if (ivNext != null) {
                            missingId = R.id.no_events;
                            TextView noEvents = (TextView) ViewFinder.find(root, R.id.no_events);
                            if (noEvents != null) {
                                missingId = R.id.rvEvents;
                                RecyclerView rvEvents = (RecyclerView) ViewFinder.find(root, R.id.rvEvents);
                                if (rvEvents != null) {
                                    missingId = R.id.tvMonthAfter;
                                    TextView tvMonthAfter = (TextView) ViewFinder.find(root, R.id.tvMonthAfter);
                                    if (tvMonthAfter != null) {
                                        missingId = R.id.tvMonthBefore;
                                        TextView tvMonthBefore = (TextView) ViewFinder.find(root, R.id.tvMonthBefore);
                                        if (tvMonthBefore != null) {
                                            missingId = R.id.tvMonthCurrent;
                                            TextView tvMonthCurrent = (TextView) ViewFinder.find(root, R.id.tvMonthCurrent);
                                            if (tvMonthCurrent != null) {
                                                // Reached only when all ten lookups succeed; the two
                                                // buttons and the inner ConstraintLayout are checked
                                                // for presence but are not part of the binding.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                binding = new FragmentMyEventsBinding(layout, ivBefore, ivNext, noEvents,
                                                        rvEvents, tvMonthAfter, tvMonthBefore, tvMonthCurrent);
                                                return layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup, with the resource name of missingId in the
        // message; null is returned only if fail returns.
        ErrorFactory.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the hosting activity.
        FragmentActivity activity = getActivity();
        ModelStore viewModelStore = activity.getViewModelStore();
        ModelFactory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        ModelExtras creationExtras = ModelExtrasDefaults.from(activity, viewModelStore, viewModelFactory);
        ModelProvider provider = new ModelProvider(viewModelStore, viewModelFactory, creationExtras);
        ClassRef modelClass = ClassReferences.factory.create(EventsViewModel.class);
        String modelName = modelClass.qualifiedName();
        // qualifiedName is null for local and anonymous classes, and in that case no view model is
        // fetched.
        if (modelName == null) {
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key is the androidx default-key prefix followed by the class's qualified name, the
        // same form ViewModelProvider uses for a plain get, so the instance is shared with other
        // lookups under that key.
        mViewModel = (EventsViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
        requireContext();

        monthNames.add("Enero");
        monthNames.add("Febrero");
        monthNames.add("Marzo");
        monthNames.add("Abril");
        monthNames.add("Mayo");
        monthNames.add("Junio");
        monthNames.add("Julio");
        monthNames.add("Agosto");
        monthNames.add("Septiembre");
        monthNames.add("Octubre");
        monthNames.add("Noviembre");
        monthNames.add("Diciembre");

        // Both the year and the month come from the device clock at this moment; wrapping a month
        // below does not change currentYear.
        calendar = Calendar.getInstance();
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        previousMonth = calendar.get(Calendar.MONTH) - 1;
        currentMonth = calendar.get(Calendar.MONTH);
        nextMonth = calendar.get(Calendar.MONTH) + 1;

        // Example: in January MONTH is 0, so previousMonth is -1 and becomes 11 (Diciembre); in
        // December nextMonth is 12 and becomes 0 (Enero).
        if (previousMonth < 0) {
            previousMonth = 11;
        }
        if (nextMonth > 11) {
            nextMonth = 0;
        }

        ((TextView) binding.tvMonthBefore).setText(monthNames.get(previousMonth));
        ((TextView) binding.tvMonthCurrent).setText(monthNames.get(currentMonth));

        ((TextView) binding.tvMonthAfter).setText(monthNames.get(nextMonth));

        // Built with the same events list that showEvents refills, and with this fragment as its
        // EventsListener.
        adapter = new EventsAdapter(events, getActivity(), this);

        ((RecyclerView) binding.rvEvents).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.rvEvents).setAdapter(adapter);
        ((ImageView) binding.ivBefore).setOnClickListener(new PageArrowListener(this, 0));
        ((ImageView) binding.ivNext).setOnClickListener(new PageArrowListener(this, 1));
        // Every callback path reaches showEvents, which uses the binding and the adapter, so both
        // are set before the request goes out.
        loadEvents();
    }

    /**
     * Builds and sends the events request for currentYear and currentMonth; the response arrives
     * through success, failure or error.
     */
    public final void loadEvents() {
        String month = "01";
        // Maps the zero-based currentMonth to a two-digit, one-based month string: 8 gives "09".
        // The value 0, and any value outside 1..11, keeps the default "01".
        switch (currentMonth) {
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
        }

        JsonBody bodyObject = new JsonBody();
        bodyObject.addNumber("year", currentYear);
        bodyObject.addString("month", month);
        // Without a signed-in user the request still goes out, with an empty userId.
        if (SessionManager2.getInstance2().userObject != null) {
            bodyObject.addString("userId", SessionManager2.getInstance2().userObject.getId());
        } else {
            bodyObject.addString("userId", "");
        }

        // apiVersion and loginType are read from the session at call time, so a change in the
        // session shows up in the next request.
        ApiCall<EventsResponse> apiCall = ((API) ApiClient.getInstance().service).getEvents(
                SessionManager2.getInstance2().apiVersion,
                SessionManager2.getInstance2().loginType,
                "lightsoft",
                bodyObject
        );

        // "mainAPI" and "getEvents" come back as requestCode and endPoint in the callbacks;
        // success acts only on the endPoint "getEvents".
        ApiCaller.call(apiCall, "mainAPI", "getEvents", this);
    }

    public final void showEvents(List<EventDay> eventDays) {
        // Each EventDay's events are appended in order into one flat list; an empty input leaves
        // the list empty.
        events.clear();
        for (EventDay eventDay : eventDays) {
            events.addAll(eventDay.getEvents());
        }
        // Afterwards exactly one of the no-events text and the list is visible.
        if (events.isEmpty()) {
            ((TextView) binding.noEvents).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.rvEvents).setVisibility(View.GONE);
        } else {
            ((TextView) binding.noEvents).setVisibility(View.GONE);
            ((RecyclerView) binding.rvEvents).setVisibility(View.VISIBLE);
        }
        // A full refresh, since the whole content of the list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void success(String requestCode, String endPoint, Object objectRaw) {
        ApiResponse response = (ApiResponse) objectRaw;
        // Any other endpoint value is ignored.
        switch (endPoint) {
            case "getEvents":
                showEvents(((EventsResponse) response.body).getEventDays());
                break;
        }
    }

    @Override
    public void failure(String requestCode, String endPoint, String failureMessage) {
        // A failure is shown as an empty month: the list is cleared and the no-events text
        // appears.
        showEvents(new ArrayList<>());
    }

    @Override
    public void error(String requestCode, String endPoint, Object error, String stringError) {
        showEvents(new ArrayList<>());
        // Unlike a failure, an error is also reported to the global tracker with its message.
        BaseActivity.globalTracker.trackError(stringError, "Mis Eventos");
    }
}
