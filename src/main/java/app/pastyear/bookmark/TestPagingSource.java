/*
 * Turns each page cursor of a tests query into PastYearQuestionTest objects for Room's
 * LimitOffsetPagingSource, which runs the statement with a limit and offset and calls convertRows
 * once per page. Column positions are found by name. Each row is then split into plain columns, a
 * Performance built from the performance_ columns and a MetaData built from the metadata_ columns.
 * The sections and userState text goes through the DAO's listConverter and
 * TypeConverters.parseObjectMap, and time goes through TypeConverters.toDate. The table names
 * passed to the base class let it invalidate the source when those tables change.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import app.converters.TypeConverters;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TestPagingSource extends androidx.room.paging.LimitOffsetPagingSource<PastYearQuestionTest> {
    /**
     * This DAO supplies the listConverter used for the sections column.
     */
    public final TestDao dao;

    /**
     * tableNames lists the tables whose changes invalidate this source; TestDao passes only
     * past_year_question_tests.
     */
    public TestPagingSource(TestDao dao, androidx.room.RoomSQLiteQuery statement, PastYearQuestionDatabase_Impl database, String... tableNames) {
        super(statement, database, tableNames);
        this.dao = dao;
    }

    /**
     * Rows are read forward from the cursor's current position with moveToNext, so the cursor must
     * not be advanced yet; an empty page returns an empty list.
     */
    @Override
    public final ArrayList<PastYearQuestionTest> convertRows(Cursor cursor) {
        ArrayList<PastYearQuestionTest> ret;
        // All 27 columns must be present, because getColumnIndexOrThrow throws
        // IllegalArgumentException on the first missing one; a SELECT that leaves any of them out
        // cannot be paged.
        final int testIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "testId");
        final int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int sectionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sections");
        final int userStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userState");
        final int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int performance_correctIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_correct");
        final int performance_wrongIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_wrong");
        final int performance_unAttemptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_unAttempt");
        final int performance_attemptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_attempt");
        final int performance_positiveMarksIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_positiveMarks");
        final int performance_negativeMarksIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_negativeMarks");
        final int performance_maxPositiveMarksIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_maxPositiveMarks");
        final int performance_maxNegativeMarksIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_maxNegativeMarks");
        final int performance_maxTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_maxTime");
        final int performance_timeTakenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_timeTaken");
        final int performance_accuracyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_accuracy");
        final int performance_totalQuestionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "performance_totalQuestions");
        final int metadata_idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_id");
        final int metadata_countryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_country");
        final int metadata_examGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_examGroup");
        final int metadata_examIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_exam");
        final int metadata_subjectIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_subject");
        final int metadata_chapterIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_chapter");
        final int metadata_paperIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_paperId");
        final int metadata_paperTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_paperTitle");
        final int metadata_isStrictIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata_isStrict");
        // The list is presized to the page's row count, so a page of 20 rows allocates room for 20
        // entries once.
        final ArrayList<PastYearQuestionTest> roomEntityList = new ArrayList<PastYearQuestionTest>(cursor.getCount());
        // Each pass builds one entity from the current row, and rows keep the query's order, which
        // is newest time first for getTestsByType.
        while (cursor.moveToNext()) {
            final String _tmpTestId;
            _tmpTestId = cursor.getString(testIdIndex);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(titleIndex);
            final String _tmpSections;
            // A NULL sections column is handed to toSectionList as a null string, and
            // toSectionList decides what list it becomes.
            if (cursor.isNull(sectionsIndex)) {
                _tmpSections = null;
            } else {
                _tmpSections = cursor.getString(sectionsIndex);
            }
            final List _tmpSections_1;
            _tmpSections_1 = dao.listConverter.toSectionList(_tmpSections);
            final Map _tmpUserState;
            final String _tmp;
            // userState works the same way: a NULL column reaches parseObjectMap as null.
            if (cursor.isNull(userStateIndex)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(userStateIndex);
            }
            _tmpUserState = TypeConverters.parseObjectMap(_tmp);
            final String _tmpType;
            _tmpType = cursor.getString(typeIndex);
            final Date _tmpTime;
            final Long _tmp_1;
            // time is required: a NULL column, or a null Date from toDate, fails the whole page
            // with IllegalStateException instead of dropping the row.
            if (cursor.isNull(timeIndex)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getLong(timeIndex);
            }
            final Date _tmp_2;
            _tmp_2 = TypeConverters.toDate(_tmp_1);
            if (_tmp_2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
                _tmpTime = _tmp_2;
            }
            final PastYearQuestionTest.Performance _tmpPerformance;
            // Performance columns are read with getInt, getLong and getDouble without NULL checks;
            // an Android cursor reads a NULL in such a column as 0 or 0.0.
            final int _tmpCorrect;
            _tmpCorrect = cursor.getInt(performance_correctIndex);
            final int _tmpWrong;
            _tmpWrong = cursor.getInt(performance_wrongIndex);
            final int _tmpUnAttempt;
            _tmpUnAttempt = cursor.getInt(performance_unAttemptIndex);
            final int _tmpAttempt;
            _tmpAttempt = cursor.getInt(performance_attemptIndex);
            final double _tmpPositiveMarks;
            _tmpPositiveMarks = cursor.getDouble(performance_positiveMarksIndex);
            final double _tmpNegativeMarks;
            _tmpNegativeMarks = cursor.getDouble(performance_negativeMarksIndex);
            final double _tmpMaxPositiveMarks;
            _tmpMaxPositiveMarks = cursor.getDouble(performance_maxPositiveMarksIndex);
            final double _tmpMaxNegativeMarks;
            _tmpMaxNegativeMarks = cursor.getDouble(performance_maxNegativeMarksIndex);
            final long _tmpMaxTime;
            _tmpMaxTime = cursor.getLong(performance_maxTimeIndex);
            final long _tmpTimeTaken;
            _tmpTimeTaken = cursor.getLong(performance_timeTakenIndex);
            final double _tmpAccuracy;
            _tmpAccuracy = cursor.getDouble(performance_accuracyIndex);
            final int _tmpTotalQuestions;
            _tmpTotalQuestions = cursor.getInt(performance_totalQuestionsIndex);
            // Arguments follow the Performance constructor: the four counts, then the four mark
            // values, then maxTime and timeTaken as longs, then accuracy and totalQuestions.
            _tmpPerformance = new PastYearQuestionTest.Performance(_tmpCorrect, _tmpWrong, _tmpUnAttempt, _tmpAttempt, _tmpPositiveMarks, _tmpNegativeMarks, _tmpMaxPositiveMarks, _tmpMaxNegativeMarks, _tmpMaxTime, _tmpTimeTaken, _tmpAccuracy, _tmpTotalQuestions);
            final PastYearQuestionTest.MetaData _tmpMetaData;
            final String _tmpId;
            // In MetaData, id, subject, chapter, paperId and paperTitle may be NULL and stay null,
            // while country, examGroup and exam are read as stored.
            if (cursor.isNull(metadata_idIndex)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(metadata_idIndex);
            }
            final String _tmpCountry;
            _tmpCountry = cursor.getString(metadata_countryIndex);
            final String _tmpExamGroup;
            _tmpExamGroup = cursor.getString(metadata_examGroupIndex);
            final String _tmpExam;
            _tmpExam = cursor.getString(metadata_examIndex);
            final String _tmpSubject;
            if (cursor.isNull(metadata_subjectIndex)) {
                _tmpSubject = null;
            } else {
                _tmpSubject = cursor.getString(metadata_subjectIndex);
            }
            final String _tmpChapter;
            if (cursor.isNull(metadata_chapterIndex)) {
                _tmpChapter = null;
            } else {
                _tmpChapter = cursor.getString(metadata_chapterIndex);
            }
            final String _tmpPaperId;
            if (cursor.isNull(metadata_paperIdIndex)) {
                _tmpPaperId = null;
            } else {
                _tmpPaperId = cursor.getString(metadata_paperIdIndex);
            }
            final String _tmpPaperTitle;
            if (cursor.isNull(metadata_paperTitleIndex)) {
                _tmpPaperTitle = null;
            } else {
                _tmpPaperTitle = cursor.getString(metadata_paperTitleIndex);
            }
            final boolean _tmpIsStrict;
            final int _tmp_3;
            // isStrict is stored as an integer and any non-zero value means true, so 1 gives true
            // and 0 gives false.
            _tmp_3 = cursor.getInt(metadata_isStrictIndex);
            _tmpIsStrict = _tmp_3 != 0;
            _tmpMetaData = new PastYearQuestionTest.MetaData(_tmpId, _tmpCountry, _tmpExamGroup, _tmpExam, _tmpSubject, _tmpChapter, _tmpPaperId, _tmpPaperTitle, _tmpIsStrict);
            // The entity constructor takes sections, performance, userState, metadata, type and
            // time in that order, which differs from the column order above.
            roomEntityList.add(new PastYearQuestionTest(_tmpTestId, _tmpTitle, _tmpSections_1, _tmpPerformance, _tmpUserState, _tmpMetaData, _tmpType, _tmpTime));
        }
        ret = roomEntityList;
        return ret;
    }
}
