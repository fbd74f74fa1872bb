package com.xj.english_levelb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.xj.english_levelb.ui.main.activity.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (not a test; the test run leaves it out): starts the backend stand-in on a free
 * port, points the JVM's HTTP proxy at it, launches the manifest's MAIN/LAUNCHER activity under
 * Robolectric and prints the screen, with the newest toast since the last one. Each word of -Dtaps
 * is the id name of a view to tap next (NAME:N the N-th shown one; in an AdapterView's row without a
 * click listener of its own it clicks the row), "back" for the back key, or text to type into the
 * EditText named before it; the screen is printed again after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String PKG = "com.xj.english_levelb";
    private final List<Activity> activities = new ArrayList<>();
    private int screens;
    private Toast toast;

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(0);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PKG, SplashActivity.class.getName());
        // buildActivity does not follow startActivity calls. settle() builds each started screen.
        activities.add(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
        settle();
        print();
        EditText typing = null;
        String taps = System.getProperty("taps", "").trim();
        for (String word : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            // This splits only at a colon followed by digits to the end. For example "btn_ok:3"
            // gives ["btn_ok", "3"], while other colons stay in the name.
            String[] name = word.split(":(?=\\d+$)");
            View view = find(name[0], name.length > 1 ? Integer.parseInt(name[1]) : 1);
            // An id named "back" wins over the back key. After an EditText, "back" is typed as
            // text.
            if (view == null && typing == null && word.equals("back")) {
                back();
            } else if (view == null && typing != null) {
                // Only one word is typed, because typing is cleared after it.
                typing.setText(word);
            } else if (view instanceof EditText) {
                typing = (EditText) view;
                // continue skips settle and print and keeps typing set for the next word.
                continue;
            } else if (view != null) {
                tap(view);
            } else {
                System.out.println("no view with id " + word);
            }
            typing = null;
            settle();
            print();
        }
        server.stop();
    }

    private Activity current() {
        return activities.get(activities.size() - 1);
    }

    /** Runs the main looper and background requests a while, following started activities. */
    private void settle() throws InterruptedException {
        // Each of the 30 rounds sleeps 50 ms for real and advances the looper 200 ms. That is
        // about 1.5 s real and 6 s of looper time per settle.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Only starts made by the current screen are followed, at most one per round.
            Intent next = shadowOf(current()).getNextStartedActivity();
            // Intents with no component, such as implicit ones, are not built.
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    activities.add(Robolectric.buildActivity(type, next).setup().get());
                } catch (ClassNotFoundException e) {
                    System.out.println("no activity " + next.getComponent());
                }
            }
            // Finished screens are popped, but the first is always kept, so current() never reads
            // an empty list.
            while (activities.size() > 1 && current().isFinishing()) {
                activities.remove(activities.size() - 1);
            }
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The n-th shown view with that id, in the open dialog first, else on the current screen. */
    private View find(String idName, int n) {
        // 0 means the app has no id with that name.
        int id = current().getResources().getIdentifier(idName, "id", PKG);
        if (id == 0) {
            return null;
        }
        List<View> found = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), id, found);
        }
        // The screen is searched only when the open dialog has no match.
        if (found.isEmpty()) {
            collect(current().getWindow().getDecorView(), id, found);
        }
        // n counts from 1.
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void collect(View view, int id, List<View> found) {
        // Views that are not shown are skipped along with their children, so they are never
        // counted.
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Clicks the view, or the AdapterView row it stands in when it has no listener of its own. */
    private void tap(View view) {
        // The condition tests the tapped view, not row. A view with its own listener skips the
        // loop and is clicked directly. Otherwise parents are walked up to the child directly
        // under an AdapterView.
        for (View row = view; !view.hasOnClickListeners() && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** The back key, as Android sends it: to an open dialog first, else to the current screen. */
    private void back() {
        Dialog dialog = dialog();
        // The target is chosen once, so the up event goes where the down event went, even if the
        // down event closed the dialog.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(key);
            } else {
                current().dispatchKeyEvent(key);
            }
        }
    }

    private void print() {
        System.out.println("==== screen " + (++screens) + ": " + current().getClass().getSimpleName());
        Toast latest = ShadowToast.getLatestToast();
        // Toasts are compared by identity, so each toast is printed once. Later screens without a
        // new toast print none.
        if (latest != null && latest != toast) {
            toast = latest;
            System.out.println("-- toast: " + AppCase.toast());
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("-- dialog:");
            texts(dialog.getWindow().getDecorView());
            System.out.println("-- under the dialog:");
        }
        View root = current().getWindow().getDecorView();
        texts(root);
        try {
            View shot = dialog != null ? dialog.getWindow().getDecorView() : root;
            // A view that is not laid out has zero size, and createBitmap rejects zero, so the
            // bitmap is at least 1x1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(shot.getWidth(), 1), Math.max(shot.getHeight(), 1), Bitmap.Config.ARGB_8888);
            shot.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a missing target directory lands
            // in the catch below.
            String file = "target/screen-" + screens + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("-- picture: " + file);
        } catch (Exception | LinkageError e) {
            System.out.println("-- no picture: " + e);
        }
    }

    private void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // getId() > 0 excludes NO_ID, so views without an id print empty brackets.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("  [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
