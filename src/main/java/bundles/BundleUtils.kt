package bundles

import android.os.Bundle

/** Bundles in the decompiled call form the gift-card redeem form's lookup uses. */
object BundleUtils {
    /** A bundle of [pairs] (androidx.core's bundleOf). */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
