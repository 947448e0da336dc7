/*
 * Builds the Compose cards for a health screen: a four-tab bar, blood sugar and blood pressure
 * metric cards, a body-condition card, a profile completeness ring, and sections for cure records
 * and self-test reports with empty-state fallbacks. Callers pass in data objects and callbacks.
 * Several cards choose between a filled and an empty layout from a sentinel: a recordTime of 0, an
 * id of 0, or an empty list. Taps go back as callbacks, with an int type, an Int id or a String id
 * where the target needs one. Many cards place their children with a ConstraintSet from the
 * builder functions at the end, matched by layoutId strings, so an id renamed in one place must be
 * renamed in the other. SectionHeader, EmptyStateCard, InfoRow and ViewAllRow are shared building
 * blocks reused across sections.
 */
package app.health.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.ruler.AvatarImage
import app.ruler.CircleProgress
import app.ruler.ColorPalette
import app.ruler.PainterIcon
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import com.torberia.ar.modules.base.utils.TimeConverter
import com.torberia.ar.modules.selftest.model.SelfTestReport

/**
 * Draws one metric panel: a 44dp gradient band with icon, title, arrow and time, then two value
 * columns with captions and a record action at the end edge. A tap anywhere calls onDetail; only
 * the record icon calls onAdd. level picks the corner icon, and a negative level hides it.
 */
@Composable
@Suppress("LongMethod")
fun MetricCard(
    title: String,
    @DrawableRes iconRes: Int,
    time: String = "",
    value1: String = "0.0",
    value2: String = "0.0",
    label1: String = "",
    label2: String = "",
    level: Int = 0,
    onDetail: () -> Unit,
    onAdd: () -> Unit
) {
    val topIcon = when (level) {
        0 -> R.drawable.zchang
        1 -> R.drawable.pg
        else -> R.drawable.pd
    }
    // Every layoutId string used below must have a matching createRefFor in headerConstraintSet,
    // or that child loses its placement.
    ConstraintLayout(
        constraintSet = headerConstraintSet(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDetail.invoke() }
            .background(Color(0xFFF1FEF8), shape = RoundedCornerShape(8.dp))
    ) {
        // The empty Box only paints the gradient band. Its 44dp height fixes the header strip that
        // startIcon, title, arrow and time center themselves in. It repeats the onDetail click so
        // taps on the band act like taps on the rest of the card.
        Box(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .layoutId("top_bg")
                .clickable { onDetail.invoke() }
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFE0FBED), Color(0xFFF1FEF8))),
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
        ) {
        }
        // A negative level is how callers hide the status icon. Otherwise level 0 draws zchang, 1
        // draws pg, and 2 or higher falls to the else branch and draws pd.
        if (level >= 0) {
            PainterIcon(modifier = Modifier.layoutId("level"), painter = painterResource(id = topIcon))
        }
        PainterIcon(
            modifier = Modifier
                .padding(start = 10.dp, end = 6.dp)
                .layoutId("start_icon"), painter = painterResource(id = iconRes)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.body2.copy(fontSize = 15.sp),
            modifier = Modifier.layoutId("title")
        )
        // The 10dp start padding separates the arrow from the title. The 14dp end padding is the
        // gap before the time text, which starts at the arrow's end.
        Icon(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "",
            tint = ColorPalette.s9A9A9A,
            modifier = Modifier
                .padding(start = 10.dp, end = 14.dp)
                .layoutId("arrow")
        )
        // time is chained after the arrow, not pinned to the card's end, so its position shifts
        // with the title's length.
        Text(
            text = time,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.layoutId("time"),
            color = ColorPalette.s999999
        )
        // The fixed 100dp width makes press2 and label2, which start at press1's end, line up at
        // the same x whatever the number's length. The 15dp start padding leaves 85dp for the text
        // itself.
        Text(
            text = value1,
            style = MaterialTheme.typography.body1.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ),
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .layoutId("press1")
                .width(100.dp)
                .padding(start = 15.dp, top = 22.dp, bottom = 13.dp)
        )
        // Same 100dp width as press1, so label2, anchored to press2.start, stays directly under
        // this value.
        Text(
            text = value2,
            style = MaterialTheme.typography.body1.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ),
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .layoutId("press2")
                .width(100.dp)
                .padding(start = 15.dp, top = 22.dp, bottom = 13.dp)
        )
        Text(
            text = label1,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .layoutId("label1")
                .padding(start = 15.dp, bottom = 15.dp),
            color = ColorPalette.s666666
        )
        Text(
            text = label2,
            style = MaterialTheme.typography.caption,
            modifier = Modifier
                .layoutId("label2")
                .padding(start = 15.dp, bottom = 15.dp),
            color = ColorPalette.s666666
        )
        // This icon carries the card's only onAdd click. headerConstraintSet aligns its top with
        // press1's top at the end edge.
        PainterIcon(
            painter = painterResource(id = R.drawable.jilu),
            modifier = Modifier
                .layoutId("icon")
                .padding(end = 15.dp)
                .clickable { onAdd.invoke() }
        )
        // Only the icon above carries onAdd. This label has no click of its own, so a tap on it
        // reaches the card's onDetail handler.
        Text(
            text = "记录", style = MaterialTheme.typography.subtitle2,
            modifier = Modifier
                .layoutId("label3")
                .padding(end = 15.dp, bottom = 15.dp),
            color = MaterialTheme.colors.primary
        )
    }
}

