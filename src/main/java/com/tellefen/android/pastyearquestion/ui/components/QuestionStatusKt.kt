/*
 * Renders the question-status UI in three pieces: a collapsible group card with per-status
 * counters, a legend that pairs colored dots with status labels, and a circular numbered badge
 * colored by a question's state. All three get their colors by passing the same integer color
 * resource ids to colorResource, so a legend dot, a counter dot and a badge for the same status
 * share one color. A group's open or closed state is kept in group.isExpanded and copied into a
 * local MutableTransitionState that drives AnimatedVisibility, so every toggle must update both. A
 * boolean flag on the card and on the legend switches between a marked/attempted status set and a
 * correct/wrong status set.
 */
package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

/**
 * Draws one group as a card with a clickable header and an animated question list below it. The
 * header shows the group title and a scrollable row of status dots, each followed by its count.
 * isSelected picks which counters appear. showHeader, isDarkTheme and onQuestionClick are passed
 * unchanged to AnimatedQuestionList.
 */
@Composable
fun QuestionGroupItem(
    group: NavigationGroup,
    isSelected: Boolean,
    showHeader: Boolean,
    onQuestionClick: (PastYearQuestion) -> Unit
) {
    // Read once here, outside AnimatedVisibility, and handed down to the list as a plain Boolean.
    val isDarkTheme = isSystemInDarkTheme()
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape
    ) {
        // remember has no key, so this transition state is kept across recompositions of the card
        // and is changed only by the two click handlers below.
        val expandState = remember {
            // currentState starts at false and targetState takes the group's saved flag. A group
            // that is already expanded therefore animates open when first shown, while a collapsed
            // group stays hidden with no animation.
            MutableTransitionState(false).apply { targetState = group.isExpanded.value }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tapping anywhere on the header row toggles the group. The padding comes after
            // clickable, so the touch area and ripple include the 8dp padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The group flag is flipped first and then copied into targetState.
                        // Swapping these two lines would copy the old value, leaving the list one
                        // toggle behind the flag.
                        group.isExpanded.value = !group.isExpanded.value
                        expandState.targetState = group.isExpanded.value
                    }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets this text column take all the width the arrow button leaves
                // over, so a long title or many counters never push the button off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = group.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.body1
                    )
                    // Counters that don't fit the card's width scroll sideways instead of wrapping
                    // or being cut off.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Arguments are color resource ids of the question states
                        if (isSelected) {
                            // In this branch five pairs are shown in order: attempted, attempted
                            // and marked, marked, seen, not seen. Each count is a String taken
                            // from the group's state holder.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The dot's id matches the one QuestionStatusBadge uses for
                                // ATTEMPTED and the legend shows above "Attempted".
                                SmallStatusIcon(2131100680)
                                Text(group.attempted.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100681)
                                Text(group.attemptedMarked.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100683)
                                Text(group.marked.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100685)
                                Text(group.seen.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100684)
                                Text(group.notSeen.value, style = MaterialTheme.typography.caption)
                            }
                        } else {
                            // In this branch the marked counters give way to correct and wrong,
                            // followed by attempted, seen and not seen. That is again five pairs,
                            // the same number as the selected branch.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The ids for correct and wrong here match the two ids
                                // QuestionStatusBadge picks for ANSWERED, depending on isSolution.
                                SmallStatusIcon(2131100682)
                                Text(group.correct.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100686)
                                Text(group.wrong.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100680)
                                Text(group.attempted.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100685)
                                Text(group.seen.value, style = MaterialTheme.typography.caption)
                            }
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                SmallStatusIcon(2131100684)
                                Text(group.notSeen.value, style = MaterialTheme.typography.caption)
                            }
                        }
                    }
                }
                // The arrow button repeats the header's toggle. It handles its own tap, so a tap
                // on the arrow toggles the group once and does not also fire the row's clickable.
                IconButton(
                    onClick = {
                        group.isExpanded.value = !group.isExpanded.value
                        expandState.targetState = group.isExpanded.value
                    }
                ) {
                    // The rotation reads targetState, so the arrow flips straight to 180 or 0
                    // degrees on a tap, while the list below is still animating.
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = "Toggle",
                        modifier = Modifier
                            .rotate(if (expandState.targetState) 180f else 0f)
                    )
                }
            }
            // The list is composed only while it is visible or animating in or out, driven by
            // expandState rather than by group.isExpanded directly.
            AnimatedVisibility(visibleState = expandState) {
                AnimatedQuestionList(
                    showHeader = showHeader,
                    group = group,
                    isDarkTheme = isDarkTheme,
                    onQuestionClick = onQuestionClick
                )
            }
        }
    }
}

