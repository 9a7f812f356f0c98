package com.tellefen.android.practice

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** R1: a chapter's concept questions, shown in the language chosen when a question has it. */
@RunWith(RobolectricTestRunner::class)
class QuestionRepositoryTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun languageChoiceFallsBackToEnglish() = runBlocking {
        val questions = QuestionRepository.getQuestions("kinematics")
        assertEquals(3, questions.size)
        assertEquals(setOf("en", "hi"), questions[0].languages)
        assertTrue(questions[0].getQuestion("hi").content!!.startsWith("एक कार"))
        // The third question has no Hindi text: choosing Hindi shows it in English.
        assertEquals("en", questions[2].resolveLanguage("hi"))
        assertEquals(listOf("B"), questions[2].getQuestion("hi").correctOptions)
    }

    @Test
    fun chapterWithoutQuestionsIsEmpty() = runBlocking {
        assertEquals(0, QuestionRepository.getQuestions("limits").size)
    }
}
