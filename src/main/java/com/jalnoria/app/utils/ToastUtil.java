/*
 * Shows short toasts, either the system's default view or one inflated from the app's own layout
 * with the text placed in tv_content.
 */
package com.jalnoria.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import qian.bao.partapp.R;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in the app's own toast view.
     */
    public static void showCustomToast(Context context, String text) {
        View view = View.inflate(context, R.layout.book_reading_seekbar_toast, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(text);
        // setView replaces the default view, so the text passed to makeText is not displayed; the
        // text shown comes from tv_content.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
