package com.xj.english_levelb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.english_levelb.global.MyApplication;
import com.xj.english_levelb.ui.main.activity.MainActivity;
import com.xj.english_levelb.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric with the backend stand-in on a free port; the JVM's proxy setting
 * sends the app's HTTP requests to it, as the README's start does. The models' requests run where
 * they are made (not on Rx's io threads), so their answers arrive in order at the next idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // The hook applies to the whole JVM and stopBackend does not reset it. It must be in place
        // before any model subscribes.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // Port 0 lets the system pick a free port. getPort() gives the real one.
        server = new BackendServer(0);
        server.start();
        // The proxy properties apply to the whole JVM and stay set after stopBackend.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; background requests answer meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds in total. The 20 ms sleep lets request threads progress between looper runs.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before the check delivers answers already posted, so a condition that was met
            // in a callback is seen on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The activity that {@code from} started next, which must be of the given type. */
    protected static Intent next(Activity from, Class<? extends Activity> type) {
        // The start may come from a callback after a request, so this waits for it instead of
        // checking once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so each call to next() sees the following
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity that {@code from} started next. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, next(from, type));
    }

    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, also when it shows it in a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts made with setText are read from the shadow. A toast with its own view is read
        // from that view's message TextView.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The row view of a laid-out RecyclerView. */
    protected static View row(RecyclerView list, int position) {
        // The fixed 480x2000 layout makes the RecyclerView bind rows. A position whose row falls
        // below 2000 px has no holder, and this line throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The state LoginActivity leaves for a phone (its own test logs in through the screen). */
    protected static String loggedIn(String phone, boolean member) {
        // The token is computed from the phone the same way MainActivity does. It is stored under
        // the keys LoginActivity writes.
        String token = MainActivity.getToken(phone);
        SPUtils.setSharedStringData(app(), "app_sso_token", token);
        SPUtils.setSharedBooleanData(app(), "SettingFlag", true);
        SPUtils.setSharedBooleanData(app(), "member", member);
        SPUtils.setSharedStringData(app(), "phonenumber", phone);
        PreferenceUtils.putString(app(), "username", phone);
        // Both the stored token and the static field are set, because the gate tests change them
        // separately.
        MyApplication.access_token = token;
        return token;
    }
}
