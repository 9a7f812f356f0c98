/*
 * Stand-in for the theory and study-tools backends: smart notes and books (theory.api.example),
 * daily goals (api.service.example), reminders (tools.service.example), task groups
 * (tools.examgoalapis.com) and preparation tracking (tools.tracking-api.example). The content
 * (notes, books, questions, goals, tracking stages) is read from stubs/server/data/theory/, the
 * tracking syllabus is the metadata catalogue's; what users do (sessions, answers, goals,
 * reminders, groups, tracking) is kept in memory per server.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The services of this part, sharing one [ToolsStore] so activity in one shows in the goals. */
fun theoryToolsServices(): List<Service> {
    val store = ToolsStore()
    return listOf(
        TheoryApi(store), GoalsApi(store), RemindersApi(store), TasksApi(store), TrackingApi(store),
    )
}

/** Envelopes the app's responses.* classes read: statusCode 0 with data or results. */
internal object Envelope {
    fun data(value: Any?) = Reply.json(mapOf("statusCode" to 0, "data" to value))
    fun results(value: Any?) = Reply.json(mapOf("statusCode" to 0, "results" to value))
    fun empty() = Reply.json(mapOf("statusCode" to 0))
    fun error(status: Int, code: String, message: String) =
        Reply.json(mapOf("statusCode" to 1, "error" to mapOf("code" to code, "message" to message)), status)

    val signedOut get() = error(401, "auth/unauthenticated", "Sign in to continue")

    fun notFound(what: String) = error(404, "$what/not-found", "No such $what")
}

/** What users did, per user id. */
class ToolsStore {
    /** user -> day -> goal id -> steps done that day. */
    val activity = ConcurrentHashMap<String, MutableMap<LocalDate, MutableMap<String, Long>>>()
    val goalPrefs = ConcurrentHashMap<String, MutableMap<String, Long>>()
    val sessions = ConcurrentHashMap<String, JsonElement>()
    val reminders = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    val groups = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** user -> chapter id -> {stage, revision, updatedAt}. */
    val chapterTracking = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    /** user -> topic id -> stage key. */
    val topicTracking = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Adds [steps] to the user's [goal] for today. */
    fun log(user: String, goal: String, steps: Long = 1) {
        val day = activity.getOrPut(user) { ConcurrentHashMap() }.getOrPut(LocalDate.now()) { ConcurrentHashMap() }
        day.merge(goal, steps, Long::plus)
    }
}

private fun JsonElement?.str(name: String): String? =
    (this as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }?.asString

private fun theoryData(name: String) = StubServer.data("theory/$name")

/** theory.api.example/v1/: notes navigation and notes; /v1/book/: book questions and sessions. */
class TheoryApi(private val store: ToolsStore) : Service("theory.api.example") {
    private val nav = theoryData("nav.json").asJsonObject
    private val notes = theoryData("notes.json").asJsonObject
    private val books = theoryData("books.json").asJsonObject
    private val questions = books.getAsJsonObject("questions")

