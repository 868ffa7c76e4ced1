/*
 * Drives the account screens end to end under AppTestRunner, which gives each test a freshly
 * seeded server. Activities are built with Robolectric, and fields are filled and buttons clicked
 * through the helpers at the end. Server effects are read back through the stored token, the
 * drawer phone, toasts and the codes the server records per phone. Waiting goes through Jobs.await
 * because results arrive asynchronously.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.torvalor.szhy.ui.activity.ChangePasswordActivity;
import com.torvalor.szhy.ui.activity.ChangePhoneActivity;
import com.torvalor.szhy.ui.activity.ForgetActivity;
import com.torvalor.szhy.ui.activity.LoginActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.PersonActivity;
import com.torvalor.szhy.ui.activity.RegisterActivity;
import com.torvalor.szhy.ui.activity.SettingActivity;
import com.torvalor.szhy.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Account jobs: log in, register, passwords, phone, log out, expired token. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * Phone of the account already in the server's seed data; these tests log it in with 123456 as
     * its password.
     */
    private static final String DRIVER = "13800000001";

    @Test
    public void logsInAfterAWrongPasswordAndHomeReloads() {
        MainActivity main = home();
        // Before login the home page shows the login/register prompt.
        shows(main, "登录/注册");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password);
        // The eye toggle switches the password field to a visible-password input type.
        tap(login, R.id.login_visible);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        logIn(login, DRIVER, "654321");
        // A wrong password only shows the error toast, and the screen must stay open for the
        // retry.
        Jobs.await(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        logIn(login, DRIVER, "123456");
        Jobs.await(login::isFinishing);
        // A successful login stores a non-empty token in SpUtils.
        assertFalse(SpUtils.getString("token").isEmpty());
        // The home page built before login refreshes to the seeded driver's name without being
        // rebuilt.
        shows(main, "张师傅");
    }

    @Test
    public void registersWithAnSmsCode() {
        String phone = "13900000009";
        MainActivity main = home();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_go_register);
        RegisterActivity register = Jobs.next(login, RegisterActivity.class);
        type(register, R.id.register_phone, phone);
        TextView send = register.findViewById(R.id.register_code_send);
        tap(register, R.id.register_code_send);
        // Right after sending, the button shows the countdown start "60" and is disabled.
        Jobs.await(() -> "60".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        // Idling the main looper advances the countdown. After 2 s it reads "59s", and after 60
        // more seconds the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("59s", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        // The code is read from what the server recorded for this phone.
        type(register, R.id.register_code, AppTestRunner.server().lastCode(phone));
        type(register, R.id.register_password, "abc123");
        tap(register, R.id.register_register);
        // Registering closes both the register screen and the login screen under it.
        Jobs.await(() -> register.isFinishing() && login.isFinishing());
        assertFalse(SpUtils.getString("token").isEmpty());
        // A new account is then asked to complete its profile in a dialog.
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null && dialogText(R.id.dialog_tips_complete_title).equals("完善个人资料"));
        // The drawer of the home page opened before registering ends up showing the new phone.
        Jobs.await(() -> phone.equals(drawerPhone(main)));
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forgot);
        ForgetActivity forget = Jobs.next(login, ForgetActivity.class);
        type(forget, R.id.forget_phone, DRIVER);
        tap(forget, R.id.forget_send);
        // Wait until the server has recorded a code for the phone before reading it.
        Jobs.await(() -> AppTestRunner.server().lastCode(DRIVER) != null);
        type(forget, R.id.forget_code, AppTestRunner.server().lastCode(DRIVER));
        type(forget, R.id.forget_password, "654321");
        tap(forget, R.id.forget_reset);
        Jobs.await(forget::isFinishing);
        // The reset password lasts only for this test, since the runner restarts the server from
        // its seed before each one.
        logIn(login, DRIVER, "654321");
        Jobs.await(login::isFinishing);
    }

    @Test
    public void changesThePasswordFromSettings() {
        MainActivity main = loggedInHome();
        tap(main, R.id.home_left_setting);
        SettingActivity setting = Jobs.next(main, SettingActivity.class);
        tap(setting, R.id.setting_modify_password);
        ChangePasswordActivity change = Jobs.next(setting, ChangePasswordActivity.class);
        // Requesting the code needs no phone typed, and the test then reads the code recorded for
        // DRIVER.
        tap(change, R.id.change_password_code);
        Jobs.await(() -> AppTestRunner.server().lastCode(DRIVER) != null);
        // The three fields take, in order, the old password, the code and the new password.
        type(change, R.id.change_password_password0, "123456");
        type(change, R.id.change_password_password1, AppTestRunner.server().lastCode(DRIVER));
        type(change, R.id.change_password_password2, "654321");
        tap(change, R.id.change_password_commit);
        Jobs.await(change::isFinishing);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, DRIVER, "654321");
        Jobs.await(login::isFinishing);
    }

    @Test
    public void changesTheBoundPhoneInSteps() {
        String phone = "13900000008";
        MainActivity main = loggedInHome();
        tap(main, R.id.home_left_setting);
        SettingActivity setting = Jobs.next(main, SettingActivity.class);
        tap(setting, R.id.setting_modify_person);
        PersonActivity person = Jobs.next(setting, PersonActivity.class);
        tap(person, R.id.person_phone_reg);
        ChangePhoneActivity change = Jobs.next(person, ChangePhoneActivity.class);
        tap(change, R.id.change_phone_commit);
        // The first code goes to the current phone. Once it is verified, the step for the new
        // phone appears.
        tap(change, R.id.change_phone_code);
        Jobs.await(() -> AppTestRunner.server().lastCode(DRIVER) != null);
        type(change, R.id.change_phone_code_edt, AppTestRunner.server().lastCode(DRIVER));
        tap(change, R.id.change_phone_commit);
        Jobs.await(() -> change.findViewById(R.id.change_phone_reg3).isShown());
        type(change, R.id.change_phone_newphone, phone);
        // The second code is sent to the new phone, and the test waits for the server to record
        // it.
        tap(change, R.id.change_phone_code);
        Jobs.await(() -> AppTestRunner.server().lastCode(phone) != null);
        type(change, R.id.change_phone_code_edt, AppTestRunner.server().lastCode(phone));
        tap(change, R.id.change_phone_commit);
        Jobs.await(change::isFinishing);
        // The person page left open underneath shows the new phone once the change finishes.
        Jobs.await(() -> phone.equals(((TextView) person.findViewById(R.id.person_phone)).getText().toString()));
        tap(person, R.id.person_phone_reg);
        // Tapping the phone row again passes the new phone to the next screen as the "data" extra.
        assertEquals(phone, shadowOf(person).getNextStartedActivity().getStringExtra("data"));
        Jobs.await(() -> phone.equals(drawerPhone(main)));
        // The stored driver_info string is updated to contain the new phone.
        assertTrue(SpUtils.getString("driver_info").contains(phone));
    }

    @Test
    public void logsOutFromSettings() {
        MainActivity main = loggedInHome();
        // Login sets the JPush alias to the phone, and logout must clear it.
        assertEquals(DRIVER, JPushInterface.getAlias(main, 0));
        tap(main, R.id.home_left_setting);
        SettingActivity setting = Jobs.next(main, SettingActivity.class);
        tap(setting, R.id.setting_quit);
        // The left button of the confirm dialog carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_left).performClick();
        Jobs.await(setting::isFinishing);
        assertNull(JPushInterface.getAlias(main, 0));
        assertEquals("", SpUtils.getString("token"));
        // After logout the drawer falls back to its prompt text and the home page to the login
        // prompt.
        assertEquals("登陆/注册", drawerPhone(main));
        shows(main, "登录/注册");
    }

    @Test
    public void anUnknownTokenClearsItAndOpensLogin() {
        // The server does not know this token. Opening home makes the app clear it and start
        // LoginActivity.
        SpUtils.putString("token", "0123456789abcdef");
        MainActivity main = home();
        Jobs.next(main, LoginActivity.class);
        assertEquals("", SpUtils.getString("token"));
    }

    @Test
    public void malformedPhoneAndShortPasswordNeverReachTheServer() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ten digits, while every accepted number here has eleven, so sending a code is refused
        // with a toast.
        type(register, R.id.register_phone, "1230000000");
        tap(register, R.id.register_code_send);
        assertEquals("手机格式不正确", toast());
        type(register, R.id.register_phone, "13900000009");
        type(register, R.id.register_code, "1234");
        // Five characters is below the 6–16 range the toast names, so registering is refused
        // locally.
        type(register, R.id.register_password, "abc12");
        tap(register, R.id.register_register);
        assertEquals("请输入6-16位密码", toast());
        // Idle for a second so any request that did go out would have reached the server before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(AppTestRunner.server().lastCode("1230000000"));
        assertFalse(register.isFinishing());
        assertEquals("", SpUtils.getString("token"));
    }

    private static MainActivity home() {
        // Location permissions are granted before MainActivity is built, so it is created with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity loggedInHome() {
        // Waiting for the driver's name means later steps start from a home page that already
        // shows the account.
        Jobs.logIn(DRIVER);
        MainActivity main = home();
        shows(main, "张师傅");
        return main;
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_login);
    }

    private static void tap(Activity activity, int id) {
        // Idle first so work posted by earlier steps runs before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Sets the text directly, with no focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void shows(Activity activity, String text) {
        List<String> texts = new ArrayList<>();
        Jobs.await(() -> {
            // The list is cleared on each poll, so texts gathered on an earlier pass cannot
            // satisfy the check.
            texts.clear();
            Jobs.texts(activity.getWindow().getDecorView(), texts);
            return texts.contains(text);
        });
    }

    private static String drawerPhone(MainActivity main) {
        return ((TextView) main.findViewById(R.id.main_left_phone)).getText().toString();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog.findViewById(id);
        // A missing view gives an empty string, so an await built on it keeps polling instead of
        // failing on null.
        return view == null ? "" : view.getText().toString();
    }
}