/**
 * Groups the blood sugar and blood pressure MetricCards under one header. Each card is tagged by a
 * type number passed to both callbacks: 0 for blood sugar, 1 for blood pressure. A recordTime of 0
 * means nothing is recorded. The card then shows reference ranges, no time text and no level icon
 * instead of measured values.
 */
@Composable
@Suppress("LongMethod")
fun BloodMonitorCard(
    bloodSugar: BloodSugar,
    bloodPressure: BloodPressure,
    onDetail: (type: Int) -> Unit,
    onAdd: (type: Int) -> Unit
) {
    Card(
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 10.dp, top = 15.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp)
        ) {
            // defaultDate fills every slot that has nothing to show, not only dates. It is the
            // time when nothing is recorded, and value2 and label2 of the blood sugar card once a
            // reading exists, since that card shows a single value.
            val defaultDate = ""
            // No onClick is passed, so this header keeps SectionHeader's no-op default.
            SectionHeader(title = "健康监测")
            // The time pattern reuses its one argument through %1$ for two-digit year, month and
            // day. Example: with recordTime 0 the card shows the ranges 3.9~6.1 and 3.9~7.8 with
            // their captions and level -1. With a reading, value1 is sugar, label1 is typeName()
            // plus "/mmol", and level is the record's result.
            MetricCard(
                title = "血糖信息",
                iconRes = R.drawable.xuet,
                time = if (0L == bloodSugar.recordTime) defaultDate
                else String.format(
                    "记录时间 %1\$ty/%1\$tm/%1\$td",
                    TimeConverter.secondsToMillis(bloodSugar.recordTime)
                ),
                value1 = if (0L == bloodSugar.recordTime) "3.9~6.1" else "${bloodSugar.sugar}",
                value2 = if (0L == bloodSugar.recordTime) "3.9~7.8" else defaultDate,
                label1 = if (0L == bloodSugar.recordTime) "空腹参考值" else bloodSugar.typeName() + "/mmol",
                label2 = if (0L == bloodSugar.recordTime) "餐后2小时参考值" else defaultDate,
                level = if (0L == bloodSugar.recordTime) -1 else bloodSugar.result,
                onDetail = { onDetail.invoke(0) },
                onAdd = { onAdd.invoke(0) }
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Same sentinel logic as the blood sugar card, but both values are filled once a
            // reading exists: shrinkPressure in value1 and relaxPressure in value2, each labelled
            // in mmHg. With nothing recorded, the ranges 90~139 and 60~89 are shown instead.
            MetricCard(
                title = "血压信息",
                iconRes = R.drawable.xueya,
                time = if (0L == bloodPressure.recordTime) defaultDate
                else String.format(
                    "记录时间 %1\$ty/%1\$tm/%1\$td",
                    TimeConverter.secondsToMillis(bloodPressure.recordTime)
                ),
                value1 = if (0L == bloodPressure.recordTime) "90~139" else "${bloodPressure.shrinkPressure}",
                value2 = if (0L == bloodPressure.recordTime) "60~89" else "${bloodPressure.relaxPressure}",
                label1 = if (0L == bloodPressure.recordTime) "收缩压参考值" else "收缩压/mmHg",
                label2 = if (0L == bloodPressure.recordTime) "舒张压参考值" else "舒张压/mmHg",
                level = if (0L == bloodPressure.recordTime) -1 else bloodPressure.result,
                onDetail = { onDetail.invoke(1) },
                onAdd = { onAdd.invoke(1) }
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * Gradient card for body-condition records. A card-wide tap calls onAdd when recordTime is 0 and
 * onMore otherwise. The header always calls onMore and the button always calls onAdd. The date
 * line appears only when recordTime is above 0, so a negative recordTime sends taps to onMore but
 * shows no date.
 */
@Composable
@Suppress("LongMethod")
fun HealthQuestionCard(
    data: HealthQuestionRecord,
    onAdd: () -> Unit,
    onMore: () -> Unit
) {
    // Children are placed by cardConstraintSet: the icon in the top-end corner, and title, desc,
    // date, button and space stacked down the start edge.
    ConstraintLayout(
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
            .fillMaxWidth()
            .clickable { if (0L == data.recordTime) onAdd.invoke() else onMore.invoke() }
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFF20B76E),
                        Color(0xFF46FC86)
                    )
                ),
                shape = RoundedCornerShape(10.dp)
            ),
        constraintSet = cardConstraintSet()
    ) {
        // Decorative image pinned to the top-end corner. It is composed first, so any text that
        // overlaps it is drawn on top.
        PainterIcon(modifier = Modifier.layoutId("icon"), painter = painterResource(id = R.drawable.stzkbj))
        SectionHeader(
            textColor = MaterialTheme.colors.surface,
            title = "身体状况",
            modifier = Modifier
                .layoutId("title")
                .padding(start = 15.dp),
            onClick = onMore
        )
        Text(
            text = "记录您每天身体的感受和状况",
            style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
            color = MaterialTheme.colors.surface,
            modifier = Modifier
                .layoutId("desc")
                .padding(start = 15.dp, bottom = 9.dp)
        )
        val defaultDate = ""
        // The date_formatter_6 string resource supplies the pattern, filled with the converted
        // recordTime, so that resource decides how the date reads.
        Text(
            text = if (data.recordTime > 0) ("最近记录时间：" +
                stringResource(
                    id = R.string.date_formatter_6,
                    TimeConverter.secondsToMillis(data.recordTime)
                ))
            else defaultDate,
            style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
            color = MaterialTheme.colors.surface,
            modifier = Modifier
                .layoutId("date")
                .padding(start = 15.dp, bottom = 30.dp)
        )
        // Passing no border removes the outline. With no horizontal
        // content padding, the minimum width and height alone set the button's size.
        OutlinedButton(
            onClick = onAdd, modifier = Modifier
                .widthIn(min = 120.dp)
                .heightIn(min = 28.dp)
                .layoutId("button")
                .padding(start = 15.dp),
            shape = RoundedCornerShape(14.dp),
            border = null,
            contentPadding = PaddingValues(horizontal = 0.dp),
            content = {
                Text(
                    text = "添加记录",
                    style = MaterialTheme.typography.caption
                )
            }
        )
        // The Spacer is constrained under the button. Because the card's height wraps its
        // children, these 15dp become the card's bottom margin.
        Spacer(modifier = Modifier
            .height(15.dp)
            .layoutId("space"))
    }
}

