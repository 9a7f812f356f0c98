package nav

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the screens that navigate with `navOptions(NavOptionsLambda(kind))`:
 * every kind opens its destination with the app's screen transitions ([applyDefaults]).
 */
class NavOptionsLambda(@JvmField val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.applyDefaults()
    }
}
