/*
 * Covers IndexActivity itself: switching the bottom tabs (fragments tagged index, invite, convert
 * and more), the login gates on the publish tab and the personal-centre rows, the type and
 * settlement filters of the invite list, the update check at launch, and the back-key exit prompt.
 * Update behaviour is steered through server: setUpdate fixes the word the update endpoint
 * answers, and pointing Config.SHOW_UPDATE elsewhere forces a failure. Each test builds the
 * activity with index(10) and uses waitFor or later to wait for replies posted back to the main
 * thread.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.LoginRegisActivity;
import com.jalnoria.app.activity.PartTypeActivity;
import com.jalnoria.app.activity.QuestionActivity;
import com.jalnoria.app.activity.SettleMentActivity;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.view.ExitDialog;
import com.jalnoria.app.view.LoginDialog;
import com.jalnoria.app.view.ProgressBarDialog;
import com.jalnoria.app.view.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import qian.bao.partapp.R;

/** IndexActivity: its tabs, the update check and the exit prompt. */
public class IndexTest extends AppTest {

    /**
     * Current text colour of a tab label, compared with the maincolor or textgray resource to tell
     * which tab is selected.
     */
    private static int color(IndexActivity index, int id) {
        return ((TextView) index.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Mipmap id a tab icon was created from; the selected tab is expected to use its _2 icon and
     * the others their _1 icon.
     */
    private static int icon(IndexActivity index, int id) {
        return shadowOf(((ImageView) index.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabBarShowsOneTabAtATime() {
        IndexActivity index = index(10);
        // Switching to r_menu_2 must hide the index fragment, show invite, and swap both the icons
        // and the label colours. The later switch to r_menu_4 hides invite in its turn.
        click(index, R.id.r_menu_2);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("index").isHidden());
        assertFalse(index.getSupportFragmentManager().findFragmentByTag("invite").isHidden());
        assertEquals(R.mipmap.ic_shangcheng_2, icon(index, R.id.i_menu_2));
        assertEquals(R.mipmap.ic_zhuanqian_1, icon(index, R.id.i_menu_1));
        assertEquals(index.getResources().getColor(R.color.maincolor), color(index, R.id.t_menu_2));
        assertEquals(index.getResources().getColor(R.color.textgray), color(index, R.id.t_menu_1));
        click(index, R.id.r_menu_4);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("invite").isHidden());
        assertFalse(index.getSupportFragmentManager().findFragmentByTag("more").isHidden());
    }

    @Test
    public void publishTabNeedsLogin() {
        IndexActivity index = index(10);
        // Logged out, the publish tab opens a LoginDialog whose tv_right starts login with request
        // code 10. After logIn, the same tab shows the convert fragment's tv_content.
        click(index, R.id.r_menu_3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(10, shadowOf(index).getNextStartedActivityForResult().requestCode);

        logIn();
        click(index, R.id.r_menu_3);
        assertEquals(View.VISIBLE, tabView(index, "convert", R.id.tv_content).getVisibility());
    }

    @Test
    public void personalCentreShowsVersionAndGatesItsRows() {
        IndexActivity index = index(10);
        click(index, R.id.r_menu_4);
        // Logged out, the name row reads 登录 | 注册. With no setUpdate call the update endpoint
        // answers true, which must give 已是最新版本 after 1.5 s.
        assertEquals("1.0", text(tabView(index, "more", R.id.tv_version), R.id.tv_version));
        assertEquals("登录 | 注册", text(tabView(index, "more", R.id.tv_userName), R.id.tv_userName));
        tabView(index, "more", R.id.rl_currentVersion).performClick();
        later(1500);
        assertEquals("已是最新版本", toast());
        // The feedback row is gated: logged out, it toasts 请先登陆 and opens LoginRegisActivity
        // instead of QuestionActivity.
        tabView(index, "more", R.id.rl_question).performClick();
        assertEquals("请先登陆", toast());
        follow(index, LoginRegisActivity.class);

        logIn();
        // The tab is left and reopened after logIn before the name is read. The name shown must
        // then be the logged-in phone number.
        click(index, R.id.r_menu_1);
        click(index, R.id.r_menu_4);
        assertEquals("13800000000", text(tabView(index, "more", R.id.tv_userName), R.id.tv_userName));
        tabView(index, "more", R.id.rl_question).performClick();
        follow(index, QuestionActivity.class);
    }

    @Test
    public void typeAndSettlementPickersFilterAllJobs() {
        IndexActivity index = index(10);
        click(index, R.id.r_menu_2);
        View list = tabView(index, "invite", R.id.lv_listView);
        waitFor(() -> rows(list) == 10);
        // The invite list starts at 10 rows. Picking 促销 in PartTypeActivity narrows it to 2, and
        // adding day settlement leaves 1, so the two filters apply together.
        tabView(index, "invite", R.id.ll_TYPE).performClick();
        PartTypeActivity type = follow(index, PartTypeActivity.class);
        click(type, R.id.tv_cuXiao);
        returnResult(index, type);
        waitFor(() -> rows(list) == 2);
        tabView(index, "invite", R.id.ll_JSFS).performClick();
        SettleMentActivity settlement = follow(index, SettleMentActivity.class);
        click(settlement, R.id.tv_day);
        returnResult(index, settlement);
        waitFor(() -> rows(list) == 1);
        assertEquals("商场新品促销员", text(row(list, 0), R.id.tv_zhiweiName));

        // Settlement alone, once the type is back to no filter.
        tabView(index, "invite", R.id.ll_TYPE).performClick();
        type = follow(index, PartTypeActivity.class);
        // Clearing the type gives 4 rows while day settlement stays in force, so resetting one
        // filter keeps the other.
        click(type, R.id.tv_noSelect);
        returnResult(index, type);
        waitFor(() -> rows(list) == 4);
    }

    @Test
    public void outdatedVersionOffersTheDownload() {
        // Only a false reply opens the dialog. The word is set before the activity is built
        // because the check runs with no click at all.
        server.setUpdate("qianbaopart_xiaomi_show", "false");
        IndexActivity index = index(10);
        TextView balance = (TextView) index.findViewById(R.id.tv_balance);
        // Each poll advances the main looper by 100 ms and then reads tv_balance, so the dialog is
        // checked only once the balance reads 3.00.
        waitFor(() -> {
            later(100);
            return "3.00".equals(balance.getText().toString());
        });
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // Confirming the update first asks for storage permission. Granting it must bring up a
        // ProgressBarDialog while the package downloads.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, answerPermission(index, true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressBarDialog);
        // The placeholder package is no signed archive, so the signer check refuses it.
        waitFor(() -> "获取失败,请刷新".equals(toast()));
    }

    @Test
    public void onlyAFalseReplyOpensTheUpdateDialog() {
        // With no setUpdate call the endpoint answers true, so three seconds pass with no
        // UpdateDialog.
        index(10);
        later(3000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // The path missing lies outside /BirthCoin/, so the server answers 404. FinalHttp turns
        // that status into onFailure, and the app toasts 获取失败,请刷新. A second IndexActivity is built
        // so that the check runs again against the new URL.
        Config.SHOW_UPDATE = server.baseUrl() + "missing";
        Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> "获取失败,请刷新".equals(toast()));
    }

    @Test
    public void backAsksBeforeExiting() {
        IndexActivity index = index(10);
        // onKeyDown must consume the back key by returning true, and an ExitDialog must then be
        // showing.
        assertTrue(index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
