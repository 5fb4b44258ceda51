/*
 * Runs Robolectric tests that drive the login and register screens. Each test types into their
 * fields and presses the submit button against the stub server started by AppTest. They check the
 * toasts, the username saved to preferences, and which screen opens next.
 */
package com.jalnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalnoria.app.activity.IndexActivity;
import com.jalnoria.app.activity.LoginRegisActivity;
import com.jalnoria.app.activity.RegisterActivity;
import com.jalnoria.app.service.RegisterService;
import com.jalnoria.app.utils.Config;
import com.jalnoria.app.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import qian.bao.partapp.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Logging in and registering. */
public class AccountTest extends AppTest {

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh login screen, fills phone and password, and submits.
     */
    private static LoginRegisActivity login(String phone, String pwd) {
        LoginRegisActivity login = Robolectric.buildActivity(LoginRegisActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.tv_qqSubmit);
        return login;
    }

    /**
     * Builds a fresh register screen, fills all three fields, and submits.
     */
    private static RegisterActivity register(String phone, String pwd, String again) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_pwd, pwd);
        type(register, R.id.et_pwdAgain, again);
        click(register, R.id.tv_qqSubmit);
        return register;
    }

    @Test
    public void registeredUserLogsIn() throws Exception {
        // The number has not been registered yet, so this first login must fail.
        login("13900000001", "secret");
        waitFor(() -> "登录失败，账号或密码错误！".equals(toast()));

        // Registers through the service with execute, which is synchronous, so the account exists
        // before the second login.
        new Retrofit.Builder().baseUrl(Config.URL).addConverterFactory(GsonConverterFactory.create())
                .build().create(RegisterService.class).register("13900000001", "secret").execute();
        LoginRegisActivity login = login("13900000001", "secret");
        waitFor(() -> "登录成功".equals(toast()));
        // A successful login saves the phone under Constants.USERNAME.
        assertEquals("13900000001", pref(Constants.USERNAME));
        // On success, login opens the home screen and finishes itself.
        follow(login, IndexActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsInOrder() {
        // Checks run in order: empty phone, then format, then empty password, so each case fails
        // only the check under test.
        login("", "");
        assertEquals("手机号不能为空", toast());
        // Ten digits, one short, fails the format check.
        login("1390000000", "secret");
        assertEquals("手机号码格式不对", toast());
        login("13900000001", "");
        assertEquals("密码不能为空", toast());
    }

    @Test
    public void skipAndRegisterLeaveTheLoginScreen() {
        LoginRegisActivity login = Robolectric.buildActivity(LoginRegisActivity.class).setup().get();
        click(login, R.id.tv_register);
        // tv_register opens the register screen.
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13900000002");
        type(register, R.id.et_pwd, "secret");
        type(register, R.id.et_pwdAgain, "secret");
        click(register, R.id.tv_qqSubmit);
        waitFor(() -> "注册成功".equals(toast()));
        assertEquals("13900000002", pref(Constants.USERNAME));
        // Registering finishes with a result; handing it back makes the login screen continue to
        // the home screen.
        returnResult(login, register);
        follow(login, IndexActivity.class);

        // Registering a number that already exists fails.
        register("13900000002", "secret", "secret");
        waitFor(() -> "注册失败，请稍后重试！".equals(toast()));

        login = Robolectric.buildActivity(LoginRegisActivity.class).setup().get();
        // tv_look goes to the home screen without logging in.
        click(login, R.id.tv_look);
        follow(login, IndexActivity.class);
    }

    @Test
    public void registerChecksItsFieldsInOrder() {
        register("", "", "");
        assertEquals("手机号不能为空", toast());
        // Three digits fail the format check before the passwords are looked at.
        register("139", "a", "a");
        assertEquals("手机号码格式不对", toast());
        register("13900000003", "", "a");
        assertEquals("密码不能为空", toast());
        register("13900000003", "a", "");
        assertEquals("重复密码不能为空", toast());
        // A mismatch is reported only once both password fields are filled.
        register("13900000003", "a", "b");
        assertEquals("两次密码不一致", toast());
    }
}
