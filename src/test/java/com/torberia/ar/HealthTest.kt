package com.torberia.ar

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import kotlin.math.abs
import java.io.FileOutputStream
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.loading.MmkvStore
import app.selftest.ui.HealthQuestionDetailViewModel
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import com.torberia.ar.modules.base.model.Token
import com.torberia.ar.modules.base.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The health file, from the mine tab's health row, against the stub server's per-user records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class HealthTest {
    private val app = AppDriver()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = app.close()

    /** The summary of each record, and where each card, button and tab leads. */
    @Test
    fun mainPageShowsTheFileAndOpensEachSection() {
        openMainPage()
        assertTrue(shows("张明") && shows("100%") && shows("5.2") && shows("150") && shows("95"))
        val name = mutableListOf<TextLayoutResult>() // the name's white is drawn on the header's own colour
        compose.onNodeWithText("张明", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(name) }
        val header = app.view<View>(R.id.head_layout).background as? ColorDrawable
        assertTrue(header != null && header.color != name[0].layoutInput.style.color.toArgb())
        tap("完善资料")
        assertEquals(R.id.health_info_screen, app.destination())
        back()
        tap("血糖信息")
        assertEquals(R.id.blood_sugar_list_screen, app.destination())
        back()
        tapAbove("记录", top = false)
        assertEquals(R.id.blood_pressure_add_screen, app.destination())
        back()

        tap("康养记录", top = true)
        val list = app.view<RecyclerView>(R.id.recycler_view)
        assertEquals(1, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        tap("病症描述：腰背酸痛两周")
        assertEquals(R.id.health_record_detail_screen, app.destination())
        assertEquals(31, app.nav().currentBackStackEntry!!.arguments!!.getInt("id"))
        back()
        tap("+ 添加记录")
        assertEquals(R.id.health_record_add_screen, app.destination())
        back()

        tap("身体状况", top = true)
        tap("添加记录")
        assertEquals(R.id.health_question_add_screen, app.destination())
        back()

        tap("我的报告", top = true)
        tap("开始体质自测")
        assertEquals(R.id.know_test, app.destination())
        finishedSelfTest("T900001")
        back()
        val opened = standInFor(R.id.self_test_result_screen)
        tap("我的报告", top = true)
        tap("体质状态：平和质")
        assertTrue(app.waitFor({ app.destination() == R.id.self_test_result_screen }, 5000)) // after its loading page
        assertEquals("T900001", opened.last().getString("outId"))
        back()
        tap("查看全部", top = false)
        assertEquals(R.id.self_test_report, app.destination())
    }

    /** A self-test of user 1 that the stub server has finished (every question answered "否"). */
    private fun finishedSelfTest(outId: String) {
        val answers = JsonObject()
        app.server.data.getAsJsonArray("inquiry_questions").forEach { answers.addProperty(it.asJsonObject.get("questionIndex").asString, "否") }
        val record = JsonObject()
        record.addProperty("id", 900001)
        record.addProperty("user", 1)
        record.addProperty("out_id", outId)
        record.addProperty("activity", 0)
        record.addProperty("create_time", 1765300000)
        record.addProperty("confirmed", true)
        record.add("answers", answers)
        app.server.data.getAsJsonArray("tongue_records").add(record)
    }

    /** A first visit (the file incomplete) shows only the basic info; its save goes on to the main page. */
    @Test
    fun firstSaveOfTheProfileGoesOnToTheMainPage() {
        app.server.data.getAsJsonObject("health_files").getAsJsonObject("1").addProperty("blood", "")
        openHealthRow()
        assertTrue(app.waitFor({ app.destination() == R.id.health_info_screen }, 10000))
        assertTrue(shows("张明"))
        assertTrue(!shows("身体信息", 300))
        tap("性别：")
        choose(1)
        assertTrue(shows("女"))
        tap("出生日期：")
        pickDate(1991, 1, 3)
        assertTrue(shows("1991-02-03"))
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        val file = app.server.data.getAsJsonObject("health_files").getAsJsonObject("1")
        assertEquals(2, file.get("sex").asInt)
        assertEquals("1991-02-03", file.get("birth").asString)
        assertEquals(R.id.home_view_pager_fragment, app.nav().previousBackStackEntry!!.destination.id)
    }

    /** User 4 (no avatar, no health file): the first save sends height and weight as 0, so the main page shows half the profile filled. */
    @Test
    fun firstSaveWithoutAnAvatarShowsHowCompleteTheProfileIs() {
        openHealthRow(4)
        assertTrue(app.waitFor({ app.destination() == R.id.health_info_screen && shows("李雷") }, 10000))
        tap("出生日期：")
        pickDate(1991, 1, 3)
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        assertTrue(shows("李雷") && shows("50%"))
    }

    /** From the main page: the name keeps to letters, digits and Chinese; height by the ruler, blood type by the picker. */
    @Test
    fun bodyInfoIsSavedFromTheMainPage() {
        openMainPage()
        tap("完善资料")
        assertTrue(shows("身体信息"))
        val name = compose.onAllNodes(hasSetTextAction())[0]
        name.performTextReplacement("李华!")
        assertTrue(shows("张明"))
        name.performTextReplacement("")
        reveal("保存")
        compose.onNodeWithText("保存").assertIsNotEnabled()
        name.performTextReplacement("李华")
        tap("身高：")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        tap("血型：")
        choose(3)
        assertTrue(shows("AB型"))
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen && shows("李华") }, 10000))
        val file = app.server.data.getAsJsonObject("health_files").getAsJsonObject("1")
        assertEquals("AB", file.get("blood").asString)
        assertEquals(175f, file.get("height").asFloat)
        assertEquals(R.id.home_view_pager_fragment, app.nav().previousBackStackEntry!!.destination.id)
    }

    /** The toolbar's title stays put when tapped; its back arrow returns to the mine tab. */
    @Test
    fun toolbarBackArrowLeavesTheHealthFile() {
        openMainPage()
        val toolbar = app.view<Toolbar>(R.id.toolbar)
        toolbar.performClick()
        settle()
        assertEquals(R.id.health_main_screen, app.destination())
        find(toolbar, ImageButton::class.java)!!.performClick()
        settle()
        assertEquals(R.id.home_view_pager_fragment, app.destination())
    }

    /** Dragging the height ruler three ticks to the left and lifting the finger there picks 3 cm more. */
    @Test
    fun heightRulerKeepsTheValueTheDragReaches() {
        openMainPage()
        tap("完善资料")
        tap("身高：")
        val dialog = ShadowDialog.getLatestDialog()
        val ruler = dialog.findViewById<View>(R.id.rule_view)
        val tick = ruler.resources.displayMetrics.density * 10
        val t = SystemClock.uptimeMillis()
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 300f - 3 * tick, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300f - 3 * tick, 10f, 0))
        settle()
        assertEquals("178", dialog.findViewById<TextView>(R.id.data).text.toString())
        dialog.findViewById<View>(R.id.ok).performClick()
        assertTrue(shows("178厘米"))
    }

    /** The list, a reading added (systolic picked from 60 to 240), its detail judged, then the list with it. */
    @Test
    fun bloodPressureRecordedFromTheListOpensItsDetail() {
        openMainPage()
        tap("血压信息")
        assertTrue(shows("150") && shows("120"))
        tap("添加记录")
        assertEquals(R.id.blood_pressure_add_screen, app.destination())
        tap("收缩压/高压")
        val wheel = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.optionspicker).getChildAt(0) as NumberPicker
        assertEquals("60", wheel.displayedValues.first())
        assertEquals("240", wheel.displayedValues.last())
        choose(100)
        assertTrue(shows("160 mmHg"))
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.blood_pressure_detail_screen }, 10000))
        assertEquals(100, app.nav().currentBackStackEntry!!.arguments!!.getInt("id"))
        assertTrue(shows("偏高") && shows("160") && shows("90"))
        val saved = bloodPressure().get(0).asJsonObject
        assertEquals(160, saved.get("shrink_pressure").asInt)
        assertEquals(90, saved.get("relax_pressure").asInt)
        back()
        assertEquals(R.id.blood_pressure_list_screen, app.destination())
        assertTrue(shows("160"))
        tap("160")
        assertEquals(R.id.blood_pressure_detail_screen, app.destination())
    }

    /** After a meal (sent as type 2), a value from the linked whole and tenth wheels; above 7.8 it is high. */
    @Test
    fun bloodSugarAfterAMealIsRecordedAndJudged() {
        openMainPage()
        tapAbove("记录", top = true)
        assertEquals(R.id.blood_sugar_add_screen, app.destination())
        tap("时间段")
        choose(1)
        assertTrue(shows("餐后2小时"))
        tap("血糖值")
        choose(8, 1)
        assertTrue(shows("8.1 mmol/L"))
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.blood_sugar_detail_screen }, 10000))
        assertTrue(shows("偏高") && shows("8.1") && shows("餐后2小时血糖/mmol"))
        assertTrue(shows("空腹血糖标准值：3.9 - 6.1mmol/L")) // the reference card's ranges
        val saved = app.server.data.getAsJsonObject("health").getAsJsonObject("1").getAsJsonArray("bloodsugar").get(0).asJsonObject
        assertEquals(2, saved.get("type").asInt)
        assertEquals(8.1, saved.get("sugar").asDouble, 0.001)
        back()
        assertEquals(R.id.health_main_screen, app.destination())
    }

    /** Below 1 the tenths start at 1: the picker reopens on the value chosen, not one tenth lower. */
    @Test
    fun sugarPickerReopensAtTheValueChosen() {
        openMainPage()
        tapAbove("记录", top = true)
        tap("血糖值")
        choose(0, 4)
        assertTrue(shows("0.5 mmol/L"))
        tap("血糖值")
        val columns = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.optionspicker)
        val tenths = columns.getChildAt(1) as NumberPicker
        assertEquals(0, (columns.getChildAt(0) as NumberPicker).value)
        assertEquals("5", tenths.displayedValues[tenths.value])
    }

    /** Three texts, a visit time, a type and two pictures uploaded while the loading dialog shows; then the list, the detail, a photo. */
    @Test
    fun careRecordWithAPictureIsSavedAndOpensItsPhoto() {
        openMainPage()
        tap("康养记录", top = true)
        tap("+ 添加记录")
        assertEquals(R.id.health_record_add_screen, app.destination())
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("膝盖疼痛")
        fields[0].performTextInput("痛".repeat(200))
        assertTrue(shows("膝盖疼痛"))
        fields[1].performTextInput("关节炎")
        fields[2].performTextInput("热敷理疗")
        tap("就诊时间：")
        pickDate(2026, 10, 20)
        reveal("保存")
        compose.onNodeWithText("保存").assertIsNotEnabled()
        tap("资料类型：")
        choose(2)
        tapBelow("上传资料")
        pickPictures(picture("knee.png"), picture("knee2.png"))
        assertTrue(app.waitFor({ app.destination() == R.id.health_record_add_screen && app.server.calls.count { it == "/oss/" } == 2 }, 10000))
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        val saved = app.server.data.getAsJsonObject("health").getAsJsonObject("1").getAsJsonArray("cure").get(0).asJsonObject
        assertEquals("膝盖疼痛", saved.get("desc").asString)
        assertEquals(3, saved.get("type").asInt)
        assertEquals(2, saved.getAsJsonArray("image").size())
        val image = saved.getAsJsonArray("image").get(0).asString
        assertTrue(image, image.contains("/oss/"))

        tap("康养记录", top = true)
        tap("查看全部")
        assertEquals(R.id.health_record_list_screen, app.destination())
        tap("检查检验")
        assertEquals(R.id.health_record_detail_screen, app.destination())
        assertTrue(shows("膝盖疼痛"))
        tapBelow("康养资料")
        assertEquals(R.id.photo_view_fragment, app.destination())
        assertEquals(image, app.nav().currentBackStackEntry!!.arguments!!.getStringArray("PHOTOS")!![0])
    }

    /** Every question needs an answer before saving; one choice or several; the record then shows them, unchangeable. */
    @Test
    fun healthQuestionsAnsweredAreRecordedAndShownReadOnly() {
        openMainPage()
        tap("身体状况", top = true)
        tap("添加记录")
        assertEquals(R.id.health_question_add_screen, app.destination())
        tap("保存")
        assertEquals("请完成题目再保存", ShadowToast.getTextOfLatestToast())
        assertTrue(app.server.calls.none { it == "/api/app/saveHealthQuestion" })
        tap("良好")
        tap("一般")
        tap("头痛")
        tap("乏力")
        tap("头痛")
        tap("保存")
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        val record = app.server.data.getAsJsonObject("health").getAsJsonObject("1").getAsJsonArray("question_records").get(0).asJsonObject
        assertEquals("一般", record.getAsJsonObject("answers").get("1").asString)
        assertEquals("乏力", record.getAsJsonObject("answers").get("2").asString)

        tap("身体状况", top = true)
        tap("身体状况", top = false)
        assertEquals(R.id.health_question_record_list_screen, app.destination())
        tapBelow("身体状况记录")
        assertEquals(R.id.health_question_detail_screen, app.destination())
        assertEquals(record.get("id").asInt, app.nav().currentBackStackEntry!!.arguments!!.getInt("id"))
        assertTrue(shows("您最近的睡眠情况如何？"))
        tap("较差")
        val questions = ViewModelProvider(page())[HealthQuestionDetailViewModel::class.java].questionList.value!!
        assertEquals(listOf("一般"), questions[0].answerList.filter { it.check.value }.map { it.title })
        assertEquals(listOf("乏力"), questions[1].answerList.filter { it.check.value }.map { it.title })
        assertTrue(questions.all { it.readOnly })
    }

    /** User 1 (a complete health file) signed in, the mine tab's health row tapped. */
    private fun openMainPage() {
        openHealthRow()
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        assertTrue(app.waitFor({ shows("张明") }, 10000))
    }

    private fun openHealthRow(id: Int = 1) {
        MmkvStore.setPrivacyAgreed(true)
        val user = User()
        user.phone = "1380000000$id"
        user.unionId = "wx-union-$id"
        MmkvStore.saveUser(user)
        MMKV.defaultMMKV().encode("TOKEN", Token("token-live-$id"))
        app.launch()
        assertTrue(app.waitFor({ app.server.calls.contains("/api/app/getPopupActivity") }, 10000))
        app.click(R.id.bottom_nav_my)
        assertTrue(app.waitFor({ app.view<android.view.View>(R.id.expand) != null }, 10000))
        app.click(R.id.expand)
        app.click(R.id.health_record)
    }

    /** Whether the text is on screen (composed and not scrolled out of sight). */
    private fun shows(text: String, millis: Long = 5000) = app.waitFor({
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().any { !it.boundsInWindow.isEmpty }
    }, millis)

    /** Turns the options picker in front to the given rows (the second column follows the first) and confirms. */
    private fun choose(vararg rows: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val columns = dialog.findViewById<LinearLayout>(R.id.optionspicker)
        rows.forEachIndexed { i, row ->
            val wheel = columns.getChildAt(i) as NumberPicker
            val old = wheel.value
            wheel.value = row
            shadowOf(wheel).onValueChangeListener?.onValueChange(wheel, old, row)
        }
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
    }

    /** Sets the date of the date picker in front (month from 0) and confirms. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        find(dialog.window!!.decorView, DatePicker::class.java)!!.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) (0 until v.childCount).forEach { i -> find(v.getChildAt(i), type)?.let { return it } }
        return null
    }

    private fun settle() {
        app.idle()
        compose.waitForIdle()
        app.idle()
    }

    private fun bloodPressure() = app.server.data.getAsJsonObject("health").getAsJsonObject("1").getAsJsonArray("bloodpressure")

    /** Scrolls the list that holds the text (not composed while off screen) until it shows. */
    private fun reveal(text: String) {
        if (shows(text, 300)) return
        val lists = compose.onAllNodes(hasScrollAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text)) } }
    }

    /** Taps the text; of several, the topmost (top) or the lowest one on screen. */
    private fun tap(text: String, top: Boolean = true) {
        reveal(text)
        assertTrue(text, shows(text))
        compose.onAllNodesWithText(text, useUnmergedTree = true)[pick(text, top)].performClick()
        app.idle()
        compose.waitForIdle()
        app.idle()
    }

    /** Of the nodes showing the text, the index of the topmost (top) or the lowest one on screen. */
    private fun pick(text: String, top: Boolean): Int {
        val found = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()
        return found.indices.filter { !found[it].boundsInWindow.isEmpty }.sortedBy { found[it].boundsInWindow.top }
            .let { if (top) it.firstOrNull() else it.lastOrNull() } ?: -1
    }

    /** Taps the control just above the text (an icon over its label); of several, the topmost or the lowest. */
    private fun tapAbove(text: String, top: Boolean) = tapNear(text, top) { label, b ->
        b.bottom <= label.top + 1 && b.left <= label.center.x && b.right >= label.center.x
    }

    /** Taps the clickable nearest the text among those the test accepts, once the page has laid it out. */
    private fun tapNear(text: String, top: Boolean, accept: (Rect, Rect) -> Boolean) {
        var target: Int? = null
        var clickable = compose.onAllNodes(hasClickAction())
        assertTrue(text, app.waitFor({
            // Asked anew each time: a node collection keeps to the nodes of its first fetch, and the page may still be loading.
            clickable = compose.onAllNodes(hasClickAction())
            val label = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().getOrNull(pick(text, top))?.boundsInWindow
            val nodes = clickable.fetchSemanticsNodes()
            target = if (label == null) null else nodes.indices.filter { accept(label, nodes[it].boundsInWindow) }
                .minByOrNull { abs(nodes[it].boundsInWindow.center.y - label.center.y) }
            target != null
        }, 5000))
        clickable[target!!].performClick()
        settle()
    }

    /** Taps the first control under the text (a picture under its section title). */
    private fun tapBelow(text: String) = tapNear(text, true) { label, b -> b.top >= label.bottom && !b.isEmpty }

    /** A picture file on the phone, as the gallery would offer it. */
    private fun picture(name: String): File {
        val file = File(app.current().filesDir, name)
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Plays the gallery: hands the pictures to the listener the app gave PictureSelector, as the library does. */
    private fun pickPictures(vararg files: File) {
        assertTrue(app.waitFor({ PictureSelectionConfig.listener != null }, 5000))
        val picker = app.current()
        assertTrue(picker is PictureSelectorActivity)
        val result = files.map { f ->
            LocalMedia().apply {
                path = Uri.fromFile(f).toString()
                androidQToPath = f.path
                realPath = f.path
                mimeType = "image/png"
            }
        }
        @Suppress("UNCHECKED_CAST")
        (PictureSelectionConfig.listener as com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia>).onResult(result)
        PictureSelectionConfig.listener = null
        picker.finish()
        settle()
    }

    /** The page in front of the navigation host. */
    private fun page() = (app.current() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun back() {
        app.nav().navigateUp()
        app.idle()
        compose.waitForIdle()
    }

    /** A page missing from the graph: a plain page takes its place and records its arguments. */
    private fun standInFor(destination: Int): MutableList<Bundle> {
        val nav = app.nav()
        if (nav.graph.findNode(destination) == null) {
            val page = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            page.id = destination
            page.setClassName(Fragment::class.java.name)
            nav.graph.addDestination(page)
        }
        val opened = mutableListOf<Bundle>()
        nav.addOnDestinationChangedListener { _, d, args -> if (d.id == destination) opened.add(args ?: Bundle()) }
        return opened
    }
}
