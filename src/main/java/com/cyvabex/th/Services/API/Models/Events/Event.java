/*
 * Holds one date string and the EventDetail list for it, through plain accessors that store and
 * return the same references.
 */
package com.cyvabex.th.Services.API.Models.Events;

import java.util.List;

public class Event
{
    String date;
    List<EventDetail> events;

    public String getFecha()
    {
        return date;
    }

    public void setFecha(String date)
    {
        this.date = date;
    }

    public List<EventDetail> getEventos()
    {
        return events;
    }

    public void setEventos(List<EventDetail> events)
    {
        this.events = events;
    }
}
