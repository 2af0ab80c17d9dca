/*
 * Holds three price values typed as Number, so each may be null and callers choose a conversion
 * such as doubleValue.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

public class ProductCommertialOffer
{
    Number price;
    Number listprice;
    Number priceWithoutDiscount;

    public Number getPrice() {
        return price;
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    public Number getListprice() {
        return listprice;
    }

    public void setListprice(Number listprice) {
        this.listprice = listprice;
    }

    public Number getPriceWithoutDiscount() {
        return priceWithoutDiscount;
    }

    public void setPriceWithoutDiscount(Number priceWithoutDiscount) {
        this.priceWithoutDiscount = priceWithoutDiscount;
    }
}
