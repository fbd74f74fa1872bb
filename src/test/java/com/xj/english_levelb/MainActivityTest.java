/*
 * Checks MainActivity's start-up work against the test backend. It covers the version check that
 * hands a newer version to SplashActivity for the download-and-install dialog, and the launch
 * record the activity posts. It also walks the four tabs with their icons and entry screens, and
 * checks the token helper, version comparison, database access and VIP switch. shown() picks the
 * visible fragment, and assertIcons compares the tab icons by the drawable resource they were
 * created from.
 */
package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.bean.BaseBean;
import com.xj.english_levelb.bean.BaseDataBean;
import com.xj.english_levelb.bean.DataBean;
import com.xj.english_levelb.bean.HistoryBean;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.ContactActivity;
import com.xj.english_levelb.ui.main.activity.HelpActivity;
import com.xj.english_levelb.ui.main.activity.HistoryActivity;
import com.xj.english_levelb.ui.main.activity.LoginActivity;
import com.xj.english_levelb.ui.main.activity.MainActivity;
import com.xj.english_levelb.ui.main.activity.SplashActivity;
import com.xj.english_levelb.ui.main.activity.SystemActivity;
import com.xj.english_levelb.ui.main.activity.VerticalVideoActivity;
import com.xj.english_levelb.ui.main.activity.VideoActivity;
import com.xj.english_levelb.ui.main.fragment.ClassFragment;
import com.xj.english_levelb.ui.main.fragment.FindFragment;
import com.xj.english_levelb.ui.main.fragment.HomeFragment;
import com.xj.english_levelb.ui.main.fragment.MineFragment;
import com.xj.english_levelb.utils.VersionUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppCase {

    private static void assertIcons(MainActivity main, int... ids) {
        // The expected ids are given in the same order as these views, from the first tab to the
        // fourth.
        int[] views = {R.id.iv_main_menu_one, R.id.iv_main_menu_two, R.id.iv_main_menu_three, R.id.iv_main_menu_four};
        for (int i = 0; i < views.length; i++) {
            ImageView icon = main.findViewById(views[i]);
            assertEquals(ids[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden is taken as the current tab. The result is
            // null until the first fragment has been added.
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void newerVersionOpensUpdateDialogThatDownloadsWithProgress() throws Exception {
        // 1.1.0 is newer than the app's 1.0.0, so MainActivity starts SplashActivity with the
        // update data. finally restores 1.0.0, so other tests see no update.
        server.setSetting("appVersionName", "1.1.0");
        try {
            MainActivity main = start(MainActivity.class);
            Intent update = next(main, SplashActivity.class);
            DataBean data = (DataBean) update.getSerializableExtra("update");
            assertEquals("1.1.0", data.getAppVersionName());

            // commit writes synchronously, so the flag is stored before SplashActivity starts.
            app().getSharedPreferences("isFirstUse", 0).edit().putBoolean("isFirstUse", true).commit();
            SplashActivity splash = start(SplashActivity.class, update);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Version 1.1.0", ((android.widget.TextView) dialog.findViewById(R.id.update_version)).getText().toString());
            tap(dialog.findViewById(R.id.update_agree));
            ProgressBar bar = dialog.findViewById(R.id.proBar);
            // The download is done when a positive max is reached. Max equals the saved file's
            // length, so progress counts bytes.
            waitFor(() -> bar.getMax() > 0 && bar.getProgress() == bar.getMax());
            File apk = new File(splash.getExternalFilesDir(null), "english_levelb.apk");
            assertEquals(apk.length(), bar.getMax());
            // The install intent is started from the application context. It must carry the
            // package-archive type and a read grant, and its content URI must open to a file of
            // the same size.
            Intent install = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals(apk.length(), app().getContentResolver().openFileDescriptor(install.getData(), "r").getStatSize());
        } finally {
            server.setSetting("appVersionName", "1.0.0");
        }
    }

    @Test
    public void updateInfoOpensUpdateOnlyForNewerVersionWithUrl() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Waiting for the first fragment lets the activity's own start-up settle before the
        // handler is called directly.
        waitFor(() -> shown(main) != null);
        // 1.0.0 equals the app's version, 0.9 is older, 2.0 is newer but has no URL, and only
        // 1.0.1 is newer and has a URL. So exactly one SplashActivity start is expected, and
        // nothing after it.
        String[][] cases = {{"1.0.0", "http://x/a.apk"}, {"0.9", "http://x/a.apk"}, {"2.0", ""}, {"1.0.1", "http://x/a.apk"}};
        for (String[] c : cases) {
            DataBean data = new DataBean();
            data.setAppVersionName(c[0]);
            data.setAppDownloadUrl(c[1]);
            BaseDataBean bean = new BaseDataBean();
            bean.setCode("200");
            bean.setData(data);
            main.returnAppUpdateInfo(bean);
        }
        next(main, SplashActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void versionsCompareNumericallyPartByPart() {
        // 10 beats 9 as a number, a missing part counts as 0, a trailing .1 makes a version newer,
        // and 0.9 is older than 1.0.
        assertEquals(1, VersionUtils.compareVersion("1.10.0", "1.9.9"));
        assertEquals(0, VersionUtils.compareVersion("1.0", "1.0.0"));
        assertEquals(-1, VersionUtils.compareVersion("1.0.0", "1.0.0.1"));
        assertEquals(-1, VersionUtils.compareVersion("0.9", "1.0"));
    }

    @Test
    public void launchRecordAddsPhoneOnlyWhenLoggedIn() {
        // Other tests in the class also start MainActivity and add records, so counting starts
        // from the current size. Each start adds one record.
        int before = server.launchRecords().size();
        start(MainActivity.class);
        waitFor(() -> server.launchRecords().size() == before + 1);
        Map<String, String> record = server.launchRecords().get(before);
        assertEquals("English_b2", record.get("appCode"));
        assertEquals("official", record.get("channelAbbreviation"));
        assertEquals("1.0.0", record.get("versionName"));
        assertFalse(record.get("deviceUniqueCode").isEmpty());
        // Without a login the record carries no phone key at all.
        assertFalse(record.containsKey("phonenumber"));

        // loggedIn leaves the same preferences LoginActivity would, so the next launch record
        // includes the phone.
        loggedIn("13800000005", false);
        start(MainActivity.class);
        waitFor(() -> server.launchRecords().size() == before + 2);
        assertEquals("13800000005", server.launchRecords().get(before + 1).get("phonenumber"));
    }

    @Test
    public void tabsSwitchIconsAndOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        // Only the selected tab shows its active icon. Later calls show each tab swapping its own
        // icon while the others go back to the inactive one.
        assertIcons(main, R.mipmap.english_levelb_30, R.mipmap.english_levelb_03, R.mipmap.english_levelb_40, R.mipmap.english_levelb_36);
        // rows after the first are locked while paySwitch is on and nobody is logged in
        SPUtils.setSharedBooleanData(app(), "paySwitch", true);
        // Row 1 while paySwitch is on and nobody is logged in leads to login, with "main" passed
        // as the next screen.
        tap(row(main.findViewById(R.id.rv_home), 1));
        assertEquals("main", next(main, LoginActivity.class).getStringExtra("next"));
        SPUtils.setSharedBooleanData(app(), "paySwitch", false);
        // Once unlocked, the same row opens the video screen at position 1, with the full list of
        // three videos.
        tap(row(main.findViewById(R.id.rv_home), 1));
        Intent video = next(main, VideoActivity.class);
        assertEquals(1, video.getIntExtra("position", -1));
        assertEquals(3, ((BaseBean) video.getSerializableExtra("video")).getData().size());

        tap(main, R.id.rl_main_menu_two);
        assertTrue(shown(main) instanceof FindFragment);
        assertIcons(main, R.mipmap.english_levelb_31, R.mipmap.english_levelb_02, R.mipmap.english_levelb_40, R.mipmap.english_levelb_36);
        tap(row(main.findViewById(R.id.rv_find), 0));
        assertTrue(next(main, VerticalVideoActivity.class).hasExtra("findder"));

        // the class tab needs a token
        tap(main, R.id.rl_main_menu_three);
        next(main, LoginActivity.class);
        // Without a token the third tab only starts login, and the find tab stays visible.
        assertTrue(shown(main) instanceof FindFragment);
        // Setting access_token alone is enough to open the class tab.
        MyApplication.access_token = "token";
        tap(main, R.id.rl_main_menu_three);
        assertTrue(shown(main) instanceof ClassFragment);
        assertIcons(main, R.mipmap.english_levelb_31, R.mipmap.english_levelb_03, R.mipmap.english_levelb_39, R.mipmap.english_levelb_36);

        tap(main, R.id.rl_main_menu_four);
        assertTrue(shown(main) instanceof MineFragment);
        assertIcons(main, R.mipmap.english_levelb_31, R.mipmap.english_levelb_03, R.mipmap.english_levelb_40, R.mipmap.english_levelb_35);
        int[] entries = {R.id.tv_mine_history, R.id.tv_mine_help, R.id.tv_mine_system, R.id.tv_mine_contact};
        Class<?>[] screens = {HistoryActivity.class, HelpActivity.class, SystemActivity.class, ContactActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each entry's started activity is consumed before the next tap, so every check
            // matches its own screen.
            tap(main, entries[i]);
            next(main, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void tokenIsLowerCaseMd5AndBlankForEmptyName() {
        // A fixed input must give this 32-character lower-case hex token. An empty name gives two
        // spaces, not an empty string.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MainActivity.getToken("123456"));
        assertEquals("  ", MainActivity.getToken(""));
    }

    @Test
    public void applicationOpensDatabaseAndVipNeedsSwitchValueOne() {
        MyApplication application = (MyApplication) app();
        HistoryBean history = new HistoryBean();
        history.setMaterialContent("http://x/v.mp4");
        // The DAO session comes from the application. A row written with insertOrReplace is read
        // back through loadAll.
        application.getDaoSession().insertOrReplace(history);
        List<HistoryBean> rows = application.getDaoSession().loadAll(HistoryBean.class);
        assertEquals("http://x/v.mp4", rows.get(0).getMaterialContent());
        // The VIP check is true for openVip 1 and false for 2.
        MyApplication.openVip = 2;
        assertFalse(MyApplication.getOpenVip());
        MyApplication.openVip = 1;
        assertTrue(MyApplication.getOpenVip());
    }
}
