/*
 * Serializable wrapper around a list of payments, mapped by Gson.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Orders.Payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentsHolder implements Serializable {
    /**
     * Reads payments or Payments; writes payments.
     */
    @SerializedName(value = "payments", alternate = "Payments")
    private List<Payment> payments;

    public PaymentsHolder(ArrayList payments) {
        this.payments = payments;
    }
}
