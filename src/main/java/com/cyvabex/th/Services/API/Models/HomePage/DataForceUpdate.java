/*
 * Holds one force_update flag; as a primitive boolean it reads false unless set.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

public class DataForceUpdate {
    boolean force_update;

    public boolean getForce_update() {
        return force_update;
    }

    public void setForce_update(boolean force_update) {
        this.force_update = force_update;
    }
}
