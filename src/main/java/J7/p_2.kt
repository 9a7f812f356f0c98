package J7

/** Kotlin's two-argument function type under its shrunk name (composable slot bodies). */
interface p_2 : (Any?, Any?) -> Any?
