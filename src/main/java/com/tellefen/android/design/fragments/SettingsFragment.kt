/*
 * Builds the settings screen from R.xml.preference and wires each preference that the lookup
 * finds; missing ones are skipped. The offline-storage switch is made to match whether a user
 * profile exists, and the layout list is shown only to testers. Before either check,
 * UserSession.profile is filled from the JSON in the "core.auth" store if it is still null. The
 * theme list gets an icon tint chosen by the dark-theme flag, a summary provider and a change
 * listener. The question-order and time-format lists get summary providers only.
 */
package com.tellefen.android.design.fragments

import android.graphics.Color
import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import model.UserData as UserProfile
import session.UserDataTypeToken as UserProfileType
import session.SessionHolder as UserSession
import com.tellefen.android.design.R
import preferences.PreferenceListeners
import preferences.PreferenceSummaries
import preferences.TimeFormatSummaries
import questions.QuestionOrderSummaries
import serialization.Serializer
import settings.SettingsListeners
import preferences.PreferencesProvider as PreferenceStore

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        setPreferencesFromResource(R.xml.preference, rootKey)

        val offlineSwitch = findPreference<SwitchPreferenceCompat>("local_storage_mode_enabled")

        if (offlineSwitch != null) {
            // Lazily restore the signed-in user from the auth preferences
            if (UserSession.profile == null) {
                // With no stored "user.data" the profile stays null, so the restore runs again on
                // the next check.
                val userData = PreferenceStore.get("core.auth").getString("user.data", null)
                UserSession.profile = if (userData != null) {
                    Serializer.gson.fromJson<UserProfile>(userData, UserProfileType().type)
                } else {
                    null
                }
            }
            // The switch ends up checked exactly when a profile is present.
            val isChecked = UserSession.profile != null

            // Assigns only when the state differs, so a matching switch is left untouched.
            if (offlineSwitch.isChecked != isChecked) {
                offlineSwitch.isChecked = isChecked
            }
        }

        findPreference<ListPreference>(resources.getString(R.string.preference__theme_key))?.apply {
            icon?.apply {
                val activity = requireActivity()
                // White on a dark theme and dark gray on a light one, applied to the icon drawable
                // itself.
                val tint = if (activity.resources.getBoolean(R.bool.material3_is_dark_theme)) {
                    Color.WHITE
                } else {
                    Color.DKGRAY
                }
                setTint(tint)
            }

            summaryProvider = PreferenceSummaries(5)
            onPreferenceChangeListener = PreferenceListeners(3)
        }

        findPreference<ListPreference>("pq_chapter_question_order")?.apply {
            summaryProvider = QuestionOrderSummaries(5)
        }

        findPreference<ListPreference>("pq_test_time_format")?.apply {
            summaryProvider = TimeFormatSummaries(3)
        }

        findPreference<ListPreference>(resources.getString(R.string.view_layout))?.apply {
            // Same lazy restore as for the offline switch; when the switch's check has already
            // filled the session, this is skipped.
            if (UserSession.profile == null) {
                val userData = PreferenceStore.get("core.auth").getString("user.data", null)
                UserSession.profile = if (userData != null) {
                    Serializer.gson.fromJson<UserProfile>(userData, UserProfileType().type)
                } else {
                    null
                }
            }
            // No profile, or a tester flag that is false or null, hides the entry.
            val effectiveProfile = UserSession.profile
            // Only testers get to pick the layout
            isVisible = effectiveProfile?.isTester == true
        }?.also {
            // Reached only when the layout preference exists, since the safe call before also
            // yields null otherwise; the listener receives this fragment.
            it.summaryProvider = PreferenceSummaries(6)
            it.onPreferenceChangeListener = SettingsListeners(1, this)
        }
    }
}
