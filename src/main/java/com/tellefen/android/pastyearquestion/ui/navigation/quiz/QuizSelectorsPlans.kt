package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import app.store.Product

/**
 * A row-key function picked by [kind], as the gift-card products list keys its pass rows
 * (subscription PurchaseGiftCardsListBuilder, kind 13: a product's id).
 */
class QuizSelectors(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        13 -> (item as Product).productId
        else -> throw IllegalArgumentException("QuizSelectors kind $kind")
    }
}
