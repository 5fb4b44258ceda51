package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalnoria.app.interfaces.OkClickInter;

import qian.bao.partapp.R;

/**
 * Tells that the sign-in added 10 points. OK dismisses and calls the listener.
 */
public class SignDialog extends Dialog {
    private OkClickInter listener;

    public SignDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.sign_dialog);
        findViewById(R.id.tv_iKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.ok();
            }
        });
    }

    public void setOkListener(OkClickInter listener) {
        this.listener = listener;
    }
}
