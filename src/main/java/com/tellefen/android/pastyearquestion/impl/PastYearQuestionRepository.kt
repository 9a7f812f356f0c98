/*
 * Serves bookmark groups of past-year questions and their bookmarked questions from either the
 * on-device database or the server, chosen on each call by PreferencesProvider.shouldUseRemote();
 * refreshPapers and savePaper can force the server with forceRemote. Local branches use testDao
 * for groups and bookmarkDao for bookmarked question ids. Remote branches run the blocking call on
 * Dispatchers.IO, pass thrown errors to handleError with a Gson type for the error body, and throw
 * the response's own exception when statusCode is not 0. getGroupDetails builds on refreshPapers,
 * and bookmarkedQuestions returns a paged flow from the active source.
 */
package com.tellefen.android.pastyearquestion.impl

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import api.ApiClient
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.EGPastQuestion
import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.tellefen.android.pastyearquestion.database.entity.BookmarkGroupDetails
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.paging.BookmarkQuestionsRemoteSource
import kotlinx.coroutines.withContext
import network.NetworkChecker
import preferences.PreferencesProvider
import responses.ApiResponse
import retrofit2.HttpException
import java.lang.reflect.Type

/**
 * Holds no state of its own, so a changed preference takes effect from the next call. A flow from
 * bookmarkedQuestions keeps the source chosen when it was created.
 */
internal object PastYearQuestionRepository {

