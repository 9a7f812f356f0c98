package com.tellefen.android.auth.ui.navigation.profile

import model.UserData as Profile
import composehelpers.j
import composehelpers.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.n0_2
import androidx.work.impl.D_2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions as GridSpanSelectors
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.GridKeySelectors
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda as ListKeySelectors
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda as ListSelectors
import com.tellefen.android.subscription.ui.navigation.GiftCardComposables
import com.tellefen.android.subscription.ui.navigation.PurchaseGiftCardsFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.ItemPlaceholderLambda as GroupChildContentType
import com.tellefen.android.tests.ui.navigation.testAnalysis.GridItemsLambda as GroupChildItemContent
import com.tellefen.android.tests.ui.navigation.testAnalysis.GroupChildKey
import com.tellefen.android.tests.ui.navigation.testAnalysis.GridItemTextLambda as GroupChildTitleContent
import com.tellefen.android.tests.ui.navigation.testAnalysis.GridItemLambda as GroupHeaderContent
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisGroupFragment
import com.tellefen.android.tools.ui.navigation.tracking.ItemContentMapper as ChapterContentType
import com.tellefen.android.tools.ui.navigation.tracking.ChapterListItemContent as ChapterItemContent
import com.tellefen.android.tools.ui.navigation.tracking.TestAnalysisKeyMapper as ChapterKey
import com.tellefen.android.tools.ui.navigation.tracking.NullResultFunction as NoChapterContentType
import com.tellefen.android.tools.ui.navigation.tracking.ChapterTitleItem as SectionHeaderContent
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChaptersFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingComposables
import rules.ContentRule
import rules.FlagRule
import rules.FormatRule
import rules.OptionRule

/**
 * Shared single-argument callback; [i] selects which input it handles
 * or which lazy list / grid content it builds.
 */
@Suppress("UNCHECKED_CAST")
class UserProfileLazyLambda : (Any?) -> Unit {
    /**
     * Selects the branch of invoke. 0 to 5 have their own branches, and any other value builds the
     * tracking chapter list.
     */
    @JvmField
    val i: Int