    init {
        route("GET", "v1/nav") { call -> Envelope.results(navigation(call.query)) }
        route("GET", "v1/{id}") { call ->
            val note = notes.get(call.params["id"]) ?: return@route Envelope.notFound("note")
            call.userId?.let { store.log(it, "notes") }
            Envelope.data(mapOf("theoryId" to call.params["id"], "theory" to note))
        }
        // {id} is a book (or one of its chapters); section narrows it to one section's questions.
        route("GET", "v1/book/questions/{id}") { call ->
            val chapters = chapters(call.params["id"]!!).ifEmpty { return@route Envelope.notFound("book") }
            val section = call.query["section"].orEmpty()
            val ids = chapters.flatMap { it.getAsJsonArray("sections").map { s -> s.asJsonObject } }
                .filter { section.isEmpty() || it.str("id") == section }
                .flatMap { s -> s.getAsJsonArray("questions").map { it.asString } }
            Envelope.results(ids.mapNotNull { questions.get(it) })
        }
        route("GET", "v1/book/question/session") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            Envelope.data(store.sessions[sessionKey(user, call.query["metaId"], call.query["sectionId"])])
        }
        route("POST", "v1/book/question/session") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val body = call.json as? JsonObject ?: return@route Envelope.error(400, "session/invalid", "No session")
            store.sessions[sessionKey(user, body.str("metaId"), body.str("sectionId"))] = body
            Envelope.empty()
        }
        route("POST", "v1/book/question/check-answer") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val body = call.json as? JsonObject ?: return@route Envelope.error(400, "answer/invalid", "No answer")
            val question = questions.get(body.str("questionId"))?.asJsonObject
                ?: return@route Envelope.notFound("question")
            val right = isRight(question, body)
            store.log(user, "questions")
            Envelope.data(mapOf(
                "isRight" to right,
                "marks" to if (right) question.get("marks").asDouble else 0.0,
                "negativeMarks" to if (right) 0.0 else question.get("negMarks").asDouble,
            ))
        }
    }

    private fun sessionKey(user: String, metaId: String?, sectionId: String?) = "$user/$metaId/$sectionId"

    /** The chapters of book [id], or the chapter [id] itself. */
    private fun chapters(id: String): List<JsonObject> = books.getAsJsonArray("books").map { it.asJsonObject }
        .flatMap { book -> book.getAsJsonArray("chapters").map { it.asJsonObject }.filter { book.str("id") == id || it.str("id") == id } }

    /**
     * The navigation tree narrowed by the filters: the exam's subjects, a subject's chapters, or a
     * chapter's notes. Ids are not part of the app's NoteNavItem, so each level is stripped to
     * title, noteId and items.
     */
    private fun navigation(query: Map<String, String>): JsonArray {
        val exam = nav.getAsJsonObject("exams").getAsJsonObject(query["exam"].orEmpty()) ?: return JsonArray()
        var level = exam.getAsJsonArray("subjects")
        for (key in listOf("subject", "chapter")) {
            val id = query[key].orEmpty().ifEmpty { return strip(level) }
            level = level.map { it.asJsonObject }.firstOrNull { it.str("id") == id }?.getAsJsonArray("items")
                ?: return JsonArray()
        }
        return strip(level)
    }

    private fun strip(items: JsonArray): JsonArray = JsonArray().apply {
        items.forEach { item ->
            val o = item.asJsonObject
            add(JsonObject().apply {
                addProperty("title", o.str("title"))
                o.str("noteId")?.let { addProperty("noteId", it) }
                o.getAsJsonArray("items")?.let { add("items", strip(it)) }
            })
        }
    }

    /** Choice questions match when the chosen indexes are exactly the correct options' indexes. */
    private fun isRight(question: JsonObject, answer: JsonObject): Boolean {
        val content = question.getAsJsonObject("question").entrySet().first().value.asJsonObject
        return when (question.str("type")) {
            "integer" -> {
                val given = answer.str("input")?.trim()?.toDoubleOrNull() ?: return false
                content.str("answer")!!.uppercase().split("OR").any { part ->
                    val bounds = part.split("TO").map { it.trim().toDouble() }
                    given >= bounds.first() && given <= bounds.last()
                }
            }
            else -> {
                val options = content.getAsJsonArray("options").map { it.asJsonObject.str("identifier") }
                val correct = content.getAsJsonArray("correctOptions").map { options.indexOf(it.asString) }.toSet()
                val chosen = answer.getAsJsonArray("selectedIndex")?.map { it.asInt }?.toSet().orEmpty()
                chosen.isNotEmpty() && chosen == correct
            }
        }
    }
}

/** api.service.example/v1/: the goal list, a user's daily targets and the last 7 days' steps. */
class GoalsApi(private val store: ToolsStore) : Service("api.service.example") {
    private val goals = theoryData("goals.json").asJsonArray

