/*
 * Each public method follows one shape: an optional local-database branch gated by the login
 * preference, then a backend call on the IO dispatcher whose throwable goes to fail with a Gson
 * Type for that call's error body. A response that arrives without throwing is still rejected when
 * its statusCode is nonzero. fetchSession always calls the backend, whatever the login state. In
 * the local branch, DAO calls run on the caller's dispatcher and only the toasts switch to the
 * main one.
 */
package com.tellefen.android.pastyearquestion.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import network.NetworkChecker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import preferences.PreferencesProvider
import responses.ApiResponse
import responses.PagedResponse
import retrofit2.HttpException
import java.lang.reflect.Type
import java.util.Date
import android.widget.Toast

/**
 * Practice-session operations for [PracticeSessionImpl].
 *
 * When the user is not logged in the local database is used; otherwise the
 * backend is called. Backend failures are normalised by the private [fail]
 * helper (logs error + analytics outside debug builds, throws [ServiceException]).
 */
object PracticeSessionRemoteSync {

    suspend fun removeSession(questionId: String, groupId: String) {
        if (!PreferencesProvider.isLoggedIn()) {
            val dao = PastYearQuestionDatabase.getInstance().bookmarkDao
            val bookmark = dao.findByPair(groupId, questionId)
            if (bookmark != null) dao.insertAll(arrayOf(bookmark))
            return
        }

        // The try expression yields either the call's response or the Nothing from fail, so
        // response is always a usable value after this point.
        val response = try {
            withContext(Dispatchers.IO) {
                deleteBookmarkQuestion(groupId, questionId)
            }
        } catch (e: Throwable) {
            fail(e, TestDeleteTypeToken().type)
        }
        // Zero is success; any other status, even in a response that parsed without an exception,
        // becomes that response's own exception.
        if (response.statusCode != 0) {
            throw response.toException()
        }
    }

    /**
     * A null groupId is passed on unchanged to the list call, and the page is returned only when
     * its statusCode is zero.
     */
    suspend fun fetchSession(questionId: String, groupId: String?): PagedResponse<BookmarkedQuestion> {
        val response = try {
            withContext(Dispatchers.IO) {
                LoadRemoteListSafeHttpCall(questionId, groupId)()
            }
        } catch (e: Throwable) {
            fail(e, BookmarkResponseTypeToken().type)
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return response
    }

    suspend fun saveSession(questionId: String, groupId: String, id: String) {
        if (!PreferencesProvider.isLoggedIn()) {
            val dao = PastYearQuestionDatabase.getInstance().bookmarkDao
            val bookmark = dao.findByPair(groupId, questionId) ?: return
            dao.insertAll(arrayOf(bookmark))
            // The copy moves the bookmark into group id and stamps createdAt with the current
            // time.
            dao.update(bookmark.copy(groupId = id, createdAt = Date()))
            return
        }
        val response = try {
            withContext(Dispatchers.IO) {
                MoveSafeHttpCall(questionId, groupId, id)()
            }
        } catch (e: Throwable) {
            fail(e, MoveResponseTypeToken().type)
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
    }

    /**
     * Returns true when the bookmark was accepted and false when the local branch refused it after
     * showing a toast. Remote failures throw instead of returning false. forceRemote sends a
     * logged-out user to the backend as well.
     */
    suspend fun syncSession(bookmark: BookmarkedQuestion, forceRemote: Boolean): Boolean {
        if (!forceRemote && !PreferencesProvider.isLoggedIn()) {
            val dao = PastYearQuestionDatabase.getInstance().bookmarkDao
            val questionId = bookmark.questionId
            val groupId = bookmark.groupId

            // A session holding 90 or more questions only accepts ones it already has.
            val groupCount = dao.countByGroup(groupId)
            if (groupCount >= 90) {
                // Example: a group of 90 with a new question gets the full message and false. If
                // the question is already in it, this check passes, but the duplicate check below
                // still returns false.
                val groupBookmark = dao.findByPair(groupId, questionId)
                if (groupBookmark == null) {
                    // Toast must be shown from the main thread, so the message is posted on
                    // Dispatchers.Main before returning.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(ApiClient.requireAppContext(), "Practice session already full. You cannot add more questions to this session.", Toast.LENGTH_SHORT).show()
                    }
                    return false
                }
            }

            val existed = dao.findByPair(groupId, questionId)
            if (existed == null) {
                dao.update(bookmark)
                return true
            }
            withContext(Dispatchers.Main) {
                Toast.makeText(ApiClient.requireAppContext(), "Bookmark already exist for this session", Toast.LENGTH_SHORT).show()
            }
            return false
        }

        val response = try {
            withContext(Dispatchers.IO) {
                BookmarkSubmitCoroutine(bookmark).run()
            }
        } catch (e: Throwable) {
            fail(e, BookmarkQuestionSink().type)
        }
        if (response.statusCode != 0) {
            throw response.toException()
        }
        return true
    }

    /**
     * Returning Nothing lets each catch block use this call as its value. An error body that is
     * missing or fails to parse becomes an unknown error. A cancellation is rethrown as it is. Other
     * throwables are kept as the cause and flagged as connection errors when offline.
     */
    private fun fail(e: Throwable, responseType: Type): Nothing {
        if (e is CancellationException) throw e
        // The Type decides how the error body is parsed. Any failure while reading or parsing
        // falls back to an unknown error instead of escaping.
        val exception = if (e is HttpException) {
            runCatching {
                val body = e.response()?.errorBody()?.string()
                val response = if (body != null) {
                    ApiClient.gson.fromJson<ApiResponse>(body, responseType)
                } else null

                response?.toException() ?: ServiceException.createUnknownError()
            }.getOrElse { ServiceException.createUnknownError() }
        } else {
            ServiceException.createUnknownError().apply {
                if (!NetworkChecker.isConnected()) {
                    setConnectionError()
                }
                setCause(e)
            }
        }

        // Release builds send the exception to the error logger and an http_error analytics event,
        // with a null message sent as an empty string. Debug builds only print the cause.
        if (!ApiClient.isDebug()) {
            ApiClient.ErrorLogger.log(exception)
            AnalyticsProvider.get().logEvent(
                "http_error",
                bundleOf(
                    "code" to exception.code,
                    "message" to (exception.message ?: ""),
                )
            )
        } else {
            exception.cause?.printStackTrace()
        }

        throw exception
    }
}
