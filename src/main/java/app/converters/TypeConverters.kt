/*
 * Room type converters: dates are stored as epoch milliseconds, and user-state maps and question
 * types are read from JSON text with the shared Gson from ApiClient.
 */
package app.converters

import androidx.room.TypeConverter
import app.question.Question
import com.tellefen.android.core.models.QuestionType
import com.google.gson.reflect.TypeToken
import java.util.Date
import api.ApiClient

object TypeConverters {
    @TypeConverter
    @JvmStatic
    fun dateToMillis(date: Date?) = date?.time

    @TypeConverter
    @JvmStatic
    fun toDate(l: Long?) = l?.let { Date(it) }

    /**
     * Null or empty text gives an empty map instead of null.
     */
    @TypeConverter
    @JvmStatic
    fun parseObjectMap(s: String?) = if (s.isNullOrEmpty()) emptyMap() else ApiClient.gson.fromJson<Map<String, Question.UserState>>(s, object : TypeToken<Map<String, Question.UserState>>() {}.type)

    @TypeConverter
    @JvmStatic
    fun parseStringMap(s: String?) = if (s.isNullOrEmpty()) mutableMapOf() else ApiClient.gson.fromJson<MutableMap<String, Question.UserPracticeState>>(s, object : TypeToken<MutableMap<String, Question.UserPracticeState>>() {}.type)

    /**
     * Null input stays null, while JSON that parses to null becomes MCQ.
     */
    @TypeConverter
    @JvmStatic
    fun parseQuestionType(s: String?) = s?.let { ApiClient.gson.fromJson<QuestionType>(s, object : TypeToken<QuestionType>() {}.type) ?: QuestionType.MCQ }
}
