package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalnoria.app.interfaces.OkClickInter;

import qian.bao.partapp.R;

/**
 * A dialog on its own layout: OK (tv_right) dismisses and calls the listener; cancel (tv_close),
 * where the layout has one, only dismisses.
 */
public class OkDialog extends Dialog {
    private OkClickInter listener;

    public OkDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The layout must hold tv_right, or the next line finds nothing to attach to.
        setContentView(layout);
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs. setOkListener must have been
                // called before OK is pressed.
                dismiss();
                listener.ok();
            }
        });
        View close = findViewById(R.id.tv_close);
        // tv_close is optional, so layouts with only OK are allowed.
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    public void setOkListener(OkClickInter listener) {
        this.listener = listener;
    }
}
