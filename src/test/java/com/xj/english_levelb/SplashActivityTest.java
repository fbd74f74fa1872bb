/*
 * Tests the splash screen: the first-run consent dialog, the control request that sets the pay and
 * ad switches, behavior when that request fails, the two links in the consent text, and the splash
 * ad. The isFirstUse preference decides whether consent is still pending. The switches live partly
 * in static MyApplication fields, so a test that depends on them sets them before starting the
 * activity.
 */
package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.MainActivity;
import com.xj.english_levelb.ui.main.activity.PrivateFileWebActivity;
import com.xj.english_levelb.ui.main.activity.SplashActivity;
import com.xj.english_levelb.ui.main.activity.UserFileWebActivity;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppCase {

    /**
     * Returns the most recent dialog after asserting that it is showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Records consent under the same preference file and key that agreeing sets, so a later start
     * goes on to MainActivity without a tap. commit writes it before the activity starts.
     */
    private static void enteredBefore() {
        app().getSharedPreferences("isFirstUse", 0).edit().putBoolean("isFirstUse", true).commit();
    }

    @Test
    public void firstRunTakesSwitchesFromServerAndAgreeOpensMain() {
        // The static flags are set opposite to the expected result, so the wait below only passes
        // once the response has changed them: openVip 0 becomes getOpenVip true, and isOpenAd true
        // becomes getAdOpen false.
        MyApplication.openVip = 0;
        MyApplication.isOpenAd = true;
        SplashActivity splash = start(SplashActivity.class);
        // the ad switch is the last one the request sets
        waitFor(() -> !MyApplication.getAdOpen());
        assertTrue(MyApplication.getOpenVip());
        assertTrue(SPUtils.getSharedBooleanData(splash, "paySwitch"));
        assertFalse(SPUtils.getSharedBooleanData(splash, "advertisingSwitch"));

        // Agreeing opens MainActivity, finishes the splash and stores isFirstUse as true.
        tap(shownDialog().findViewById(R.id.first_enter_agree));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(app().getSharedPreferences("isFirstUse", 0).getBoolean("isFirstUse", false));
    }

    /**
     * Cancel does not leave: it opens an AlertDialog whose positive button closes the consent
     * dialog and goes on to MainActivity.
     */
    @Test
    public void cancelAsksAgainAndAgreeThereGoesOn() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog privacy = shownDialog();
        tap(privacy.findViewById(R.id.first_enter_cancel));
        AlertDialog confirm = (AlertDialog) shownDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(privacy.isShowing());
        next(splash, MainActivity.class);
    }

    @Test
    public void failedControlRequestWaitsForConsentThenOpensMainOnce() throws Exception {
        // Points the proxy at a port that has just been closed, so the control request fails to
        // connect. The old value is put back in finally.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            SplashActivity splash = start(SplashActivity.class);
            // The real-time sleep lets the background request fail before the main looper runs
            // what it posted. No started activity means a failure alone does not leave the splash
            // while consent is pending.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(splash).peekNextStartedActivity());
            tap(shownDialog().findViewById(R.id.first_enter_agree));
            next(splash, MainActivity.class);

            // Consent is now stored. After the failure and one second of looper time, exactly one
            // MainActivity start is queued, which the null peek after next confirms.
            SplashActivity again = start(SplashActivity.class);
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next(again, MainActivity.class);
            assertNull(shadowOf(again).peekNextStartedActivity());
            // No response arrived, so paySwitch keeps its default false.
            assertFalse(SPUtils.getSharedBooleanData(splash, "paySwitch"));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void dialogLinksOpenAgreementAndPrivacyPages() {
        SplashActivity splash = start(SplashActivity.class);
        TextView content = shownDialog().findViewById(R.id.first_enter_content);
        Spanned text = (Spanned) content.getText();
        // 《用户协议》 then 《隐私政策》 end the text
        text.getSpans(text.length() - 10, text.length() - 9, ClickableSpan.class)[0].onClick(content);
        UserFileWebActivity user = follow(splash, UserFileWebActivity.class);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((WebView) user.findViewById(R.id.webview_activity_mine_private)).getLastLoadedUrl());
        text.getSpans(text.length() - 2, text.length() - 1, ClickableSpan.class)[0].onClick(content);
        PrivateFileWebActivity privacy = follow(splash, PrivateFileWebActivity.class);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) privacy.findViewById(R.id.webview_activity_mine_private)).getLastLoadedUrl());
    }

    /**
     * The server setting is switched on for this test only and reset in finally. Consent is stored
     * and the local advertisingSwitch preference is set, so the splash shows its ad container at
     * once.
     */
    @Test
    public void splashAdShowsWhenSwitchedOnThenGoesOnToMain() {
        server.setSetting("advertisingSwitch", "1");
        try {
            enteredBefore();
            MyApplication.isOpenAd = false;
            SPUtils.setSharedBooleanData(app(), "advertisingSwitch", true);
            SplashActivity splash = start(SplashActivity.class);
            // One child in the container means the ad view was added during start.
            assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
            // Two seconds of looper time end the splash, which then opens MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next(splash, MainActivity.class);
            // getAdOpen started false here and turns true only after the control response arrives
            // with the setting on.
            waitFor(MyApplication::getAdOpen);
        } finally {
            server.setSetting("advertisingSwitch", "0");
        }
    }
}