/**
 * Shows the avatar, the name and a profile button on the left, with a progress ring on the right.
 * progress is a percentage: the ring gets it scaled to 0..360, and the label shows it unchanged
 * with a percent sign.
 */
@Composable
@Suppress("LongMethod")
fun ProfileProgressCard(
    name: String,
    url: String,
    progress: Int,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        ConstraintLayout(
            modifier = Modifier
                .padding(start = 17.dp, end = 15.dp)
                .fillMaxWidth(),
            constraintSet = ringConstraintSet()
        ) {
            // The avatar is cropped to a 64dp circle, and the 2dp surface-colored border is drawn
            // on the same circle inside that clip.
            Image(
                painter = AvatarImage(url),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .layoutId("icon")
                    .border(2.dp, MaterialTheme.colors.surface, CircleShape)
            )
            // Kept to one line with an ellipsis. The 115dp end padding narrows the width left for
            // the name, so long names are cut sooner.
            Text(
                text = name,
                style = MaterialTheme.typography.h6.copy(
                    color = MaterialTheme.colors.surface,
                    fontWeight = FontWeight.Bold
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(start = 12.dp, end = 115.dp, bottom = 10.dp)
                    .layoutId("name")
            )
            // Padding comes before defaultMinSize, so the 12dp start gap sits outside the button
            // and the visible button stays at least 98 by 28dp.
            OutlinedButton(
                onClick = onClick,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .defaultMinSize(minWidth = 98.dp, minHeight = 28.dp)
                    .layoutId("button"),
                shape = RoundedCornerShape(13.dp),
                border = null,
                contentPadding = PaddingValues(horizontal = 0.dp),
                content = {
                    Text(
                        text = "完善资料",
                        style = MaterialTheme.typography.caption
                    )
                }
            )
            // A 50dp surface-colored circle with the 40dp ring centered in it, leaving a 5dp rim.
            // The percent text shares the same center, on top of the ring.
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .layoutId("percent")
                    .background(MaterialTheme.colors.surface, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The integer math runs before toFloat. Progress 33 gives 33*360 = 11880, and /100
                // = 118, so the ring gets 118f rather than 118.8. Progress 50 gives 180f and 100
                // gives 360f.
                CircleProgress(
                    size = 40.dp,
                    progress = ((progress * 360) / 100).toFloat()
                )
                Text(
                    text = "${progress}%", color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.caption.copy(
                        fontSize = 10.sp
                    )
                )
            }
            // Anchored under percent, with start and end both linked to its edges, so the caption
            // is centered below the ring.
            Text(
                text = "完整度",
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.caption.copy(
                    fontWeight = FontWeight.Bold
                ), modifier = Modifier.layoutId("text")
            )
        }
    }
}

