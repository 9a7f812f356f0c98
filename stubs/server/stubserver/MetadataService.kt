/*
 * Stand-in for the metadata part of the backend: the exam catalogue (metadata.api), formula sheets
 * (theory.content formula), concept practice (api.quizapp practice) and syllabi (syllabus.api).
 * Content comes from stubs/server/data/metadata/; every answer is computed from it and the query.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The catalogue, read once from data/metadata/. */
object MetadataData {
    private fun list(name: String): List<JsonObject> = StubServer.data("metadata/$name.json").asJsonArray.map { it.asJsonObject }
    private fun byKey(name: String): JsonObject = StubServer.data("metadata/$name.json").asJsonObject

    val countries by lazy { list("countries") }
    val examGroups by lazy { list("examGroups") }
    val exams by lazy { list("exams") }
    val subjects by lazy { list("subjects") }
    val chapterGroups by lazy { list("chapterGroups") }
    val chapters by lazy { list("chapters") }
    val topics by lazy { list("chapterTopics") }
    val papers by lazy { list("papers") }
    val buckets by lazy { list("questionBuckets") }
    val books by lazy { list("books") }
    val syllabi by lazy { list("syllabi") }
    val formulas by lazy { byKey("formulas") }
    val practice by lazy { byKey("practice") }

    fun exam(country: String?, examGroup: String?, exam: String?): JsonObject? = exams.firstOrNull {
        it.str("key") == exam && (country == null || it.str("country") == country) &&
            (examGroup == null || it.str("examGroup") == examGroup)
    }

    /** The exams a subject is taught for; the first gives the context of a lookup by id alone. */
    fun examsOf(subject: String?): List<JsonObject> = exams.filter { subject in it.strings("subjects") }

    /** Whether [chapter] has content for [from]: a formula sheet, practice questions, or always. */
    fun serves(from: String?, chapter: String): Boolean = when (from) {
        "formula" -> formulas.has(chapter)
        "practice" -> practice.has(chapter)
        else -> true
    }
}

internal fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
internal fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

/** An item of the catalogue with the exam context the app's models carry. */
private fun JsonObject.inExam(exam: JsonObject?): JsonObject = deepCopy().also { copy ->
    copy.remove("subjects"); copy.remove("features"); copy.remove("sections"); copy.remove("exams")
    if (exam != null) {
        copy.addProperty("country", exam.str("country"))
        copy.addProperty("examGroup", exam.str("examGroup"))
        if (!copy.has("exam")) copy.addProperty("exam", exam.str("key"))
    }
}

private fun results(items: List<JsonElement>) = Reply.json(mapOf("statusCode" to 0, "results" to JsonArray().apply { items.forEach(::add) }))
private fun data(item: JsonElement) = Reply.json(mapOf("statusCode" to 0, "data" to item))
private fun notFound(what: String) = Reply.error(404, "metadata/not-found", "No $what")

/** https://metadata.api.example/v1/: exam groups, exams, subjects, chapters, papers, books. */
class MetadataApiService : Service("metadata.api.example") {
    private val d = MetadataData

