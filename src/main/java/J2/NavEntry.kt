package J2

import J7.Function1
import androidx.navigation.i

class NavEntry(
    val id: String,
    val title: String,
    val route: String,
    val action: Function1<i, Unit>
) {
    /**
     * Starts null and is set after construction, outside the constructor.
     */
    var items: List<kotlin.Any?>? = null
}