/**
 * Centered text-and-arrow row. clickable comes before padding, so the 10dp top and 19dp bottom
 * padding also count as tap area.
 */
@Composable
fun ViewAllRow(onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(top = 10.dp, bottom = 19.dp)
    ) {
        Text(
            text = "查看全部",
            color = colorResource(id = R.color.color_999999),
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(end = 8.dp)
        )
        PainterIcon(painter = painterResource(R.drawable.ic_right_arrow))
    }
}

/**
 * Label-value pair in a single Text: name in the default color and value in gray, both 13sp. They
 * share one line and one ellipsis, so a long value is cut at the line's end.
 */
@Composable
fun InfoRow(name: String, value: String) {
    // colorResource is composable and buildAnnotatedString's builder lambda is not, so the color
    // is read here and captured by the builder.
    val grayColor = colorResource(id = R.color.color_999999)
    Text(
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 11.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(fontSize = 13.sp)) {
                append(name)
            }
            withStyle(
                style = SpanStyle(
                    color = grayColor,
                    fontSize = 13.sp
                )
            ) {
                append(value)
            }
        }
    )
}

/**
 * Shared empty-state panel: bold subtitle, gray description and an outlined button stacked on the
 * start edge, with an image vertically centered at the end. The whole panel and the button call
 * the same onClick.
 */
