/*
 * Runs a Room query and maps every row of its cursor to a PastYearQuestionTest, returning them in
 * cursor order. Column positions are resolved by name once. The loop then converts each row the
 * same way TestByIdQuery converts its single row: JSON text for sections and user state, a
 * required Date for time, and nested Performance and MetaData objects. The cursor is closed and
 * the statement released in a finally block, so one instance serves a single call.
 */
package app.pastyear.bookmark;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.converters.TypeConverters;
import app.question.Question;
import app.quizsession.room.SectionListConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestListQuery implements Callable<List<PastYearQuestionTest>> {
  // Prepared statement whose arguments are bound before this object runs it.
  public final RoomSQLiteQuery roomSql;

  public final TestDao owner;

  public TestListQuery(final TestDao owner, final RoomSQLiteQuery roomSQLiteQuery) {
    this.owner = owner;
    this.roomSql = roomSQLiteQuery;
  }

  @Override
  public List<PastYearQuestionTest> call() {
    final PastYearQuestionDatabase_Impl _db = owner.database;
    final RoomSQLiteQuery _statement = roomSql;
    // The false argument asks for a cursor that is not wrapped for cancellation.
    final Cursor _cursor = DBUtil.query(_db, _statement, false);
    try {
      // Resolving indexes before the loop means a result set that lacks any of these names fails
      // at once, before any entity is built, and the lookups are not repeated per row.
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "userState");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTime2 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_correct");
      final int _cursorIndexOfWrong = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_wrong");
      final int _cursorIndexOfUnAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_unAttempt");
      final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_attempt");
      final int _cursorIndexOfPositiveMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_positiveMarks");
      final int _cursorIndexOfNegativeMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_negativeMarks");
      final int _cursorIndexOfMaxPositiveMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_maxPositiveMarks");
      final int _cursorIndexOfMaxNegativeMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_maxNegativeMarks");
      final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_maxTime");
      final int _cursorIndexOfTimeTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_timeTaken");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_accuracy");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_totalQuestions");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_id");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_country");
      final int _cursorIndexOfExamGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_examGroup");
      final int _cursorIndexOfExam = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_exam");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_subject");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_chapter");
      final int _cursorIndexOfPaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_paperId");
      final int _cursorIndexOfPaperTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_paperTitle");
      final int _cursorIndexOfIsStrict = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_isStrict");
      // Presizing to getCount() avoids growth while adding. A query with no rows skips the loop
      // and returns an empty list, never null.
      final List<PastYearQuestionTest> _result = new ArrayList<PastYearQuestionTest>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the first pass reads row 0. A
      // row that throws during conversion aborts the whole call, and no partial list is returned.
      while(_cursor.moveToNext()) {
        final PastYearQuestionTest _item;
        final String _tmpTestId;
        // testId, title, type, country, examGroup and exam are read without an isNull guard. The
        // remaining text columns are checked first because they may hold NULL.
        _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final List<PastYearQuestionTest.Group> _tmpSections;
        final String _tmp;
        // The isNull check lets a NULL sections column reach the converter as a real null.
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSections);
        }
        _tmpSections = SectionListConverter.toSections(_tmp);
        final Map<String, Question.UserState> _tmpUserState;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserState);
        }
        // User state text is parsed into a map keyed by string; NULL reaches the parser as null.
        _tmpUserState = TypeConverters.parseObjectMap(_tmp_1);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Date _tmpTime2;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime2)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTime2);
        }
        // A null Date from the converter stops the whole list with IllegalStateException. For
        // example, in a three-row result where the second row has NULL time, nothing is returned.
        final Date _tmp_3 = TypeConverters.toDate(_tmp_2);
        if (_tmp_3 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpTime2 = _tmp_3;
        }
        // Twelve performance_ columns feed Performance. Counts use getInt, marks and accuracy use
        // getDouble, and the two times use getLong, mirroring how the adapters bind them.
        final PastYearQuestionTest.Performance _tmpPerformance;
        final int _tmpCorrect;
        _tmpCorrect = _cursor.getInt(_cursorIndexOfCorrect);
        final int _tmpWrong;
        _tmpWrong = _cursor.getInt(_cursorIndexOfWrong);
        final int _tmpUnAttempt;
        _tmpUnAttempt = _cursor.getInt(_cursorIndexOfUnAttempt);
        final int _tmpAttempt;
        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
        final double _tmpPositiveMarks;
        _tmpPositiveMarks = _cursor.getDouble(_cursorIndexOfPositiveMarks);
        final double _tmpNegativeMarks;
        _tmpNegativeMarks = _cursor.getDouble(_cursorIndexOfNegativeMarks);
        final double _tmpMaxPositiveMarks;
        _tmpMaxPositiveMarks = _cursor.getDouble(_cursorIndexOfMaxPositiveMarks);
        final double _tmpMaxNegativeMarks;
        _tmpMaxNegativeMarks = _cursor.getDouble(_cursorIndexOfMaxNegativeMarks);
        final long _tmpMaxTime;
        _tmpMaxTime = _cursor.getLong(_cursorIndexOfMaxTime);
        final long _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getLong(_cursorIndexOfTimeTaken);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        final int _tmpTotalQuestions;
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        _tmpPerformance = new PastYearQuestionTest.Performance(_tmpCorrect,_tmpWrong,_tmpUnAttempt,_tmpAttempt,_tmpPositiveMarks,_tmpNegativeMarks,_tmpMaxPositiveMarks,_tmpMaxNegativeMarks,_tmpMaxTime,_tmpTimeTaken,_tmpAccuracy,_tmpTotalQuestions);
        final PastYearQuestionTest.MetaData _tmpMetadata;
        final String _tmpId;
        // metadata_id, subject, chapter, paperId and paperTitle are the nullable metadata fields.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpExamGroup;
        _tmpExamGroup = _cursor.getString(_cursorIndexOfExamGroup);
        final String _tmpExam;
        _tmpExam = _cursor.getString(_cursorIndexOfExam);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        final String _tmpPaperId;
        if (_cursor.isNull(_cursorIndexOfPaperId)) {
          _tmpPaperId = null;
        } else {
          _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        }
        final String _tmpPaperTitle;
        if (_cursor.isNull(_cursorIndexOfPaperTitle)) {
          _tmpPaperTitle = null;
        } else {
          _tmpPaperTitle = _cursor.getString(_cursorIndexOfPaperTitle);
        }
        final boolean _tmpIsStrict;
        final int _tmp_4;
        // The integer flag maps nonzero to true, so both 1 and 2 read as true and only 0 reads as
        // false.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsStrict);
        _tmpIsStrict = _tmp_4 != 0;
        _tmpMetadata = new PastYearQuestionTest.MetaData(_tmpId,_tmpCountry,_tmpExamGroup,_tmpExam,_tmpSubject,_tmpChapter,_tmpPaperId,_tmpPaperTitle,_tmpIsStrict);
        // Argument order differs from column order (performance comes before user state here), so
        // this call must change together with the entity's constructor.
        _item = new PastYearQuestionTest(_tmpTestId,_tmpTitle,_tmpSections,_tmpPerformance,_tmpUserState,_tmpMetadata,_tmpType,_tmpTime2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to Room's pool; a second call on this instance would reuse
      // a released query.
      _statement.release();
    }
  }
}
