package com.tellefen.android.theory.ui

import android.net.Uri
import app.keys.NavigationHelper
import androidx.navigation.navOptions
import config.ExamConfig
import exam.content.Subject

/** Navigates to the chapters screen of [subject] through its deep link. */
class OpenChaptersAction(val subject: Subject, val fragment: SubjectsFragment) : () -> Unit {

    override fun invoke() {
        val navController = NavigationHelper.navControllerFor(fragment)
        val config = ExamConfig.DefaultSettings
        val country = config.country
        val examGroup = config.examGroup
        val exam = config.exam
        val subjectKey = subject.id
        val title = subject.title
        // Uri.Builder encodes each value, so a title "Cell Biology" arrives as
        // title=Cell%20Biology; the subject parameter carries subject.id, not the title.
        val uri = Uri.parse("tellefen://theory/chapters").buildUpon()
            .appendQueryParameter("country", country)
            .appendQueryParameter("examGroup", examGroup)
            .appendQueryParameter("exam", exam)
            .appendQueryParameter("subject", subjectKey)
            .appendQueryParameter("title", title)
            .build()
        navController.navigate(uri, navOptions(ChaptersNavOptions))
    }
}
