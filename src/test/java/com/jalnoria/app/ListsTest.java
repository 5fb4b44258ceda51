/*
 * Exercises ClassListActivity, whose title extra decides what it lists, and SearchActivity.
 * Results are read through shown, which reduces a list screen to one string: the empty-state text
 * when ll_unLogin is visible, or the row count otherwise. One waitFor can therefore wait for
 * either outcome. The counts depend on the served job data.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnoria.app.activity.ClassListActivity;
import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.JobDetailActivity;
import com.jalnoria.app.activity.SearchActivity;
import com.jalnoria.app.utils.Constants;
import com.jalnoria.app.utils.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import qian.bao.partapp.R;

/** ClassListActivity's categories, collections and history, and SearchActivity. */
public class ListsTest extends AppTest {

    /**
     * Builds and fully sets up the screen from an intent that carries only the title extra.
     */
    private static ClassListActivity classList(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class)
                .putExtra("title", title);
        return Robolectric.buildActivity(ClassListActivity.class, intent).setup().get();
    }

    /**
     * For example, an empty category gives its tv_unLoginDes text, such as 暂无兼职数据, while four
     * listed jobs give "4".
     */
    private static String shown(ClassListActivity list) {
        View empty = list.findViewById(R.id.ll_unLogin);
        return empty.getVisibility() == View.VISIBLE ? text(empty, R.id.tv_unLoginDes)
                : String.valueOf(rows(list.findViewById(R.id.lv_listView)));
    }

    @Test
    public void categoryTitlesChooseTheirQuery() {
        // 学生, 长期 and 短期 are searched for; other titles are job types.
        assertWaits(classList("学生兼职"), "4");
        assertWaits(classList("长期兼职"), "3");
        // 促销 is not a category title but is taken as a job type, giving the same two jobs as the
        // 促销 filter in IndexTest. 高薪兼职 finds none, so the empty text shows.
        assertWaits(classList("促销"), "2");
        assertWaits(classList("高薪兼职"), "暂无兼职数据");
    }

    /**
     * Polls rather than asserting at once, because the list fills only after the reply is posted
     * back to the main thread.
     */
    private static void assertWaits(ClassListActivity list, String shown) {
        waitFor(() -> shown.equals(shown(list)));
    }

    @Test
    public void collectionsAndHistoryListSavedTitles() {
        logIn();
        IndexActivity index = index(10);
        click(index, R.id.r_menu_4);
        tabView(index, "more", R.id.rl_collect).performClick();
        ClassListActivity collect = follow(index, ClassListActivity.class);
        assertEquals("收藏记录", text(collect, R.id.tv_title));
        assertEquals("暂无收藏记录", shown(collect));

        // The history is written as one comma-separated string under Constants.LOOK before rl_look
        // is clicked, and its three entries must become three rows.
        SharedUtil.putString(index, Constants.LOOK, "车展模特,婚礼礼仪接待,车展模特");
        tabView(index, "more", R.id.rl_look).performClick();
        ClassListActivity look = follow(index, ClassListActivity.class);
        assertEquals("查看记录", text(look, R.id.tv_title));
        // A title saved twice is listed twice.
        assertWaits(look, "3");
    }

    @Test
    public void searchListsMatchingJobs() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("推广");
        // tv_right runs the search for the text in et_search. 推广 matches two jobs, and the second
        // row opens job 9; 律师 matches none and shows 暂无兼职数据 in ll_unLogin.
        click(search, R.id.tv_right);
        ListView list = (ListView) search.findViewById(R.id.lv_listView);
        waitFor(() -> rows(list) == 2);
        list.performItemClick(row(list, 1), 1, 1);
        JobDetailActivity detail = follow(search, JobDetailActivity.class);
        assertEquals(9, job(detail).jobid);

        ((EditText) search.findViewById(R.id.et_search)).setText("律师");
        click(search, R.id.tv_right);
        waitFor(() -> search.findViewById(R.id.ll_unLogin).getVisibility() == View.VISIBLE);
        assertEquals("暂无兼职数据", text(search.findViewById(R.id.ll_unLogin), R.id.tv_unLoginDes));
    }
}
