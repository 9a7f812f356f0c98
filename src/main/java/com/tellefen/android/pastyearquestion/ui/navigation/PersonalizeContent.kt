/*
 * Draws a paper-selection panel: a tinted header row with a label and a checkbox, then one block
 * per year in uniqueYears drawn by fragment.renderYearPapers, then an effect tied to the current
 * selection. selectedTitles and questionState are shared state: the per-year add and remove
 * handlers receive both, and renderYearPapers gets the selected list to draw from. showAll is
 * saveable state that the checkbox displays and SelectAllPapersEffect receives. Each time
 * selectedTitles.value changes, the effect is cancelled and relaunched.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginLazyValues
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.pastyearquestion.R
import composehelpers.f
import composehelpers.g

@Composable
fun PersonalizeContent(
  onBack: () -> Unit,
  uniqueYears: MutableState<List<Pair<Int, List<Pair<String, Int>>>>?>,
  selectedTitles: MutableState<List<String>>,
  fragment: PersonalizeFragment,
  position: Int,
  questionState: MutableState<List<QuestionType>>,
  effectState: n0_2,
) {
  Column(
    modifier = Modifier.fillMaxWidth(fraction = 1f).padding(bottom = 16.dp),
    verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    // rememberSaveable keeps this value across configuration changes; the result is cast to
    // MutableState<Boolean> so that .value can be read as the checkbox state.
    val showAll = rememberSaveable(init = LoginLazyValues(9)) as MutableState<Boolean>
    Row(
      modifier = Modifier
        .fillMaxWidth(fraction = 1f)
        .background(MaterialTheme.colors.g.copy(alpha = 0.12f))
        .padding(horizontal = 16.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.personalization_select_papers),
        modifier = Modifier.weight(weight = 1f),
        color = MaterialTheme.colors.g,
        style = MaterialTheme.typography.f,
      )
      // The toggle callback is remembered with onBack as its only key, so it keeps the uniqueYears
      // and selectedTitles objects captured on first composition until onBack changes.
      Checkbox(
        showAll.value,
        remember(onBack) { TogglePapersCallback(onBack, uniqueYears, selectedTitles, 1) },
      )
    }
    // A null list draws no year blocks; each entry pairs an Int with a list of (String, Int)
    // pairs.
    uniqueYears.value?.forEach { year ->
      val onTitleSelected = remember(fragment, position) {
        // Both states are cast to MutableState<Any?> to match the handler's parameter types.
        SelectionAddHandler(fragment, position, selectedTitles as MutableState<Any?>, questionState as MutableState<Any?>)
      }
      val onTitleDeselected = remember(fragment, position) {
        SelectionRemoveHandler(fragment, position, selectedTitles as MutableState<Any?>, questionState as MutableState<Any?>)
      }
      fragment.renderYearPapers(year, selectedTitles.value, onTitleSelected, onTitleDeselected)
    }
    // The key is the list value itself, so replacing the selection with an equal list does not
    // relaunch the effect.
    LaunchedEffect(
      selectedTitles.value,
      remember(showAll) { SelectAllPapersEffect(selectedTitles, effectState, showAll) },
    )
  }
}
