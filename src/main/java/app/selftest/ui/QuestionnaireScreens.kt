/*
 * Renders a health questionnaire with Jetpack Compose. QuestionList builds a scrolling list with a
 * reminder item, one card holding every question, and an optional save button. QuestionCard stacks
 * a QuestionItem for each question, and each QuestionItem shows its text followed by an AnswerRow
 * for each answer. A tap on an enabled row goes up through onCheck to question.checkAnswer, and
 * each row draws its marker and title from answer.check.value and answer.readOnly.
 */
package app.selftest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torberia.ar.modules.base.data.AnswerItem
import com.torberia.ar.modules.base.data.HealthQuestion

import app.ruler.ColorPalette
import app.ruler.SpacedDivider

@Composable
fun QuestionList(
    questions: List<HealthQuestion>?,
    showSaveButton: Boolean = true,
    onSave: () -> Unit
) {
    // A null list draws nothing, not even the reminder or save button; an empty list still draws
    // the reminder, an empty card and the button.
    if (questions == null) return
    return LazyColumn(
        modifier = Modifier.background(MaterialTheme.colors.surface),
        contentPadding = PaddingValues(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 25.dp)
    ) {
        // All questions sit in one lazy item, so the whole set is composed together rather than
        // lazily per question.
        item(content = SelfTestComposables.reminderItem)
        item {
            QuestionCard(questions)
        }
        // When false, onSave cannot be reached from this screen.
        if (showSaveButton) {
            item {
                Button(
                    content = SelfTestComposables.saveButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    onClick = { onSave() }
                )
            }
        }
    }
}

/**
 * Shows one question in bold, then each answer with 31dp of space below it, then a divider.
 * Checkbox questions get markers with 2dp corners and the others get round ones; the shape only
 * affects the look, and selection rules are left to question.checkAnswer.
 */
@Composable
fun QuestionItem(question: HealthQuestion = HealthQuestion()) {
    val titleColor = ColorPalette.shade2
    Text(
        text = question.questionContent,
        modifier = Modifier.padding(top = 24.dp, bottom = 26.dp),
        style = MaterialTheme.typography.body1.copy(
            color = titleColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    )
    question.answerList.forEach {
        AnswerRow(
            answer = it,
            disabled = question.readOnly,
            shape = if (question.isCheckbox) RoundedCornerShape(2.dp) else CircleShape
        ) { answer ->
            question.checkAnswer(answer)
        }
        Spacer(Modifier.height(31.dp))
    }
    SpacedDivider()
}

@Composable
fun AnswerRow(
    answer: AnswerItem,
    disabled: Boolean = false,
    shape: Shape,
    onCheck: ((AnswerItem) -> Unit)
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable {
                // The row still takes the click but ignores it, so onCheck runs only when the
                // question is not readOnly; styling follows answer.readOnly, a separate flag.
                if (!disabled) {
                    onCheck(answer)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 20dp background and the 9dp check marker are both centred, so a checked answer shows
        // a small filled shape inside the larger one.
        Box(
            contentAlignment = Alignment.Center
        ) {
            // background marker
            Spacer(
                modifier = Modifier.size(20.dp).background(Color(0xFFF2F6F4), shape)
            )
            // check marker
            if (answer.readOnly) {
                // Unchecked answers draw only the background, since the null branch emits nothing;
                // checked read-only answers use shade6 and editable ones use the theme primary.
                if (!answer.check.value) {
                    null
                } else {
                    Spacer(
                        modifier = Modifier.size(9.dp).background(ColorPalette.shade6, shape)
                    )
                }
            } else {
                if (!answer.check.value) {
                    null
                } else {
                    Spacer(
                        modifier = Modifier.size(9.dp).background(MaterialTheme.colors.primary, shape)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(15.dp))
        // Read-only titles fade unchecked answers to shade6 and keep checked ones in shade2, while
        // editable titles always use shade2, so only the marker shows their state.
        if (answer.readOnly) {
            val color = if (answer.check.value) {
                ColorPalette.shade2
            } else {
                ColorPalette.shade6
            }
            Text(
                text = answer.title,
                style = MaterialTheme.typography.body2.copy(
                    color = color,
                    fontSize = 13.sp
                )
            )
        } else {
            Text(
                text = answer.title,
                style = MaterialTheme.typography.body2.copy(
                    color = ColorPalette.shade2,
                    fontSize = 13.sp
                )
            )
        }

    }
}

@Composable
fun QuestionCard(
    items: List<HealthQuestion>
) {
    Card(
        modifier = Modifier.background(Color.White),
        shape = RoundedCornerShape(10.dp),
        elevation = 2.5.dp
    ) {
        Column(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Questions are laid out in list order without keys.
            items.forEach { QuestionItem(it) }
        }
    }
}
