/*
 * Stands for the enum switch map the minifier placed under this name for In-App Messaging's
 * message filter: b(case) numbers the displayable details kinds 0 to 3 (banner, modal, image only,
 * card) and answers -1 for a message without displayable details.
 */
package androidx.datastore.preferences

import messages.DetailsCase

object g_2 {
    @JvmStatic
    fun b(case: DetailsCase): Int = when (case) {
        DetailsCase.BANNER -> 0
        DetailsCase.MODAL -> 1
        DetailsCase.IMAGE_ONLY -> 2
        DetailsCase.CARD -> 3
        DetailsCase.DETAILS_NOT_SET -> -1
    }
}
