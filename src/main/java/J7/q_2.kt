package J7

/**
 * Kotlin's three-argument function type under its shrunk name; slot bodies implement it through
 * [c], which [invoke] runs.
 */
interface q_2<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R {
    fun c(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = c(p1, p2, p3)
}
