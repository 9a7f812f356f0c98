/*
 * Runs one of three home-screen actions on a HomeActivity, chosen by kind. Kind 0 opens the gift
 * card redeem route, and kind 1 closes the drawer, logs a feedback analytics event and opens a
 * feedback email. Any other kind follows the tests-history deep link.
 */
package com.tellefen.app.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import api.ApiClient;

import app.navigation.NavigationHelpers;
import app.navigation.ScreenConfigurator;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class HomeActionRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeActionRunnable(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        switch (this.kind) {
            case 0:
                NavigationHelpers.navigateWithOptions(homeActivity.getNavController(), "subscription-gift-cards-redeem", new ScreenConfigurator(0));
                return;
            case 1:
                homeActivity.closeDrawer();
                // The event is logged before the intent is tried, so it is recorded even when no
                // email app exists.
                FirebaseAnalytics.getInstance(homeActivity).logEvent("send_feedback_email", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("screen", "Home Activity")));
                try {
                    // A VIEW intent on a mailto URI opens the email, and its subject ends with
                    // ApiClient.getVersionInfo(). If no installed app handles it, startActivity
                    // throws ActivityNotFoundException and a short toast is shown instead.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("mailto:feedback@app.example?subject=Android App Feedback - " + ApiClient.getVersionInfo()));
                    homeActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(homeActivity.getApplicationContext(), "No email clients found.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                NavigationHelpers.navigateToUriString(homeActivity.getNavController(), "tellefen://past-questions/tests-history");
                return;
        }
    }
}
