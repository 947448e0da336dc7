/*
 * Shows the detail page of a single CureRecord with Jetpack Compose. CureRecordScreen gets a
 * CureDetailViewModel, observes its detailLiveData as Compose state, and leaves the content area
 * blank until a record arrives. After that, a LazyColumn stacks three items: the text card built
 * from InfoRow lines, a spacer, and the ImageStrip thumbnails. Tapping a thumbnail hands that one
 * image path to the NavController, which opens the photo view destination. The observed LiveData
 * is the only state the composables share.
 */
package app.ui.healthrecord

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.ColorPalette
import app.ruler.TopAppBar
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.utils.TimeConverter
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest

/**
 * Lays out five labelled fields of the record on the surface colour. The visit time is formatted
 * by running recordTime through TimeConverter.secondsToMillis and then through the
 * date_formatter_6 string resource.
 */
@Composable
fun CureRecordCard(cureRecord: CureRecord) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(bottom = 10.dp)
            .fillMaxWidth()
    ) {
        //康养记录
        Text(
                modifier = Modifier
                        .layoutId("value")
                        .padding(start = 15.dp, top = 15.dp),
                text = "康养记录",
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold,)
        // A fixed gap between the heading and the first InfoRow, whose own 15dp bottom padding
        // sets the spacing between rows.
        Spacer(modifier = Modifier.height(29.dp))
        //病症描述
        InfoRow("病症描述：", cureRecord.desc)
        //诊断
        InfoRow("诊断：", cureRecord.cure)
        //治疗方案
        InfoRow("治疗方案：", cureRecord.plan)
        //就诊时间
        InfoRow("就诊时间：", stringResource(R.string.date_formatter_6, TimeConverter.secondsToMillis(cureRecord.recordTime)))
        //资料类型
        InfoRow("资料类型：", cureRecord.typeName)
        Spacer(modifier = Modifier.height(9.dp))
    }
}

@Composable
fun InfoRow(title: String, desc: String) {
    // The title Text has a fixed 110dp width that includes its 15dp start padding, so every
    // description starts at the same x position. The description Text has no width limit and is
    // drawn in textGray.
    Row(modifier = Modifier.padding(bottom = 15.dp), horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.Top) {
        Text(
                modifier = Modifier.width(110.dp).padding(start = 15.dp),
                text = title,
                style = MaterialTheme.typography.body2
        )
        Text(
                text = desc,
                style = MaterialTheme.typography.body2.copy(color = ColorPalette.textGray)
        )
    }
}

/**
 * Returns before emitting anything, including the section title, when images is null or empty. It
 * shows at most five images: up to four in the first row and the fifth alone in a second row.
 * Entries after the fifth are never drawn.
 */
@Composable
fun ImageStrip(images: List<String>?, onClick: (String) -> Unit) {
    if (images.isNullOrEmpty()) {
        return
    }
    Column(modifier = Modifier.background(MaterialTheme.colors.surface).fillMaxWidth()) {
        SectionTitle(title = "康养资料")
        // The horizontal padding is applied before BoxWithConstraints measures, so maxWidth is
        // already 30dp narrower than the column.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                propagateMinConstraints = true,
                contentAlignment = Alignment.TopStart) {
            // width left for the four thumbnails of a row
            val imageSize = maxWidth - (15 * 4).dp
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The upper bound is min(size, 4). For example, three images give indices 0, 1 and
                // 2.
                for (index in 0 until if (images.size >= 4) 4 else images.size) {
                    // Each thumbnail's click passes its own path string to onClick. Together with
                    // the four 15dp end paddings, imageSize / 4 fills the row. For example, a
                    // maxWidth of 360dp gives (360 − 60) / 4 = 75dp per thumbnail.
                    Box(modifier = Modifier.padding(top = 7.dp, end = 15.dp).clickable { onClick.invoke(images[index]) }, contentAlignment = Alignment.TopStart) {
                        Image(modifier = Modifier.size(imageSize / 4).clip(RoundedCornerShape(5.dp)),
                                contentDescription = "",
                                painter = rememberImagePainter(
                                        ImageRequest.Builder(LocalContext.current).data(images[index]).build(),
                                        LocalImageLoader.current,
                                        ImagePainter.ExecuteCallback.Default
                                ),
                                contentScale = ContentScale.Crop)
                    }
                }
            }
        }

        BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                propagateMinConstraints = true,
                contentAlignment = Alignment.TopStart) {
            val imageSize = maxWidth - (15 * 4).dp
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // This range is empty unless there are at least five images. For example, seven
                // images give only index 4. With four or fewer images, the Row stays empty but is
                // still emitted.
                for (index in 4 until if (images.size >= 5) 5 else images.size) {
                    // Uses a larger top gap than the first row (15dp instead of 7dp) so the two
                    // rows are separated vertically.
                    Box(modifier = Modifier.padding(top = 15.dp, end = 15.dp).clickable { onClick.invoke(images[index]) }, contentAlignment = Alignment.TopEnd) {
                        Image(modifier = Modifier.size(imageSize / 4).clip(RoundedCornerShape(5.dp)),
                                contentDescription = "",
                                painter = rememberImagePainter(
                                        ImageRequest.Builder(LocalContext.current).data(images[index]).build(),
                                        LocalImageLoader.current,
                                        ImagePainter.ExecuteCallback.Default
                                ),
                                contentScale = ContentScale.Crop)
                    }
                }
            }
        }
        // Bottom margin that closes the image section.
        Spacer(modifier = Modifier.height(25.dp))
    }
}

@Composable
fun CureRecordScreen(navController: NavController) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same CureDetailViewModel.
    val viewModel: CureDetailViewModel = viewModel()
    // observeAsState starts as null and recomposes the screen on every new LiveData value.
    val detailLiveData = viewModel.detailLiveData.observeAsState()
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar("康养记录详情") {
            navController.navigateUp()
        }
    }, content = {
        val cureRecord: CureRecord? = detailLiveData.value
        cureRecord?.let {
            LazyColumn {
                item {
                    CureRecordCard(cureRecord = it)
                }

                item {
                    Spacer(modifier = Modifier.height(10.dp))
                }
                item {
                    ImageStrip(it.image) { imagePath ->
                        val bundle = Bundle()
                        // Only the tapped path is sent, as a one-element array stored under the
                        // "PHOTOS" key.
                        bundle.putStringArray("PHOTOS", arrayOf(imagePath))
                        // Navigates by destination id, with the bundle passed as that
                        // destination's arguments.
                        navController.navigate(R.id.photo_view_fragment, bundle)
                    }
                }
            }
        }
    })
}
