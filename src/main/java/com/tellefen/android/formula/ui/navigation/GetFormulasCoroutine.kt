/*
 * Fetches the formulas for a chapter and publishes them as a success state in mutableState; a
 * ServiceException becomes an error state, and any other exception propagates to the caller.
 */
package com.tellefen.android.formula.ui.navigation

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.formula.FormulaRepository

internal suspend fun FormulasFragment.FormulasViewModel.loadFormulas(id: String) {
    try {
        val formulas = FormulaRepository.getFormulasByChapterId(id)
        mutableState.value = UiState.success(formulas)
    } catch (e: ServiceException) {
        mutableState.value = UiState.error(e)
    }
}
