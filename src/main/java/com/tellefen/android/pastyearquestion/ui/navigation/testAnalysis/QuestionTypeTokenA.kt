package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.core.models.QuestionType

/**
 * Fixes TypeToken's type argument to QuestionType in a named subclass.
 */
class QuestionTypeTokenA : com.google.gson.reflect.TypeToken<QuestionType>()
