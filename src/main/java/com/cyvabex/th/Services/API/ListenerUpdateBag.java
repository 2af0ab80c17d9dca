package com.cyvabex.th.Services.API;

/**
 * Callback to request an update of the shopping bag.
 **/
public interface ListenerUpdateBag {
    /**
     * Takes no data; the implementer decides how to refresh the bag.
     */
    void actualizarBolsa();
}
