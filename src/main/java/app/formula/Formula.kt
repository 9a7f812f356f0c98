/*
 * Gson model for a formula: an id read from either "formulaId" or "id", and a map from string keys
 * to per-language title, content and optional explanation, derivation and description.
 */
package app.formula

import com.google.gson.annotations.SerializedName

data class Formula(

    @field:SerializedName(value = "formulaId", alternate = ["id"])
    private val id: String,

    @field:SerializedName("formula")
    val content: Map<String, LangFormula>

) {

    /**

     * Language specific formula.

     */

    data class LangFormula(

        @field:SerializedName("title")
        val title: String,

        @field:SerializedName("content")
        val content: String,

        @field:SerializedName("explanation")
        val explanation: String?,

        @field:SerializedName("derivation")
        val derivation: String?,

        @field:SerializedName("description")
        val description: String?

    )

}
