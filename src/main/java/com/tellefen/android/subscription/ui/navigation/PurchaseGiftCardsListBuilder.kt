/*
 * Fills a lazy list with two sections in a fixed order: a "header-plans" item, then the plan
 * entries, then a "header-extra" item and the extra entries. For each section it builds an indexed
 * key function, an indexed content-type function and an item content object from
 * PurchaseGiftCardsFragment nested types. It passes these with the list size to lazyColumn.d. Both
 * content objects share the same fragment, navController and scrollState.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.lazy.C_2
import androidx.compose.runtime.u1_2
import androidx.navigation.i
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizSelectors
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterSelectors
import compose.LazyListHelpers
import composehelpers.d

/**
 * plans and extras are untyped lists; here only their sizes are read, and the lists are handed to
 * the indexed helpers.
 */
class PurchaseGiftCardsListBuilder constructor(
    private val plans: List<*>,
    private val extras: List<*>,
    private val fragment: PurchaseGiftCardsFragment,
    private val navController: i,
    private val scrollState: u1_2<*>
) : Function1<C_2, Unit> {

    override fun invoke(lazyColumn: C_2) {

        // The header is added even when plans is empty; in that case the count passed to
        // lazyColumn.d below is 0.
        LazyListHelpers.item(lazyColumn, "header-plans", PurchaseGiftCardsComposables.plansHeader, 2)

        val planKey = QuizSelectors(13)
        val planCount = plans.size
        // Keys pair the plan list with QuizSelectors(13), while content types use
        // NullTestKeyFunction instead.
        val planKeys = PurchaseGiftCardsFragment.IndexedTestKey(planKey, plans)
        val planContentTypes = PurchaseGiftCardsFragment.IndexedTestContentType(
            PurchaseGiftCardsFragment.NullTestKeyFunction, plans
        )
        val planContent = PurchaseGiftCardsFragment.PlanItemContent(plans, fragment, navController, scrollState)
        lazyColumn.d(
            planCount, planKeys, planContentTypes,
            androidx.compose.runtime.internal.a_2(-632812321, true, planContent)
        )

        LazyListHelpers.item(lazyColumn, "header-extra", PurchaseGiftCardsComposables.extrasHeader, 2)

        val extraKey = ChapterSelectors(12)
        val extraCount = extras.size
        // Extras follow the same pattern as plans, but keys come from ChapterSelectors(12) through
        // IndexedChapterKey and content from ExtraItemContent.
        val extraKeys = PurchaseGiftCardsFragment.IndexedChapterKey(extraKey, extras)
        val extraContentTypes = PurchaseGiftCardsFragment.IndexedChapterContentType(
            PurchaseGiftCardsFragment.NullChapterKeyFunction, extras
        )
        val extraContent = PurchaseGiftCardsFragment.ExtraItemContent(extras, fragment, navController, scrollState)
        lazyColumn.d(
            extraCount, extraKeys, extraContentTypes,
            androidx.compose.runtime.internal.a_2(-632812321, true, extraContent)
        )
    }
}
