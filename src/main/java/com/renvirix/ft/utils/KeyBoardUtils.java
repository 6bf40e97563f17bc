package com.renvirix.ft.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    /** Shows the keyboard for the view (focusing it) when show is true, hides it otherwise. */
    public static void setIMM(Context context, View view, boolean show) {
        // The input method manager acts only on the view that has focus and on a window the view
        // is attached to.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // Focus comes first, because showSoftInput does nothing for a view that is not
            // focused.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeybord(EditText editText) {
        setIMM(editText.getContext(), editText, false);
    }
}
