/*
 * Subclasses Gson's TypeToken so the QuestionType argument stays readable at runtime.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.core.models.QuestionType

class QuestionTypeTokenB : com.google.gson.reflect.TypeToken<QuestionType>()
