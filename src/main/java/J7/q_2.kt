package J7

/**
 * Kotlin's three-argument function type under its shrunk name; slot bodies implement it through
 * [c], which [invoke] runs.
 */
interface q_2 : (Any?, Any?, Any?) -> Any? {
    fun c(o1: Any?, o2: Any?, o3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = c(p1, p2, p3)
}
