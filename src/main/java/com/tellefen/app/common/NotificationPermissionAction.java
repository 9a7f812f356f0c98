/*
 * Handles a request for the notification permission. If the permission is not granted and an
 * earlier request time is stored, it shows a toast and opens the app's system settings page;
 * otherwise it launches the runtime prompt. Either way it then stores the current time under
 * last_perm_time, which sends a later call down the settings path while the permission stays
 * denied.
 */
package com.tellefen.app.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public final class NotificationPermissionAction implements J7.a_2 {
    public final com.google.accompanist.permissions.PermissionState permissionState;
    public final long lastPermissionTime;
    public final HomeFragment fragment;
    public final SharedPreferences preferences;

    public NotificationPermissionAction(long lastPermissionTime, SharedPreferences sharedPreferences, HomeFragment homeFragment, com.google.accompanist.permissions.PermissionState permissionState) {
        this.permissionState = permissionState;
        this.lastPermissionTime = lastPermissionTime;
        this.fragment = homeFragment;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke() {
        com.google.accompanist.permissions.PermissionState permissionState = this.permissionState;
        // A lastPermissionTime of 0 means no earlier attempt was stored, so the first call always
        // goes to the runtime prompt. A granted permission also takes that branch.
        if (!com.google.accompanist.permissions.f_2.b(permissionState.getStatus()) && this.lastPermissionTime != 0) {
            // asked before and still not granted: open the app's settings screen
            HomeFragment homeFragment = this.fragment;
            Toast.makeText(homeFragment.requireContext(), 2131951810, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", homeFragment.requireActivity().getPackageName(), null));
            homeFragment.startActivity(intent);
        } else {
            // The cast needs a MutablePermissionState, and a null launcher throws
            // IllegalStateException before the timestamp is written.
            androidx.activity.result.ActivityResultLauncher<String> launcher = ((com.google.accompanist.permissions.MutablePermissionState) permissionState).getLauncher$permissions_release();
            if (launcher != null) {
                launcher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("last_perm_time", System.currentTimeMillis());
        editor.apply();
        return z7.y_2.a;
    }
}
