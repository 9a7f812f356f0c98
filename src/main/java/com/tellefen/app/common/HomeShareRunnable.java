/*
 * Runs one of three drawer or menu actions on a HomeActivity, chosen by kind: 0 shares a Google
 * Play link to this app, 1 opens the our-apps route, and any other kind opens the gift cards
 * route. The first two close the drawer first, and kind 0 also logs a share analytics event.
 */
package com.tellefen.app.common;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.navigation.NavigationHelpers;
import app.navigation.ScreenConfigurator;

public final class HomeShareRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeShareRunnable(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.closeDrawer();
                FirebaseAnalytics.getInstance(activity).logEvent("share_app", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("screen", "Home Activity")));
                // The share text uses the app's own package name, so the link points to whichever
                // build is installed. The second string is the message passed for the case where
                // no app can take the share.
                com.tellefen.android.core.extensions.TextHelpersKt.shareText(activity, kotlin.text.g_2.J("\n                Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n                "), "No app found to share. Text copied to clipboard");
                return;
            case 1:
                activity.closeDrawer();
                composehelpers.ShellNavCalls.q(activity.getNavController(), "metadata-our-apps",
                        a2_2.s(new com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda(16)), 4);
                return;
            default:
                NavigationHelpers.navigateWithOptions(activity.getNavController(), "subscription-gift-cards", new ScreenConfigurator(0));
                return;
        }
    }
}
