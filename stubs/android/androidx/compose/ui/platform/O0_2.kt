/*
 * Stand-in for Compose UI's InspectableValueKt under its minified name O0_2: a_5 is its
 * NoInspectorInfo (the inspector information a composed modifier gets outside inspection), as the
 * decompiled chapter sort options pass it to ComposedModifierKt (androidx.compose.ui.g_2.a).
 */
package androidx.compose.ui.platform

object O0_2 {
    @JvmField
    val a_5: InspectorInfo.() -> Unit = NoInspectorInfo
}
