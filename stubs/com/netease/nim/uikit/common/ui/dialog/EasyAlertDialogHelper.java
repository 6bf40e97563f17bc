/*
 * Stand-in for EasyAlertDialogHelper of the NetEase IM UIKit, which no registry serves: a notice with one button.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EasyAlertDialogHelper {

    public static AlertDialog showOneButtonDiolag(Context context, int titleResId, int msgResId, int buttonResId,
                                                  boolean cancelable, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(titleResId).setMessage(msgResId)
                .setPositiveButton(buttonResId, listener).setCancelable(cancelable).show();
    }
}
