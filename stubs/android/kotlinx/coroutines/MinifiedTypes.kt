/*
 * Minified names of served library types, as the decompiled files import them; each
 * stands for the served type it names (R8 renamed them in the build the files come from).
 */
package kotlinx.coroutines

typealias E_2 = kotlinx.coroutines.CoroutineScope
