/*
 * Minified names of animation-core, as the exam chooser's grid (metadata ChooseExamContent,
 * ChooseExamGridItem) uses them: b_2 is the Float Animatable of the chosen exam's border, d_2.a
 * its factory (AnimatableKt.Animatable(initialValue)). R8 renamed them in the build the files come
 * from.
 */
package androidx.compose.animation.core

typealias b_2 = Animatable<Float, AnimationVector1D>

object d_2 {
    @JvmStatic
    fun a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