    init {
        route("GET", "v1/examGroups") { call ->
            if (d.countries.none { it.str("key") == call.query["country"] }) return@route notFound("country ${call.query["country"]}")
            results(d.examGroups.filter { it.str("country") == call.query["country"] })
        }
        route("GET", "v1/exams") { call ->
            results(d.exams.filter {
                it.str("country") == call.query["country"] &&
                    (call.query["examGroup"] == null || it.str("examGroup") == call.query["examGroup"])
            }.map { it.inExam(null) })
        }
        route("GET", "v1/exam/{id}") { call ->
            val exam = d.exam(call.query["country"], call.query["examGroup"], call.params["id"])
            if (exam == null) notFound("exam ${call.params["id"]}") else data(exam.inExam(null))
        }
        route("GET", "v1/subjects") { call -> results(subjects(examFrom(call), call.query["from"])) }
        route("GET", "v1/subjects/{id}") { call ->
            results(subjects(d.exams.firstOrNull { it.str("metaId") == call.params["id"] }, call.query["from"]))
        }
        route("GET", "v1/chapterGroups") { call ->
            val exam = examFrom(call)
            results(d.chapterGroups.filter { it.str("subject") == call.query["subject"] }.map { it.inExam(exam) })
        }
        route("GET", "v1/chapterGroups/{id}") { call ->
            val exam = d.examsOf(call.params["id"]).firstOrNull()
            results(d.chapterGroups.filter { it.str("subject") == call.params["id"] }.map { it.inExam(exam) })
        }
        route("GET", "v1/chapters") { call ->
            val exam = examFrom(call)
            val q = call.query
            results(d.chapters.filter {
                (q["subject"] == null || it.str("subject") == q["subject"]) &&
                    (q["chapterGroup"] == null || it.str("chapterGroup") == q["chapterGroup"]) &&
                    (exam == null || it.str("subject") in exam.strings("subjects")) &&
                    d.serves(q["from"], it.str("metaId")!!)
            }.map { it.inExam(exam) })
        }
        // A subject's chapters, or a chapter group's.
        route("GET", "v1/chapters/{id}") { call ->
            val id = call.params["id"]
            val found = d.chapters.filter {
                (it.str("subject") == id || it.str("chapterGroup") == id) && d.serves(call.query["from"], it.str("metaId")!!)
            }
            results(found.map { it.inExam(d.examsOf(it.str("subject")).firstOrNull()) })
        }
        route("GET", "v1/chapter/meta/{id}") { call ->
            val chapter = d.chapters.firstOrNull { it.str("metaId") == call.params["id"] }
            if (chapter == null) notFound("chapter ${call.params["id"]}")
            else data(chapter.inExam(d.examsOf(chapter.str("subject")).firstOrNull()))
        }
        route("GET", "v1/chapterTopics/{id}") { call ->
            val chapter = d.chapters.firstOrNull { it.str("metaId") == call.params["id"] }
            val exam = d.examsOf(chapter?.str("subject")).firstOrNull()
            results(d.topics.filter { it.str("chapter") == call.params["id"] }.map {
                it.inExam(exam).apply {
                    addProperty("subject", chapter?.str("subject"))
                    addProperty("chapterGroup", chapter?.str("chapterGroup"))
                }
            })
        }
        route("GET", "v1/papers") { call ->
            val exam = examFrom(call)
            results(d.papers.filter { exam != null && it.str("exam") == exam.str("key") }.map { it.inExam(exam) })
        }
        // The section names of a paper.
        route("GET", "v1/sections") { call ->
            val paper = d.papers.firstOrNull { it.str("metaId") == call.query["paperId"] }
            results(paper?.strings("sections").orEmpty().map { com.google.gson.JsonPrimitive(it) })
        }
        route("GET", "v1/questionBuckets/{id}") { call ->
            val chapter = d.chapters.firstOrNull { it.str("metaId") == call.params["id"] }
            val exam = d.examsOf(chapter?.str("subject")).firstOrNull()
            results(d.buckets.filter { it.str("chapter") == call.params["id"] }.map { it.inExam(exam) })
        }
        route("GET", "v1/book/books") { call ->
            val exam = examFrom(call)
            results(d.books.filter { exam == null || exam.str("key") in it.strings("exams") }.map { book ->
                book.inExam(null).apply { remove("chapters"); remove("chapterGroups") }
            })
        }
        route("GET", "v1/book/chapterGroups/{id}") { call ->
            results(book(call)?.getAsJsonArray("chapterGroups")?.toList().orEmpty())
        }
        // A book's chapters, or one chapter group's.
        route("GET", "v1/book/chapters/{id}") { call ->
            val id = call.params["id"]
            val inBook = d.books.firstOrNull { b -> b.getAsJsonArray("chapters").any { it.asJsonObject.str("group") == id } }
            val chapters = (book(call) ?: inBook)?.getAsJsonArray("chapters")?.map { it.asJsonObject }.orEmpty()
                .filter { book(call) != null || it.str("group") == id }
            results(chapters.map { it.deepCopy().apply { remove("sections"); remove("group") } })
        }
        route("GET", "v1/book/sections/{id}") { call ->
            val chapter = d.books.flatMap { b -> b.getAsJsonArray("chapters").map { it.asJsonObject } }
                .firstOrNull { it.str("metaId") == call.params["id"] }
            results(chapter?.getAsJsonArray("sections")?.toList().orEmpty())
        }
        // Any catalogue entry by its id, with its PYQ statistics (registered last: it matches any path).
        route("GET", "v1/{id}") { call ->
            val id = call.params["id"]
            val (type, item) = listOf("chapter" to d.chapters, "topic" to d.topics, "subject" to d.subjects, "paper" to d.papers)
                .firstNotNullOfOrNull { (type, items) -> items.firstOrNull { it.str("metaId") == id }?.let { type to it } }
                ?: return@route notFound("entry $id")
            val subject = item.str("subject") ?: d.chapters.firstOrNull { it.str("metaId") == item.str("chapter") }?.str("subject")
            data(item.inExam(d.examsOf(subject ?: id).firstOrNull()).apply { addProperty("type", type) })
        }
    }

    private fun examFrom(call: Call) = d.exam(call.query["country"], call.query["examGroup"], call.query["exam"])

    /** An exam's subjects; for formula or practice only those with such content in a chapter. */
    private fun subjects(exam: JsonObject?, from: String?): List<JsonObject> {
        exam ?: return emptyList()
        return d.subjects.filter { s ->
            s.str("key") in exam.strings("subjects") &&
                d.chapters.any { it.str("subject") == s.str("key") && d.serves(from, it.str("metaId")!!) }
        }.map { it.inExam(exam) }
    }

    private fun book(call: Call) = d.books.firstOrNull { it.str("metaId") == call.params["id"] }
}

/** https://theory.content.example/v1/formula/: a chapter's formula sheet. */
class FormulaContentService : Service("theory.content.example") {
    init {
        route("GET", "v1/formula/chapter/{id}") { call ->
            val sheet = MetadataData.formulas.getAsJsonArray(call.params["id"])
            if (sheet == null) notFound("formula sheet for ${call.params["id"]}") else results(sheet.toList())
        }
    }
}

/** https://api.quizapp.example/v1/practice/: a chapter's concept questions, in every language held. */
class PracticeService : Service("api.quizapp.example") {
    init {
        route("GET", "v1/practice/questions/chapter/{id}") { call ->
            results(MetadataData.practice.getAsJsonArray(call.params["id"])?.toList().orEmpty())
        }
    }
}

/** https://syllabus.api.example/v1/: the syllabi of an exam, and one syllabus. */
class SyllabusService : Service("syllabus.api.example") {
    init {
        route("GET", "v1/syllabus") { call ->
            val exam = MetadataData.exam(call.query["country"], call.query["examGroup"], call.query["exam"])
            results(MetadataData.syllabi.filter { exam != null && exam.str("key") in it.strings("exams") }.map { s ->
                JsonObject().apply { addProperty("id", s.str("id")); addProperty("title", s.str("title")) }
            })
        }
        route("GET", "v1/syllabus/{id}") { call ->
            val syllabus = MetadataData.syllabi.firstOrNull { it.str("id") == call.params["id"] }
            if (syllabus == null) notFound("syllabus ${call.params["id"]}")
            else data(syllabus.deepCopy().apply { remove("exams") })
        }
    }
}
