package com.jalnoria.app.view;

import android.content.Context;

import qian.bao.partapp.R;

/**
 * Asks the user to log in first.
 */
public class LoginDialog extends OkDialog {

    public LoginDialog(Context context, int theme) {
        // OK runs the setOkListener listener; cancel depends on the layout.
        super(context, theme, R.layout.logi_dialog);
    }
}
