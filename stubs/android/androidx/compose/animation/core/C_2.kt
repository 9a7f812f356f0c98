package androidx.compose.animation.core

/**
 * Stands for animation-core's easing constants (Easing.kt) under their shrunk holder name, as the
 * decompiled files read them: [a] is FastOutSlowInEasing, the first of them.
 */
object C_2 {
    @JvmStatic val a: Easing get() = FastOutSlowInEasing
}
