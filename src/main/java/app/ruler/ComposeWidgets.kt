/*
 * Shared Compose building blocks for the app: compact buttons, an empty-state placeholder with a
 * list wrapper that picks between it and real content, a Coil-backed avatar painter, dividers, two
 * form-row layouts and an animated circular progress ring. The two rows place their children by
 * layoutId strings ("star", "label", "edit", "hint", "line", "arrow"), which are matched against
 * the ConstraintSets from buildInfoConstraints and buildEditConstraints. Those sets are assembled
 * from the private constraint lambdas at the end of the file, so a layoutId renamed in a row must
 * also be renamed in its builder. EditableInfoRow hands its input to LabeledTextField, which lays
 * a placeholder text under a BasicTextField.
 */
package app.ruler

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.base.Logger
import com.torberia.ar.R
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/**
 * Text-only action with almost no inner padding, so the button hugs its label; the 15.dp end
 * padding sits outside the button and spaces it from whatever follows.
 */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 15.dp),
        contentPadding = PaddingValues(start = 2.dp, end = 2.dp, top = 0.dp, bottom = 0.dp)
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.primary, fontSize = 15.sp
            )
        )
    }
}

/**
 * Thin wrapper over the Material Button that shows the text with default styling; when enabled is
 * false the button ignores clicks.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        Text(text)
    }
}

/**
 * Shares its name with the Material OutlinedButton. The call below still resolves to the Material
 * one, because it passes contentPadding and a content lambda, which this overload does not accept.
 * Removing those arguments could make the call resolve back to this function.
 */
@Composable
fun OutlinedButton(
    text: String,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    modifier: Modifier,
    onClick: () -> Unit = {}
) {
    // The 8.dp by 4.dp padding and the caption style make a smaller button than the Material
    // default.
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(text = text, style = MaterialTheme.typography.caption)
    }
}

/**
 * Column of icon, bold title and smaller description, centred horizontally across the full width;
 * the 61.dp top padding pushes the group down from the top edge.
 */
@Composable
fun EmptyStatePlaceholder(@DrawableRes icon: Int, title: String, desc: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PainterIcon(
            modifier = Modifier.padding(top = 61.dp, bottom = 25.dp),
            painter = painterResource(id = icon)
        )
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 11.dp),
            style = MaterialTheme.typography.body1.copy(
                color = ColorPalette.shade3, fontWeight = FontWeight.Bold
            )
        )
        Text(
            text = desc,
            style = MaterialTheme.typography.body2.copy(
                color = ColorPalette.shade1,
                fontSize = 13.sp
            )
        )
    }
}

/**
 * Three-way choice: a null list renders nothing, an empty list renders EmptyStatePlaceholder with
 * the given or default icon and texts, and any other list is passed unchanged to content. With the
 * default emptyDesc of "", the description line shows no text.
 */
@Composable
fun <T> ContentOrEmpty(
    list: List<T>?,
    @DrawableRes emptyIcon: Int = R.drawable.zwjltd,
    emptyTitle: String = "暂无记录",
    emptyDesc: String = "",
    content: @Composable (List<T>) -> Unit
) {
    // Logs on every composition of this wrapper, not only on the first one.
    Logger.debug("Body")
    // Returning early leaves this composable with no UI, so callers can pass null while data is
    // still loading and get a blank area instead of the empty state.
    if (list == null) return
    if (list.isEmpty()) EmptyStatePlaceholder(emptyIcon, emptyTitle, emptyDesc)
    else content(list)
}

/**
 * Returns a Painter rather than drawing anything, so the caller chooses the Image or Icon that
 * shows it. The placeholder drawable shows while the image loads and the error drawable shows if
 * loading fails; both default to the same avatar drawable.
 */
@Composable
fun AvatarImage(
    data: String,
    @DrawableRes placeholder: Int = R.drawable.pic_default_avatar,
    @DrawableRes error: Int = R.drawable.pic_default_avatar
) = rememberImagePainter(
    ImageRequest.Builder(LocalContext.current).run {
        // Hands data to Coil's request builder as a string; how Coil reads that string is up to
        // its own mappers.
        data(data)
        placeholder(placeholder)
        error(error)
        build()
    },
    LocalImageLoader.current,
    ImagePainter.ExecuteCallback.Default
)

