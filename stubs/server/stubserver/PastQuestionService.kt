/*
 * Replacement for the past-question service (https://past-question.api.example/v1/), which cannot
 * be had here. It serves the question bank shipped in stubs/server/data/pyq/ (questions with
 * options, answers and solutions, buckets, quizzes, report types, quota) and keeps each user's
 * tests, practice sessions, bookmarks, notes and quiz attempts in memory. Scores are computed from
 * the answers it holds. The signed-in user comes from the shared State (the auth service's
 * sessions); the test quota of a user is the paid quota only when test code marked them paid.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PastQuestionService : Service("past-question.api.example") {
    /** The bank, each question's time (seconds in the data file) held in ms, as the app reads it. */
    private val questions: Map<String, JsonObject> = StubServer.data("pyq/questions.json").asJsonArray
        .map { it.asJsonObject.apply { addProperty("timeAllotted", this["timeAllotted"].asLong * 1000) } }
        .associateBy { it["questionId"].asString }
    private val buckets = StubServer.data("pyq/buckets.json").asJsonObject
    private val catalog = StubServer.data("pyq/catalog.json").asJsonObject
    private val reportTypes = StubServer.data("pyq/report_types.json").asJsonArray
    private val quizzes = StubServer.data("pyq/quizzes.json").asJsonArray.map { it.asJsonObject }

    /** What one user keeps on this service. */
    class UserData {
        val tests = LinkedHashMap<String, JsonObject>()
        val practice = LinkedHashMap<String, JsonObject>()
        val groups = LinkedHashMap<String, JsonObject>()
        /** groupId -> questionId -> bookmark */
        val bookmarks = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
        /** chapterId -> questionId -> bookmark */
        val chapterBookmarks = LinkedHashMap<String, LinkedHashMap<String, JsonObject>>()
        val notes = LinkedHashMap<String, JsonObject>()
        val quizzes = LinkedHashMap<String, JsonObject>()
        /** questionId -> [correct, wrong, timeSpent] from checked answers */
        val answerStats = HashMap<String, LongArray>()
        val reports = ArrayList<JsonObject>()
    }

    val users = ConcurrentHashMap<String, UserData>()

    init {
        route("GET", "v1/time") { ok(iso(Date())) }
        route("GET", "v1/question/{id}") { c ->
            questions[c.params["id"]]?.let { ok(question(it, userOf(c), false)) } ?: fail(404, "question/not-found")
        }
        route("POST", "v1/question/batch") { c ->
            val stats = c.query["user_stats"] == "true"
            val ids = body(c)["ids"]?.asJsonArray?.map { it.asString } ?: emptyList()
            list(ids.mapNotNull { questions[it] }.map { question(it, userOf(c), stats) })
        }
        route("GET", "v1/question/meta/{id}") { c -> list(metaGroups(c.params["id"]!!, userOf(c), c.query["user_stats"] == "true")) }
        route("POST", "v1/question/check-answer") { c -> checkAnswer(c) }
        route("POST", "v1/user/limit") { c -> withUser(c) { u, id -> ok(limit(u, id)) } }

        route("POST", "v1/user/practice-session") { c ->
            withUser(c) { u, _ ->
                val s = body(c)
                val id = s["practiceId"]?.asString ?: return@withUser fail(400, "practice/invalid")
                u.practice[id] = s
                empty()
            }
        }
        route("GET", "v1/user/practice-session") { c ->
            withUser(c) { u, _ -> ok(u.practice[c.query["id"]]) }  // data null: no session saved
        }
        route("POST", "v1/user/practice-session/statistics") { c -> withUser(c) { u, _ -> ok(statistics(u, c)) } }

        route("POST", "v1/user/test") { c -> withUser(c) { u, id -> submitTest(c, u, id) } }
        route("GET", "v1/user/test-by-id/{id}") { c ->
            withUser(c) { u, _ -> u.tests[c.params["id"]]?.let { ok(it) } ?: fail(404, "test/not-found") }
        }
        route("DELETE", "v1/user/test") { c ->
            withUser(c) { u, _ -> if (u.tests.remove(str(body(c), "testId")) != null) empty() else fail(404, "test/not-found") }
        }
        route("GET", "v1/user/test-list-type/{type}") { c ->
            withUser(c) { u, _ ->
                paged(u.tests.values.filter { it["type"].asString == c.params["type"] }.sortedByDescending { it["time"].asString }, c)
            }
        }
        route("POST", "v1/user/test/{testId}/retake") { c -> withUser(c) { u, _ -> retake(c, u) } }

        route("GET", "v1/user/bookmark/group") { c ->
            withUser(c) { u, _ ->
                list(u.groups.values.map { g ->
                    val ids = u.bookmarks[g["groupId"].asString]?.keys?.toList() ?: emptyList()
                    g.deepCopy().apply { addProperty("count", ids.size); add("ids", strings(ids)) }
                })
            }
        }
        route("POST", "v1/user/bookmark/group") { c ->
            withUser(c) { u, _ ->
                val b = body(c)
                val title = str(b, "title")?.takeIf { it.isNotBlank() } ?: return@withUser fail(400, "bookmark/invalid-title")
                val id = str(b, "groupId") ?: UUID.randomUUID().toString()
                u.groups[id] = obj("groupId" to id, "title" to title, "createdAt" to (str(b, "createdAt") ?: iso(Date())))
                empty()
            }
        }
        route("PUT", "v1/user/bookmark/group") { c ->
            withUser(c) { u, _ ->
                val b = body(c)
                val g = u.groups[str(b, "groupId")] ?: return@withUser fail(404, "bookmark/group-not-found")
                g.addProperty("title", str(b, "title") ?: return@withUser fail(400, "bookmark/invalid-title"))
                empty()
            }
        }
        route("DELETE", "v1/user/bookmark/group") { c ->
            withUser(c) { u, _ ->
                val id = str(body(c), "groupId")
                if (u.groups.remove(id) == null) return@withUser fail(404, "bookmark/group-not-found")
                u.bookmarks.remove(id)
                empty()
            }
        }
        route("GET", "v1/user/bookmark/question/{id}") { c ->
            withUser(c) { u, _ -> paged(u.bookmarks[c.params["id"]]?.values?.sortedByDescending { it["createdAt"].asString } ?: emptyList(), c) }
        }
        route("GET", "v1/user/bookmark/question/{id}/fetch") { c ->
            withUser(c) { u, _ -> list(u.bookmarks[c.params["id"]]?.keys?.mapNotNull { questions[it] }?.map { question(it, u, false) } ?: emptyList()) }
        }
        route("POST", "v1/user/bookmark/question/{id}") { c ->
            withUser(c) { u, _ ->
                val groupId = c.params["id"]!!
                if (groupId !in u.groups) return@withUser fail(404, "bookmark/group-not-found")
                val b = body(c)
                val qid = str(b, "questionId")?.takeIf { it in questions } ?: return@withUser fail(404, "question/not-found")
                b.addProperty("groupId", groupId)
                u.bookmarks.getOrPut(groupId) { LinkedHashMap() }[qid] = b
                empty()
            }
        }
        route("PUT", "v1/user/bookmark/question/{id}") { c ->
            withUser(c) { u, _ ->
                val qid = c.form["questionId"]; val to = c.form["newGroupId"]
                if (to == null || to !in u.groups) return@withUser fail(404, "bookmark/group-not-found")
                val b = u.bookmarks[c.params["id"]]?.remove(qid) ?: return@withUser fail(404, "bookmark/not-found")
                b.addProperty("groupId", to)
                u.bookmarks.getOrPut(to) { LinkedHashMap() }[qid!!] = b
                empty()
            }
        }
        route("DELETE", "v1/user/bookmark/question/{id}") { c ->
            withUser(c) { u, _ ->
                if (u.bookmarks[c.params["id"]]?.remove(str(body(c), "questionId")) != null) empty() else fail(404, "bookmark/not-found")
            }
        }
        route("GET", "v1/user/bookmark/chapter") { c ->
            withUser(c) { u, _ -> list(u.chapterBookmarks[c.query["id"]]?.values?.toList() ?: emptyList()) }
        }
        route("GET", "v1/user/bookmark/chapter/{id}/fetch") { c ->
            withUser(c) { u, _ -> list(u.chapterBookmarks[c.params["id"]]?.keys?.mapNotNull { questions[it] }?.map { question(it, u, false) } ?: emptyList()) }
        }
        route("POST", "v1/user/bookmark/chapter") { c ->
            withUser(c) { u, _ ->
                val q = questions[str(body(c), "question_id")] ?: return@withUser fail(404, "question/not-found")
                val chapter = q["chapter"].asString
                u.chapterBookmarks.getOrPut(chapter) { LinkedHashMap() }[q["questionId"].asString] = bookmarkOf(q, chapter)
                empty()
            }
        }
        route("DELETE", "v1/user/bookmark/chapter") { c ->
            withUser(c) { u, _ ->
                val qid = str(body(c), "question_id")
                if (u.chapterBookmarks.values.any { it.remove(qid) != null }) empty() else fail(404, "bookmark/not-found")
            }
        }

        route("POST", "v1/user/question/note") { c ->
            withUser(c) { u, _ ->
                val b = body(c)
                val qid = str(b, "questionId")?.takeIf { it in questions } ?: return@withUser fail(404, "question/not-found")
                val text = str(b, "text")?.takeIf { it.isNotBlank() } ?: return@withUser fail(400, "note/empty")
                u.notes[qid] = obj("updatedAt" to System.currentTimeMillis(), "questionId" to qid, "text" to text)
                empty()
            }
        }
        route("DELETE", "v1/user/question/note") { c ->
            withUser(c) { u, _ -> if (u.notes.remove(str(body(c), "questionId")) != null) empty() else fail(404, "note/not-found") }
        }
        route("GET", "v1/user/question/note/{id}") { c ->
            withUser(c) { u, _ -> u.notes[c.params["id"]]?.let { ok(it) } ?: fail(404, "note/not-found") }
        }
        route("GET", "v1/user/question/note/meta/{id}/questions") { c ->
            withUser(c) { u, _ -> list(select(c.params["id"]!!).filter { it["questionId"].asString in u.notes }.map { question(it, u, false) }) }
        }

        route("GET", "v1/report/types") { list(reportTypes.toList()) }
        route("POST", "v1/report") { c ->
            val b = body(c)
            if (reportTypes.none { it.asJsonObject["id"].asString == str(b, "type") }) return@route fail(400, "report/invalid-type")
            (userOf(c) ?: UserData()).reports += b
            empty()
        }

        route("GET", "v1/quiz/{type}/{status}") { c ->
            val now = System.currentTimeMillis()
            list(quizzes.filter { it["type"].asString == c.params["type"] && quizStatus(it, now) == c.params["status"] }.map { quizInfo(it) })
        }
        route("GET", "v1/quiz/{id}") { c ->
            val q = quizzes.firstOrNull { it["quizId"].asString == c.params["id"] } ?: return@route fail(404, "quiz/not-found")
            if (quizStatus(q, System.currentTimeMillis()) == "upcoming") return@route fail(403, "quiz/not-live")
            ok(quizInfo(q).apply { add("questions", quizGroups(q, null, hideAnswers = true)) })
        }
        route("POST", "v1/user/quiz/attempt_status") { c ->
            withUser(c) { u, _ ->
                val ids = body(c)["ids"]?.asJsonArray?.map { it.asString } ?: emptyList()
                ok(ids.filter { it in u.quizzes }.associateWith { u.quizzes[it]!!["time"].asString })
            }
        }
        route("POST", "v1/user/quiz") { c -> withUser(c) { u, _ -> submitQuiz(c, u) } }
        route("GET", "v1/user/quiz") { c ->
            withUser(c) { u, _ -> paged(u.quizzes.values.map { it.deepCopy().apply { remove("questions"); remove("userState") } }, c) }
        }
        route("GET", "v1/user/quiz/{id}") { c -> withUser(c) { u, _ -> u.quizzes[c.params["id"]]?.let { ok(it) } ?: fail(404, "quiz/not-attempted") } }

        route("POST", "v1/tests/personalize/subjects") { c ->
            val b = body(c)
            val exam = str(b, "exam")
            val subjects = questions.values.filter { it["exam"].asString == exam }.map { it["subject"].asString }.distinct()
            ok(obj("subjects" to subjects.map { s ->
                obj("metaId" to s, "key" to s, "title" to catalog["subjects"].asJsonObject[s].asString,
                    "country" to str(b, "country"), "examGroup" to str(b, "examGroup"), "exam" to exam)
            }, "options" to obj("outOfSyllabus" to false)))
        }
        route("POST", "v1/tests/personalize/subject/chapters") { c ->
            val subject = str(body(c), "subject")
            val chapters = catalog["chapters"].asJsonObject.entrySet().filter { it.value.asJsonArray[0].asString == subject }
            val byGroup = chapters.groupBy { it.value.asJsonArray[2].asString }.map { (group, list) ->
                obj("group" to obj("title" to catalog["chapterGroups"].asJsonObject[group].asString),
                    "chapters" to list.map { e -> obj("key" to e.key, "title" to e.value.asJsonArray[1].asString, "country" to "in",
                        "examGroup" to "engineering", "exam" to "jee-main", "subject" to subject) })
            }
            if (c.query["v"] == "2") ok(obj("chapters" to byGroup, "options" to obj("outOfSyllabus" to false))) else list(byGroup)
        }
        route("POST", "v1/tests/personalize/subject/papers") { c ->
            val pool = personalPool(body(c), papers = false, types = false)
            list(pool.groupBy { it["year"].asInt }.toSortedMap(reverseOrder()).map { (year, qs) ->
                obj("year" to year, "papers" to qs.distinctBy { it["paperId"].asString }.map { q ->
                    obj("key" to q["paperId"].asString, "title" to q["paperTitle"].asString, "country" to "in", "examGroup" to "engineering", "exam" to q["exam"].asString)
                })
            })
        }
        route("POST", "v1/tests/personalize/subject/questionTypes") { c ->
            list(personalPool(body(c), papers = true, types = false).groupBy { it["type"].asString }.map { (type, qs) ->
                obj("_id" to type, "title" to (catalog["questionTypes"].asJsonObject[type]?.asString ?: type), "count" to qs.size,
                    "timeAllotted" to qs.sumOf { it["timeAllotted"].asLong })
            })
        }
        route("POST", "v1/tests/personalize/subject/questions") { c ->
            val b = body(c)
            val page = b["page"]?.asJsonObject
            val position = page?.get("position")?.asInt ?: 0
            val limit = page?.get("limit")?.asInt ?: Int.MAX_VALUE
            // The page is the chosen batch of [limit] questions: position counts batches, not questions.
            val pool = personalPool(b, papers = true, types = true).drop((position.toLong() * limit).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()).take(limit)
            val key = if (str(b, "groupBy") == "paper") "paperTitle" else "chapter"
            list(pool.groupBy { it[key].asString }.map { (title, qs) -> group(title, qs.map { question(it, userOf(c), false) }) })
        }
    }

    // --- questions and metadata ---

    /** Questions of a chapter, paper, chapter topic or bucket, by metadata id. */
    private fun select(metaId: String): List<JsonObject> {
        val bucket = buckets[metaId]?.asJsonObject
        return questions.values.filter { q ->
            if (bucket != null) q["chapter"].asString == bucket["chapter"].asString &&
                q["type"].asString == bucket["type"].asString &&
                (bucket["difficulty"] == null || q["difficulty"].asString == bucket["difficulty"].asString)
            else q["chapter"].asString == metaId || q["paperId"].asString == metaId ||
                (q["topic"]?.takeIf { !it.isJsonNull }?.asString == metaId)
        }
    }

    /** A paper's questions grouped by section; anything else grouped by paper, newest first. */
    private fun metaGroups(metaId: String, u: UserData?, stats: Boolean): List<JsonObject> {
        val qs = select(metaId)
        val byPaper = qs.none { it["paperId"].asString == metaId }
        val grouped = if (byPaper) qs.sortedByDescending { it["year"].asInt }.groupBy { it["paperTitle"].asString }
        else qs.groupBy { it["section"].asJsonArray[0].asString }
        return grouped.map { (title, list) -> group(title, list.map { question(it, u, stats) }) }
    }

    private fun group(title: String, qs: List<JsonObject>) = obj("title" to title, "questions" to qs)

    /** A question as the app reads it, with the user's note and, when asked, their answer statistics. */
    private fun question(q: JsonObject, u: UserData?, stats: Boolean): JsonObject = q.deepCopy().apply {
        u?.notes?.get(q["questionId"].asString)?.let { add("notes", it) }
        if (stats) add("user_stats", userStats(u, q["questionId"].asString))
    }

    private fun userStats(u: UserData?, qid: String): JsonObject {
        val s = u?.answerStats?.get(qid) ?: LongArray(3)
        return obj("correct" to s[0], "wrong" to s[1], "timeSpent" to s[2])
    }

    /** Whether an answer (selected option indexes or a typed value) is right for the question. */
    private fun isRight(q: JsonObject, selected: List<Int>, input: String?): Boolean {
        val en = q["question"].asJsonObject["en"].asJsonObject
        if (q["type"].asString == "integer") {
            val value = input?.trim()?.toDoubleOrNull() ?: return false
            return en["answer"].asString.uppercase().split("OR").any { part ->
                val range = part.split("TO").map { it.trim().toDouble() }
                if (range.size == 2) value >= range[0] && value <= range[1] else value == range[0]
            }
        }
        val options = en["options"].asJsonArray.map { it.asJsonObject["identifier"].asString }
        val chosen = selected.mapNotNull { options.getOrNull(it) }.toSet()
        return chosen.isNotEmpty() && chosen == en["correctOptions"].asJsonArray.map { it.asString }.toSet()
    }

    private fun checkAnswer(c: Call): Reply {
        val b = body(c)
        val q = questions[str(b, "questionId")] ?: return fail(404, "question/not-found")
        val right = isRight(q, ints(b["selectedIndex"]), str(b, "input"))
        val u = userOf(c)
        u?.answerStats?.getOrPut(q["questionId"].asString) { LongArray(3) }?.let {
            it[if (right) 0 else 1]++
            it[2] += b["timeSpent"]?.asLong ?: 0
        }
        return ok(obj("isRight" to right, "marks" to if (right) q["marks"].asDouble else 0.0,
            "negativeMarks" to if (right) 0.0 else q["negMarks"].asDouble, "user_stats" to userStats(u, q["questionId"].asString)))
    }

    /** Per chapter, topic or bucket id: what the user's practice sessions hold for its questions. */
    private fun statistics(u: UserData, c: Call): Map<String, JsonObject> {
        val ids = c.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
        val states = HashMap<String, JsonObject>()
        u.practice.values.forEach { s ->
            s["state"]?.asJsonObject?.get("userState")?.asJsonObject?.entrySet()?.forEach { states[it.key] = it.value.asJsonObject }
        }
        return ids.associateWith { id ->
            val qs = select(id)
            val attempted = qs.mapNotNull { states[it["questionId"].asString] }.filter { attemptedState(it) }
            val correct = attempted.count { flag(it, "ir", "isRight") }
            obj("total" to qs.size, "attempted" to attempted.size, "correctCount" to correct, "wrongCount" to attempted.size - correct,
                "timeSpent" to attempted.sumOf { (it["ts"] ?: it["timeSpent"])?.asLong ?: 0 },
                "accuracy" to if (attempted.isEmpty()) 0.0 else correct * 100.0 / attempted.size)
        }
    }

    // --- tests and quota ---

    private fun limit(u: UserData, userId: String): JsonObject {
        val plan = if (userId in state.paidUsers) "paid" else "free"
        val max = catalog["limits"].asJsonObject[plan].asInt
        val groups = catalog["groupLimits"].asJsonObject[plan].asInt
        return obj("limit" to obj("count" to max, "groupCount" to groups), "used" to obj("count" to u.tests.size, "groupCount" to u.groups.size))
    }

    /**
     * Scores the test from the answers in its userState against the bank's answers, and keeps it
     * when `save=1` and the user's quota has room.
     */
    private fun submitTest(c: Call, u: UserData, userId: String): Reply {
        val b = body(c)
        val sections = b["sections"]?.asJsonArray ?: return fail(400, "test/invalid")
        val ids = sections.flatMap { s -> s.asJsonObject["ids"].asJsonArray.map { it.asString } }
        if (ids.isEmpty() || ids.any { it !in questions }) return fail(400, "test/invalid-questions")
        val userState = b["userState"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val scored = score(ids, userState)
        val testId = str(b, "testId") ?: UUID.randomUUID().toString()
        val test = obj("testId" to testId, "title" to (str(b, "title") ?: "Test"), "sections" to sections,
            "performance" to scored.first, "userState" to scored.second, "metadata" to (b["metadata"] ?: JsonObject()),
            "type" to (str(b, "type") ?: "chapterWise"), "time" to iso(Date()))
        scored.first.addProperty("maxTime", b["timeAllotted"]?.asLong ?: ids.sumOf { questions[it]!!["timeAllotted"].asLong })
        if (c.query["save"] == "1") {
            val quota = limit(u, userId)
            if (testId !in u.tests && u.tests.size >= quota["limit"].asJsonObject["count"].asInt) {
                return fail(403, "test/limit-reached", "Test limit reached for your plan")
            }
            u.tests[testId] = test
        }
        return ok(test)
    }

    /** Performance and the marked userState of the given questions. */
    private fun score(ids: List<String>, userState: JsonObject): Pair<JsonObject, JsonObject> {
        var correct = 0; var wrong = 0; var positive = 0.0; var negative = 0.0; var maxPositive = 0.0; var maxNegative = 0.0; var time = 0L
        val marked = JsonObject()
        ids.forEachIndexed { index, id ->
            val q = questions[id]!!
            val s = userState[id]?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: obj("st" to "not_seen")
            maxPositive += q["marks"].asDouble; maxNegative += q["negMarks"].asDouble
            time += (s["ts"] ?: s["timeSpent"])?.asLong ?: 0
            val right = attemptedState(s) && isRight(q, ints(s["si"] ?: s["selectedIndex"]), (s["ip"] ?: s["input"])?.takeIf { !it.isJsonNull }?.asString)
            if (attemptedState(s)) {
                if (right) { correct++; positive += q["marks"].asDouble } else { wrong++; negative += q["negMarks"].asDouble }
            }
            s.addProperty("position", index)
            s.addProperty("ir", right)
            s.addProperty("ma", if (right) q["marks"].asDouble else 0.0)
            s.addProperty("nma", if (attemptedState(s) && !right) q["negMarks"].asDouble else 0.0)
            marked.add(id, s)
        }
        val attempted = correct + wrong
        return obj("correct" to correct, "wrong" to wrong, "attempt" to attempted, "unAttempt" to ids.size - attempted,
            "positiveMarks" to positive, "negativeMarks" to negative, "maxPositiveMarks" to maxPositive, "maxNegativeMarks" to maxNegative,
            "timeTaken" to time, "accuracy" to if (attempted == 0) 0.0 else correct * 100.0 / attempted, "totalQuestions" to ids.size) to marked
    }

    private fun attemptedState(s: JsonObject): Boolean =
        ((s["st"] ?: s["state"])?.takeIf { !it.isJsonNull }?.asString) in setOf("ans", "attempted", "attempted_marked")

    /** The questions of a past test again: all, the unattempted ones, or the wrong and unattempted ones. */
    private fun retake(c: Call, u: UserData): Reply {
        val test = u.tests[c.params["testId"]] ?: return fail(404, "test/not-found")
        val mode = str(body(c), "mode") ?: "full"
        if (mode !in setOf("full", "unattempted", "wrong_unattempted")) return fail(400, "test/invalid-mode")
        val state = test["userState"].asJsonObject
        val groups = test["sections"].asJsonArray.map { it.asJsonObject }.map { s ->
            val ids = s["ids"].asJsonArray.map { it.asString }.filter { id ->
                val st = state[id]?.asJsonObject
                when (mode) {
                    "unattempted" -> st == null || !attemptedState(st)
                    "wrong_unattempted" -> st == null || !flag(st, "ir", "isRight")
                    else -> true
                }
            }
            group(s["title"]?.takeIf { !it.isJsonNull }?.asString ?: test["title"].asString, ids.map { questions[it]!!.deepCopy() })
        }.filter { it["questions"].asJsonArray.size() > 0 }
        if (groups.isEmpty()) return fail(400, "test/nothing-to-retake", "No questions match this retake mode")
        val meta = test["metadata"].asJsonObject
        return ok(obj("groups" to groups, "session" to obj("title" to test["title"].asString, "isTest" to true, "testType" to test["type"].asString,
            "metaId" to meta["id"], "country" to meta["country"], "examGroup" to meta["examGroup"], "exam" to meta["exam"],
            "subject" to meta["subject"], "chapter" to meta["chapter"], "paper" to meta["paperId"], "paperTitle" to meta["paperTitle"],
            "maxTime" to groups.sumOf { g -> g["questions"].asJsonArray.sumOf { it.asJsonObject["timeAllotted"].asLong } })))
    }

    /** Chapters, then papers, then question types narrow the bank for a personalised test. */
    private fun personalPool(b: JsonObject, papers: Boolean, types: Boolean): List<JsonObject> {
        val chapters = b["chapters"]?.asJsonArray?.map { str(it.asJsonObject, "chapter") }?.toSet() ?: emptySet()
        val paperIds = b["papers"]?.asJsonArray?.map { str(it.asJsonObject, "paperId") }?.toSet() ?: emptySet()
        val typeIds = b["questionTypes"]?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
        return questions.values.filter { q ->
            q["chapter"].asString in chapters && (!papers || q["paperId"].asString in paperIds) && (!types || q["type"].asString in typeIds)
        }
    }

    // --- quizzes ---

    private fun quizWindow(q: JsonObject): Pair<Long, Long> {
        val start = quizEpoch + q["liveInHours"].asLong * HOUR
        return start to start + q["hours"].asLong * HOUR
    }

    /** Quiz times are kept relative to when the server started, so live and upcoming stay so. */
    private val quizEpoch = System.currentTimeMillis()

    private fun quizStatus(q: JsonObject, now: Long): String {
        val (start, end) = quizWindow(q)
        return if (now < start) "upcoming" else if (now < end) "live" else "past"
    }

    /** A quiz's card: its time allowed in ms (the sum of its questions' times). */
    private fun quizInfo(q: JsonObject): JsonObject {
        val (start, end) = quizWindow(q)
        val ids = q["ids"].asJsonArray.map { it.asString }
        val now = System.currentTimeMillis()
        return obj("quizId" to q["quizId"].asString, "title" to q["title"].asString, "totalQuestions" to ids.size,
            "timeAllotted" to ids.sumOf { questions[it]!!["timeAllotted"].asLong }, "liveAt" to iso(Date(start)), "finishAt" to iso(Date(end)),
            "liveAtRelative" to relative(start - now), "finishAtRelative" to relative(end - now))
    }

    /** A span from now as the quiz cards show it after "Live" or "Ends": "in 5 hours", "2 hours ago". */
    private fun relative(ms: Long): String {
        val minutes = Math.abs(ms) / 60_000
        val span = when {
            minutes >= 48 * 60 -> "${minutes / (24 * 60)} days"
            minutes >= 60 -> "${minutes / 60} hours"
            else -> "$minutes minutes"
        }
        return if (ms >= 0) "in $span" else "$span ago"
    }

    private fun quizGroups(q: JsonObject, u: UserData?, hideAnswers: Boolean): JsonArray = JsonArray().apply {
        val qs = q["ids"].asJsonArray.map { question(questions[it.asString]!!, u, false) }
        if (hideAnswers) qs.forEach { x ->
            x["question"].asJsonObject.entrySet().forEach { l -> l.value.asJsonObject.apply { remove("correctOptions"); remove("explanation") } }
        }
        add(group(q["title"].asString, qs))
    }

    private fun submitQuiz(c: Call, u: UserData): Reply {
        val b = body(c)
        val q = quizzes.firstOrNull { it["quizId"].asString == str(b, "quizId") } ?: return fail(404, "quiz/not-found")
        if (quizStatus(q, System.currentTimeMillis()) != "live") return fail(403, "quiz/not-live")
        if (q["quizId"].asString in u.quizzes) return fail(409, "quiz/already-attempted")
        val (performance, state) = score(q["ids"].asJsonArray.map { it.asString }, b["userState"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject())
        u.quizzes[q["quizId"].asString] = obj("quizId" to q["quizId"].asString, "title" to q["title"].asString, "subTitle" to "${performance["correct"]} correct",
            "type" to q["type"].asString, "time" to iso(Date()), "performance" to performance, "userState" to state, "questions" to quizGroups(q, u, false))
        return empty()
    }

    // --- replies and helpers ---

    private fun userOf(c: Call): UserData? = c.userId?.let { users.getOrPut(it) { UserData() } }

    private fun withUser(c: Call, block: (UserData, String) -> Reply): Reply {
        val id = c.userId ?: return fail(401, "auth/unauthenticated", "Sign in to continue")
        return block(users.getOrPut(id) { UserData() }, id)
    }

    private fun bookmarkOf(q: JsonObject, groupId: String) = obj("questionId" to q["questionId"].asString, "groupId" to groupId,
        "title" to q["paperTitle"].asString, "subTitle" to q["subject"].asString, "type" to q["type"].asString, "createdAt" to iso(Date()),
        "excerpt" to q["question"].asJsonObject["en"].asJsonObject["content"].asString.replace(Regex("<[^>]+>"), "").take(120))

    /** Token pagination: the token is the offset of the page, empty for the first. */
    private fun paged(items: List<JsonElement>, c: Call): Reply {
        val from = c.query["token"]?.toIntOrNull() ?: 0
        val page = items.drop(from).take(PAGE)
        val next = if (from + PAGE < items.size) (from + PAGE).toString() else null
        return json(obj("statusCode" to 0, "results" to page, "tokenPagination" to obj("nextPageToken" to next, "previousPageToken" to (if (from > 0) (from - PAGE).coerceAtLeast(0).toString() else null))))
    }

    private fun ok(data: Any?) = json(obj("statusCode" to 0, "data" to data))
    private fun list(results: List<Any?>) = json(obj("statusCode" to 0, "results" to results))
    private fun empty() = json(obj("statusCode" to 0))
    private fun fail(status: Int, code: String, message: String = code) =
        json(obj("statusCode" to status, "error" to obj("code" to code, "message" to message)), status)
    private fun json(o: JsonObject, status: Int = 200) = Reply(status, o.toString())

    private fun body(c: Call): JsonObject = c.json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    private fun str(o: JsonObject, key: String): String? = o[key]?.takeIf { !it.isJsonNull }?.asString
    private fun flag(o: JsonObject, vararg keys: String) = keys.any { o[it]?.takeIf { e -> !e.isJsonNull }?.asBoolean == true }
    private fun ints(e: JsonElement?): List<Int> = e?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf { x -> !x.isJsonNull }?.asInt } ?: emptyList()
    private fun strings(items: List<String>) = JsonArray().apply { items.forEach { add(it) } }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else StubServer.gson.toJsonTree(v)) }
    }

    companion object {
        const val PAGE = 10
        const val HOUR = 3_600_000L

        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
}
