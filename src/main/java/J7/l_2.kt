package J7

/** Kotlin's one-argument function type under its shrunk name (list content, callbacks). */
interface l_2 : (Any?) -> Unit
