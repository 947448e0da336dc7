/*
 * Builds a report screen in Jetpack Compose. ReportScreen gets a view model, observes its LiveData
 * for the report detail, the dialog flag and the collected flag, and passes these values and
 * callback objects to ReportContent. ReportContent draws a coupon dialog when allowed and a lazy
 * list of four items. A snapshotFlow over the list's scroll position is turned into a top bar
 * alpha of 0 or 1 and sent to the view model. BadgeText, StyledText and MenuEntry are small
 * reusable text and row pieces.
 */
package app.report.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberImagePainter
import com.torberia.ar.App
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportDetail
import com.torberia.ar.modules.base.data.ReportResult
import app.ruler.ColorPalette
import app.ruler.TopAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

/**
 * Composes nothing while detail is null. The coupon dialog is only composed when
 * detail.canAcceptCoupon() is true, and it is only visible when showCoupon is also true. The list
 * items keep a fixed order, with the first card at index 0.
 */
@ExperimentalAnimationApi
@Composable
fun ReportContent(
    showCoupon: Boolean,
    isCollected: Boolean,
    detail: ReportDetail?,
    listState: LazyListState,
    onReport: (ReportResult) -> Unit,
    onShop: (ReportDetail) -> Unit,
    onCoupon: (Boolean) -> Unit,
    shareOrUse: () -> Unit
) {
    // Returns early before the LiveData has emitted, so every later step can use a non-null
    // detail.
    detail ?: return
    if (detail.canAcceptCoupon()) {
        // The trailing lambda is the dialog's shareOrUse action. Closing the dialog goes through
        // onCoupon(false).
        CouponDialog(
            show = showCoupon,
            price = detail.price,
            isCollected = isCollected,
            onDismissRequest = { onCoupon(false) }
        ) {
            shareOrUse()
        }
    }
    LazyColumn(state = listState) {
        item {
            // ItemContent is called with the card object as its receiver, so the card supplies the
            // item's body.
            with(ReportDetailCard(detail, onCoupon)) { ItemContent() }
        }
        item {
            with(ReportResultCard(detail, onReport)) { ItemContent() }
        }
        item {
            ReportHeaderItem(detail)
        }
        item {
            ReportDetailCard2(detail, onShop)
        }
    }
}

/**
 * With show set, a 6dp dot comes before the text and the text gets 10dp of start padding.
 * Otherwise the text has no padding and sits flush at the start.
 */
@Composable
fun BadgeText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 15.sp,
    weight: FontWeight? = FontWeight.Bold,
    show: Boolean = false
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (show) {
            // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the 6dp square
            // into a circle.
            Spacer(
                modifier = Modifier
                    .size(6.dp)
                    .background(ColorPalette.shade2, RoundedCornerShape(50))
            )
        }
        Text(
            text = text, modifier = Modifier
                .padding(start = if (show) 10.dp else 0.dp),
            style = MaterialTheme.typography.body2.copy(
                fontSize = fontSize,
                fontWeight = weight
            )
        )
    }
}

@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 13.sp,
    weight: FontWeight? = FontWeight.Medium,
    color: Color = ColorPalette.shade3
) {
    Text(
        text = text, modifier =
        modifier,
        style = MaterialTheme.typography.body2.copy(
            color = color,
            fontSize = fontSize,
            fontWeight = weight
        )
    )
}

/**
 * Emits nothing when show is false. Both dismiss properties are false, so neither back press nor a
 * tap outside the dialog closes it. The arrow icon is the only interactive element inside.
 */
