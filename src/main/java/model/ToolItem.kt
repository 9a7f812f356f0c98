package model

import androidx.compose.ui.graphics.Color
import models.HtmlSource

/**
 * One study tool as the tools rows show it: its [id] (the row keeps each entry's place by it), the
 * [label] beside its dot and the [color] of the dot and of its icons. Its "Learn More" menu shows
 * [html] in an embedded text view.
 */
data class ToolItem(
    val id: String,
    val label: String,
    val color: Color,
    override val html: String? = null,
) : HtmlSource
