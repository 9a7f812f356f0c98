package com.tellefen.app.common;

import android.content.DialogInterface;

import androidx.lifecycle.e0_2;

import api.ApiClient;

import kotlinx.coroutines.V_2;
import kotlinx.coroutines.t0_2;

/**
 * Click listener whose action depends on whether ApiClient is already initialized.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int marker = MainActivity.MARKER;
        boolean initialized = ApiClient.initialized;
        MainActivity mainActivity = this.activity;
        // When ApiClient is initialized, the click launches PrepareCoroutine in the view model's
        // scope and returns without running the task below.
        if (initialized) {
            MainActivity.AppViewModel appViewModel = (MainActivity.AppViewModel) mainActivity.viewModel.getValue();
            a1.a_2 viewModelScope = e0_2.b(appViewModel);
            t0_2.e(viewModelScope, V_2.b, null, new PrepareCoroutine(appViewModel, null), 2);
            return;
        }
        // install the security provider in the background
        D3.f_2 apiAvailability = g4.a_2.a;
        G3.m_2.i(mainActivity, "Context must not be null");
        // Dialog click callbacks arrive on the UI thread, which is the precondition named in this
        // message.
        G3.m_2.d("Must be called on the UI thread");
        new g4.b_2(mainActivity, mainActivity).execute(new Void[0]);
    }
}