    suspend fun deleteQuestionPaper(key: String) {
        if (PreferencesProvider.shouldUseRemote().not()) {
            val db = PastYearQuestionDatabase.getInstance()
            // A missing group ends the call quietly; otherwise the group row is removed, then the
            // bookmarks stored under the same key.
            val entity = db.testDao.findGroupById(key) ?: return
            db.testDao.deleteByKey(entity.groupId)
            db.bookmarkDao.deleteByKey(key)
            return
        }
        // Any failure from the blocking call other than cancellation, not only HTTP errors, is
        // rethrown as a ServiceException through handleError.
        val res = try {
            withContext(Dispatchers.IO) { bookmarkGroupDeleteCall(key) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw handleError(e, PaperListToken().type)
        }
        // A response that arrives with a statusCode other than 0 throws its own exception rather
        // than one built by handleError.
        if (res.statusCode != 0) throw res.toException()
    }

    suspend fun fetchPapersBySubject(key: String): List<PastYearQuestion> {
        if (PreferencesProvider.shouldUseRemote().not()) {
            val db = PastYearQuestionDatabase.getInstance()
            val ids = db.bookmarkDao.getQuestionIds(key)
            // Locally a group holds only question ids, so the full questions are loaded by id
            // through EGPastQuestion.
            return EGPastQuestion.instance.fetchQuestionsByIds(ids, true)
        }
        val res = try {
            withContext(Dispatchers.IO) {
                bookmarkGroupQuestionsCall(key)
            }
        } catch (e: Throwable) {
            throw handleError(e, GroupListToken().type)
        }
        if (res.statusCode != 0) throw res.toException()
        // A successful response without results yields an empty list, never null.
        return res.results ?: emptyList()
    }

    suspend fun refreshPapers(forceRemote: Boolean): List<PastYearQuestionBookmarkGroup> {
        if (forceRemote.not() && PreferencesProvider.shouldUseRemote().not()) {
            val db = PastYearQuestionDatabase.getInstance()
            // The entities from getAll are changed in place, and each needs two more bookmarkDao
            // queries for its count and ids, so n groups cost 2n + 1 queries.
            return db.testDao.getAll().map {
                it.apply {
                    count = db.bookmarkDao.countByGroup(groupId)
                    ids = db.bookmarkDao.getQuestionIds(groupId)
                }
            }
        }
        val res = try {
            withContext(Dispatchers.IO) { loadAllBookmarkGroups() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw handleError(e, BookmarkGroupTypeToken().type)
        }
        if (res.statusCode != 0) throw res.toException()
        return res.results ?: emptyList()
    }

    suspend fun savePaper(entity: PastYearQuestionBookmarkGroup, forceRemote: Boolean) {
        // forceRemote skips the local database even when the preference says local; nothing forces
        // the local path.
        if (forceRemote.not() && PreferencesProvider.shouldUseRemote().not()) {
            PastYearQuestionDatabase.getInstance().testDao.insert(entity)
            return
        }

        val res = try {
            withContext(Dispatchers.IO) { submitBookmarkGroup(entity) }
        } catch (e: Throwable) {
            throw handleError(e, BookmarkQuestionTypeToken().type)
        }
        if (res.statusCode != 0) throw res.toException()
    }

    suspend fun renamePaper(key: String, title: String) {
        if (PreferencesProvider.shouldUseRemote().not()) {
            val db = PastYearQuestionDatabase.getInstance()
            val entity = db.testDao.findGroupById(key)
            // An unknown key does nothing; a found group is written back as a copy with only the
            // title changed.
            if (entity != null) {
                db.testDao.upsertAll(arrayOf(entity.copy(title = title)))
            }
            return
        }
        val res = try {
            withContext(Dispatchers.IO) {
                updateBookmarkGroup(key, title)
            }
        } catch (e: Throwable) {
            throw handleError(e, TestTypeToken().type)
        }
        if (res.statusCode != 0) throw res.toException()
    }

    /** The questions bookmarked in group [groupId], page by page (from the server or the device). */
    @Suppress("UNCHECKED_CAST")
    fun bookmarkedQuestions(groupId: String): Flow<PagingData<BookmarkedQuestion>> =
        if (PreferencesProvider.shouldUseRemote()) {
            // Pager calls this factory for each new generation, so a fresh source is built after
            // every invalidation; the cast only sets the generic type Pager expects.
            Pager(PagingConfig(pageSize = 20)) {
                BookmarkQuestionsRemoteSource(groupId) as PagingSource<String, BookmarkedQuestion>
            }.flow
        } else {
            Pager(PagingConfig(pageSize = 20)) {
                PastYearQuestionDatabase.getInstance().bookmarkDao.findByName(groupId)
            }.flow
        }

    /** Group [groupId] with its question count, or null once it no longer exists. */
    suspend fun getGroupDetails(groupId: String): BookmarkGroupDetails? =
        refreshPapers(false).firstOrNull { it.groupId == groupId }
            ?.let { BookmarkGroupDetails(it.groupId, it.title, it.count) }

    // Turns a failed call into a ServiceException, then logs and reports it outside debug builds.
    private fun handleError(e: Throwable, type: Type): ServiceException {
        // For HTTP errors the error body is parsed with the caller's type; a missing response or
        // body, or unparseable JSON, falls back to an unknown error. Only the other branch
        // attaches e as the cause.
        val outputException = if (e is HttpException) {
            try {
                val errorBody = e.response()!!.errorBody()!!.string()
                val res = ApiClient.gson.fromJson<ApiResponse>(errorBody, type)
                res?.toException() ?: ServiceException.UnknownErrorFactory.createUnknownError()
            } catch (ex: Throwable) {
                ServiceException.UnknownErrorFactory.createUnknownError()
            }
        } else {
            ServiceException.UnknownErrorFactory.createUnknownError().apply {
                // A non-HTTP failure while offline is flagged as a connection error, so callers
                // can tell it apart from other unknown errors.
                if (!NetworkChecker.isConnected()) {
                    setConnectionError()
                }
                setCause(e)
            }
        }
        // Debug builds only print the cause. Other builds send the exception to the error logger
        // and record an http_error event with its code and message, using an empty string when the
        // message is null.
        if (ApiClient.isDebug()) {
            outputException.cause?.printStackTrace()
        } else {
            ApiClient.ErrorLogger.log(outputException)
            AnalyticsProvider.get().logEvent(
                "http_error",
                bundleOf("code" to outputException.code, "message" to (outputException.message ?: ""))
            )
        }
        return outputException
    }
}
