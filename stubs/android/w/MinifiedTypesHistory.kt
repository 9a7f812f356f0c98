/*
 * Minified names of compose-foundation's shape types that the tests history's card reads:
 * h_2 is RoundedCornerShape.
 */
package w

typealias h_2 = androidx.compose.foundation.shape.RoundedCornerShape
