/*
 * Minified runtime type the plan list names (v1_2, a ProvidableCompositionLocal such as
 * material's LocalTypography), given its served type.
 */
package androidx.compose.runtime

typealias v1_2 = ProvidableCompositionLocal<*>
