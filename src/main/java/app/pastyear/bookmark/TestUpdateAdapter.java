/*
 * Gives Room the UPDATE OR REPLACE statement for the past_year_question_tests table and binds one
 * PastYearQuestionTest to its 28 placeholders. The first 27 placeholders carry the new column
 * values in the same order and encoding as TestInsertAdapter. The 28th carries the testId that
 * selects the row. Room's EntityDeletionOrUpdateAdapter compiles createQuery() and calls bind()
 * for each entity, adding up the rows changed.
 */
package app.pastyear.bookmark;


import com.tellefen.android.pastyearquestion.database.PastYearQuestionDatabase_Impl;
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest;

import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.converters.TypeConverters;
import app.question.Question;
import app.quizsession.room.SectionListConverter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final TestDao owner;

  public TestUpdateAdapter(final TestDao owner,final PastYearQuestionDatabase_Impl database) {
    super(database);
    this.owner = owner;
  }

  @Override
  public String createQuery() {
    // testId appears both in SET and in WHERE, bound to the same value, so the key stays
    // unchanged. OR REPLACE lets the update remove another row that would clash on a uniqueness
    // constraint instead of aborting. An entity whose testId matches no row changes nothing and
    // inserts nothing.
    return "UPDATE OR REPLACE `past_year_question_tests` SET `testId` = ?,`title` = ?,`sections` = ?,`userState` = ?,`type` = ?,`time` = ?,`performance_correct` = ?,`performance_wrong` = ?,`performance_unAttempt` = ?,`performance_attempt` = ?,`performance_positiveMarks` = ?,`performance_negativeMarks` = ?,`performance_maxPositiveMarks` = ?,`performance_maxNegativeMarks` = ?,`performance_maxTime` = ?,`performance_timeTaken` = ?,`performance_accuracy` = ?,`performance_totalQuestions` = ?,`metadata_id` = ?,`metadata_country` = ?,`metadata_examGroup` = ?,`metadata_exam` = ?,`metadata_subject` = ?,`metadata_chapter` = ?,`metadata_paperId` = ?,`metadata_paperTitle` = ?,`metadata_isStrict` = ? WHERE `testId` = ?";
  }

  // binds the entity's columns, then its id for the WHERE clause
  @Override
  public void bind(final SupportSQLiteStatement statement,final Object o) {
    final PastYearQuestionTest entity = (PastYearQuestionTest) o;
    statement.bindString(1, entity.getTestId());
    statement.bindString(2, entity.getTitle());
    // The owner's list converter is fetched, but the sections are serialized through
    // ApiClient.gson below.
    final SectionListConverter _tmpListConverter = owner.listConverter;
    final String _tmp;
    final List<PastYearQuestionTest.Group> _tmp_1 = entity.getQuestionsGroup();
    // A null sections list is written as SQL NULL; otherwise its Gson JSON must stay parseable by
    // SectionListConverter.toSections.
    if (_tmp_1 != null) {
      _tmp = ApiClient.gson.toJson(_tmp_1);
    } else {
      _tmp = null;
    }
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmp);
    }
    final String _tmp_2;
    final Map<String, Question.UserState> _tmp_3 = entity.getUserState();
    // User state is serialized the same way, for TypeConverters.parseObjectMap to read back.
    if (_tmp_3 != null) {
      _tmp_2 = ApiClient.gson.toJson(_tmp_3);
    } else {
      _tmp_2 = null;
    }
    if (_tmp_2 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_2);
    }
    statement.bindString(5, entity.getType());
    // A null time can be written here, but the query classes throw IllegalStateException when they
    // read that row again.
    final Long _tmp_4 = TypeConverters.dateToMillis(entity.getTime());
    if (_tmp_4 == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp_4);
    }
    // Performance and MetaData are dereferenced without a check, so both must be non-null on the
    // entity.
    final PastYearQuestionTest.Performance _tmpPerformance = entity.getPerformance();
    statement.bindLong(7, _tmpPerformance.getCorrect());
    statement.bindLong(8, _tmpPerformance.getWrong());
    statement.bindLong(9, _tmpPerformance.getUnAttempt());
    statement.bindLong(10, _tmpPerformance.getAttempt());
    statement.bindDouble(11, _tmpPerformance.getPositiveMarks());
    statement.bindDouble(12, _tmpPerformance.getNegativeMarks());
    statement.bindDouble(13, _tmpPerformance.getMaxPositiveMarks());
    statement.bindDouble(14, _tmpPerformance.getMaxNegativeMarks());
    statement.bindLong(15, _tmpPerformance.getMaxTime());
    statement.bindLong(16, _tmpPerformance.getTimeTaken());
    statement.bindDouble(17, _tmpPerformance.getAccuracy());
    statement.bindLong(18, _tmpPerformance.getTotalQuestions());
    final PastYearQuestionTest.MetaData _tmpMetadata = entity.getMetaData();
    if (_tmpMetadata.getId() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, _tmpMetadata.getId());
    }
    statement.bindString(20, _tmpMetadata.getCountry());
    statement.bindString(21, _tmpMetadata.getExamGroup());
    statement.bindString(22, _tmpMetadata.getExam());
    if (_tmpMetadata.getSubject() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, _tmpMetadata.getSubject());
    }
    if (_tmpMetadata.getChapter() == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, _tmpMetadata.getChapter());
    }
    if (_tmpMetadata.getPaperId() == null) {
      statement.bindNull(25);
    } else {
      statement.bindString(25, _tmpMetadata.getPaperId());
    }
    if (_tmpMetadata.getPaperTitle() == null) {
      statement.bindNull(26);
    } else {
      statement.bindString(26, _tmpMetadata.getPaperTitle());
    }
    // Stored as 1 or 0 so that the readers' != 0 test restores it.
    statement.bindLong(27, _tmpMetadata.isStrict() ? 1L : 0L);
    // Binding the same getTestId() value used at index 1 keeps SET and WHERE in agreement.
    // Changing one without the other would move the row to a new key or miss it.
    statement.bindString(28, entity.getTestId());
  }
}
