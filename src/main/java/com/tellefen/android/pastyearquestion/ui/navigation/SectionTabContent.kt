package com.tellefen.android.pastyearquestion.ui.navigation

/**
 * A section chip's label as the section chips row ([TestListItems]) names it: the section's title,
 * [ModelLabelChip].
 */
typealias SectionTabContent = ModelLabelChip
