package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import app.store.Product

/**
 * A row-key function picked by [kind], as the gift-card products list keys its extra rows
 * (subscription PurchaseGiftCardsListBuilder, kind 12: a product's id).
 */
class ChapterSelectors(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        12 -> (item as Product).productId
        else -> throw IllegalArgumentException("ChapterSelectors kind $kind")
    }
}
