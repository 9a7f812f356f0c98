package navigation

import androidx.navigation.NavOptionsBuilder

/** Navigation options by kind: 5 the app's default screen-change animations. */
class NavOptionsActions(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        require(kind == 5) { "unknown kind $kind" }
        builder.applyDefaultOptions()
    }
}
