package params

import android.os.Bundle

/** Builds the Bundle of an analytics event's (or a fragment's) parameters from pairs. */
object AnalyticsParams {
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    @JvmStatic fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
