package preferences

import androidx.preference.ListPreference
import androidx.preference.Preference

/**
 * Summary of a list setting in Settings: the entry the user picked (theme, kind 5; view layout,
 * kind 6; question order; test time format), or nothing while none is picked.
 */
class PreferenceSummaries(val kind: Int) : Preference.SummaryProvider<ListPreference> {
    override fun provideSummary(preference: ListPreference): CharSequence? = preference.entry
}

/** The test time format's summary, the same picked entry. */
typealias TimeFormatSummaries = PreferenceSummaries
