package com.tellefen.android.tools.ui.navigation.goals.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.tools.Goals
import extensions.isSuccess
import model.DayProgress
import model.Goal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GoalsViewModel : ViewModel() {
    val goalsResource = ResultViewModel<Data>(
        loadOptions = ResultViewModel.LoadOptions(3, 11)
    ) {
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
        reducer = {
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
        goalsResource.refresh(Bundle(0), viewModelScope)
    }

    data class Data(
        val goals: List<Goal>,
        val pref: Map<String, Long>,
        val last7Days: List<DayProgress>
    )
}
