package lambdas

import androidx.navigation.NavOptionsBuilder
import nav.applyDefaults

/**
 * The navigation-options block of a screen change (kind 27: the test analysis preview): the app's
 * default transitions.
 */
class ItemLoader(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as NavOptionsBuilder).applyDefaults()
        return Unit
    }
}
