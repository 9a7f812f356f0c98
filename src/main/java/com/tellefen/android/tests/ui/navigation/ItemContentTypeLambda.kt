package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.tests.models.TestStructure
import kotlin.jvm.functions.Function1

/**
 * Content type lambda for the section list: every section has a null content type.
 */
class ItemContentTypeLambda(
    private val items: List<TestStructure.TestSection>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check: an invalid index throws instead of returning null.
        items[index]
        return null
    }
}
