/*
 * Drives several screens through Robolectric and checks what each one shows, stores or sends:
 * feedback validation, the gate on the exam-system download, the service QR code, the two web
 * pages, and login leading to the member center. Each test starts activities with helpers
 * inherited from AppCase. Results are read from toasts, dialogs, the clipboard, preferences and
 * the records held by the server object. Membership is changed mid-test with setMember, so a later
 * request in the same test sees a different answer.
 */
package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.ArticleReadActivity;
import com.xj.english_levelb.ui.main.activity.ContactActivity;
import com.xj.english_levelb.ui.main.activity.HelpActivity;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.MainActivity;
import com.xj.english_levelb.ui.main.activity.MemberCenterActivity;
import com.xj.english_levelb.ui.main.activity.SystemActivity;
import com.xj.english_levelb.ui.main.activity.WebViewActivity;
import com.xj.english_levelb.utils.PreferenceUtils;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ScreensTest extends AppCase {

    /**
     * Fails unless the most recent dialog Robolectric recorded is still showing, so a dismissed
     * dialog cannot pass as the current one.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The content is checked before the mail, so the first tap gets the empty-content toast even
     * though the mail field is also empty. A mail without '@' is refused next.
     */
    @Test
    public void feedbackRefusesEmptyTextAndBadMailThenSends() {
        HelpActivity help = start(HelpActivity.class);
        TextView text = help.findViewById(R.id.et_help);
        TextView mail = help.findViewById(R.id.et_contact);
        tap(help, R.id.help_confirm);
        assertEquals("请输入反馈内容", toast());
        text.setText("The listening part is too fast.");
        mail.setText("reader.example.com");
        tap(help, R.id.help_confirm);
        assertEquals("邮箱地址不规范", toast());
        // No feedback record exists after two refusals, so both checks run in the app before any
        // request is made.
        assertEquals(0, server.feedback().size());

        // The spaces around the address show that the recorded contactEmail is trimmed, since the
        // value asserted below has none.
        mail.setText(" reader@example.com ");
        tap(help, R.id.help_confirm);
        // The submit answers asynchronously, so the test waits for the success toast instead of
        // asserting right after the tap.
        waitFor(() -> "您的反馈已提交，感谢！".equals(toast()));
        Map<String, String> sent = server.feedback().get(0);
        assertEquals("The listening part is too fast.", sent.get("problemDescription"));
        assertEquals("reader@example.com", sent.get("contactEmail"));
    }

    /**
     * The same screen is tapped three times. Logged out, it opens LoginActivity with next "main".
     * Logged in without membership, it shows the three-year-only dialog. Once the token has
     * memberType "3", it shows the windows-only dialog and puts the download link on the
     * clipboard.
     */
    @Test
    public void systemDownloadNeedsLoginAndThreeYearMembership() {
        SystemActivity system = start(SystemActivity.class);
        tap(system, R.id.item_sys_download);
        assertEquals("main", next(system, LoginActivity.class).getStringExtra("next"));

        // The returned token is the key that setMember updates below.
        String token = loggedIn("13700000002", false);
        tap(system, R.id.item_sys_download);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该题库系统仅对三年会员开放", dialogText(android.R.id.message));

        server.setMember(token, "3");
        // The old dialog is dismissed so that the isShowing wait can only pass once a new dialog
        // is shown.
        ShadowDialog.getLatestDialog().dismiss();
        tap(system, R.id.item_sys_download);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该系统需要在windows环境下运行，请到电脑浏览器下载", dialogText(android.R.id.message));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://api.app-control.example/files/exam-system.zip", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void contactShowsServiceQrAndSavesIt() {
        ContactActivity contact = start(ContactActivity.class);
        ImageView qr = contact.findViewById(R.id.wx);
        waitFor(() -> qr.getDrawable() != null);
        // The method is called directly with null rather than through a tap. Without storage
        // permission, the only effect checked is a request for WRITE_EXTERNAL_STORAGE.
        contact.saveQRcode(null);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        contact.saveQRcode(null);
        // the app's fixed phone path exists only on a device
        boolean device = new File("/storage/emulated/0").isDirectory();
        waitFor(() -> toast() != null);
        // On an ordinary JVM host that directory is missing, so the failure toast "图片保存失败" is the
        // expected one.
        assertEquals(device ? "图片已保存" : "图片保存失败", toast());
    }

    /**
     * Both activities load the "url" extra into their WebView. ArticleReadActivity finishes on its
     * back button, and WebViewActivity shows the "title" extra.
     */
    @Test
    public void webPagesLoadTheirUrlAndTitle() {
        ArticleReadActivity article = start(ArticleReadActivity.class,
                new Intent(app(), ArticleReadActivity.class).putExtra("url", "http://x/article.html"));
        assertEquals("http://x/article.html", shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(article, R.id.wv_back);
        assertTrue(article.isFinishing());

        WebViewActivity web = start(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", "http://x/page.html").putExtra("title", "Reading"));
        assertEquals("http://x/page.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Reading", text(web, R.id.webview_title));
    }

    /**
     * With next "member", a successful login finishes LoginActivity and opens
     * MemberCenterActivity. It stores the token in the preferences and in
     * MyApplication.access_token, sets SettingFlag and saves the phone as username.
     */
    @Test
    public void loginStoresTokenAndMemberCenterShowsMembership() {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("next", "member"));
        tap(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13700000003");
        tap(login, R.id.btn_login);
        MemberCenterActivity center = follow(login, MemberCenterActivity.class);
        // MainActivity.getToken recomputes the token from the phone alone, and the assertions show
        // that it equals what login stored.
        String token = MainActivity.getToken("13700000003");
        assertTrue(login.isFinishing());
        assertEquals(token, SPUtils.getSharedStringData(login, "app_sso_token"));
        assertEquals(token, MyApplication.access_token);
        assertTrue(SPUtils.getSharedBooleanData(login, "SettingFlag"));
        assertEquals("13700000003", PreferenceUtils.getString(login, "username", ""));
        // A fresh login has no membership, so the center settles on "会员：否" once its request
        // answers.
        waitFor(() -> text(center, R.id.tv_member_state).equals("会员：否"));

        server.setMember(token, "3");
        // A new instance is started so that membership is requested again after setMember. Type
        // "3" reads "会员：是（3年）" and sets the member preference.
        MemberCenterActivity member = start(MemberCenterActivity.class);
        waitFor(() -> text(member, R.id.tv_member_state).equals("会员：是（3年）"));
        assertTrue(SPUtils.getSharedBooleanData(member, "member"));
    }
}
