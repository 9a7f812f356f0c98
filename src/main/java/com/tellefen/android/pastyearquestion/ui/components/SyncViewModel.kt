/*
 * Watches several database tables' pending-item counts, together with the signed-in user, and
 * publishes the results as Compose state for UI components. The init block registers a preference
 * listener and starts two long-running collections in viewModelScope. onCleared unregisters that
 * listener, while the collections stop with the scope.
 */
package com.tellefen.android.pastyearquestion.ui.components

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.tellefen.android.auth.AuthLazyValueFactory
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.services.app.PreferenceSyncListener
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import kotlinx.coroutines.flow.map

class SyncViewModel : ViewModel() {

    /**
     * Deferred so the database instance is first fetched inside the init coroutines, not at
     * construction.
     */
    private val databaseLazy = lazy { PastYearQuestionDatabase.getInstance() }

    private fun getDatabase() = databaseLazy.value

    val syncInfo = mutableStateOf<LiveData<WorkInfo?>?>(null)
    val isSyncing = mutableStateOf(false)
    /**
     * Stays null until the first combined count arrives.
     */
    val hasPendingChanges = mutableStateOf<Boolean?>(null)

    private val preferencesLazy = lazy(AuthLazyValueFactory(5))
    private val preferenceListener = PreferenceSyncListener(this, 1)

    /**
     * This registration pairs with the unregister in onCleared, and both must use the same
     * listener instance.
     */
    init {
        (preferencesLazy.value as SharedPreferences).registerOnSharedPreferenceChangeListener(preferenceListener)

        viewModelScope.launch {
            // Neither collection ever completes, so each runs as its own child coroutine so they
            // proceed side by side.
            launch {
                // Total of unsynced items across all tables; true only while a user is signed in.
                combine(
                    combine(
                        combine(
                            getDatabase().practiceSessionDao.observeProgress().map { it.size },
                            getDatabase().bookmarkDao.updateByIds.map { it.size }
                        ) { sessions, bookmarks ->
                            sessions + bookmarks
                        },
                        getDatabase().testDao.observeAll().map { it.size }
                    ) { sessions, bookmarks ->
                        sessions + bookmarks
                    },
                    getDatabase().chapterPracticeDao.observeBookmarks().map { it.size }
                ) { sessions, bookmarks ->
                    sessions + bookmarks
                }.combine(
                    EGAuth.getCurrentUserLive().asFlow()
                ) { hasPendingData, userInfo ->
                    hasPendingData > 0 && userInfo != null
                }.flowOn(
                    Dispatchers.Default
                ).collectLatest {
                    // flowOn moves only the upstream combining to Dispatchers.Default, and this
                    // write runs on viewModelScope's dispatcher. For example, counts 1, 0, 0, 0
                    // with a user give true, and the same counts with no user give false.
                    isSyncing.value = it
                }
            }

            launch {
                // Sums only the chapter-practice bookmark and test counts and ignores sign-in
                // state. For example, 0 and 2 sum to 2, which sets true.
                combine(
                    getDatabase().chapterPracticeDao.observeBookmarks().map { it.size },
                    getDatabase().testDao.observeAll().map { it.size }
                ) { x, y -> x + y }
                    .collectLatest {
                        hasPendingChanges.value = it > 0
                    }
            }
        }
    }

    override fun onCleared() {
        (preferencesLazy.value as SharedPreferences).unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