/**
 * Color.Unspecified leaves the painter's own colours untinted, unlike the default Icon tint. The
 * empty contentDescription gives accessibility services no label.
 */
@Composable
fun PainterIcon(modifier: Modifier = Modifier, painter: Painter) {
    Icon(
        modifier = modifier,
        painter = painter,
        contentDescription = "",
        tint = Color.Unspecified
    )
}

/**
 * Default colour and thickness give the thin shade4 line used by both row layouts and by
 * LabeledTextField.
 */
@Composable
fun SpacedDivider(
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.shade4,
    thickness: Dp = 0.5.dp,
    startIndent: Dp = 0.dp
) {
    Divider(
        modifier = modifier,
        color = color,
        thickness = thickness,
        startIndent = startIndent
    )
}

/**
 * Read-only row of fixed 60.dp height; the whole row is clickable. horizontal == Alignment.Start
 * puts the value right after the label. Any other alignment, CenterHorizontally included, ends the
 * value at the arrow's start.
 */
@Composable
fun ClickableInfoRow(
    name: String,
    label: String,
    textValue: String,
    showArrow: Boolean = false,
    showDivider: Boolean = true,
    required: Boolean = false,
    horizontal: Alignment.Horizontal = Alignment.Start,
    onClick: () -> Unit
) {
    // The arrow reference is always constrained here, whether or not the arrow is shown.
    ConstraintLayout(
        constraintSet = buildInfoConstraints(horizontal, true),
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable(onClick = onClick)
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp)
    ) {
        // The star is always composed so its layoutId is always present; when required is false it
        // is just an empty text.
        Text(
            text = if (required) "*" else "",
            modifier = Modifier.layoutId("star"),
            style = MaterialTheme.typography.body2,
            color = ColorPalette.shade5
        )
        // The 12.dp start padding leaves room for the star, which is pinned to the label's own
        // start, so star and label text do not overlap.
        Text(
            text = name,
            modifier = Modifier
                .layoutId("label")
                .padding(start = if (required) 12.dp else 0.dp)
                .width(85.dp),
            style = MaterialTheme.typography.body2
        )
        // Hint and value share one constraint and so the same spot; only one has text at a time.
        // Example: textValue "" shows label here and an empty value, while textValue "abc" empties
        // this hint.
        Text(
            text = if (textValue.isNotEmpty()) "" else label,
            modifier = Modifier
                .layoutId("hint")
                .padding(end = 10.dp),
            style = MaterialTheme.typography.body2,
            color = ColorPalette.shade6
        )
        Text(
            text = textValue,
            modifier = Modifier
                .layoutId("edit")
                .padding(end = 10.dp),
            style = MaterialTheme.typography.body2,
        )
        // Without the divider, the "line" constraint has no child with that layoutId to apply to.
        if (showDivider) {
            SpacedDivider(
                modifier = Modifier.layoutId("line")
            )
        }
        if (showArrow) {
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                modifier = Modifier.layoutId("arrow"),
                contentDescription = "",
                tint = ColorPalette.shade1
            )
        }
    }
}

/**
 * Editable row whose field stretches from the label's end to the parent's end. labelWidth sets how
 * much room the field loses to the name, so rows sharing one labelWidth line their fields up.
 */
