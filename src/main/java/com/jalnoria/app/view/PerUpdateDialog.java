package com.jalnoria.app.view;

import android.content.Context;

import qian.bao.partapp.R;

/**
 * Asks for the storage permission the update download needs.
 */
public class PerUpdateDialog extends OkDialog {

    public PerUpdateDialog(Context context, int theme) {
        // OK runs the setOkListener listener after dismissing.
        super(context, theme, R.layout.perssion_dialog);
    }
}
