/*
 * Holds the current event and event-detail selections as LiveData. The hosting activity and its
 * fragments share them because each obtains this model from the same activity scope. The select
 * methods use setValue, so they must run on the main thread, and they notify active observers at
 * once.
 */
package com.cyvabex.th.Events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Events.Event;
import com.cyvabex.th.Services.API.Models.Events.EventDetail;

public class EventViewModel extends ViewModel {

    private MutableLiveData<Event> mEvent = new MutableLiveData<> ();
    private MutableLiveData<EventDetail> mEventDetail = new MutableLiveData<> ();

    public void selectEvent(Event event) {
        mEvent.setValue (event);
    }

    public void selectEventDetail(EventDetail eventDetail) {
        mEventDetail.setValue (eventDetail);
    }

    // Observers get the selected values through LiveData
    public LiveData<Event> getSelectedEvent() {
        return mEvent;
    }

    public MutableLiveData<EventDetail> getSelectedEventDetail() {
        return mEventDetail;
    }

    @Override
    protected void onCleared() {
        super.onCleared ();
    }
}