@Composable
fun EditableInfoRow(
    name: String,
    label: String,
    textValue: String,
    readOnly: Boolean = false,
    showArrow: Boolean = false,
    showDivider: Boolean = true,
    singleLine: Boolean = true,
    required: Boolean = false,
    labelWidth: Dp = 85.dp,
    onChange: (value: String) -> Unit
) {
    // The arrow reference is constrained here only when the arrow is shown.
    ConstraintLayout(
        constraintSet = buildEditConstraints(showArrow),
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp, end = 15.dp)
    ) {
        Text(
            text = if (required) "*" else "",
            modifier = Modifier.layoutId("star"),
            style = MaterialTheme.typography.body2,
            color = ColorPalette.shade5
        )
        Text(
            text = name,
            modifier = Modifier
                .layoutId("label")
                .padding(start = if (required) 12.dp else 0.dp)
                .width(labelWidth),
            style = MaterialTheme.typography.body2
        )
        // The 60.dp height fixes the row height here, unlike ClickableInfoRow, where the
        // ConstraintLayout carries the height.
        LabeledTextField(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .layoutId("edit"),
            label = label,
            text = textValue,
            showDivider = showDivider,
            readOnly = readOnly,
            singleLine = singleLine,
            onValueChange = { value ->
                onChange(value)
            }
        )
        if (showArrow) {
            Icon(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                modifier = Modifier.layoutId("arrow"),
                contentDescription = "",
                tint = ColorPalette.shade1
            )
        }
    }
}

/**
 * The placeholder text and the BasicTextField are stacked in one Box: the label shows in a light
 * grey only while text is empty and disappears once anything is typed. The caller owns the text
 * state, so the field changes only when onValueChange feeds a new value back in as text.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier,
    label: String,
    text: String,
    showDivider: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (value: String) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Text(
            text = if (text.isEmpty()) label else "",
            style = MaterialTheme.typography.body2,
            color = colorResource(id = R.color.color_BBBBBB)
        )
        BasicTextField(
            value = text,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { value ->
                onValueChange(value)
            },
            readOnly = readOnly,
            textStyle = MaterialTheme.typography.body2,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            cursorBrush = SolidColor(MaterialTheme.colors.primary)
        )
        // The inner Box fills the outer height and aligns to its bottom end, which puts the
        // divider along the bottom of the field instead of at its vertical centre.
        if (showDivider) Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomEnd
        ) {
            SpacedDivider()
        }
    }
}

/**
 * Maps each layoutId in ClickableInfoRow to a rule. The label and star rules are fixed. Value and
 * hint follow the label when horizontal is Alignment.Start and end at the arrow otherwise. The
 * divider starts under the label.
 */
private fun buildInfoConstraints(
    horizontal: Alignment.Horizontal,
    showArrow: Boolean
): ConstraintSet = ConstraintSet {
    val label = createRefFor("label")
    val star = createRefFor("star")
    val edit = createRefFor("edit")
    val hint = createRefFor("hint")
    val arrow = createRefFor("arrow")
    val line = createRefFor("line")
    constrain(label, labelConstraint)
    constrain(star, starConstraint(label))
    // Equality against Alignment.Start alone chooses the branch, so End and CenterHorizontally
    // both take the arrow-anchored rules.
    if (horizontal == Alignment.Start) {
        constrain(edit, editStartConstraint(label))
        constrain(hint, hintStartConstraint(label))
    } else {
        constrain(edit, editEndConstraint(arrow))
        constrain(hint, hintEndConstraint(arrow))
    }
    constrain(line, lineConstraint(label))
    if (showArrow) constrain(arrow, arrowConstraint)
}

/**
 * Like buildInfoConstraints but always start-anchored: the field is stretched from the label's end
 * to the parent's end, and the horizontal parameter plays no part.
 */
private fun buildEditConstraints(
    showArrow: Boolean
): ConstraintSet = ConstraintSet {
    val label = createRefFor("label")
    val star = createRefFor("star")
    val edit = createRefFor("edit")
    val hint = createRefFor("hint")
    val arrow = createRefFor("arrow")
    val line = createRefFor("line")
    constrain(label, editLabelConstraint)
    constrain(star, editStarConstraint(label))
    constrain(edit, editFieldConstraint(label))
    constrain(hint, editHintConstraint(label))
    constrain(line, editLineConstraint(label))
    // Follows EditableInfoRow's showArrow, so an arrow shown there has a constraint of its own.
    if (showArrow) constrain(arrow, editArrowConstraint)
}

/**
 * Ring whose arc grows from 0 to progress degrees over 500 ms after the first composition.
 * Example: progress 270f at 250 ms gives animatedProgress 0.5 and a sweep of 135 degrees. With the
 * default startAngle of 90 the arc starts at the bottom, because Compose angles run clockwise from
 * the 3 o'clock position.
 */