/**
 * Shows a legend card of colored dots with labels. showQuestionStatus picks the same two status
 * sets that QuestionGroupItem picks with isSelected.
 */
@Composable
fun StatusLegend(showQuestionStatus: Boolean) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // With the flag on, the legend has two rows. The first holds three entries: seen, not
            // seen and attempted. The second holds two: marked, and attempted and marked.
            if (showQuestionStatus) {
                Row(modifier = Modifier.fillMaxWidth()) {

                    // Each entry takes an equal weight share of its row. With three entries each
                    // gets a third of the width, and in a two-entry row each gets half, so the
                    // second row's columns don't line up under the first row's.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100685)
                        Text(
                            text = "Seen",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100684)
                        Text(
                            text = "Not Seen",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100680)
                        Text(
                            text = "Attempted",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                // This row has two weighted entries, so each centers its dot and label within half
                // the card width.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100683)
                        Text(
                            text = "Marked",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100681)
                        Text(
                            text = "Attempted & Marked",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            } else {
                // With the flag off, the legend has three rows: seen and not seen, then correct
                // and wrong, then attempted alone.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100685)
                        Text(
                            text = "Seen",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100684)
                        Text(
                            text = "Not Seen",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100682)
                        Text(
                            text = "Correct",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100686)
                        Text(
                            text = "Wrong",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                // The only column in this row has weight 1f and so fills the whole row, which
                // centers the attempted dot and label across the full card width.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        LargeStatusIcon(2131100680)
                        Text(
                            text = "Attempted",
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a 25dp dot from a color resource at 80% opacity. As a ColumnScope extension it can center
 * itself horizontally in the parent column. clip comes before background, so the fill is painted
 * only inside the circle.
 */
@Composable
fun ColumnScope.LargeStatusIcon(resId: Int) = Box(
    modifier = Modifier
        .width(25.dp)
        .height(25.dp)
        .clip(CircleShape)
        .align(Alignment.CenterHorizontally)
        .background(colorResource(resId).copy(alpha = 0.8f))
)

/**
 * Draws the 18dp row version of the status dot. As a RowScope extension it centers itself
 * vertically next to its count text, with the same 80% opacity and circular clip as the large dot.
 */
@Composable
fun RowScope.SmallStatusIcon(resId: Int) = Box(
    modifier = Modifier
        .width(18.dp)
        .height(18.dp)
        .clip(CircleShape)
        .align(Alignment.CenterVertically)
        .background(colorResource(resId).copy(alpha = 0.8f))
)

/**
 * Draws a 35dp circular badge showing position, colored by state, and calls onClick when tapped.
 * The default onClick does nothing, so callers that only display a badge can leave it out.
 */
@Composable
fun QuestionStatusBadge(
    position: String,
    state: QuestionState,
    isSolution: Boolean,
    lightMode: Boolean,
    onClick: () -> Unit = {}
) {
    val bodyStyle = MaterialTheme.typography.body1
    // remember has no key, so the 17.5sp style is built from body1 the first time the badge is
    // composed and reused after that.
    val textStyle = remember { bodyStyle.copy(fontSize = 17.5.sp) }
    // Color resource ids per question state
    val color = colorResource(
        when (state) {
            // Each listed state maps to one color id. These are the same ids the legend pairs with
            // the matching labels.
            QuestionState.SEEN -> 2131100685
            QuestionState.MARKED -> 2131100683
            QuestionState.ATTEMPTED -> 2131100680
            QuestionState.ATTEMPTED_MARKED -> 2131100681
            // ANSWERED is the only state that also depends on isSolution. True gives the id used
            // for "Correct" and false the id used for "Wrong". For example, ANSWERED with
            // isSolution false gets the "Wrong" color.
            QuestionState.ANSWERED -> if (isSolution) 2131100682 else 2131100686
            else -> 2131100684
        }
    )
    // Recomputed only when the resolved color or lightMode changes. In light mode the fill is a
    // 12% tint of the state color. Otherwise the fill is the solid state color.
    val badgeColor = remember(color, lightMode) {
        color.copy(alpha = if (lightMode) 0.12f else 1f)
    }
    // background draws the circle with its own shape. clip then keeps the clickable ripple inside
    // that circle, instead of letting it spread to the 35dp square.
    Box(
        modifier = Modifier
            .width(35.dp)
            .height(35.dp)
            .background(color = badgeColor, shape = CircleShape)
            .clip(CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The text color is the reverse of the fill. In light mode the number takes the full state
        // color over the faint tint. Otherwise it uses onPrimary over the solid fill. Text that
        // overflows the box is cut off rather than ended with an ellipsis.
        Text(
            text = position,
            color = if (!lightMode) MaterialTheme.colors.onPrimary else color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Clip,
            style = textStyle
        )
    }
}
