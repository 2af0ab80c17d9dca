/*
 * Extends ResponseUserExists with a data list of OrderDetail entries for orders in progress;
 * getData hands back the stored list.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;

import java.util.List;

public class ResponseGetOrdersInProgress extends ResponseUserExists {
    List<OrderDetail> data;

    public List<OrderDetail> getData() {
        return data;
    }
}
