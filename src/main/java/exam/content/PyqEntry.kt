/*
 * Gson deserializes one past-question entry into this class, with required key, title, type and
 * metaId fields and optional exam scope, year stats and question data typed by Chapter.
 */
package exam.content

import com.google.gson.annotations.SerializedName

class PyqEntry {
    /**
     * A lateinit field left unset because its key was missing from the JSON throws
     * UninitializedPropertyAccessException when read.
     */
    @SerializedName(value = "key") lateinit var id: String
    @SerializedName(value = "title") lateinit var title: String
    @SerializedName(value = "type") lateinit var type: String

    @SerializedName(value = "country") var country: String? = null
    @SerializedName(value = "examGroup") var examGroup: String? = null
    @SerializedName(value = "exam") var exam: String? = null

    @SerializedName(value = "metaId") lateinit var metaId: String

    @SerializedName(value = "pyq_stats") var pyqStats: List<Chapter.PYQYearStats>? = null

    @SerializedName(value = "pyq") var pyq: Chapter.PYQ? = null
}
