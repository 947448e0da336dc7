/*
 * Draws a price card inside a caller-owned ConstraintLayout scope: a fixed 305 by 464dp background
 * image, a close icon, a price line and a horizontally centered button. Calling the instance
 * composes all of it. isFree picks the image and is passed to the button label, and price picks
 * the price line. Taps on the image or the button run onPrimary, and only the close icon runs
 * onOpen. After composing, it compares the scope's helper hash with the value read before reset
 * and flips state when they differ, so whoever observes state sees each change in the constraint
 * helpers.
 */
package app.report.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.torberia.ar.R
import java.math.BigDecimal

class ButtonCardContent(
    val scope: ConstraintLayoutScope,
    val state: MutableState<Boolean>,
    val isFree: Boolean,
    val onPrimary: () -> Unit,
    val onOpen: () -> Unit,
    val price: Double
) {

    @Composable
    operator fun invoke() {

        // Read before reset so that the previous composition's value can be compared with the one
        // this pass produces.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the scope recorded last time, so the refs and constraints below are rebuilt
        // from scratch on every recomposition.
        scope.reset()
        with(scope) {
            val (image, close, priceRef, buttonRef) = createRefs()
            val painter = if (isFree) R.drawable.ljsyd else R.drawable.ljfxd
            Image(
                painter = painterResource(id = painter),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(image, FillParentConstraints)
                    .width(305.dp)
                    .height(464.dp)
                    .clickable(onClick = onPrimary),
                contentScale = ContentScale.Fit,

                )
            // The padding comes before clickable, so the tap area covers the icon itself and not
            // the 10dp inset.
            Icon(
                painterResource(R.drawable.ic_round_close_12),
                "",
                Modifier
                    .constrainAs(close, TopEndConstraints)
                    .padding(top = 10.dp, end = 10.dp)
                    .clickable(onClick = onOpen),
                tint = Color(0xFFD4936F)
            )
            // An exact comparison: only a price of exactly zero, including -0.0, takes the free
            // branch. Any other value, even 0.001, is printed as a number.
            if (price == 0.0) {
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDD0428),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("")
                        }
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDD0428),
                                fontSize = 29.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("免单")
                        }
                    }, modifier = Modifier.constrainAs(priceRef) {
                        // The free text uses offsets of 173dp and 72dp, while the numeric price
                        // uses 170dp and 73dp, so changing one branch does not move the other.
                        bottom.linkTo(parent.bottom, 173.dp)
                        start.linkTo(parent.start, 72.dp)
                    }
                )

            } else {
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDD0428),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append("¥")
                        }
                        // For 20.0, valueOf gives 20.0 and stripTrailingZeros turns it into 2E+1.
                        // toPlainString then prints 20 rather than the exponent form.
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFDD0428),
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Whole prices show without a fraction; 19.9 shows "19.9" and 0.5
                            // shows "0.5".
                            append(BigDecimal.valueOf(price).stripTrailingZeros().toPlainString())
                        }
                    }, modifier = Modifier.constrainAs(priceRef) {
                        bottom.linkTo(parent.bottom, 170.dp)
                        start.linkTo(parent.start, 73.dp)
                    }
                )

            }


            // The button has a fixed 154dp width and links both its start and end to the parent,
            // which centers it horizontally 50dp above the bottom edge.
            Button(
                colors = ButtonDefaults.buttonColors(
                    Color(0xFFFB9C3F),
                    contentColor = Color(0xFF622A00)
                ),
                shape = RoundedCornerShape(18.dp),
                contentPadding = PaddingValues(0.dp, 2.dp),
                modifier = Modifier
                    .width(154.dp)
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom, 50.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                onClick = onPrimary
            ) {
                // The label receives the same isFree flag that chose the background image.
                ActionButtonLabel(isFree)
            }
        }

        //作用是让compose可以跟踪constraintLayout里面的各个值的变化
        if (scope.helpersHashCode != helpersHashCode) {
            // Flipping the value instead of setting it to true means every change writes a new
            // value, even if an earlier change has already flipped it.
            state.value = !state.value
        }

    }

}