@Composable
fun CircleProgress(
    startAngle: Float = 90f,
    progress: Float,
    size: Dp,
    strokeWidth: Dp = 4.dp,
    startColor: Color = Color(color = 0xff14aa5b),
    endColor: Color = Color(0xff34f470)
) {
    // remember keeps the same Animatable across recompositions, so a new progress value rescales
    // the sweep at once instead of replaying the animation.
    val animatedProgress = remember {
        Animatable(initialValue = 0f)
    }
    // The key is the remembered Animatable, which does not change, so the animation runs only once
    // for each time the ring enters composition.
    LaunchedEffect(animatedProgress) {
        animatedProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearEasing
            )
        )
    }
    val trackColor = ColorPalette.shade4
    // The stroke width is converted to pixels because drawArc works in pixels inside the Canvas.
    val stroke = with(LocalDensity.current) { strokeWidth.toPx() }
    Canvas(
        modifier = Modifier
            .size(size)
            .background(Color.White, shape = CircleShape)
    ) {
        // The arc is inset by half the stroke on every side so the full stroke stays inside the
        // canvas. Example: a 100 px canvas with a 4 px stroke gives an arc box at (2, 2) sized 96
        // by 96.
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(this.size.width - stroke, this.size.height - stroke),
            style = Stroke(stroke)
        )
        // The gradient runs left to right across the canvas, not along the arc, so the colour at a
        // point depends on its x position. Round caps extend each end of the arc by half the
        // stroke width.
        drawArc(
            brush = Brush.horizontalGradient(listOf(startColor, endColor)),
            startAngle = startAngle,
            sweepAngle = progress * animatedProgress.value,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(this.size.width - stroke, this.size.height - stroke),
            style = Stroke(stroke, cap = StrokeCap.Round)
        )
    }
}

// The info rows' constraints: label at the start and vertically centred, star over the label's
// start, value and hint after the label (or before the arrow), divider along the bottom.
private val labelConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    centerVerticallyTo(parent)
}

/**
 * Centred on the label vertically and sharing its start, so the star always sits at the label's
 * leading edge.
 */
private fun starConstraint(label: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(label.start)
    centerVerticallyTo(label)
}

/**
 * Serves both the value and the hint, which is why the two texts overlap and only one of them
 * carries text at a time.
 */
private fun editStartConstraint(label: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(label.end)
    centerVerticallyTo(parent)
}

private fun hintStartConstraint(label: ConstrainedLayoutReference) = editStartConstraint(label)

/**
 * Links to the arrow's start, so the value's right edge depends on where the arrow reference is
 * laid out.
 */
private fun editEndConstraint(arrow: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    end.linkTo(arrow.start)
    centerVerticallyTo(parent)
}

private fun hintEndConstraint(arrow: ConstrainedLayoutReference) = editEndConstraint(arrow)

/**
 * fillToConstraints stretches the divider from the label's start to the parent's end along the
 * bottom, so it is not indented past the star.
 */
private fun lineConstraint(label: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(label.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
}

/**
 * Pins the arrow to the parent's end, which already sits inside the row's 15.dp end padding.
 */
private val arrowConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    centerVerticallyTo(parent)
}

/**
 * The edit-row aliases reuse the info-row rules, so changing a shared rule moves both row kinds.
 */
private val editLabelConstraint = labelConstraint
private fun editStarConstraint(label: ConstrainedLayoutReference) = starConstraint(label)
/**
 * Unlike editStartConstraint, this also links the end to the parent and uses fillToConstraints, so
 * the text field takes all width after the label.
 */
private fun editFieldConstraint(label: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(label.end)
    end.linkTo(parent.end)
    centerVerticallyTo(parent)
    width = Dimension.fillToConstraints
}
private fun editHintConstraint(label: ConstrainedLayoutReference) = editStartConstraint(label)
private fun editLineConstraint(label: ConstrainedLayoutReference) = lineConstraint(label)
private val editArrowConstraint = arrowConstraint
