package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalnoria.app.interfaces.OkClickInter;

import qian.bao.partapp.R;

/**
 * Tells that a new version is out. OK dismisses and calls the listener; cancel only dismisses.
 */
public class UpdateDialog extends Dialog {
    private OkClickInter listener;

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.update_dialog);
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.ok();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOkListener(OkClickInter listener) {
        this.listener = listener;
    }
}