@Composable
@Suppress("LongMethod")
fun EmptyStateCard(
    subtitle: String,
    desc: String,
    button: String,
    onClick: () -> Unit
) {
    ConstraintLayout(
        constraintSet = emptyConstraintSet(),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .background(Color(0xFFF6F6F6), shape = RoundedCornerShape(8.dp))
    ) {
        Text(
            text = subtitle, style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .layoutId("title")
                .padding(start = 15.dp, top = 15.dp)
        )
        Text(
            text = desc, style = MaterialTheme.typography.body1.copy(fontSize = 13.sp),
            color = colorResource(id = R.color.color_999999),
            modifier = Modifier
                .layoutId("desc")
                .padding(start = 15.dp, top = 14.dp, bottom = 22.dp)
        )
        // widthIn and heightIn set minimums of 113 and 47dp before the padding. So the outlined
        // shape, drawn inside the 15dp start and 19dp bottom padding, is at least 98 by 28dp. The
        // transparent background lets the panel's gray show through under the 1dp primary border.
        OutlinedButton(
            onClick = onClick, modifier = Modifier
                .widthIn(113.dp)
                .heightIn(47.dp)
                .layoutId("button")
                .padding(start = 15.dp, bottom = 19.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
            border = BorderStroke(1.dp, MaterialTheme.colors.primary),
            contentPadding = PaddingValues(horizontal = 0.dp),
            content = {
                Text(
                    text = button,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.primary
                )
            }
        )
        PainterIcon(
            painter = painterResource(id = R.drawable.zwjlt),
            modifier = Modifier
                .layoutId("icon")
                .padding(end = 20.dp)
        )
        Spacer(modifier = Modifier.height(19.dp))
    }
}

/**
 * Empty-state form of the cure-record section: the header and an add link share a row, then an
 * EmptyStateCard follows. CureRecordSection shows this when the record's id is 0.
 */
@Composable
@Suppress("LongMethod")
fun HealthRecordsCard(
    onAdd: () -> Unit,
    onMore: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp)
        ) {
            // SpaceBetween pushes the header to the start and the add link to the end of the
            // full-width row.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()) {
                SectionHeader(title = "康养记录", onClick = onMore)
                // A plain clickable Text, so the add link gets the default click indication,
                // unlike SectionHeader, which turns its indication off.
                Text("+ 添加记录", modifier = Modifier.clickable(onClick = onAdd),
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary))
            }
            // EmptyStateCard's onClick receives onAdd, so both its panel and its button add a
            // record.
            EmptyStateCard(subtitle = "暂无康养记录", desc = "您可以手动添加康养记录", button = "添加记录",
                onClick = onAdd)
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * One cure record on a gray rounded panel: its type name, then four label-value rows. A tap
 * anywhere passes the record's Int id to onDetail.
 */
@Composable
@Suppress("LongMethod")
fun CureRecordCard(
    cureRecord: CureRecord,
    onDetail: (id: Int) -> Unit
) {
    val backgroundColor = Color(0xffF6F6F6)
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onDetail(cureRecord.id) }
    ) {
        Text(
            text = cureRecord.typeName, style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold, modifier = Modifier
                .layoutId("value")
                .padding(start = 15.dp, top = 15.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Each row is a single ellipsized line, so long text in a row shows only its start.
        InfoRow("病症描述：", cureRecord.desc)
        InfoRow("诊断：", cureRecord.cure)
        InfoRow("治疗方案：", cureRecord.plan)
        // recordTime goes through TimeConverter.secondsToMillis and is printed as four-digit year,
        // month and day joined by dashes. %1$ reuses the single argument for all three fields.
        InfoRow(
            "就诊时间：",
            String.format("%1\$tY-%1\$tm-%1\$td", TimeConverter.secondsToMillis(cureRecord.recordTime))
        )
        Spacer(modifier = Modifier.height(9.dp))
    }
}

/**
 * Picks the cure-record layout. An id of 0 means no record and shows HealthRecordsCard. Any other
 * id shows the header row, the record and a ViewAllRow, with onMore wired to both the header and
 * the view-all row.
 */
@Composable
@Suppress("LongMethod")
fun CureRecordSection(
    item: CureRecord,
    onAdd: () -> Unit,
    onMore: () -> Unit,
    onDetail: (id: Int) -> Unit
) {
    // Both branches receive the same onAdd and onMore, so the header actions behave alike whether
    // or not a record exists.
    if (item.id == 0) HealthRecordsCard(onAdd, onMore)
    else Card(
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 10.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()) {
                SectionHeader(title = "康养记录", onClick = onMore)
                Text("+ 添加记录", modifier = Modifier.clickable(onClick = onAdd),
                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary))
            }
            // CureRecordCard handles its own tap, sending the record's id to onDetail.
            CureRecordCard(item, onDetail)
            Spacer(modifier = Modifier.height(10.dp))
            ViewAllRow(onMore)
        }
    }
}

/**
 * Four fixed tabs, indexed 0 to 3 in the order shown. The tab whose index equals selectedIndex is
 * drawn selected, and a tap reports that tab's index. A selectedIndex outside 0..3 leaves every
 * tab unselected.
 */
