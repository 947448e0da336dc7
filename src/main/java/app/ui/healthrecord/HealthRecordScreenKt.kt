/*
 * Builds a Compose form for adding a health-care record: text rows, a visit-date picker, a type
 * picker, an image-upload grid and a save button. HealthRecordScreen reads every value from
 * AddCureViewModel's LiveData and sends each edit back through that view model's setters, so the
 * UI holds no form data of its own. DateField and OptionField each keep a local showDialog flag;
 * tapping the row sets the flag, the next composition builds and shows a PickerDialogFactory
 * dialog, and every close path clears the flag. Image slots come from viewModel.images, and
 * tapping the add slot only posts an event to taggedResult.
 */
package app.ui.healthrecord

import android.view.View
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.UploadImage
import com.torberia.ar.modules.base.data.UploadImageState
import app.event.tagged.TaggedIntEvent
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import app.ruler.ColorPalette
import app.ruler.ActionButton
import app.ruler.ClickableInfoRow
import app.ruler.EditableInfoRow
import app.ruler.PainterIcon
import app.ruler.PickerDialogFactory
import app.ruler.TopAppBar
import java.util.Calendar
import java.util.Date
import kotlin.math.min

@Composable
fun HealthRecordScreen() {
    // viewModel() returns the instance scoped to the current owner, so the screen and any observer
    // of taggedResult share the same state.
    val viewModel: AddCureViewModel = viewModel()
    // observeAsState needs a starting value until the LiveData emits; "" and false give an empty
    // form with saving disabled.
    val description = viewModel.descriptionLiveData.observeAsState("")
    val diagnosis = viewModel.diagnosisLiveData.observeAsState("")
    val plan = viewModel.planLiveData.observeAsState("")
    // A visit time of 0L means no date has been picked, and DateField checks for exactly that
    // value.
    val visitTime = viewModel.createTimeLiveData.observeAsState(0L)
    val type = viewModel.typeLiveData.observeAsState("")
    val enabled = viewModel.canSaveLiveData.observeAsState(false)
    val images = viewModel.images
    LazyColumn {
        item {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionTitle(title = "康养记录", required = true)
                EditableInfoRow(name = "病症描述：", label = "请填写病症描述", textValue = description.value, readOnly = false, onChange = viewModel::setDescription)
                EditableInfoRow(name = "诊断：", label = "请填写诊断内容", textValue = diagnosis.value, readOnly = false, onChange = viewModel::setDiagnosis)
                EditableInfoRow(name = "治疗方案：", label = "请填写治疗方案", textValue = plan.value, readOnly = false, onChange = viewModel::setPlan)
                DateField(visitTime.value) { viewModel.setCreateTime(it) }
                // The initial picker index is worked out from the current type string, so the
                // picker opens on the option already chosen.
                OptionField(type.value, viewModel.indexOfType(type.value), viewModel.types) { viewModel.setType(it) }
            }
        }
        item {
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            // Only the add slot reacts to onClick; a tap on an uploaded image does nothing here.
            UploadImageRow(images, onClick = {
                if (it.isAdd()) {
                    // Posts an event tagged -99 to taggedResult for whatever observes it; this
                    // screen does not open a picker itself.
                    viewModel.taggedResult.value = TaggedIntEvent(-99)
                }
            }) {
                viewModel.removeImage(it)
            }
        }
        item {
            // The button's enabled state comes only from canSaveLiveData, so the rules for
            // allowing a save live in the view model.
            ActionButton(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, top = 13.dp, end = 15.dp, bottom = 25.dp), text = "保存", enabled = enabled.value) {
                viewModel.triggerSave()
            }
        }
    }
}

@Composable
fun UploadImageItem(size: Dp, item: UploadImage, onClick: (UploadImage) -> Unit, onDelete: (UploadImage) -> Unit) {
    // TopEnd alignment places the delete icon over the top-right corner of the image.
    Box(modifier = Modifier.padding(end = 7.dp), contentAlignment = Alignment.TopEnd) {
        // Only items whose type is IMAGE load their url with Coil and get a delete icon. Every
        // other type draws the fixed add tile, which also reports taps through onClick.
        if (item.type == UploadImageState.IMAGE) {
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(item.url).build(),
                    LocalImageLoader.current,
                    ImagePainter.ExecuteCallback.Default
                ), contentDescription = "", modifier = Modifier
                    .padding(end = 7.5.dp, top = 7.dp)
                    .size(size)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable { onClick(item) }, contentScale = ContentScale.Crop
            )
            PainterIcon(
                modifier = Modifier
                    .size(17.dp)
                    .clickable { onDelete(item) },
                painter = painterResource(id = R.drawable.ic_btn_delete)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_btn_feedback_add_h), contentDescription = "", modifier = Modifier
                    .padding(end = 7.5.dp, top = 7.dp)
                    .size(size)
                    .clickable { onClick(item) }, contentScale = ContentScale.Crop
            )
        }
    }
}

