/*
 * Carries out one of three navigation steps from the home activity, chosen by kind: 0 opens
 * settings, 1 opens the past questions section, and any other kind opens the bookmark groups list.
 * The activity is used only through its NavigationActivity supertype, to reach the nav controller.
 */
package com.tellefen.app.common;

import app.navigation.NavigationHelpers;
import app.navigation.ScreenConfigurator;

public final class HomeNavigationRunnable implements Runnable {
    public final int kind;
    public final HomeActivity activity;

    public HomeNavigationRunnable(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        com.tellefen.android.design.navigation.NavigationActivity navigationActivity = this.activity;
        // Every kind other than 0 or 1 falls through to the bookmark groups target.
        switch (this.kind) {
            case 0:
                // Settings is reached by route name with options, while the other two targets use
                // tellefen deep link URIs.
                NavigationHelpers.navigateWithOptions(navigationActivity.getNavController(), "settings", new ScreenConfigurator(0));
                return;
            case 1:
                NavigationHelpers.navigateToUriString(navigationActivity.getNavController(), "tellefen://past-questions");
                return;
            default:
                NavigationHelpers.navigateToUriString(navigationActivity.getNavController(), "tellefen://past-questions/bookmark-groups");
                return;
        }
    }
}
