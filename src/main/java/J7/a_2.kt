package J7

/** Kotlin's no-argument function type under its shrunk name (actions the screens hand to buttons). */
interface a_2<out R> : () -> R
