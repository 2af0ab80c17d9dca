/*
 * Wraps a single Ticket under the field name ticket, so it can be filled by setter or read back by
 * getter.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

public class ResponseTicket {

    Ticket ticket;

    public ResponseTicket() {
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