    /**
     * What this holds depends on i: a fragment, a State, a callback or a navigation object. The
     * casts in invoke throw ClassCastException if it is the wrong kind.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val state: Any?

    @JvmField
    val source: Any?

    constructor(onChanged: () -> Unit, state: MutableState<*>, source: MutableState<*>) {
        // Always the select-all branch (2). onChanged runs after the selection has been replaced.
        i = 2
        owner = onChanged
        this.state = state
        this.source = source
    }

    /**
     * value must have the type the branch expects: String, Boolean, LazyListScope or
     * LazyGridScope.
     */
    override fun invoke(value: Any?) {
        when (i) {
            0 -> {
                // The text is stored before it is checked, so the field shows what was typed even
                // when it is rejected.
                val text = value as String
                (state as MutableState<String>).value = text
                val error: String?
                // An empty value is not validated
                if (text.length > 0) {
                    val validator = D_2.D(text)
                    (validator.rules as ArrayList<Any>).add(FlagRule(1))
                    (validator.rules as ArrayList<Any>).add(ContentRule())
                    (validator.rules as ArrayList<Any>).add(FormatRule())
                    (validator.rules as ArrayList<Any>).add(OptionRule(0))
                    // Any failed rule gives the same message. owner must be a
                    // UserProfileChangeNameFragment here.
                    error = if (!validator.isValid()) {
                        (owner as UserProfileChangeNameFragment).getString(2131951719)
                    } else {
                        null
                    }
                } else {
                    // Emptying the field clears any earlier error.
                    error = null
                }
                (source as MutableState<String?>).value = error
            }
            1 -> {
                val scope = value as LazyListScope
                val fragment = source as UserProfileFragment
                val profile = state as MutableState<Profile?>
                // These items have no key. Showing or hiding an optional row shifts the position
                // of every item after it.
                scope.item(
                    content = composableLambdaInstance(1425476869, true, ProfileHeaderItem(fragment, profile))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = composableLambdaInstance(26134126, true, ProfileSummaryItem(fragment, profile))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = composableLambdaInstance(-388913459, true, ProfileDetailsItem(fragment, profile))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                // The row appears only when a profile is loaded and it has extraInfo. A null
                // profile hides it.
                if (profile.value?.extraInfo != null) {
                    scope.item(
                        content = composableLambdaInstance(904718794, true, ProfileExtraInfoItem(fragment, profile))
                            as (@Composable LazyItemScope.() -> Unit)
                    )
                }
                scope.item(
                    content = composableLambdaInstance(-803961044, true, ProfileSettingsItem(fragment, profile))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                scope.item(
                    content = composableLambdaInstance(-1219008629, true, ProfileActionsItem(fragment, profile))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                // owner must be a State<Boolean>. This row sits between the actions and the footer
                // only while that state is true.
                if ((owner as State<Boolean>).value) {
                    scope.item(
                        content = composableLambdaInstance(2088797683, true, ProfileOptionalItem(fragment))
                            as (@Composable LazyItemScope.() -> Unit)
                    )
                }
                scope.item(
                    content = composableLambdaInstance(-1634056214, true, ProfileFooterItem(fragment))
                        as (@Composable LazyItemScope.() -> Unit)
                )
            }
            2 -> {
                val checked = value as Boolean
                // Unchecking gives an empty selection. Checking while the full list is null also
                // gives an empty selection.
                var selection: List<Any?> = emptyList()
                if (checked) {
                    val all = (state as MutableState<List<Any?>?>).value
                    if (all != null) {
                        // The selection gets its own list rather than the one held in state.
                        selection = all.toList()
                    }
                }
                (source as MutableState<List<Any?>>).value = selection
                (owner as () -> Unit).invoke()
            }
            3 -> {
                val scope = value as LazyListScope
                val cardsState = state as State<UiState<*, *>>
                // Null data counts as zero cards, so items adds nothing.
                val cards = (cardsState.value.data as List<Any?>?) ?: emptyList()
                val keySelector = ListSelectors(3)
                scope.items(
                    cards.size,
                    PurchaseGiftCardsFragment.GiftCardKey(keySelector, cards),
                    PurchaseGiftCardsFragment.GiftCardContentType(PurchaseGiftCardsFragment.NoGiftCardContentType, cards),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        PurchaseGiftCardsFragment.GiftCardItemContent(
                            cards,
                            source as androidx.navigation.NavController,
                            owner as PurchaseGiftCardsFragment
                        )
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                // The not-found row comes after the cards, and only when the data is null or
                // empty. For example, 0 cards gives just that row.
                val loaded = cardsState.value.data as Collection<*>?
                if (loaded == null || loaded.isEmpty()) {
                    scope.item(key = "error-not-found", content = GiftCardComposables.errorNotFound)
                }
            }
            4 -> {
                val scope = value as LazyGridScope
                val headerSpan = GridSpanSelectors(17)
                val fragment = source as TestAnalysisGroupFragment
                val navigation = owner as androidx.navigation.NavController
                val group = state as TestAnalysisGroupFragment.GroupViewModel.Group
                // The header and child title are single items with fixed keys, placed ahead of the
                // children. Their spans come from the selectors.
                scope.item(
                    key = "header",
                    span = headerSpan,
                    content = composableLambdaInstance(-7726862, true, GroupHeaderContent(fragment, navigation, group))
                       .let { composehelpers.ComposerCalls.slot<@Composable LazyGridItemScope.() -> Unit>(it) }
                )
                val childTitleSpan = ListSelectors(8)
                scope.item(
                    key = "child-title",
                    span = childTitleSpan,
                    content = composableLambdaInstance(-1074450085, true, GroupChildTitleContent(group))
                       .let { composehelpers.ComposerCalls.slot<@Composable LazyGridItemScope.() -> Unit>(it) }
                )
                val children = group.children
                val childKeySelector = GridKeySelectors(1)
                // The null span gives each child the default single cell.
                scope.items(
                    children.size,
                    GroupChildKey(childKeySelector, children),
                    null,
                    GroupChildContentType(children),
                    composableLambdaInstance(1229287273, true, GroupChildItemContent(children, fragment, navigation))
                       .let { composehelpers.ComposerCalls.slot<@Composable LazyGridItemScope.(Int) -> Unit>(it) }
                )
            }
            5 -> {
                var text = value as String
                val number = text.toIntOrNull()
                // Numeric input is clamped between 1 and the limit for the selected entry
                if (number != null) {
                    val atLeastOne = Math.max(1, number)
                    // The limit for the entry from owner's j() must be in the map. A missing entry
                    // throws NullPointerException.
                    val limit = (source as State<Map<Any?, Number>>).value[(owner as n0_2).j()]!!
                    // The min is taken last, so the limit wins over the floor. With a limit of 10,
                    // "0" gives "1", "-3" gives "1", "25" gives "10" and "007" gives "7".
                    // Non-numeric text is kept as typed. A limit of 0 turns every number into "0".
                    text = Math.min(atLeastOne, limit.toInt()).toString()
                }
                (state as MutableState<String>).value = text
            }
            else -> {
                val scope = value as LazyListScope
                // The header content is added once, ahead of all sections.
                scope.a(null, TrackingComposables.headerContent)
                for (section in (source as State<List<TrackingChaptersFragment.ChaptersViewModel.Group>>).value) {
                    // Header ids are lazy list keys, so they must be unique among all items. A
                    // duplicate key makes the list throw.
                    val key = section.header.id
                    scope.item(
                        key = key,
                        content = composableLambdaInstance(395203067, true, SectionHeaderContent(section))
                            as (@Composable LazyItemScope.() -> Unit)
                    )
                    val keySelector = ListKeySelectors(12)
                    val chapters = section.items
                    scope.items(
                        chapters.size,
                        ChapterKey(keySelector, chapters),
                        ChapterContentType(NoChapterContentType, chapters),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ChapterItemContent(chapters, owner as TrackingChaptersFragment, state as State<List<progress.TrackingEntry>>)
                        ) as (@Composable LazyItemScope.(Int) -> Unit)
                    )
                }
            }
        }
    }

    /**
     * General form with a State source. The caller picks the branch through i.
     */
    constructor(source: State<*>, owner: Any?, state: MutableState<*>, i: Int) {
        this.i = i
        this.source = source
        this.owner = owner
        this.state = state
    }

    /**
     * Profile list branch (1). owner is the State<Boolean> that controls the optional row.
     */
    constructor(source: UserProfileFragment, state: MutableState<*>, owner: State<*>) {
        i = 1
        this.source = source
        this.state = state
        this.owner = owner
    }

    /**
     * Untyped form. The arguments must match the casts of the chosen branch.
     */
    constructor(state: Any?, source: Any?, owner: Any?, i: Int) {
        this.i = i
        this.state = state
        this.source = source
        this.owner = owner
    }
}
