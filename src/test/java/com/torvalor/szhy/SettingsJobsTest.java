/*
 * Drives the settings screen of a freshly started, logged-in driver through each of its entries.
 * The two web entries are checked for their title, loaded path and mixed-content mode. The
 * password and profile entries must open their screens. The suggestion form is sent first without
 * a title, then with one. settings() builds the starting screen from ProfileJobsTest.main and is
 * shared with UpdateJobsTest. page() checks one web entry and leaves the settings screen as the
 * caller for the next tap.
 */
package com.torvalor.szhy;

import static com.torvalor.szhy.Jobs.toast;
import static com.torvalor.szhy.ProfileJobsTest.tap;
import static com.torvalor.szhy.ProfileJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.torvalor.szhy.ui.activity.ChangePasswordActivity;
import com.torvalor.szhy.ui.activity.MainActivity;
import com.torvalor.szhy.ui.activity.PersonActivity;
import com.torvalor.szhy.ui.activity.SettingActivity;
import com.torvalor.szhy.ui.activity.SuggestActivity;
import com.torvalor.szhy.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import org.robolectric.annotation.GraphicsMode;

/** Settings: contact-us and about-us pages, password, profile and suggestions. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from the state of a new process, rebuilt by ProfileJobsTest.
        ProfileJobsTest.freshProcess();
    }

    @Test
    public void settingsOpenThePagesAndSendASuggestion() {
        SettingActivity settings = settings();
        page(settings, R.id.setting_contact, "联系我们", "mobile/index/lxwm");
        page(settings, R.id.setting_modify_about, "关于我们", "mobile/index/aboutus");
        tap(settings, R.id.setting_modify_password);
        Jobs.next(settings, ChangePasswordActivity.class);
        tap(settings, R.id.setting_modify_person);
        Jobs.next(settings, PersonActivity.class);

        tap(settings, R.id.setting_modify_suggest);
        SuggestActivity suggest = Jobs.next(settings, SuggestActivity.class);
        ((EditText) suggest.findViewById(R.id.suggest_content)).setText("导航偶尔不准");
        // With only the content filled in, the commit is refused on the device; the single
        // submission counted below confirms that nothing was sent for it.
        tap(suggest, R.id.suggest_commit);
        assertEquals("标题不能为空", toast());
        ((EditText) suggest.findViewById(R.id.suggest_title)).setText(" 导航 ");
        tap(suggest, R.id.suggest_commit);
        // A successful send closes the screen, so waiting on isFinishing lets the request complete
        // before the toast is read.
        Jobs.await(suggest::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        List<?> sent = AppTestRunner.server().submitted("suggest");
        assertEquals(1, sent.size());
        // The title was typed with spaces around it; the pattern expects it sent trimmed, after
        // the content key.
        assertTrue(sent.get(0).toString().matches(".*\"content\":\"导航偶尔不准\".*\"title\":\"导航\".*"));
    }

    static SettingActivity settings() {
        MainActivity main = ProfileJobsTest.main("13800000001");
        tap(main, R.id.home_left_setting);
        // Jobs.next hands back the screen the main screen started, so callers can tap straight
        // into settings.
        return Jobs.next(main, SettingActivity.class);
    }

    private void page(SettingActivity settings, int entry, String title, String path) {
        tap(settings, entry);
        WebActivity web = Jobs.next(settings, WebActivity.class);
        assertTrue(texts(web).contains(title));
        // Only the end of the loaded URL is compared, so the host part is not checked.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith(path));
        // Each web page must refuse mixed http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.web_view)).getSettings().getMixedContentMode());
    }
}
