/*
 * Checks three conversions: a Date round-trips through epoch millis, a JSON-encoded question type
 * becomes its enum, and question-state maps are read from JSON with either short or long field
 * names.
 */
package app.converters

import com.tellefen.android.core.models.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The Room converters that store question state, types and dates as columns. */
class TypeConvertersTest {
    @Test
    fun datesRoundTripAndNullStaysNull() {
        // The same millis go in and come out, so the Date equality holds exactly.
        assertEquals(Date(1_700_000_000_000), TypeConverters.toDate(TypeConverters.dateToMillis(Date(1_700_000_000_000))))
        assertNull(TypeConverters.toDate(null))
        assertNull(TypeConverters.dateToMillis(null))
    }

    @Test
    fun questionTypeReadsItsWireNameAndJsonNullFallsBackToMcq() {
        assertEquals(QuestionType.T_F, TypeConverters.parseQuestionType("\"t/f\""))
        // The JSON text null falls back to MCQ, while a Kotlin null input (next line) gives null.
        assertEquals(QuestionType.MCQ, TypeConverters.parseQuestionType("null"))
        assertNull(TypeConverters.parseQuestionType(null))
    }

    @Test
    fun stateMapsReadShortAndLongKeysAndEmptyTextGivesAnEditableMap() {
        // q1 uses the short keys ir and ts, q2 the long keys isRight and timeSpent; both sets must
        // fill the same fields.
        val states = TypeConverters.parseObjectMap("""{"q1":{"position":3,"ir":true,"ts":40},"q2":{"isRight":false,"timeSpent":7}}""")
        assertEquals(3, states["q1"]!!.position)
        assertTrue(states["q1"]!!.isRight)
        assertEquals(7L, states["q2"]!!.timeSpent)
        assertTrue(TypeConverters.parseObjectMap(null).isEmpty())
        // The empty-text map must be mutable, because the next line writes an entry into it.
        val practice = TypeConverters.parseStringMap("")
        practice["q"] = TypeConverters.parseStringMap("""{"q":{"ir":true}}""")["q"]!!
        assertTrue(practice["q"]!!.isRight)
    }
}
