/*
 * Turns a list of strings into single-line text children of a ViewFlipper and flips between them
 * with the marquee in and out animations.
 */
package com.jalnoria.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

import qian.bao.partapp.R;

/**
 * A text bar that scrolls its lines up one after another.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> list) {
        // Each string becomes its own child view, in list order.
        for (String line : list) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(14);
            addView(textView);
        }
        setInAnimation(getContext(), R.anim.anim_marquee_in);
        setOutAnimation(getContext(), R.anim.anim_marquee_out);
        // The flipper advances one line every 3000 ms.
        setFlipInterval(3000);
        // A single line stays still, and an empty list adds no children.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