@Composable
fun CouponDialog(
    show: Boolean,
    price: Double = 0.0,
    isCollected: Boolean,
    onDismissRequest: () -> Unit,
    shareOrUse: () -> Unit
) {
    if (show) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            ConstraintLayout {
                // Creates one constraint reference for each of the three children below.
                val (title, desc, arrow) = createRefs()
                Text(
                    text = if (isCollected) "" else "",
                    style = MaterialTheme.typography.caption.copy(
                        color = ColorPalette.shade3,
                        fontWeight = FontWeight.Medium,
                        fontSize = 12.sp
                    ),
                    modifier = Modifier.constrainAs(title) {
                        // Offsets are measured from the parent's top. The title sits at 180dp and
                        // the price at 200dp, so the price lands 20dp below the title's top.
                        start.linkTo(parent.start, 10.dp)
                        top.linkTo(parent.top, 180.dp)
                    }
                )
                Text(
                    text = price.toString(),
                    style = MaterialTheme.typography.caption.copy(
                        color = ColorPalette.shade3,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp
                    ),
                    modifier = Modifier.constrainAs(desc) {
                        start.linkTo(parent.start, 10.dp)
                        top.linkTo(parent.top, 200.dp)
                    }
                )
                Icon(
                    modifier = Modifier
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            shareOrUse()
                        }
                        .constrainAs(arrow) {
                            // The icon is constrained on all four sides, so it is centred
                            // horizontally. Vertically it is centred in the space left between the
                            // 440dp top margin and the 170dp bottom margin.
                            top.linkTo(parent.top, 440.dp)
                            bottom.linkTo(parent.bottom, 170.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    painter = painterResource(id = R.drawable.ic_outline_arrow_right_24),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * The whole row is clickable. The image string is loaded with Coil, cropped to 69dp, and placed
 * 15dp from the start. The title and description sit 10dp to the right of the image, and the arrow
 * is centred vertically on the image, 15dp from the end.
 */
@Composable
fun MenuEntry(title: String, desc: String, image: String, onClick: () -> Unit) {
    ConstraintLayout(modifier = Modifier.clickable { onClick() }) {
        val (img, titleRef, descRef, arrow) = createRefs()
        Image(
            painter = rememberImagePainter(image), contentDescription = "",
            modifier = Modifier
                .constrainAs(img) {
                    start.linkTo(parent.start, 15.dp)
                    top.linkTo(parent.top, 10.dp)
                }
                .size(69.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            text = title,
            style = MaterialTheme.typography.body2.copy(
                fontWeight =
                FontWeight.Bold
            ),
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(img.end, 10.dp)
                top.linkTo(parent.top, 15.dp)
                // The title's bottom and the description's top are linked to each other, so the
                // two texts stack with no gap between them.
                bottom.linkTo(descRef.top)
            }
        )
        Text(
            text = desc,
            style = MaterialTheme.typography.caption.copy(color = ColorPalette.shade3),
            modifier = Modifier
                .constrainAs(descRef) {
                    start.linkTo(img.end, 10.dp)
                    top.linkTo(titleRef.bottom)
                }
                .padding(end = 30.dp)
        )
        Icon(painter = painterResource(id =
        R.drawable.ic_outline_arrow_right_24), contentDescription = "", tint =
        ColorPalette.shade6,
            modifier = Modifier.constrainAs(arrow) {
                centerVerticallyTo(img)
                end.linkTo(parent.end, 15.dp)
            })
    }
}

/**
 * Wires the view model's state into the Scaffold and reports scroll changes for the top bar.
 */
@ExperimentalAnimationApi
@Composable
fun ReportScreen(navController: NavController) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the same
    // instance is reused across recompositions.
    val alipayViewModel: ReportDetailViewModel = viewModel()
    val detail = alipayViewModel.detail.observeAsState()
    // The coupon dialog shows while collectedLive is true; its coupon counts as collected once
    // the collect request succeeded.
    val showCoupon = alipayViewModel.collectedLive.observeAsState(initial = false)
    // This flag feeds ReportContent's isCollected parameter and is false until the LiveData emits.
    val collected = alipayViewModel.collectRequestLive.observeAsState(initial = false)
    val lazyState = rememberLazyListState()
    // Converts the threshold to pixels because scroll offsets are in pixels. At density 2.0, 104dp
    // gives 208px.
    val height = LocalDensity.current.run { 104.dp.toPx() }
    // Reports to the view model whether the list has scrolled past the header
    LaunchedEffect(key1 = lazyState, block = {
        snapshotFlow {
            // The value is true once the first item is off screen or scrolled past the threshold.
            // For example, index 0 with an offset of 250 is greater than 208, which gives true and
            // alpha 1f. distinctUntilChanged runs before map, so updateTopBarAlpha is only called
            // when this boolean flips. The effect is keyed on lazyState and restarts only if that
            // state object changes.
            lazyState.firstVisibleItemIndex > 0 || lazyState.firstVisibleItemScrollOffset > height
        }.distinctUntilChanged()
            .map { scrolled -> if (scrolled) 1f else 0f }
            .collect {
                alipayViewModel.updateTopBarAlpha(it)
            }
    })
    // The top bar stacks a background image under the app bar. The content reads the current
    // .value of each observed state, and detail.value may be null, which ReportContent handles.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        Box {
            // App.statusBarHeight is used as a number of dp and added to 56dp, so the image also
            // fills the area behind the status bar.
            Image(
                painter = painterResource(R.drawable.
                bj2),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp + App.statusBarHeight.dp),
                contentScale = ContentScale.Crop
            )
            // Tapping the left image calls navigateUp, which leaves this screen for the previous
            // destination.
            TopAppBar(
                title = "\u6211\u7684\u62a5\u544a",
                leftImage = R.drawable.ic_white_left_arrow,
                ColorPalette.contentColor,
                ColorPalette.backgroundColor,
                0.dp,
                onClick = {
                    navController.navigateUp()
                },
            )
        }
    }, content = {
        ReportContent(
            showCoupon.value, collected.value, detail.value, listState = lazyState,
            WebViewNavigation(navController), ShopLocationNavigation(navController),
            CollectedChangeHandler(alipayViewModel), CouponNavigation(alipayViewModel, navController, detail)
        )
    })
}
