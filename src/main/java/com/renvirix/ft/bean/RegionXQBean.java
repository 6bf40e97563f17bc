/*
 * Pairs a read-only name with an is_ok flag that has a setter, so callers can toggle it after
 * mapping; is_ok starts false unless the JSON sets it.
 */
package com.renvirix.ft.bean;

public class RegionXQBean {
    private String name;
    private boolean is_ok;

    public String getName() {
        return name;
    }

    public boolean isIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }
}