@Composable
@Suppress("LongMethod")
fun HealthTabBar(
    selectedIndex: Int = 0,
    onClick: (index: Int) -> Unit
) {
    // propagateMinConstraints passes the full-width minimum from fillMaxWidth on to the Row. The
    // Row therefore spans the width and SpaceEvenly has room to spread the tabs; a Row that
    // wrapped its content would leave no space to share.
    BoxWithConstraints(
        contentAlignment = Alignment.CenterStart,
        propagateMinConstraints = true,
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(top = 17.dp)
    ) {
        // Tab size comes from the available width in whole dp: 360dp gives 360/4.5 = 80, and 375dp
        // gives 83.33, truncated to 83. This value sizes the selected background. Unselected cards
        // are 10dp narrower and 16dp shorter than it.
        val width = (maxWidth.value / 4.5).toInt()
        // Example at 360dp: one selected tab about 80dp wide plus three 70dp cards is 290dp. That
        // leaves 70dp, which SpaceEvenly splits into five 14dp gaps.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier.padding(top = 0.dp)
        ) {
            HealthTabItem(
                width, "健康监测", R.drawable.jkjc, R.drawable.jkjc_o,
                selectedIndex == 0
            ) { onClick.invoke(0) }
            HealthTabItem(
                width, "康养记录", R.drawable.kyjl, R.drawable.kyjl_o,
                selectedIndex == 1
            ) { onClick.invoke(1) }
            HealthTabItem(
                width, "身体状况", R.drawable.stqk, R.drawable.stqk_o,
                selectedIndex == 2
            ) { onClick.invoke(2) }
            HealthTabItem(
                width, "我的报告", R.drawable.wdbga, R.drawable.wdbg_o,
                selectedIndex == 3
            ) { onClick.invoke(3) }
        }
    }
}

/**
 * Draws one tab in one of two forms, both laid out by tabConstraintSet. Selected: selectedIcon and
 * surface-colored text over a background image stretched to width dp, with no card. Unselected: an
 * elevated card width-10 by width-16 dp holding icon and text.
 */
@Composable
@Suppress("LongMethod")
fun HealthTabItem(
    width: Int,
    text: String,
    @DrawableRes icon: Int,
    @DrawableRes selectedIcon: Int,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    if (selected) {
        ConstraintLayout(
            constraintSet = tabConstraintSet(),
            modifier = Modifier.clickable { onClick.invoke() }
        ) {
            // bg and icon both link to the parent's top, so the icon and its label are layered
            // over this image, not stacked under it.
            PainterIcon(
                painter = painterResource(id = R.drawable.xuanzhondi),
                modifier = Modifier
                    .layoutId("bg")
                    .width(width.dp)
            )
            PainterIcon(
                painter = painterResource(id = selectedIcon),
                modifier = Modifier
                    .layoutId("icon")
                    .padding(top = 12.dp)
            )
            Text(
                text = text,
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.caption,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .layoutId("text")
                    .padding(bottom = 18.dp)
            )
        }
    } else {
        // The 3dp top padding is part of the fixed height, so at width 80 the card takes 70 by
        // 64dp of layout. clickable follows the padding, so that top strip does not react to taps.
        Card(
            shape = RoundedCornerShape(10.dp),
            elevation = 6.dp, modifier = Modifier
                .width((width - 10).dp)
                .height((width - 16).dp)
                .padding(top = 3.dp)
                .clickable { onClick.invoke() }
        ) {
            ConstraintLayout(constraintSet = tabConstraintSet()) {
                PainterIcon(
                    painter = painterResource(id = icon),
                    modifier = Modifier
                        .layoutId("icon")
                        .padding(top = 12.dp)
                )
                Text(
                    text = text,
                    style = MaterialTheme.typography.caption,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .layoutId("text")
                        .padding(bottom = 12.dp)
                )
            }
        }
    }
}

/**
 * Empty-state form of the reports section: the header calls onMore, and the EmptyStateCard's panel
 * and button call onClick.
 */
