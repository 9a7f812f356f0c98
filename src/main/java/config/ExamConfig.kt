package config

import android.content.Context
import android.content.SharedPreferences
import api.ApiClient

/**
 * The exam the user prepares for: country (also the currency key), exam group, exam and its
 * title, kept in the exam preferences under user.currency, user.examGroup, user.exam and
 * user.examTitle (ChooseExamFragment writes them). Until one is chosen, the app's defaults from
 * its manifest meta-data (com.tellefen.android.core.DEFAULT_COUNTRY, DEFAULT_EXAM_GROUP,
 * DEFAULT_EXAM, DEFAULT_EXAM_TITLE) stand.
 */
object ExamConfig {
    private const val PREFERENCES = "core.exam"
    private const val META_PREFIX = "com.tellefen.android.core.DEFAULT_"

    @get:JvmName("preferencesValue")
    val preferences: SharedPreferences
        get() = ApiClient.requireAppContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic fun preferences(): SharedPreferences = preferences

    private fun default(name: String): String =
        ApiClient.applicationInfo().metaData?.getString(META_PREFIX + name) ?: ""

    val defaultCurrency: String get() = default("COUNTRY")

    /** The currency the products were last fetched in; "_not-initialized" until resolved. */
    var cachedCurrency: String = "_not-initialized"

    /** Stores the defaults for every value not chosen yet. */
    @JvmStatic fun initDefaults() {
        val editor = preferences.edit()
        for ((key, name) in listOf("user.currency" to "COUNTRY", "user.examGroup" to "EXAM_GROUP",
            "user.exam" to "EXAM", "user.examTitle" to "EXAM_TITLE")) {
            if (!preferences.contains(key)) editor.putString(key, default(name))
        }
        editor.commit()
    }

    private fun read(key: String, default: String): String = preferences.getString(key, null) ?: default(default)

    @get:JvmName("currencyValue")
    var currency: String
        get() = read("user.currency", "COUNTRY")
        set(value) = preferences.edit().putString("user.currency", value).apply()

    @get:JvmName("examGroupValue")
    var examGroup: String
        get() = read("user.examGroup", "EXAM_GROUP")
        set(value) = preferences.edit().putString("user.examGroup", value).apply()

    @get:JvmName("examValue")
    var exam: String
        get() = read("user.exam", "EXAM")
        set(value) = preferences.edit().putString("user.exam", value).apply()

    var examTitle: String
        get() = read("user.examTitle", "EXAM_TITLE")
        set(value) = preferences.edit().putString("user.examTitle", value).apply()

    @get:JvmName("examIdValue")
    val examId: String get() = exam

    /** The content language: the device's language. */
    @get:JvmName("languageValue")
    val language: String get() = java.util.Locale.getDefault().language

    @JvmStatic fun getCountry(): String = currency
    @JvmStatic fun getExamGroup(): String = examGroup
    @JvmStatic fun getExam(): String = exam
    /** The exam's parts as the notification topic names them: exam, then group, then country. */
    @JvmStatic fun getSubject(): String = examGroup
    @JvmStatic fun getLevel(): String = currency
    @JvmStatic fun examGroup(): String = examGroup
    @JvmStatic fun exam(): String = exam
    @JvmStatic fun examId(): String = exam
    @JvmStatic fun language(): String = language
    @JvmStatic fun currentExamGroup(): String = examGroup
    @JvmStatic fun currentExam(): String = exam
    @JvmStatic fun selectedExamName(): String = examTitle

    /** The current exam settings, as the screens read them. */
    object DefaultSettings {
        val country: String get() = ExamConfig.currency
        val examGroup: String get() = ExamConfig.examGroup
        val exam: String get() = ExamConfig.exam
        @JvmStatic fun defaultCountry(): String = country
        @JvmStatic fun defaultExamGroup(): String = examGroup
        @JvmStatic fun defaultExam(): String = exam
        @JvmStatic fun examId(): String = exam
        @JvmStatic fun examStream(): String = examGroup
        @JvmStatic fun examLanguage(): String = ExamConfig.language
        @JvmStatic fun title(): String = ExamConfig.examTitle
        /** Changes whenever the chosen exam changes. */
        @JvmStatic fun currentKey(): String = "$country/$examGroup/$exam"
    }
}
