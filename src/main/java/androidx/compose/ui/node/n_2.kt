package androidx.compose.ui.node

/**
 * An ordering the app's list screens use, by kind, under its minified name (it is the app's own
 * class, not Compose's): 1 orders items by their text form.
 */
class n_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        require(kind == 1) { "unknown kind $kind" }
        return a.toString().compareTo(b.toString())
    }
}
