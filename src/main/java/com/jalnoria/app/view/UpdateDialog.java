package com.jalnoria.app.view;

import android.content.Context;

import qian.bao.partapp.R;

/**
 * Tells that a new version is out.
 */
public class UpdateDialog extends OkDialog {

    public UpdateDialog(Context context, int theme) {
        // OK runs the setOkListener listener after dismissing.
        super(context, theme, R.layout.update_dialog);
    }
}
