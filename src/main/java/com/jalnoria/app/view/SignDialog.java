package com.jalnoria.app.view;

import android.content.Context;

import qian.bao.partapp.R;

/**
 * Tells that the sign-in added 10 points.
 */
public class SignDialog extends OkDialog {

    public SignDialog(Context context, int theme) {
        // OK runs the setOkListener listener after dismissing.
        super(context, theme, R.layout.sign_dialog);
    }
}
