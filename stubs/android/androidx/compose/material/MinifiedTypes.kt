/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package androidx.compose.material

typealias S3_2 = androidx.compose.material.Typography
typealias Z_2 = androidx.compose.material.Colors
typealias J_2 = androidx.compose.material.ButtonDefaults
