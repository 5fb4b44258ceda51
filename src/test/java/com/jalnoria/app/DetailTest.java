/*
 * Tests the job detail screen, opening it with a JobInfo extra. They check the shown fields, the
 * viewing history and collection lists kept in preferences as comma-joined titles, and the dial
 * intent.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.bean.JobInfo;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import qian.bao.partapp.R;

/** JobDetailActivity: the fields, the viewing history, collecting and calling. */
public class DetailTest extends AppTest {

    /**
     * Passes the job under "info", as SearchActivity does, then advances the clock 2000 ms so
     * delayed work on the screen runs.
     */
    private static JobDetailActivity detail(String title) {
        JobInfo info = new JobInfo();
        info.jobtitle = title;
        info.jobcity = "广州";
        info.jobmember = 5;
        info.jobphone = "18812345608";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("info", info);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        later(2000);
        return detail;
    }

    @Test
    public void detailShowsTheJobAndCollectsAndDials() {
        JobDetailActivity detail = detail("车展模特");
        assertEquals("车展模特", text(detail, R.id.tv_title));
        assertEquals("广州", text(detail, R.id.tv_diQu));
        // jobmember 5 is shown with the 人 suffix.
        assertEquals("5人", text(detail, R.id.tv_zhaoNumber));
        // Opening the screen records the title into Constants.LOOK.
        assertEquals("车展模特", pref(Constants.LOOK));

        // Collecting writes to Constants.COLLECT at once; the toast only appears after the clock
        // moves 1500 ms.
        click(detail, R.id.ll_refrshInvite);
        assertEquals("车展模特", pref(Constants.COLLECT));
        later(1500);
        assertEquals("收藏成功", toast());

        click(detail, R.id.tv_callPhone);
        // The phone number travels as a tel: URI in an ACTION_DIAL intent.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18812345608", dial.getDataString());
    }

    @Test
    public void historyAppendsAndCollectionSkipsSavedTitles() {
        detail("婚礼礼仪接待");
        JobDetailActivity detail = detail("婚礼礼仪接待的跟妆助理");
        // The 11-character title is shown as its first 9 characters followed by "...".
        assertEquals("婚礼礼仪接待的跟妆...", text(detail, R.id.tv_title));
        // Viewing history appends titles in the order they were viewed, joined by commas.
        assertEquals("婚礼礼仪接待,婚礼礼仪接待的跟妆助理", pref(Constants.LOOK));

        SharedUtil.putString(detail, Constants.COLLECT, "车展模特,婚礼礼仪接待的跟妆助理");
        click(detail("婚礼礼仪接待的跟妆助理"), R.id.ll_refrshInvite);
        // A title already in the collection is not added again.
        assertEquals("车展模特,婚礼礼仪接待的跟妆助理", pref(Constants.COLLECT));
        click(detail("婚礼礼仪接待"), R.id.ll_refrshInvite);
        // "婚礼礼仪接待" is part of a saved title yet still gets added, so matching is by whole title,
        // not substring.
        assertEquals("车展模特,婚礼礼仪接待的跟妆助理,婚礼礼仪接待", pref(Constants.COLLECT));
    }

    @Test
    public void openedWithoutAJobOnlyAsksToGoBack() {
        // With no job extra, the screen shows an error toast and leaves the position name empty.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class).setup().get();
        later(2000);
        assertEquals("程序出了点小差，请返回重试", toast());
        assertEquals("", text(detail, R.id.tv_zhiweiName));
    }
}
