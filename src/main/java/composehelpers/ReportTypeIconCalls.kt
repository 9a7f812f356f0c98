package composehelpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.E_2

/** h(painter, modifier) as the report types' rows call it: [E_2.h], the painter drawn undescribed. */
@Composable
fun h(painter: Painter, modifier: Modifier) = E_2.h(painter, modifier)
