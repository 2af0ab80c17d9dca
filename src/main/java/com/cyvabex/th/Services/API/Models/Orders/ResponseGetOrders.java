/*
 * Order list reply whose list field holds OrderDetail entries, returned as stored.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;
import java.util.List;

public class ResponseGetOrders implements Serializable {
    List<OrderDetail> list;

    public List<OrderDetail> getList() {
        return list;
    }
}
