package app.quizsession.room

import api.ApiClient
import com.google.gson.reflect.TypeToken
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/**
 * The `sections` column of `past_year_question_tests`: a test's question groups, stored as Gson
 * JSON text (TestInsertAdapter writes it). Null or empty text reads as no groups, as the map
 * columns' converters (TypeConverters) read it.
 */
class SectionListConverter {
    /** The groups stored in [json]. */
    fun toSectionList(json: String?): List<PastYearQuestionTest.Group> = toSections(json)

    companion object {
        private val sectionsType = object : TypeToken<List<PastYearQuestionTest.Group>>() {}.type

        /** The groups stored in [json]. */
        @JvmStatic
        fun toSections(json: String?): List<PastYearQuestionTest.Group> =
            if (json.isNullOrEmpty()) emptyList() else ApiClient.gson.fromJson(json, sectionsType)
    }
}