@Composable
fun UploadImageRow(items: List<UploadImage>, onClick: (UploadImage) -> Unit, onDelete: (UploadImage) -> Unit) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(title = "上传资料")
        // first row shows up to four images
        BoxWithConstraints(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
            // This shadows the scope's maxWidth and reserves 75dp for item padding. With 345dp
            // left after the 15dp side padding, 270 / 4 gives 67.5dp tiles, and four tiles plus
            // 14.5dp end padding each take 328dp.
            val maxWidth = maxWidth - 75.dp
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // min guards short lists. With two items only indices 0 and 1 are drawn.
                for (i in 0 until min(4, items.size)) {
                    UploadImageItem(maxWidth / 4, items[i], onClick, onDelete)
                }
            }
        }
        // second row shows the fifth image
        BoxWithConstraints(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp), contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
            val maxWidth = maxWidth - 75.dp
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // This range holds only index 4, and it is empty when there are fewer than five
                // items. Items past the fifth are never drawn.
                for (i in 4 until min(5, items.size)) {
                    // Dividing by 4 keeps the fifth tile the same size as the tiles in the first
                    // row.
                    UploadImageItem(maxWidth / 4, items[i], onClick, onDelete)
                }
            }
        }
        Text(
            "图片支持jpg、png格式，每张图片大小不超过10M，最多可上传5张",
            color = ColorPalette.shade1,
            style = MaterialTheme.typography.body1.copy(fontSize = (13.sp)),
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp)
        )
    }
}

@Composable
fun HealthRecordScaffold(navController: NavController) {
    // The top bar's click handler pops back with navigateUp.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = "新增康养记录", onClick = { navController.navigateUp() }) }
    ) {
        HealthRecordScreen()
    }
}

@Composable
fun DateField(visitTime: Long, onChange: (Date) -> Unit) {
    val focusManager = LocalFocusManager.current
    val showDialog = remember { mutableStateOf(false) }
    // These Calendar instances are rebuilt on every composition, so the end of the range is always
    // the current moment.
    val current = Calendar.getInstance()
    val start = Calendar.getInstance().apply {
        set(1900, 0, 1)
    }
    val end = Calendar.getInstance()
    // The dialog is created during composition while the flag is true. Every close path must reset
    // the flag, or the row could not open the picker again.
    if (showDialog.value) {
        val pickerBuilder = PickerDialogFactory()
        val context = LocalContext.current

        val onCancel: (View) -> Unit = {
            showDialog.value = false
        }

        // The flag is cleared before the date is passed on, so the dialog state is reset even if
        // onChange fails.
        val onSelect: (Date, View) -> Unit = { pickerDate, _ ->
            showDialog.value = false
            onChange(pickerDate)
        }

        // Handles closes that skip both the cancel and the select callbacks, such as a back press
        // or a tap outside the dialog.
        val onDismiss: (Any?) -> Unit = {
            showDialog.value = false
        }

        // When the time is 0L, the picker starts on today instead of the 1970 epoch.
        if (visitTime != 0L) {
            current.time = Date(visitTime)
        }

        pickerBuilder.createTimeRangePicker(
            context,
            "就诊时间",
            start,
            end,
            current,
            onCancel,
            onSelect
        ).apply {
            setOnDismissListener(onDismiss)
        }.show()
    }

    ClickableInfoRow(
        name = "就诊时间：",
        label = "请选择就诊时间",
        textValue = if (visitTime == 0L) "" else stringResource(
            id = R.string.date_formatter_6,
            Date(visitTime)
        ),
        showArrow = true
    ) {
        showDialog.value = true
        // Releases focus from any text field in the form before the dialog appears.
        focusManager.clearFocus()
    }
}

@Composable
fun SectionTitle(title: String, required: Boolean = false) {
    Row(
        modifier = Modifier
            .height(54.dp)
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The asterisk is drawn only for required sections, but the title keeps its 6dp start
        // padding either way.
        if (required) {
            Text(text = "*", color = ColorPalette.shade5)
        }
        Text(
            text = title,
            modifier = Modifier.padding(start = 6.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun OptionField(value: String, initIndex: Int = 0, option: List<String>, change: (Int) -> Unit) {
    val focusManager = LocalFocusManager.current
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        val pickerBuilder = PickerDialogFactory()
        val context = LocalContext.current
        val onCancel: (View) -> Unit = {
            showDialog.value = false
        }

        // Only the first selected index is used; the other picker columns and the view are
        // ignored.
        val onSelect: (Int, Int, Int, View) -> Unit = { selectedIndex, _, _, _ ->
            change(selectedIndex)
            showDialog.value = false
        }

        val onDismiss: (Any?) -> Unit = {
            showDialog.value = false
        }
        // The picker title and the row label share the same prompt text.
        pickerBuilder.createOptionsPicker(context, "请选择资料类型", option, initIndex, onCancel, onSelect).apply {
            setOnDismissListener(onDismiss)
        }.show()
    }

    ClickableInfoRow(
        name = "资料类型：",
        label = "请选择资料类型",
        textValue = value,
        showArrow = true
    ) {
        // The value shown is the string the caller passes in; the selected index reaches the view
        // model only through change.
        showDialog.value = true
        focusManager.clearFocus()
    }
}
