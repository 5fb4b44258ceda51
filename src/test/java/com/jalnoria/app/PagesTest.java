/*
 * Covers three small screens. QuestionActivity's feedback form checks the content field before the
 * QQ field and closes after a successful send. NotifyActivity and ZhengCeActivity are built with
 * no extras and must show their title and content and close from ll_back.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalnoria.app.activity.NotifyActivity;
import com.jalnoria.app.activity.QuestionActivity;
import com.jalnoria.app.activity.ZhengCeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import qian.bao.partapp.R;

/** Feedback, messages and policy. */
public class PagesTest extends AppTest {

    @Test
    public void feedbackNeedsBothFieldsThenCloses() {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        EditText content = (EditText) question.findViewById(R.id.et_question);
        EditText qq = (EditText) question.findViewById(R.id.et_qq);
        // With both fields empty only the content message shows. The QQ message appears once the
        // content is filled, so the checks run in that order.
        click(question, R.id.tv_submitQuestion);
        assertEquals("反馈内容不能为空", toast());
        content.setText("列表加载慢");
        click(question, R.id.tv_submitQuestion);
        assertEquals("QQ不能为空", toast());
        qq.setText("123456");
        click(question, R.id.tv_submitQuestion);
        // later(3000) lets the reply arrive. Success must clear both fields and finish the screen.
        later(3000);
        assertEquals("提交成功", toast());
        assertEquals("", content.getText().toString());
        assertEquals("", qq.getText().toString());
        assertTrue(question.isFinishing());
    }

    @Test
    public void messagesAndPolicyOpenByIntent() {
        Activity[] pages = {Robolectric.buildActivity(NotifyActivity.class).setup().get(),
                Robolectric.buildActivity(ZhengCeActivity.class).setup().get()};
        // One later(2000) serves both pages because both were built before it; pages and titles
        // are matched by index.
        later(2000);
        String[] titles = {"消息", "政策"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(titles[i], text(pages[i], R.id.tv_title));
            assertEquals(View.VISIBLE, pages[i].findViewById(R.id.ll_content).getVisibility());
            click(pages[i], R.id.ll_back);
            assertTrue(pages[i].isFinishing());
        }
    }
}
