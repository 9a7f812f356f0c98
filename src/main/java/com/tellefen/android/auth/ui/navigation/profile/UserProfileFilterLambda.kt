/*
 * Handles one value for the state held in stateHolder, and i chooses how: validating a name field,
 * toggling a question type in a selection, or filling a lazy list with navigation groups or notes.
 * In the two input branches, invoke first writes the new value to stateHolder and then updates a
 * second target held in items, either an error state or a change callback. The list branches only
 * read state and add entries to the LazyListScope they are given. Both constructors fill the same
 * four fields, with the parameters in a different order.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.Fragment
import androidx.work.impl.D_2
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.components.NavigationGroup
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.NavigationComposables
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.NavigationFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.NavGridItemContent as NavigationItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.ItemContentLookup as NavigationItemContentType
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.StickyHeaderItem as NavigationTopContent
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.NullContentType as NoItemContentType
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda as ListSelectors
import com.tellefen.android.theory.ui.ContentTypeLambda as NoNoteContentType
import com.tellefen.android.theory.ui.LazyItemContentType as NoteContentType
import com.tellefen.android.theory.ui.NoteItemContent
import com.tellefen.android.theory.ui.LazyItemKey as NoteKey
import com.tellefen.android.theory.ui.ViewNotesFragment
import androidx.compose.foundation.shape.RoundedCornerShape
import rules.ContentRule
import rules.FlagRule
import rules.FormatRule
import rules.OptionRule

/**
 * Shared single-argument callback bound to a state holder; [i] selects
 * which input it handles or which lazy list content it builds.
 */
@Suppress("UNCHECKED_CAST")
class UserProfileFilterLambda : (Any?) -> Unit {
    /**
     * 0, 1 and 2 choose their own cases, and every other value builds the notes list.
     */
    @JvmField
    val i: Int

    /**
     * What this holds depends on i: an error state, a change callback, an item list or a
     * RoundedCornerShape.
     */
    @JvmField
    val items: Any?

    @JvmField
    val stateHolder: MutableState<Any?>

    /**
     * Branch 0 needs a UserProfileChangeNameFragment for the error text, branch 1 a QuestionType,
     * branch 2 a NavigationFragment, and the rest a ViewNotesFragment.NavFragment.
     */
    @JvmField
    val host: Any?

    constructor(i: Int, stateHolder: MutableState<*>, items: Any?, host: Any?) {
        this.i = i
        this.items = items
        this.stateHolder = stateHolder as MutableState<Any?>
        this.host = host
    }

    override fun invoke(value: Any?) {
        when (i) {
            0 -> {
                // The raw text is stored even when it is invalid, so the field shows what was
                // typed and only the error state reflects validity.
                val text = value as String
                stateHolder.value = text
                // Five rules are appended to the validator's rule list before isValid runs, with
                // OptionRule added twice, once with 1 and once with 0; even empty text is
                // validated.
                val validator = D_2.D(text)
                (validator.rules as ArrayList<Any>).add(OptionRule(1))
                (validator.rules as ArrayList<Any>).add(FlagRule(1))
                (validator.rules as ArrayList<Any>).add(ContentRule())
                (validator.rules as ArrayList<Any>).add(FormatRule())
                (validator.rules as ArrayList<Any>).add(OptionRule(0))
                // Any failing rule sets the message from a string resource, and a pass clears the
                // error to null.
                val error = if (!validator.isValid()) {
                    (host as UserProfileChangeNameFragment).getString(2131951714)
                } else {
                    null
                }
                (items as MutableState<String?>).value = error
            }
            1 -> {
                val checked = value as Boolean
                // A set avoids duplicates: checking a type that is already selected leaves a
                // single copy, and unchecking a missing type changes nothing. Existing order is
                // kept and new types go to the end; for example, [A, B] with C checked gives [A,
                // B, C], and then unchecking A gives [B, C].
                val selected = (stateHolder.value as List<Any?>).toMutableSet()
                val type = host as QuestionType
                if (checked) {
                    selected.add(type)
                } else {
                    selected.remove(type)
                }
                // A new list is assigned instead of mutating the old one, so the state receives a
                // new value; the callback in items runs only after this update.
                stateHolder.value = selected.toList()
                (items as () -> Unit).invoke()
            }
            2 -> {
                val scope = value as LazyListScope
                val selection = stateHolder as MutableState<Boolean>
                // The NavigationTopContent entry is passed before the intro item and the groups;
                // all of them share the same selection state.
                scope.a(null, composableLambdaInstance(334688462, true, NavigationTopContent(selection)))
                scope.item(content = NavigationComposables.introContent)
                // The group list must be non-null here, otherwise !! throws NullPointerException
                // before any group item is added.
                val list = (items as List<NavigationGroup>?)!!
                scope.items(
                    list.size,
                    null,
                    NavigationItemContentType(NoItemContentType, list),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        NavigationItemContent(list, host as NavigationFragment, selection)
                    ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) }
                )
            }
            else -> {
                val scope = value as LazyListScope
                // Both the UI state and its data must be non-null when the list is built,
                // otherwise !! throws NullPointerException before any note is added.
                val uiState = stateHolder.value as UiState<*, *>?
                val data = uiState!!.data!!
                val list = data as List<ViewNotesFragment.NavItem>
                // NoteKey pairs this selector with the note list to give each index its key, and
                // the RoundedCornerShape in items is passed on to every row.
                val keySelector = ListSelectors(12)
                scope.items(
                    list.size,
                    NoteKey(keySelector, list) as (Int) -> Any,
                    NoteContentType(NoNoteContentType, list),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        NoteItemContent(list, items as RoundedCornerShape, host as ViewNotesFragment.NavFragment)
                    ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) }
                )
            }
        }
    }

    /**
     * Fills the same fields as the first constructor, but host must be a Fragment here.
     */
    constructor(stateHolder: MutableState<*>, items: Any?, host: Fragment, i: Int) {
        this.i = i
        this.stateHolder = stateHolder as MutableState<Any?>
        this.items = items
        this.host = host
    }
}
