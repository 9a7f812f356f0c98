package questions

/** The chapter question order's summary in Settings: the picked entry. */
typealias QuestionOrderSummaries = preferences.PreferenceSummaries
