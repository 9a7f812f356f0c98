/*
 * Stand-in for compose-ui-unit's TextUnit statics under their minified holder b0.m_2, as the
 * decompiled text-fitting listener (FilterOrLayoutListener) calls them: c(packed) is the value of a
 * text unit in its packed Long form.
 */
package b0

import composehelpers.DecompiledArgs

object m_2 {
    @JvmStatic
    fun c(packed: Long): Float = DecompiledArgs.textUnit(packed).value
}
