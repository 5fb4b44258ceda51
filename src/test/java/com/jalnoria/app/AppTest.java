package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.SharedUtil;

import com.jalnoria.stub.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import qian.bao.partapp.R;

/** Starts the stub server for each test, points the app's Config at it, and waits on replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test, so accounts made in one test do not carry into the next.
        server = StubServer.start();
        // Runs before any screen builds its client, since the clients read Config.URL when built.
        server.point();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s, polling about every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-thread work queued so far, including callbacks posted from network
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void later(long millis) {
        // Moves the paused looper's clock on and runs the delayed posts due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the activity's last permission prompt as the system does; returns what it asked. */
    protected static String answerPermission(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (granted) {
            // Granted before the result arrives, so checkSelfPermission agrees with the answer
            // given.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return request.requestedPermissions[0];
    }

    /** The next intent the activity started, past the system's permission prompts. */
    private static Intent nextIntent(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    protected static String nextScreen(Activity activity) {
        Intent intent = nextIntent(activity);
        // Null when the activity started nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens the screen the activity started, with its intent, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = nextIntent(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The job a detail screen was opened with. */
    protected static JobInfo job(Activity detail) {
        return (JobInfo) detail.getIntent().getSerializableExtra("info");
    }

    /** Hands the finished screen's result back to the activity that started it. */
    protected static void returnResult(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own intent stands in as the request intent. The code and data come
        // from its setResult.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Starts the home screen and waits until its list holds the given number of jobs. */
    protected static IndexActivity index(int jobs) {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Counts adapter items, not drawn rows.
        waitFor(() -> rows(index.findViewById(R.id.lv_listView)) == jobs);
        return index;
    }

    /** A view of the tab fragment kept under tag. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V tabView(IndexActivity index, String tag, int id) {
        // The fragment must be added under tag and already have its view.
        return (V) index.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    protected static int rows(View list) {
        return ((ListView) list).getAdapter().getCount();
    }

    /** Row i of a job list, as the list draws it. */
    protected static View row(View list, int i) {
        ListView listView = (ListView) list;
        // A null convertView makes the adapter build a fresh row.
        return listView.getAdapter().getView(i, null, listView);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void logIn() {
        // Being logged in here means only that a USERNAME is stored.
        SharedUtil.putString(RuntimeEnvironment.getApplication(), Constants.USERNAME, "13800000000");
    }

    protected static String pref(String key) {
        return SharedUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    protected static String toast() {
        // Null if no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }
}
