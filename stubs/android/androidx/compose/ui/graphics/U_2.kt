/*
 * Stand-in for compose-ui-graphics' RectangleShapeKt under its minified name U_2, as the
 * decompiled files read it: U_2.a is RectangleShape.
 */
package androidx.compose.ui.graphics

object U_2 {
    @JvmField
    val a: Shape = RectangleShape
}
