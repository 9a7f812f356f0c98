package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The online test-series API (https://test-series.api.example/v1/): the exam's test series, tests
 * (premium ones only for paid users), saved sessions, submissions and the analyses computed from
 * them. Tests and series come from data/tests/; sessions and analyses are kept per user in memory.
 * Every reply carries `statusCode` 0 on success, as the app's ApiResponse checks.
 */
class TestSeriesService : Service("test-series.api.example") {
    private val tests: Map<String, JsonObject> = StubServer.data("tests/tests.json").asJsonArray
        .map { it.asJsonObject.also(::addTotals) }.associateBy { it["testId"].asString }
    private val series: JsonArray = StubServer.data("tests/series.json").asJsonArray

    /** user id -> test id -> the session the app saved last. */
    private val sessions = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    /** user id -> analysis id -> analysis, in submission order. */
    private val analyses = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    init {
        route("GET", "v1/tests") { call -> examTests(call) }
        route("POST", "v1/tests/info") { call -> user(call) { uid -> testsInfo(uid, call) } }
        route("GET", "v1/test/{id}/info") { call -> test(call) { ok(basicInfo(it)) } }
        route("GET", "v1/test/{id}") { call ->
            test(call) { test -> user(call) { uid -> paid(uid, test) { ok(forAttempt(test, call.query["outOfSyllabus"] == "true")) } } }
        }
        route("GET", "v1/test/{id}/session") { call ->
            test(call) { test -> user(call) { uid -> paid(uid, test) { ok(sessions[uid]?.get(test["testId"].asString)) } } }
        }
        route("GET", "v1/test/{id}/sessions") { call ->
            test(call) { test -> user(call) { uid -> list(listOfNotNull(sessions[uid]?.get(test["testId"].asString))) } }
        }
        route("POST", "v1/session") { call -> user(call) { uid -> saveSession(uid, call) } }
        route("POST", "v1/submit") { call -> user(call) { uid -> submit(uid, call) } }
        route("GET", "v1/test/{id}/analysis") { call ->
            test(call) { test ->
                user(call) { uid -> list(userAnalyses(uid).filter { it["testId"] == test["testId"] }.map(::summary)) }
            }
        }
        route("GET", "v1/analysis") { call -> user(call) { uid -> history(uid, call.query["token"]) } }
        route("GET", "v1/analysis/{id}") { call -> analysis(call) { _, analysis -> ok(analysis) } }
        route("DELETE", "v1/analysis/{id}") { call ->
            analysis(call) { uid, analysis ->
                if (tests[analysis["testId"].asString]?.get("isAnalysisDeletable")?.asBoolean != true)
                    fail(403, "tests/analysis-not-deletable", "This analysis cannot be deleted")
                else {
                    analyses[uid]?.remove(analysis["analysisId"].asString)
                    ok(null)
                }
            }
        }
    }

    private fun ok(data: Any?) = Reply.json(mapOf("statusCode" to 0, "data" to data))
    private fun list(results: List<Any?>) = Reply.json(mapOf("statusCode" to 0, "results" to results))
    private fun fail(status: Int, code: String, message: String) =
        Reply.json(mapOf("statusCode" to status, "error" to mapOf("code" to code, "message" to message)), status)

    private fun user(call: Call, block: (String) -> Reply): Reply =
        call.userId?.let(block) ?: fail(401, "auth/unauthenticated", "Sign in to take tests")

    private fun test(call: Call, block: (JsonObject) -> Reply): Reply =
        tests[call.params["id"]]?.let(block) ?: fail(404, "tests/not-found", "No such test")

    /** A premium test is open only to users with a pass; the server itself never grants one. */
    private fun paid(userId: String, test: JsonObject, block: () -> Reply): Reply =
        if (test["isPremium"].asBoolean && userId !in state.paidUsers)
            fail(403, "not-subscribed", "This test needs a pass")
        else block()

    private fun analysis(call: Call, block: (String, JsonObject) -> Reply): Reply = user(call) { uid ->
        analyses[uid]?.get(call.params["id"])?.let { block(uid, it) } ?: fail(404, "tests/analysis-not-found", "No such analysis")
    }

    private fun userAnalyses(userId: String): List<JsonObject> = analyses[userId]?.values?.toList().orEmpty()

    /** What the server holds of [userId]'s submitted attempts, oldest first (read by tests). */
    fun analysesOf(userId: String): List<JsonObject> = userAnalyses(userId)

    private fun examTests(call: Call): Reply {
        val exam = series.map { it.asJsonObject }.firstOrNull {
            it["country"].asString == call.query["country"] && it["examGroup"].asString == call.query["examGroup"] &&
                it["exam"].asString == call.query["exam"]
        } ?: return list(emptyList())
        val sections = exam["sections"].asJsonArray.map { section ->
            val s = section.asJsonObject
            mapOf("title" to s["title"].asString, "groups" to s["groups"].asJsonArray.map { group ->
                val g = group.asJsonObject
                mapOf("title" to g["title"].asString, "tests" to g["tests"].asJsonArray.mapNotNull { tests[it.asString]?.let(::basicInfo) })
            })
        }
        return list(sections)
    }

    /** Per test: how many attempts the user made and whether a session is saved. */
    private fun testsInfo(userId: String, call: Call): Reply {
        val ids = call.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        return ok(ids.filter { it in tests }.associateWith { id ->
            mapOf("attempts" to userAnalyses(userId).count { it["testId"].asString == id },
                "session" to (sessions[userId]?.containsKey(id) == true))
        })
    }

    private fun saveSession(userId: String, call: Call): Reply {
        val session = call.json?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return fail(400, "tests/invalid-session", "No session in the request")
        val test = tests[session["testId"]?.asString] ?: return fail(404, "tests/not-found", "No such test")
        return paid(userId, test) {
            sessions.getOrPut(userId) { ConcurrentHashMap() }[test["testId"].asString] = session
            ok(null)
        }
    }

    /** Scores the user's saved session of the test, keeps the analysis and ends the session. */
    private fun submit(userId: String, call: Call): Reply {
        val testId = call.json?.takeIf { it.isJsonObject }?.asJsonObject?.get("testId")?.asString
        val test = tests[testId] ?: return fail(404, "tests/not-found", "No such test")
        return paid(userId, test) {
            val session = sessions[userId]?.get(testId)
                ?: return@paid fail(400, "tests/no-session", "The test has no saved session to submit")
            val maxAttempt = test["maxAttempt"].asInt
            if (maxAttempt > 0 && userAnalyses(userId).count { it["testId"].asString == testId } >= maxAttempt)
                return@paid fail(403, "tests/max-attempts", "No attempts left for this test")
            val outOfSyllabus = session["metadata"]?.asJsonObject?.get("options")?.takeIf { it.isJsonObject }
                ?.asJsonObject?.get("outOfSyllabus")?.asBoolean == true
            val analysis = score(forAttempt(test, outOfSyllabus), session)
            analyses.getOrPut(userId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }[analysis["analysisId"].asString] = analysis
            sessions[userId]?.remove(testId)
            ok(mapOf("analysisId" to analysis["analysisId"].asString))
        }
    }

    /** The user's analyses, newest first, ten a page; the token is the offset of the page. */
    private fun history(userId: String, token: String?): Reply {
        val all = userAnalyses(userId).reversed().map(::summary)
        val from = token?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val page = all.subList(from, minOf(all.size, from + PAGE))
        return Reply.json(mapOf("statusCode" to 0, "results" to page, "tokenPagination" to mapOf(
            "nextPageToken" to (from + PAGE).takeIf { it < all.size }?.toString(),
            "previousPageToken" to (from - PAGE).takeIf { from > 0 }?.coerceAtLeast(0)?.toString())))
    }

    private fun score(test: JsonObject, session: JsonObject): JsonObject {
        val given = session["state"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val state = JsonObject()
        var correct = 0; var wrong = 0; var none = 0; var timeSpent = 0L
        var marks = 0.0; var negMarks = 0.0
        questions(test).forEach { q ->
            val id = q["questionId"].asString
            val user = given[id]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val status = (user["st"] ?: user["state"])?.asString ?: "not_seen"
            val answered = status in setOf("ans", "attempted", "attempted_marked")
            val right = answered && isRight(q, user)
            val scored = JsonObject().apply {
                addProperty("ir", right)
                addProperty("ts", (user["ts"] ?: user["timeSpent"])?.asLong ?: 0L)
                addProperty("st", status)
                add("ip", user["ip"] ?: user["input"])
                add("si", user["si"] ?: user["selectedIndex"] ?: JsonArray())
                addProperty("ma", if (right) q["marks"].asDouble else 0.0)
                addProperty("nma", if (answered && !right) q["negMarks"].asDouble else 0.0)
            }
            state.add(id, scored)
            timeSpent += scored["ts"].asLong
            marks += scored["ma"].asDouble
            negMarks += scored["nma"].asDouble
            when { !answered -> none++; right -> correct++; else -> wrong++ }
        }
        val attempted = correct + wrong
        val performance = mapOf(
            "timeSpent" to timeSpent, "maxTime" to test["timeAllotted"].asLong, "totalQuestions" to correct + wrong + none,
            "attempted" to attempted, "correct" to correct, "wrong" to wrong, "none" to none,
            "marks" to marks, "maxMarks" to test["maxMarks"].asDouble, "negMarks" to negMarks,
            "maxNegMarks" to test["maxNegMarks"].asDouble,
            "accuracy" to if (attempted == 0) 0.0 else Math.round(correct * 10000.0 / attempted) / 100.0,
        )
        val now = System.currentTimeMillis()
        return JsonObject().apply {
            addProperty("analysisId", UUID.randomUUID().toString())
            addProperty("testId", test["testId"].asString)
            addProperty("title", test["title"].asString)
            addProperty("createdAt", now)
            addProperty("lastUpdatedAt", now)
            add("performance", StubServer.gson.toJsonTree(performance))
            add("test", test)
            add("state", state)
        }
    }

    /** Choice questions match the chosen option identifiers; integer ones the typed answer. */
    private fun isRight(question: JsonObject, user: JsonObject): Boolean {
        val en = question["question"].asJsonObject["en"].asJsonObject
        if (question["type"].asString == "integer") {
            val input = (user["ip"] ?: user["input"])?.takeIf { !it.isJsonNull }?.asString?.trim()
            return input != null && input == en["answer"]?.asString?.trim()
        }
        val options = en["options"]?.asJsonArray ?: return false
        val chosen = (user["si"] ?: user["selectedIndex"])?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { i -> options.getOrNull(i.asInt)?.asJsonObject?.get("identifier")?.asString }?.toSet().orEmpty()
        return chosen.isNotEmpty() && chosen == en["correctOptions"].asJsonArray.map { it.asString }.toSet()
    }

    private fun JsonArray.getOrNull(i: Int): JsonElement? = if (i in 0 until size()) get(i) else null

    companion object {
        private const val PAGE = 10

        private fun questions(test: JsonObject): List<JsonObject> =
            test["sections"].asJsonArray.flatMap { s -> s.asJsonObject["questions"].asJsonArray.map { it.asJsonObject } }

        /** Fills the totals the app shows (questions, marks) from the test's questions. */
        private fun addTotals(test: JsonObject) {
            val all = questions(test).filter { it["outOfSyllabus"]?.asBoolean != true }
            test.addProperty("totalQuestions", all.size)
            test.addProperty("maxMarks", all.sumOf { it["marks"].asDouble })
            test.addProperty("maxNegMarks", all.sumOf { it["negMarks"].asDouble })
        }

        /** An analysis without the test and the answers, as lists show it. */
        private fun summary(analysis: JsonObject): JsonObject =
            analysis.deepCopy().apply { remove("test"); remove("state") }

        /** The test without its sections, as lists and the status sheet show it. */
        private fun basicInfo(test: JsonObject): JsonObject = test.deepCopy().apply { remove("sections") }

        /** The test as it is taken: out-of-syllabus questions only when the user chose them. */
        private fun forAttempt(test: JsonObject, outOfSyllabus: Boolean): JsonObject {
            val copy = test.deepCopy()
            if (!outOfSyllabus) copy["sections"].asJsonArray.forEach { s ->
                val qs = s.asJsonObject["questions"].asJsonArray
                qs.filter { it.asJsonObject["outOfSyllabus"]?.asBoolean == true }.forEach { qs.remove(it) }
            }
            copy["sections"].asJsonArray.forEach { s -> s.asJsonObject["questions"].asJsonArray.forEach { (it as JsonObject).remove("outOfSyllabus") } }
            addTotals(copy)
            return copy
        }
    }
}
