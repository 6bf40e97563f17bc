package com.renvirix.ft.base;

/**
 * A presenter bound to one view between attachView and datchView.
 */
public interface BasePersenter<V extends BaseView> {
    void attachView(V view);

    /**
     * Ends the binding that attachView began.
     */
    void datchView();
}
