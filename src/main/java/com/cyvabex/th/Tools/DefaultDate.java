package com.cyvabex.th.Tools;

/**
 * A date to open the date picker on. month is 1-based (1 = January).
 */
public class DefaultDate {
    private final int year, month, day;

    public DefaultDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
