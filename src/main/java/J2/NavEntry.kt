package J2

import androidx.navigation.NavController

class NavEntry(
    val id: String,
    val title: String,
    val route: String,
    val action: Function1<NavController, Any?>
) {
    /**
     * Starts null and is set after construction, outside the constructor.
     */
    var items: List<kotlin.Any?>? = null

    /** The entry's picture: the image URL its creators pass third, under [route]. */
    val imageData: Any? get() = route
}
