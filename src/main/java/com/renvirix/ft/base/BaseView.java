package com.renvirix.ft.base;

/**
 * What every presenter may ask of its view.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    /**
     * msg is text meant for the user.
     */
    void showError(String msg);

    void failed(String msg);
}
