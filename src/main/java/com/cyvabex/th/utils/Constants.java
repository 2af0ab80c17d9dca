package com.cyvabex.th.utils;

public class Constants {

    /**
     * Non-final and static, so any code in the process can overwrite it.
     */
    public static String UID = "";


    /**
     * name of the intent extra that holds the product id
     */
    public static final String PRODUCTID = "productId";

    public static final String LINK = "DeepLink";
}