@Composable
@Suppress("LongMethod")
fun ReportsEmptyCard(
    onClick: () -> Unit,
    onMore: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(10.dp),
        elevation = 4.dp,
        modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp)
        ) {
            SectionHeader(title = "我的报告", onClick = onMore)
            EmptyStateCard(
                subtitle = "暂无报告", desc = "您可以进行自测，添加报告",
                button = "开始体质自测", onClick = onClick
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

/**
 * One self-test report on a gray panel: a fixed title, the result description and the test time.
 * The whole panel calls onClick.
 */
@Composable
@Suppress("LongMethod")
fun SelfTestReportCard(
    item: SelfTestReport,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .background(
                Color(0xffF6F6F6),
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        Text(
            text = "体质自测报告", style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold, modifier = Modifier
                .layoutId("value")
                .padding(start = 15.dp, top = 15.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        InfoRow("体质状态：", item.resultDesc)
        // createTime goes to the formatter directly, with no TimeConverter step, and prints as a
        // date plus 24-hour hours and minutes. It must be a type Java's %t conversions accept, or
        // String.format throws.
        InfoRow("自测时间：", String.format("%1\$tY-%1\$tm-%1\$td %1\$tH:%1\$tM", item.createTime))
        Spacer(modifier = Modifier.height(9.dp))
    }
}

/**
 * Reports section. An empty list shows ReportsEmptyCard followed by a 10dp Spacer. Otherwise one
 * card lists every report in list order, each followed by 10dp, then a ViewAllRow. The header and
 * the view-all row both call onMore.
 */
@Composable
@Suppress("LongMethod")
fun SelfTestReportList(
    report: List<SelfTestReport>,
    onAdd: () -> Unit,
    onMore: () -> Unit,
    onDetail: (id: String) -> Unit
) {
    if (report.isEmpty()) {
        // onAdd becomes ReportsEmptyCard's onClick, which drives both the empty panel and its
        // button.
        ReportsEmptyCard(onClick = onAdd, onMore = onMore)
        Spacer(modifier = Modifier.height(10.dp))
    } else {
        Card(
            shape = RoundedCornerShape(10.dp),
            elevation = 4.dp,
            modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 15.dp, end = 15.dp)
            ) {
                SectionHeader(title = "我的报告", onClick = onMore)
                // No limit is applied, so every item gets a card. The onClick lambda takes no
                // parameter, so it inside that lambda still names the current report.
                report.forEach {
                    // Reports are identified by the String outId, while cure records use an Int
                    // id.
                    SelfTestReportCard(it) { onDetail(it.outId) }
                    Spacer(modifier = Modifier.height(10.dp))
                }
                ViewAllRow(onMore)
            }
        }
    }
}

/**
 * Section title with a 3 by 12dp rounded bar in front, both in textColor, in a 49dp-high row. The
 * click uses a remembered MutableInteractionSource with indication null, so taps run onClick with
 * no ripple. The default onClick does nothing.
 */
@Suppress("LongMethod")
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    @ColorRes textColor: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit = { }
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
    modifier = modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    ).height(49.dp)
) {
    Box(modifier = Modifier
        .size(width = 3.dp, height = 12.dp)
        .background(textColor, shape = RoundedCornerShape(1.5.dp)))
    // The 100dp end padding counts toward the header's width. In the SpaceBetween rows of the
    // record cards, it keeps the add link at least that far from the title when there is room.
    Text(
        text = title, color = textColor, style = MaterialTheme.typography.body1,
        fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 12.dp, end = 100.dp)
    )
}

/**
 * Shared by both tab forms. bg, icon and text are all centered horizontally: bg and icon hang from
 * the parent's top, and text sits directly under icon. The selected form's bg is composed first,
 * so the others draw on it.
 */
