/*
 * Callers get instances through createDialog, which applies the CustomProgressDialog style and
 * sets the spinner layout before returning.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;

import qian.bao.partapp.R;

/**
 * A spinner with 加载中... shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.customprogressdialog);
        return dialog;
    }
}
