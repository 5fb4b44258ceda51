/*
 * Drives the home tab of IndexActivity through Robolectric: the job list for the city in
 * tv_location, the category shortcuts, the banner pager and headline bar, the daily sign-in and
 * the balance format. Each test starts from index(10). It then clicks views and picks up the
 * activity each click starts with follow. Before asserting, it uses waitFor or later so that
 * network replies and delayed work reach the main thread. The job titles, counts and ids asserted
 * here depend on the job data served to the app, so they must change with that data.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalnoria.app.activity.ClassListActivity;
import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.InviteFragment;
import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.activity.LoginRegisActivity;
import com.jalnoria.app.activity.SearchActivity;
import com.jalnoria.app.activity.SelectCityActivity;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.SharedUtil;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.SignDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import qian.bao.partapp.R;

/** The home tab, InviteFragment. */
public class HomeTest extends AppTest {

    /**
     * Reads back which mipmap resource the row's iv_head image was created from, through
     * Robolectric's drawable shadow, so a row's category icon can be compared with an R.mipmap id.
     */
    private static int drawn(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.iv_head)).getDrawable();
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void homeListShowsTheCitysJobsAndOpensThem() {
        IndexActivity index = index(10);
        View list = index.findViewById(R.id.lv_listView);
        // The location starts at 全国. Row 0 is then checked field by field, and rows 0 to 3 are
        // expected to show four different category icons.
        assertEquals("全国", text(index, R.id.tv_location));
        View row = row(list, 0);
        assertEquals("商场新品促销员", text(row, R.id.tv_zhiweiName));
        assertEquals("150元/天", text(row, R.id.tv_money));
        assertEquals("上海悦购商贸有限公司", text(row, R.id.tv_companyName));
        assertEquals("上海", text(row, R.id.tv_diQu));
        assertEquals("128", text(row, R.id.tv_lookNumber));
        assertEquals("2024-05-06", text(row, R.id.tv_publishTime));
        assertEquals(R.mipmap.icon_qita, drawn(row));
        assertEquals(R.mipmap.icon_jiandanyizuo, drawn(row(list, 1)));
        assertEquals(R.mipmap.icon_canyinfuwu, drawn(row(list, 2)));
        assertEquals(R.mipmap.icon_zhinengjishu, drawn(row(list, 3)));

        ((android.widget.ListView) list).performItemClick(row, 1, 1);
        JobDetailActivity detail = follow(index, JobDetailActivity.class);
        assertEquals("市场问卷调研员", job(detail).jobtitle);
        // Each row's tv_ZPing also opens that row's own job; here row 2 gives 婚礼礼仪接待.
        row(list, 2).findViewById(R.id.tv_ZPing).performClick();
        detail = follow(index, JobDetailActivity.class);
        assertEquals("婚礼礼仪接待", job(detail).jobtitle);

        // Pull to refresh reloads the city in tv_location; a city with no jobs empties the list.
        ((TextView) index.findViewById(R.id.tv_location)).setText("沈阳");
        ((InviteFragment) index.getSupportFragmentManager().findFragmentByTag("index")).onRefresh();
        // The reply comes back on a background thread and is posted to the main looper, so the row
        // count is checked only after waitFor has seen the empty-city toast.
        waitFor(() -> "该城市暂无兼职".equals(toast()));
        assertEquals(0, rows(list));
    }

    @Test
    public void contentHiddenOfflineShowsAgainOnceARefreshLoads() {
        IndexActivity index = index(10);
        InviteFragment home = (InviteFragment) index.getSupportFragmentManager().findFragmentByTag("index");
        ConnectivityManager connectivity = (ConnectivityManager) index.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connection can be restored below; setting the active network to null
        // stands for having no connection, and onResume is rerun by hand so the fragment checks
        // again.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.onResume();
        assertEquals(View.INVISIBLE, index.findViewById(R.id.ll_all).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((TextView) index.findViewById(R.id.tv_location)).setText("上海");
        // onResume is not called again here, so the refresh alone must both load the three 上海 jobs
        // and make ll_all visible again.
        home.onRefresh();
        waitFor(() -> rows(index.findViewById(R.id.lv_listView)) == 3);
        assertEquals(View.VISIBLE, index.findViewById(R.id.ll_all).getVisibility());
    }

    @Test
    public void pickedCityReloadsBothListTabs() {
        IndexActivity index = index(10);
        // The invite tab is opened first and waited on until it holds 10 rows. The later drop to 3
        // then shows that picking a city reloaded that tab as well.
        click(index, R.id.r_menu_2);
        waitFor(() -> rows(tabView(index, "invite", R.id.lv_listView)) == 10);
        click(index, R.id.r_menu_1);
        click(index, R.id.ll_loc);
        SelectCityActivity select = follow(index, SelectCityActivity.class);
        later(500);
        click(select, R.id.tv_shanghai);
        // returnResult hands the picker's result back to IndexActivity. Both tabs must then reach
        // 3 rows and show 上海, each in its own view: tv_location on the home tab, tv_area on the
        // invite tab.
        returnResult(index, select);
        waitFor(() -> rows(tabView(index, "index", R.id.lv_listView)) == 3
                && rows(tabView(index, "invite", R.id.lv_listView)) == 3);
        assertEquals("上海", text(tabView(index, "index", R.id.tv_location), R.id.tv_location));
        assertEquals("上海", text(tabView(index, "invite", R.id.tv_area), R.id.tv_area));
    }

    @Test
    public void categoriesOpenTheirLists() {
        IndexActivity index = index(10);
        // ids and titles are parallel arrays: the i-th shortcut must open a ClassListActivity
        // titled titles[i], so both must keep the same length and order.
        int[] ids = {R.id.ll_student, R.id.ll_gaoXin, R.id.ll_new, R.id.ll_longPart, R.id.ll_shortPart};
        String[] titles = {"学生兼职", "高薪兼职", "最新兼职", "长期兼职", "短期兼职"};
        for (int i = 0; i < ids.length; i++) {
            click(index, ids[i]);
            ClassListActivity list = follow(index, ClassListActivity.class);
            assertEquals(titles[i], text(list, R.id.tv_title));
        }
    }

    @Test
    public void bannerOpensItsJobAndTheBarCyclesItsLines() {
        IndexActivity index = index(10);
        ViewPager pager = (ViewPager) index.findViewById(R.id.adv_pager);
        // Pager child 1 opens job 2. After moving to item 2 and letting a second pass, the last
        // child opens job 4.
        pager.getChildAt(1).performClick();
        JobDetailActivity detail = follow(index, JobDetailActivity.class);
        assertEquals(2, job(detail).jobid);
        pager.setCurrentItem(2);
        later(1000);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        detail = follow(index, JobDetailActivity.class);
        assertEquals(4, job(detail).jobid);

        ((InviteFragment) index.getSupportFragmentManager().findFragmentByTag("index")).selectCity("沈阳");
        waitFor(() -> "该城市暂无兼职".equals(toast()));
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals("暂无数据", toast());

        // The bar flips only in a window drawn on screen, which Robolectric's is not.
        ViewFlipper bar = (ViewFlipper) index.findViewById(R.id.mv_bar1);
        assertTrue(bar.isFlipping());
        assertEquals(3, bar.getChildCount());
        assertEquals("工作兼职两不误", ((TextView) bar.getChildAt(2)).getText().toString());
    }

    @Test
    public void signInNeedsLoginAndGivesPointsOnce() {
        IndexActivity index = index(10);
        // Logged out, ll_search shows a LoginDialog. Its tv_right starts login for a result with
        // request code 11; the publish tab in IndexTest uses 10.
        click(index, R.id.ll_search);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals(11, shadowOf(index).getNextStartedActivityForResult().requestCode);

        logIn();
        click(index, R.id.ll_search);
        // After logIn the same click signs in. later(2000) lets the reply arrive, and then a
        // SignDialog must be showing and the stored JIFEN points must read 10.
        later(2000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignDialog);
        assertEquals(10, SharedUtil.getInt(index, Constants.JIFEN));
        // A second sign-in in the same run gives only the already-signed toast instead of another
        // SignDialog.
        click(index, R.id.ll_search);
        later(2000);
        assertEquals("您已经签到过了", toast());
    }

    @Test
    public void searchBoxOpensSearch() {
        IndexActivity index = index(10);
        click(index, R.id.tv_search);
        follow(index, SearchActivity.class);
    }

    @Test
    public void balanceIsCutToTwoDecimals() {
        // round2 needs no attached fragment. It formats to two decimals, padding 3.0 to 3.00 and
        // 0.5 to 0.50, and hides floating-point noise so that 0.06000000000000001 shows as 0.06.
        InviteFragment fragment = new InviteFragment();
        assertEquals("3.00", fragment.round2(3.0));
        assertEquals("0.50", fragment.round2(0.5));
        assertEquals("0.06", fragment.round2(0.06000000000000001));
    }
}
