/*
 * Helpers shared by the Robolectric tests. await is the core: it idles the main looper and polls a
 * condition until a deadline, and next, like most test steps, waits through it. logIn calls the
 * app's own login API synchronously and stores the token, so it must run before any screen whose
 * requests need that token. toast reads the text from the app's custom toast view, and texts
 * collects visible texts depth-first.
 */
package com.torvalor.szhy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.torvalor.szhy.net.RetrofitClient;
import com.torvalor.szhy.utils.SignUtils;
import com.torvalor.szhy.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Drives the app as a user would: waits for the server's answers on the main looper. */
public final class Jobs {

    private Jobs() {
    }

    /** Runs the main looper until the condition holds (network answers arrive from Rx threads). */
    public static void await(Callable<Boolean> condition) {
        // Ten-second wall-clock deadline; each pass idles the main looper so posted results run,
        // checks the condition, then sleeps 20 ms to let background threads deliver.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Boolean.TRUE.equals treats a null result as not yet.
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception thrown by the condition, such as a view not yet present, fails at once
            // instead of being retried.
            throw new AssertionError(e);
        }
        // Reached only when the deadline passes without the condition ever holding.
        fail("timed out waiting");
    }

    /** Waits for the next activity the given one starts, and brings it up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps it out
        // of the lambda.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A started activity of another class fails with that class's name.
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        // The activity is built with the started intent itself, so its extras reach it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Logs a seeded driver in with the app's own signed login request, keeping the token as LoginActivity does. */
    public static void logIn(String phone) {
        // The parameters go through SignUtils.addSign before the call, in insertion order kept by
        // LinkedHashMap.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        params.put("password", "123456");
        params.put("user_type", "2");
        params.put("login_type", "1");
        SignUtils.addSign(params);
        // blockingFirst blocks this thread until the first response, so the token is in SpUtils
        // before the caller builds any screen; a response without data throws here.
        SpUtils.putString("token", RetrofitClient.getApiService().login(params).blockingFirst().getData().getToken());
    }

    /** The text of the latest toast, or null before any (ToastUtils shows its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The view lookup assumes the toast uses the app's own layout containing R.id.toast_tv.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static void texts(View view, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree, and empty texts are left out;
        // parents come before their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
