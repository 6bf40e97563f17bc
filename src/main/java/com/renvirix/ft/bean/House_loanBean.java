package com.renvirix.ft.bean;

/** One loan term (1 to 30 years) of the loan screen. */
public class House_loanBean {
    /**
     * year has no getter, so nothing outside this class can read it back.
     */
    private String year;

    public House_loanBean(String year) {
        this.year = year;
    }
}
