package J7

/** Kotlin's two-argument function type under its shrunk name (composable slot bodies). */
interface p_2<in P1, in P2, out R> : (P1, P2) -> R
