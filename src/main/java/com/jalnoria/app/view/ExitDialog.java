package com.jalnoria.app.view;

import android.content.Context;

import qian.bao.partapp.R;

/**
 * Asks whether to exit the app.
 */
public class ExitDialog extends OkDialog {

    public ExitDialog(Context context, int theme, double balance) {
        // OK dismisses and runs the listener set through setOkListener.
        super(context, theme, R.layout.exit_dialog);
    }
}
