package com.tellefen.android.pastyearquestion.ui.dialogs

import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import cache.DownloadCache
import okhttp3.OkHttpClient

/**
 * Downloads the images referenced by every part of each sub-question and stores
 * the values returned by [downloadImage] back into those parts.
 */
internal suspend fun PrepareStrictModeDialog.ImageDownloadViewModel.downloadImagesOfQuestion(
    question: PastYearQuestion, client: OkHttpClient
) {
    // Sub-questions are processed one after another, and each field waits for its own download
    // before the next one starts.
    question.questions.values.forEach { subQuestion ->
        subQuestion.direction = downloadImage(client, subQuestion.direction)
        subQuestion.comprehension = downloadImage(client, subQuestion.comprehension)
        subQuestion.content = downloadImage(client, subQuestion.content)
        // Parts with no options are skipped. Option content falls back to an empty string when the
        // download returns null, while the other fields keep null.
        subQuestion.options?.forEach { option ->
            option.content = downloadImage(client, option.content) ?: ""
        }
        subQuestion.answer = downloadImage(client, subQuestion.answer)
        subQuestion.explanation = downloadImage(client, subQuestion.explanation)
    }
}

/** Fetches the images of every part of [question] for offline use (the strict-mode download). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun PrepareStrictModeDialog.ImageDownloadViewModel.DownloadImagesCoroutine(
    question: PastYearQuestion, cache: DownloadCache, client: OkHttpClient
) = downloadImagesOfQuestion(question, client)
