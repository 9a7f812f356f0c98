/*
 * Turns one question into an HTML fragment for a web view: build() makes each block as a string,
 * using an empty string when its flag is off or its data is missing, and then places every block
 * into one template. The blocks are the header badges, the question text, the options with
 * optional user statistics, the answer input, the user's input, the correct answer and an
 * explanation that can come from another language. typeLabel and the show* flags are only read
 * inside build(), so set them before calling it. The markup calls page functions such as
 * selectOption and toggleMarkQuestion, and a JavaScript object named Android for adding,
 * reporting, notes and stats.
 */
package com.tellefen.android.design.html

import android.text.TextUtils
import app.question.Question
import app.question.toDisplayName
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.languageName
import com.tellefen.android.core.extensions.padTwoDigits
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.models.QuestionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import render.renderHtml
import util.isTrue

/**
 * language is the requested language code; each text block is read through getQuestion(language).
 */
class QuestionHtmlBuilder(
    val question: Question,
    val language: String
) {
    /**
     * When set, it is shown as an extra type div at the top of the header; null leaves that div
     * out.
     */
    var typeLabel: String? = null
    /**
     * Each show* flag that is false drops its block from the markup entirely instead of hiding it
     * with CSS.
     */
    var showMarks = true
    var showTime = true
    var showMarkIcon = true
    var showReport = true
    var showAddIcon = true
    var showSubmitButton = true
    var showCorrectAnswer = true

    /**
     * Runs on Dispatchers.Default, so the string building and every renderHtml call happen off the
     * caller's dispatcher.
     */
    suspend fun build(): String = withContext(Dispatchers.Default) {
        // The notice appears only when resolveLanguage returns a different code than the one
        // requested; the rest of the body still reads getQuestion(language).
        val diffLanguage = if (this@QuestionHtmlBuilder.language != question.resolveLanguage(this@QuestionHtmlBuilder.language)) {
            "<div class=\"language-not-available\">This question is not available in ${language.languageName()}</div>"
        } else ""

        val type = typeLabel?.let { "<div class=\"type\">$it</div>" } ?: ""
        // The stored position is zero-based, so position 0 is shown as the first question.
        val position = "<div id=\"questionNumber\" class=\"position\">${(question.userState.position + 1).padTwoDigits()}</div>"
        val time = if (showTime) "<div id=\"time\" class=\"time\">${question.userState.timeSpent.formatHoursMinutesSeconds()}</div>" else ""
        // The stats time shows only when stats are enabled, userStats is present and timeSpent is
        // at least 1000; otherwise it is empty.
        val userStats = if(ApiClient.statsEnabled().isTrue() && question.userStats != null) {
            if(question.userStats!!.timeSpent >= 1000) {
                "<div class=\"time user_stats\" onclick=\"Android.showUserStats();\">${question.userStats?.timeSpent?.formatHoursMinutesSeconds()}" + "</div>"
            } else {""}
        } else {""}
        val marks = if (showMarks) """
                  <div id="posMarks" class="posMarks">+${question.effectiveMarks}</div>
              <div id="negMarks" class="negMarks">-${question.effectiveNegMarks}</div> 
              """.trimIndent() else ""
        val addIcon = if (showAddIcon) """<div class="addIcon" onClick="Android.addQuestion();">
     <img class="icon" src="file:///android_asset/image/plus.svg"/>
 </div>""" else ""

        // marked_star.svg is used for MARKED or ATTEMPTED_MARKED, and star.svg for every other
        // state.
        val markIcon = if (showMarkIcon) {
            """<div id="markIcon" class="markIcon" onclick="toggleMarkQuestion();">
               <img src="file:///android_asset/image/${if (QuestionState.MARKED == question.userState.state || QuestionState.ATTEMPTED_MARKED == question.userState.state) "marked_star.svg" else "star.svg"}"/>
            </div>
            """.trimIndent()
        } else ""

        val report = if (showReport) {
            """
                         <div class="report" onclick="Android.reportQuestion()">
                            <img src="file:///android_asset/image/warning.svg"/>
                         </div>
                     """.trimIndent()
        } else ""

        val questionType = question.type.toDisplayName()
        val direction = question.getQuestion(language).direction?.let {
            """
                      <div class="direction">${it.renderHtml()}</div>
                  """.trimIndent()
        } ?: ""
        val comprehension = question.getQuestion(language).comprehension?.let {
            """
                      <div class="comprehension">${it.renderHtml()}</div>
                  """.trimIndent()
        } ?: ""
        val content = question.getQuestion(language).content?.let {
            """
                      <div class="content">${it.renderHtml()}</div>
                  """.trimIndent()
        } ?: ""

        val dataType = question.type.value
        // Each option div carries its identifier in data-option-id for selectOption; a null
        // options list gives an empty string.
        val options = question.getQuestion(language).options?.mapIndexed { index1, option ->
            val sp = if(ApiClient.statsEnabled().isTrue() && question.userStats != null) {
                // userStats.options is keyed by the option's zero-based index as a string, so the
                // third option looks up "2"; a missing key counts as 0 and hides the percentage
                // line.
                val score = (question.userStats?.options?.get(index1.toString()) ?: 0L)

                if(score > 0) {
                val x = (question.userStats?.options?.get(index1.toString()))
                "<div class=\"user_stats\">" + "$x% users" + "</div>"
            } else {""}} else {""}

            """<div class="option" data-option-id="${option.identifier}" onclick="selectOption(this)">
                        |<div class="overlay"></div>
                        |<div class="idf">${option.identifier}</div>
                        |<div class="content">${option.content.renderHtml()}</div>
                        |$sp
                        |</div>""".trimMargin()
        }?.joinToString("\n") ?: ""

        // Only INTEGER questions get the number field.
        val integerInput = if (question.type == QuestionType.INTEGER) {
            """     <div style="text-align:center">
<input id="textField" class="text-field" onkeyup="onKeyBoardUp(this)" placeholder="Enter answer" type="number" onKeyPress="if(this.value.length==30) return false;"  maxlength="30"/>
</div>""".trimIndent()
        } else ""

        // Offered only for unanswered objective questions with the flag on, so an answered
        // question never shows the button.
        val checkAnswerBtn = if (!question.isAnswered && showSubmitButton && question.isObjective) {
            """<button id="submit_btn" class="check-answer-btn" onclick="submit(true)">Check Answer</button>""".trimIndent()
        } else ""

        val bonus = if (question.isBonus) {
            """<div id="bonus-question" class="bonus-question">This is a bonus question</div>"""
        } else ""

        // A null from buildUserAnswer removes the whole Input block.
        val userAnswer = buildUserAnswer()?.let {
            """
               <div id="useranswerBody" class="answer">
            <div class="title">Input</div>
            <div id="useranscontent" class="content">$it</div>
            </div>  
            """.trimIndent()
        } ?: ""

        val correctAnswerHtml = when {
            // When showCorrectAnswer is false, the result is null and the Answer block, with its
            // stats line, is left out. Inside that block, integer questions with stats on get one
            // line stating the larger of the correct and wrong percentages; a tie reports the
            // wrong share.
            showCorrectAnswer -> {
                val answers = question.getQuestion(language).correctOptions ?: listOf()
                val questionType = question.type
                when {
                    questionType == QuestionType.MCQ  || questionType == QuestionType.MCQM || questionType == QuestionType.T_F -> {
                        // For example, correctOptions [C, A] gives "Correct options are A, C", and
                        // [B] gives "Correct option is B".
                        val s = if(answers.size > 1) "s" else ""
                        val is1 = if(answers.size > 1) "are" else "is"
                        val value = "Correct option$s $is1 ${answers.sorted().joinToString(", ")}"
                        value
                    }

                    // INTEGER uses correctAnswerText as it is, while FILL_BLANKS prefixes the
                    // answer with "Correct answer is".
                    questionType == QuestionType.INTEGER  || questionType == QuestionType.FILL_BLANKS -> {
                         val txt =
                            if(questionType == QuestionType.INTEGER)  question.getQuestion(language).correctAnswerText else "Correct answer is ${question.getQuestion(language).answer}"
                        txt
                    }

                    // This test is reached only by types not matched above, and any case or
                    // surrounding spaces of NULL count; such an answer hides the Answer block.
                    question.getQuestion(language).answer?.trim()?.uppercase() == "NULL" -> null
                    else -> question.getQuestion(language).answer
                }
            }
            else -> null
        }?.let {
            """
               <div id="answerBody" class="answer">
            <div class="title">Answer</div>
            <div id="anscontent" class="content">$it</div>
            ${
                question.userStats.let {
                    if(ApiClient.statsEnabled().isTrue() && question.isInteger) {
                        if(it != null) {
                            val r = if(it.correct > it.wrong) {"${it.correct}% users got it right."} else {"${it.wrong}% users got it wrong."}
                            "<div class=\"user_stats\">" + r + "</div>"
                        } else {""}
                    } else {""}
                }
            }
            </div>  
            """.trimIndent()
        } ?: ""

        // The requested language's explanation is kept unless it is null, blank or reads NULL;
        // only then are other languages searched, and if none qualifies the fixed message is
        // shown.
        val explanation = question.getQuestion(language).explanation?.takeIf { exp -> exp.trim().uppercase().let { it.isNotEmpty() && it != "NULL" } }?.renderHtml()
            ?: run {
                // English is tried first among the other languages
                val langOrder = question.questions.keys.toMutableList()
                // Moving "en" to index 0 keeps the other keys in their map order; without "en" the
                // order is unchanged.
                if (langOrder.contains("en")) {
                    langOrder.remove("en")
                    langOrder.add(0, "en")
                }
                var result: String? = null
                // the first matching language in this order is shown
                for (lang in langOrder) {
                    // The requested language is skipped because its explanation was already
                    // rejected above.
                    if (lang != language && question.questions.containsKey(lang)) {
                        val resolved = question.resolveLanguage(language)
                        // A language equal to resolveLanguage(language) is also skipped.
                        if (resolved != lang) {
                            val exp = question.questions[lang]?.explanation?.trim()?.uppercase()
                            // The test uses a trimmed, uppercased copy, but the original
                            // explanation text is what gets inserted after the notice, and both
                            // are rendered as one string.
                            if (!exp.isNullOrEmpty() && exp != "NULL") {
                                result = """
                            <p class="diff-explanation-language">Sorry ${language.languageName()} explanation is not available right now, but ${lang.languageName()} explanation is available.</p>
                            ${question.questions[lang]?.explanation}
                        """.trimIndent().renderHtml()
                                break
                            }
                        }
                    }
                }
                result
            } ?: "Currently no explanation is available."

        // Empty blocks leave only blank lines. The options container is always present with
        // question.type.value in data-type, and the note button and note card start with display
        // none.
        return@withContext """
                <div class="question">
                <div class="question-content">
                 <div class="header">
                   $diffLanguage
                   $type
                   <div class="flex space-between padding">
                     <div class="flex gap align-center">
                      $position
                      $time
                      $userStats
                      $marks
                     </div>
                     <div class="flex gap align-center">
                     $addIcon
                     $markIcon
                     $report
                     </div>
                   </div>
                   <div class="type">$questionType</div>
                </div>
                $direction
                  $comprehension
                  $content
            </div>
            <div class="options" data-type="$dataType">
              $options
            </div>
            $integerInput
            $checkAnswerBtn
        $bonus
             $userAnswer
            $correctAnswerHtml
            <div id="explanationBody" class="explanation">
            <div class="title">Explanation</div>
            <div class="content">$explanation</div> 
            </div>
            </div>
            <button id="note-add-button" onclick="Android.addNote();" style="background-color: transparent;display: none;outline: none;user-select: none;border: 2px solid;border-color: #ea580c;border-radius: 20px;color: #ea580c;padding: 8px 18px;float: right;margin-right: 8px;margin-bottom: 8px;">Add a Note</button>
            <div id="note" class="note card" style="padding: 8px 10px;display: none;margin-bottom: 8px;">
              <div style="font-size: 18px;font-weight: bold;">Note</div>
              <div id="note-time" style="font-size: 12px;"></div>
              <div id="note-body"></div>
              <div style="justify-content: end;" class="flex gap">
                  <button onclick="Android.removeNote();" style="background-color: transparent;outline: none;user-select: none;color: #ef4444;border: none;">REMOVE</button>
                  <button onclick="Android.addNote();" style="background-color: transparent;outline: none;user-select: none;color: #22c55e;border: none;">UPDATE</button>
              </div>
            </div>
            """.trimIndent()
    }

    /**
     * Each selected index is mapped to that option's identifier; a null index becomes -1, so
     * getOrNull drops it, as it does any out-of-range index. Types other than MCQ, MCQM, T_F and
     * INTEGER return null.
     */
    fun buildUserAnswer(): String? {
        val selectedOptions = question.userState.selectedIndex.mapNotNull { index ->
            question.getQuestion(language).options?.getOrNull(index ?: -1)?.identifier
        }

        val answerText = question.userState.input ?: ""

        return when (question.type) {
            QuestionType.MCQ, QuestionType.MCQM -> {
                """
                        You choose ${if (selectedOptions.isNotEmpty()) selectedOptions.sorted().joinToString(", ") else "nothing"}
                    """.trimIndent()
            }
            // Only the first selected identifier is shown, passed through toSlug.
            QuestionType.T_F -> {
                """
                    You choose ${if (selectedOptions.isNotEmpty()) selectedOptions.first().toSlug() else "nothing"}
                """.trimIndent()
            }
            QuestionType.INTEGER -> {
                // Emptiness is judged after removing spaces and control characters, so "  " counts
                // as nothing. The shown text is the full original input, HTML-encoded by
                // TextUtils.htmlEncode.
                val trimmed = answerText.replace(" ", "").trim { it <= ' ' }
                """
                    You entered ${if (trimmed.isNotEmpty()) TextUtils.htmlEncode(answerText) else "nothing"}
                """.trimIndent()
            }
            else -> null
        }
    }
}
