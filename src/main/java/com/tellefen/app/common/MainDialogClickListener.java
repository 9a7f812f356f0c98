/*
 * On a dialog button click, starts app preparation on the view model if ApiClient is already
 * initialized. Otherwise it asks Play services to install the security provider, with the activity
 * receiving the result.
 */
package com.tellefen.app.common;

import android.content.DialogInterface;

import api.ApiClient;

import com.google.android.gms.security.ProviderInstaller;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean initialized = ApiClient.initialized;
        MainActivity mainActivity = this.activity;
        if (initialized) {
            MainActivity.AppViewModel appViewModel = mainActivity.getViewModel();
            appViewModel.startPreparation();
            return;
        }
        // install the security provider in the background
        ProviderInstaller.installIfNeededAsync(mainActivity, mainActivity);
    }
}
