package compose

import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Layout steps of the decompiled gift-card redeem form ([com.tellefen.android.subscription.ui.navigation.RedeemGiftCardContent]). */
object LayoutHelpers {
    /** Writes a node's composite key hash, as [NodeUpdaters.setCompositeKeyHash] does. */
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Any) =
        NodeUpdaters.setCompositeKeyHash(hash, composer, value, setter)

    /** The form's scrolling column keeps clear of the on-screen keyboard (its two fields take typing). */
    fun decorateModifier(modifier: Modifier): Modifier = modifier.imePadding()
}