fun tabConstraintSet(): ConstraintSet = ConstraintSet {
    val bg = createRefFor("bg")
    val icon = createRefFor("icon")
    val text = createRefFor("text")
    constrain(bg) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(icon) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(text) {
        top.linkTo(icon.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/**
 * Used by HealthQuestionCard. A single start-edge column runs title, desc, date, button, space,
 * each top linked to the one above's bottom, with icon alone at top-end. Vertical spacing comes
 * from the children's own padding, since no margins are set here.
 */
fun cardConstraintSet(): ConstraintSet = ConstraintSet {
    val icon = createRefFor("icon")
    val title = createRefFor("title")
    val desc = createRefFor("desc")
    val date = createRefFor("date")
    val button = createRefFor("button")
    val space = createRefFor("space")
    constrain(icon) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
    constrain(title) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(desc) {
        top.linkTo(title.bottom)
        start.linkTo(parent.start)
    }
    constrain(date) {
        top.linkTo(desc.bottom)
        start.linkTo(parent.start)
    }
    constrain(button) {
        top.linkTo(date.bottom)
        start.linkTo(parent.start)
    }
    constrain(space) {
        top.linkTo(button.bottom)
        start.linkTo(parent.start)
    }
}

/**
 * Used by ProfileProgressCard. The avatar sits at top-start, with name and button stacked to its
 * right and name's top level with the avatar's top. The ring sits at top-end, with its caption
 * centered beneath.
 */
fun ringConstraintSet(): ConstraintSet = ConstraintSet {
    val icon = createRefFor("icon")
    val name = createRefFor("name")
    val button = createRefFor("button")
    val percent = createRefFor("percent")
    val text = createRefFor("text")
    constrain(icon) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(name) {
        top.linkTo(icon.top)
        start.linkTo(icon.end)
    }
    constrain(button) {
        top.linkTo(name.bottom)
        start.linkTo(icon.end)
    }
    constrain(percent) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
    constrain(text) {
        top.linkTo(percent.bottom)
        start.linkTo(percent.start)
        end.linkTo(percent.end)
    }
}

/**
 * Used by MetricCard. startIcon, title, arrow and time are vertically centered on the top_bg band
 * by linking both top and bottom to it, and chained, each starting where the previous ends. level
 * sits in the top-end corner over the band. Below it, press1 and press2 sit side by side with
 * their labels beneath. icon and label3 keep to the end edge, with icon's top level with press1's
 * top.
 */
fun headerConstraintSet(): ConstraintSet = ConstraintSet {
    val topBg = createRefFor("top_bg")
    val level = createRefFor("level")
    val startIcon = createRefFor("start_icon")
    val title = createRefFor("title")
    val arrow = createRefFor("arrow")
    val time = createRefFor("time")
    val press1 = createRefFor("press1")
    val press2 = createRefFor("press2")
    val label1 = createRefFor("label1")
    val label2 = createRefFor("label2")
    val icon = createRefFor("icon")
    val label3 = createRefFor("label3")
    constrain(topBg) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(level) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
    constrain(startIcon) {
        top.linkTo(topBg.top)
        bottom.linkTo(topBg.bottom)
        start.linkTo(parent.start)
    }
    constrain(title) {
        top.linkTo(topBg.top)
        bottom.linkTo(topBg.bottom)
        start.linkTo(startIcon.end)
    }
    constrain(arrow) {
        top.linkTo(topBg.top)
        bottom.linkTo(topBg.bottom)
        start.linkTo(title.end)
    }
    constrain(time) {
        top.linkTo(topBg.top)
        bottom.linkTo(topBg.bottom)
        start.linkTo(arrow.end)
    }
    constrain(press1) {
        top.linkTo(topBg.bottom)
        start.linkTo(parent.start)
    }
    constrain(press2) {
        top.linkTo(topBg.bottom)
        start.linkTo(press1.end)
    }
    constrain(label1) {
        top.linkTo(press1.bottom)
        start.linkTo(parent.start)
    }
    constrain(label2) {
        top.linkTo(press2.bottom)
        start.linkTo(press2.start)
    }
    constrain(icon) {
        top.linkTo(press1.top)
        end.linkTo(parent.end)
    }
    constrain(label3) {
        top.linkTo(icon.bottom)
        end.linkTo(parent.end)
    }
}

/**
 * Used by EmptyStateCard. title, desc and button are stacked along the start edge. icon links to
 * both the parent's top and bottom, so it stays vertically centered at the end whatever the text
 * height.
 */
fun emptyConstraintSet(): ConstraintSet = ConstraintSet {
    val title = createRefFor("title")
    val desc = createRefFor("desc")
    val button = createRefFor("button")
    val icon = createRefFor("icon")
    constrain(title) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(desc) {
        top.linkTo(title.bottom)
        start.linkTo(parent.start)
    }
    constrain(button) {
        top.linkTo(desc.bottom)
        start.linkTo(parent.start)
    }
    constrain(icon) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
