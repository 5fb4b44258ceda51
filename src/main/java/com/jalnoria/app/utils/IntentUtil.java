/*
 * Both start methods build their intent the same way and then optionally play the open transition.
 */
package com.jalnoria.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import qian.bao.partapp.R;

/**
 * Starts a screen with the given extras; anim plays the open animation.
 */
public class IntentUtil {

    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean anim) {
        activity.startActivity(getIntent(activity, cls, bundle));
        openAnim(activity, anim);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, boolean anim, int requestCode) {
        activity.startActivityForResult(getIntent(activity, cls, bundle), requestCode);
        openAnim(activity, anim);
    }

    private static Intent getIntent(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * overridePendingTransition only takes effect when called right after startActivity, which is
     * why both start methods call this straight after starting.
     */
    private static void openAnim(Activity activity, boolean anim) {
        if (anim) {
            activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_open_current);
        }
    }
}
