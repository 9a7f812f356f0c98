/*
 * Stand-in for androidx.preference's Preference.SummaryProvider under the minified role name the
 * merged app classes implement (Preference.e_2): d(preference) is provideSummary(preference).
 */
package androidx.preference

interface e_2<T : Preference> : Preference.SummaryProvider<T> {
    fun d(preference: T): CharSequence?

    override fun provideSummary(preference: T): CharSequence? = d(preference)
}