    init {
        route("GET", "v1/goals") { Envelope.results(goals) }
        route("GET", "v1/goals/pref/daily") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            Envelope.data(store.goalPrefs[user].orEmpty())
        }
        route("PATCH", "v1/goals/pref/daily") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val known = goals.map { it.str("id") }
            val changes = (call.json as? JsonObject)?.entrySet().orEmpty()
            if (changes.any { it.key !in known || it.value.asLong < 0 }) {
                return@route Envelope.error(400, "goals/invalid-pref", "Unknown goal or negative target")
            }
            val pref = store.goalPrefs.getOrPut(user) { ConcurrentHashMap() }
            changes.forEach { pref[it.key] = it.value.asLong }
            Envelope.empty()
        }
        route("GET", "v1/goals/daily/last-7-days") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val days = store.activity[user].orEmpty()
            val today = LocalDate.now()
            Envelope.results((6 downTo 0).map { back ->
                val day = today.minusDays(back.toLong())
                mapOf(
                    "date" to day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    "steps" to days[day].orEmpty(),
                )
            })
        }
    }
}

/**
 * tools.service.example/v1/reminder: a user's reminders, created, listed and replaced. The app
 * uploads a reminder made on the device with PUT (its local sync), so PUT stores one it does not
 * hold yet.
 */
class RemindersApi(private val store: ToolsStore) : Service("tools.service.example") {
    init {
        route("GET", "v1/reminder") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            Envelope.results(store.reminders[user].orEmpty().values)
        }
        route("POST", "v1/reminder") { call -> save(call, create = true) }
        route("PUT", "v1/reminder") { call -> save(call, create = false) }
    }

    private fun save(call: Call, create: Boolean): Reply {
        val user = call.userId ?: return Envelope.signedOut
        val reminder = call.json as? JsonObject
        val id = reminder.str("id")
        if (id.isNullOrBlank() || reminder.str("title").isNullOrBlank()) {
            return Envelope.error(400, "reminder/invalid", "A reminder needs an id and a title")
        }
        val mine = store.reminders.getOrPut(user) { ConcurrentHashMap() }
        if (create && id in mine) return Envelope.error(409, "reminder/exists", "Reminder $id exists")
        mine[id] = reminder!!
        return Envelope.empty()
    }
}

/** tools.examgoalapis.com/v1/tasks/group: a user's task groups. */
class TasksApi(private val store: ToolsStore) : Service("tools.examgoalapis.com") {
    init {
        route("GET", "v1/tasks/group") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            Envelope.results(store.groups[user].orEmpty())
        }
        route("POST", "v1/tasks/group") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val group = call.json as? JsonObject
            if (group.str("title").isNullOrBlank()) {
                return@route Envelope.error(400, "group/invalid", "A group needs a title")
            }
            group!!.addProperty("id", UUID.randomUUID().toString())
            store.groups.getOrPut(user) { java.util.Collections.synchronizedList(mutableListOf()) }.add(group)
            Envelope.empty()
        }
    }
}

/**
 * tools.tracking-api.example/v1/tracking/: stages, an exam's subjects with the user's progress,
 * chapters with their stage and revisions, and topics with their stage. The subjects, chapters and
 * topics are the catalogue's ([MetadataData]), a subject's chapters as the app lists them for
 * tracking: those of its chapter groups that are in the syllabus.
 */
class TrackingApi(private val store: ToolsStore) : Service("tools.tracking-api.example") {
    private val stages = theoryData("tracking.json").asJsonObject.getAsJsonArray("stages")
    private val stageKeys = stages.map { it.str("key")!! }

