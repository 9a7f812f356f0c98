package data

import com.tellefen.android.tests.impl.GetTestById
import com.tellefen.android.tests.impl.GetTestSessionByIdCoroutine
import com.tellefen.android.tests.impl.submitTest
import com.tellefen.android.tests.impl.syncSession
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure

/**
 * The test-series calls the prepare screen makes, over the test-series API's loaders: a test's
 * saved session, the whole test, and the submission of a session left from an earlier attempt.
 */
object TestsModule {
    val api = Api

    object Api {
        /** The user's saved session of test [id], or null when there is none. */
        suspend fun getSession(id: String): TestSession? = GetTestSessionByIdCoroutine(id)()

        /** Test [id] with its questions, with out-of-syllabus questions when [outOfSyllabus]. */
        suspend fun getTest(id: String, outOfSyllabus: Boolean): TestStructure = GetTestById(id, outOfSyllabus)()
    }

    /** Saves [session] on the server and submits it there, which scores it as an attempt. */
    suspend fun submitSession(session: TestSession) {
        syncSession(session)
        submitTest(session.testId)
    }
}
