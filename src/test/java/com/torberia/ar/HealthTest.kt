package com.torberia.ar

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.MmkvStore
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

/** The health file, from the mine tab's health row, against the stub server's per-user records. */
@RunWith(RobolectricTestRunner::class)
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
        assertEquals(R.id.self_test_result_screen, app.destination())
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
        record.addProperty("create_time", 1765300000)
        record.addProperty("confirmed", true)
        record.add("answers", answers)
        app.server.data.getAsJsonArray("tongue_records").add(record)
    }

    /** User 1 (a complete health file) signed in, the mine tab's health row tapped. */
    private fun openMainPage() {
        MmkvStore.setPrivacyAgreed(true)
        val user = User()
        user.phone = "13800000001"
        user.unionId = "wx-union-1"
        MmkvStore.saveUser(user)
        MMKV.defaultMMKV().encode("TOKEN", Token("token-live-1"))
        app.launch()
        assertTrue(app.waitFor({ app.server.calls.contains("/api/app/getPopupActivity") }, 10000))
        app.click(R.id.bottom_nav_my)
        assertTrue(app.waitFor({ app.view<android.view.View>(R.id.expand) != null }, 10000))
        app.click(R.id.expand)
        app.click(R.id.health_record)
        assertTrue(app.waitFor({ app.destination() == R.id.health_main_screen }, 10000))
        assertTrue(app.waitFor({ shows("张明") }, 10000))
    }

    private fun shows(text: String) =
        app.waitFor({ compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }, 5000)

    /** Taps the text; of several, the topmost (top) or the lowest one on screen. */
    private fun tap(text: String, top: Boolean = true) {
        assertTrue(text, shows(text))
        compose.onAllNodesWithText(text, useUnmergedTree = true)[pick(text, top)].performClick()
        app.idle()
        compose.waitForIdle()
        app.idle()
    }

    /** Of the nodes showing the text, the index of the topmost (top) or the lowest one on screen. */
    private fun pick(text: String, top: Boolean): Int {
        val found = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()
        return found.indices.sortedBy { found[it].boundsInWindow.top }.let { if (top) it.first() else it.last() }
    }

    /** Taps the control just above the text (an icon over its label); of several, the topmost or the lowest. */
    private fun tapAbove(text: String, top: Boolean) {
        assertTrue(text, shows(text))
        val label = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes()[pick(text, top)].boundsInWindow
        val clickable = compose.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        val above = nodes.indices.filter {
            val b = nodes[it].boundsInWindow
            b.bottom <= label.top + 1 && b.left <= label.center.x && b.right >= label.center.x
        }.maxByOrNull { nodes[it].boundsInWindow.bottom }!!
        clickable[above].performClick()
        app.idle()
        compose.waitForIdle()
        app.idle()
    }

    private fun back() {
        app.nav().navigateUp()
        app.idle()
        compose.waitForIdle()
    }

    /** A page of another issue not in the build yet: a plain page takes its place and records its arguments. */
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
