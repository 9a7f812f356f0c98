/*
 * Routes SharedPreferences change callbacks to one of two ViewModels, picked by kind. The held
 * ViewModel is cast to match its kind, so a mismatched pair throws ClassCastException. For other
 * kinds only the "sync_local_id" key is handled. Its stored string is parsed as a WorkManager work
 * UUID, and that work's LiveData info is published; a missing value publishes null.
 */
package com.tellefen.android.core.services.app

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import api.ApiClient
import com.tellefen.android.pastyearquestion.ui.components.SyncViewModel
import java.util.UUID

// kind 0 refreshes an EGManagerViewModel; any other kind updates a SyncViewModel
class PreferenceSyncListener(
    private val viewModel: ViewModel,
    private val kind: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        when (kind) {
            0 -> {
                (viewModel as EGManagerViewModel).refreshExamFeatures()
            }

            else -> {
                when (key) {
                    "sync_local_id" -> {
                        // UUID.fromString throws IllegalArgumentException if the stored id is not
                        // a valid UUID.
                        val syncInfo = sp.getString(key, null)?.let { id ->
                            WorkManager.getInstance(ApiClient.context)
                                .getWorkInfoByIdLiveData(UUID.fromString(id))
                        }
                        (viewModel as SyncViewModel).syncInfo.value = syncInfo
                    }
                }
            }
        }
    }
}
