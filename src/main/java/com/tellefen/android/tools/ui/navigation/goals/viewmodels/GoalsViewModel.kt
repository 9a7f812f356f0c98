package com.tellefen.android.tools.ui.navigation.goals.viewmodels

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.tools.Goals
import uistate.isSuccess
import models.DayProgress
import models.Goal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GoalsViewModel : ViewModel() {
    val goalsResource = ResultViewModel<Data>(
        props = ResultViewModel.Props(retries = 3)
    ) { _, _ ->
        // The three client calls run one after another inside a single load, so every call must
        // finish before Data is built.
        Data(
            goals = Goals.goals(),
            pref = Goals.getDailyGoalsPref(),
            last7Days = Goals.goals7Days()
        )
    }

    val goalsState = goalsResource.stateFlow

    val goalsUpdateResource = ResultViewModel<Unit>(
        scope = { _, it ->
            val key = it.getString("id")!!
            val value = it.getLong("value")
            Goals.updatePref(mapOf(key to value))
        }
    )

    val updateState = goalsUpdateResource.stateFlow

    init {
        goalsResource.launchLoad(viewModelScope)
    }

    init {
        // Reload the goals once an update has gone through
        viewModelScope.launch {
            goalsUpdateResource.stateFlow.collect {
                if (it.isSuccess()) {
                    refresh()
                }
            }
        }
    }

    fun refresh() {
        // The bundle is empty because the loader lambda reads no arguments.
        goalsResource.launchLoad(viewModelScope, Bundle(0))
    }

    /** The names the goals screen reads the two states and actions under. */
    val goalsUiState get() = goalsState
    val updateUiState get() = updateState

    fun refreshGoals() = refresh()

    /** The error panel's retry: loads the goals again. */
    fun onAction() = refresh()

    /** Sets the daily target of goal [id] to [value] steps on the server; a success reloads the goals. */
    fun updateGoal(id: String, value: Long) {
        goalsUpdateResource.launchLoad(viewModelScope, bundleOf("id" to id, "value" to value))
    }

    data class Data(
        val goals: List<Goal>,
        val pref: Map<String, Long>,
        val last7Days: List<DayProgress>
    )
}
