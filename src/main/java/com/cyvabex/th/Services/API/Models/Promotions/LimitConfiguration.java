/*
 * Pairs two long counters, activesCount and limit, with plain accessors; both start at 0, and
 * nothing here compares one against the other.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

public class LimitConfiguration {
    private long activesCount;
    private long limit;

    public long getActivesCount() {
        return activesCount;
    }

    public void setActivesCount(long value) {
        this.activesCount = value;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long value) {
        this.limit = value;
    }
}