    init {
        route("GET", "v1/tracking/stages") { Envelope.results(stages) }
        route("GET", "v1/tracking/subjects/{id}") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val exam = MetadataData.exams.firstOrNull { it.str("metaId") == call.params["id"] }
                ?: return@route Envelope.notFound("exam")
            Envelope.results(MetadataData.subjects.filter { it.str("key") in exam.strings("subjects") }.map { subject ->
                val chapters = chapters(subject.str("metaId")!!)
                mapOf(
                    "subjectId" to subject.str("metaId"),
                    "title" to subject.str("title"),
                    "chapters" to chapters.size,
                    "progress" to chapters.map { stageProgress(tracking(user, it.str("metaId")!!).str("stage")) }
                        .average().takeUnless { it.isNaN() },
                )
            })
        }
        route("GET", "v1/tracking/chapters/{id}") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            if (MetadataData.subjects.none { it.str("metaId") == call.params["id"] }) return@route Envelope.notFound("subject")
            Envelope.results(chapters(call.params["id"]!!).map { withTracking(user, it) })
        }
        route("GET", "v1/tracking/chapter/{sid}/{id}") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val chapter = chapters(call.params["sid"]!!).firstOrNull { it.str("metaId") == call.params["id"] }
                ?: return@route Envelope.notFound("chapter")
            Envelope.data(withTracking(user, chapter))
        }
        route("GET", "v1/tracking/chapterTopics/{id}") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val chapter = MetadataData.chapters.firstOrNull { it.str("metaId") == call.params["id"] }
                ?: return@route Envelope.notFound("chapter")
            val mine = store.topicTracking[user].orEmpty()
            Envelope.results(MetadataData.topics.filter { it.str("chapter") == chapter.str("metaId") }.map { topic ->
                topic(topic).apply { mine[topic.str("key")]?.let { addProperty("stage", it) } }
            })
        }
        route("POST", "v1/tracking/chapter/revision") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val body = call.json as? JsonObject
            val chapterId = body.str("chapterId")
            val subjectId = MetadataData.chapters.firstOrNull { it.str("metaId") == chapterId }?.str("subject")
            val stage = body.str("stage")
            if (subjectId == null || (stage != null && stage !in stageKeys)) {
                return@route Envelope.error(400, "tracking/invalid", "Unknown chapter or stage")
            }
            val previous = tracking(user, chapterId!!)
            val revision = body?.get("revision")?.takeUnless { it.isJsonNull }?.asInt
                ?: (previous.get("revision")?.asInt ?: 0)
            store.chapterTracking.getOrPut(user) { ConcurrentHashMap() }[chapterId] = JsonObject().apply {
                addProperty("chapterId", chapterId)
                addProperty("subjectId", subjectId)
                addProperty("stage", stage ?: previous.str("stage"))
                addProperty("revision", revision)
                addProperty("updatedAt", Instant.now().toEpochMilli())
            }
            Envelope.empty()
        }
        route("POST", "v1/tracking/chapterTopic") { call ->
            val user = call.userId ?: return@route Envelope.signedOut
            val body = call.json as? JsonObject
            val topicId = body.str("topicKey")
            val stage = body.str("stage")
            val topic = MetadataData.topics.firstOrNull { it.str("key") == topicId }
            if (topic == null || stage !in stageKeys) {
                return@route Envelope.error(400, "tracking/invalid", "Unknown topic or stage")
            }
            store.topicTracking.getOrPut(user) { ConcurrentHashMap() }[topicId!!] = stage!!
            Envelope.data(topic(topic).apply { addProperty("stage", stage) })
        }
    }

    /** A subject's chapters in its chapter groups, without those out of the syllabus (as the app lists them). */
    private fun chapters(subject: String) = MetadataData.chapters.filter { chapter ->
        chapter.str("subject") == subject && chapter.get("isOutOfSyllabus")?.asBoolean != true &&
            MetadataData.chapterGroups.any { it.str("metaId") == chapter.str("chapterGroup") && it.str("subject") == subject }
    }

    /** A catalogue topic as the app's tracking entry: its key, title and chapter. */
    private fun topic(topic: JsonObject) = JsonObject().apply {
        addProperty("topicKey", topic.str("key"))
        addProperty("topic", topic.str("title"))
        addProperty("chapterId", topic.str("chapter"))
    }

    private fun tracking(user: String, chapterId: String): JsonObject =
        store.chapterTracking[user]?.get(chapterId) ?: JsonObject()

    private fun withTracking(user: String, chapter: JsonObject) = chapter.deepCopy().apply {
        // An untracked chapter has no tracking record (the app then counts it from 0).
        store.chapterTracking[user]?.get(chapter.str("metaId")!!)?.let { add("tracking", it) }
    }

    /** A stage's share of the way to the last stage; an untracked chapter counts 0. */
    private fun stageProgress(stage: String?): Double =
        if (stage == null || stageKeys.size < 2) 0.0 else stageKeys.indexOf(stage).toDouble() / (stageKeys.size - 1)
}
