/*
 * Minified member of androidx.preference's ListPreference as the merged app routers call it: D() is
 * ListPreference.getEntry(), the label of the selected value.
 */
package androidx.preference

fun ListPreference.D(): CharSequence? = entry
