/*
 * Checks the launch path. The launcher intent must resolve to SplashActivity, which asks for
 * storage and then phone-state permission; about a second after both are granted, it starts
 * IndexActivity and finishes. If storage is refused, the splash only toasts 获取权限失败，请退出重试 and
 * starts nothing.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void launchAsksBothPermissionsThenOpensTheHomeList() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Each answerPermission call is compared with one permission, so the two calls also fix
        // the order: storage first, then phone state.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answerPermission(splash, true));
        assertEquals(Manifest.permission.READ_PHONE_STATE, answerPermission(splash, true));
        later(1000);
        assertEquals(IndexActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        index(10);
    }

    @Test
    public void deniedStorageStopsTheLaunch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerPermission(splash, false);
        later(1000);
        assertEquals("获取权限失败，请退出重试", toast());
        assertNull(nextScreen(splash));
    }
}
