/*
 * Inflates the update progress layout and exposes its bar through setProgressBar.
 */
package com.jalnoria.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import qian.bao.partapp.R;

/**
 * Shows how far the update download has got.
 */
public class ProgressBarDialog extends Dialog {
    private ProgressBar progressBar;

    public ProgressBarDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.update_progress_dialog);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
    }

    public void setProgressBar(int count, int current) {
        // The maximum is set before the progress because progress is clamped to the current max.
        // For example, count 200 and current 50 fill a quarter of the bar.
        progressBar.setMax(count);
        progressBar.setProgress(current);
    }
}
