/*
 * Walks the app's start as a user would. It builds WelcomeActivity, clicks agree in the consent
 * dialog, builds MainActivity from the intent Welcome started, and waits for its list to fill. The
 * visible texts of both screens are printed, not asserted.
 */
package com.raltaro.kangmeishangjiayh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.kangmeishangjiayh.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiayh.businessmodel.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The README's start: the server stand-in, then the app from its launcher, WelcomeActivity, in Robolectric as its
 * host; it presses 同意 like a user and prints what the consent dialog and the main screen show.
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent dialog has to be the last dialog shown during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== consent dialog ==\n" + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.agree_tv).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Robolectric records the started activity without launching it, so MainActivity is built
        // here from that intent.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list is filled from the network answer on the main looper, and waitUntil keeps
        // running that looper until a row exists.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.recyclerview);
                return list != null && list.getChildCount() > 0;
            }
        });
        System.out.println("== main screen ==\n" + texts(main.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Depth-first in child order, collecting each shown, non-empty TextView on its own line.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
