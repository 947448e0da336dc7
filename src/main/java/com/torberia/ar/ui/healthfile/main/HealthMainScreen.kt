/*
 * Shows a health record as a collapsing app bar, which holds a Compose profile card and tab bar,
 * above a list of four sections. onViewCreated asks the view model to load the record, wires the
 * toolbar and the scroll and offset listeners, and registers one item adapter per section class
 * before observing the load result. onDataLoaded then fills both Compose views and the list. The
 * selected tab and the app bar's expanded flag live in the view model, so scrolling, tab clicks
 * and offset changes all pass through it.
 */
package com.torberia.ar.ui.healthfile.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import healthmain.AppContextHolder
import app.health.ui.HealthTabBar
import app.health.ui.ProfileProgressCard
import app.health.ui2.BloodPressureAdapter
import app.health.ui2.CureRecordAdapter
import app.health.ui2.HealthQuestionAdapter
import app.health.ui2.HealthTestReportAdapter
import app.base.Logger
import app.ruler.handleResource
import com.google.android.material.appbar.AppBarLayout
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import com.torberia.ar.modules.base.data.HealthRecord
import com.torberia.ar.modules.base.data.HealthTestReport
import com.torberia.ar.modules.base.data.ItemBloodPressure
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.DensityUtils
import scaffold.ScreenScaffold
import recycler.MultiTypeAdapter

class HealthMainScreen : Fragment() {

    /**
     * Scoped to this fragment, so it outlives view recreation and can hand back the tab and app
     * bar state afterwards.
     */
    val viewModel by viewModels<AppContextHolder>()
    val adapter = MultiTypeAdapter()
    /**
     * Assigned in onViewCreated and read again in onDestroyView, so onViewCreated must have run
     * before the view is destroyed.
     */
    lateinit var headLayout:ComposeView
    lateinit var tabLayout:ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_health_main, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the Compose content bound to the old views; onDataLoaded builds it again with
        // setContent on the next view.
        headLayout.disposeComposition()
        tabLayout.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadHealthRecord()

        headLayout = view.findViewById(R.id.head_layout)
        tabLayout = view.findViewById(R.id.tab_layout)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(::onNavigateUpClick)
        toolbar.setPadding(0, DensityUtils.getStatusBarHeight(requireContext()), 0, 0)

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appbar)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        // Keeps the selected tab in sync with the first visible list item while the user scrolls
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled also fires with an idle state after layout changes and programmatic
                // jumps such as scrollToPositionWithOffset, so only drags and flings move the tab.
                if (RecyclerView.SCROLL_STATE_IDLE == recyclerView.scrollState) return
                Logger.debug("onScrolled")
                // The list index doubles as the tab index because onDataLoaded adds exactly one
                // item per section, in a fixed order.
                val position = layoutManager.findFirstVisibleItemPosition()
                if(viewModel.selectedTabIndex().value != position)
                    viewModel.selectTab(position)
            }
        })
        // Restores the collapsed or expanded state kept in the view model when the view is
        // rebuilt.
        appBarLayout.setExpanded(viewModel.isAppBarExpanded())
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffsetChanged))

        adapter.register(ItemBloodPressure::class.java, BloodPressureAdapter())
        adapter.register(CureRecord::class.java, CureRecordAdapter())
        adapter.register(HealthQuestionRecord::class.java, HealthQuestionAdapter())
        adapter.register(HealthTestReport::class.java, HealthTestReportAdapter())
        recyclerView.adapter = adapter

        viewModel.healthRecordResult().observe(viewLifecycleOwner) { data ->
            onDataLoaded(appBarLayout, recyclerView, data)
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int){
        // verticalOffset runs from 0 when fully expanded to -totalScrollRange when fully
        // collapsed. With a range of 300, -120 gives 120 < 300, so the bar counts as expanded,
        // while -300 gives false.
        val offset = Math.abs(verticalOffset)
        viewModel.updateAppBarOffset(verticalOffset)
        viewModel.setAppBarExpanded(offset < appBarLayout.totalScrollRange)
    }

    private fun onDataLoaded(appBarLayout: AppBarLayout, recyclerView: RecyclerView, resource: ResourceData<*>){
        // On failure the result goes to handleResource and nothing on screen changes, so earlier
        // content stays.
        if (!resource.isSuccess) {
            handleResource(requireContext(), findNavController(), resource)
            return
        }

        // A successful result must carry a HealthRecord, or this cast throws.
        val data = resource.data as HealthRecord
        viewModel.setHealthRecord(data)

        headLayout.setContent {
            ScreenScaffold {
                ProfileProgressCard(data.realName, data.img, data.perfect) {
                    findNavController().navigate(R.id.health_info_screen)
                }
            }
        }
        tabLayout.setContent {
            ScreenScaffold {
                // Selecting a tab collapses the app bar and jumps the list to that section
                HealthTabBar(viewModel.selectedTabIndex().value) { position ->
                    viewModel.selectTab(position)
                    // The bar collapses without animation so that the list jump below lands at
                    // once.
                    appBarLayout.setExpanded(false, false)
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        position, 0
                    )
                }
            }
        }

        // Order matters: blood pressure is 0, cure record 1, question record 2 and test report 3,
        // matching the tab positions used in both directions above.
        val list = mutableListOf<Any>()
        list.add(ItemBloodPressure(data.bloodPressure, data.bloodSugar))
        list.add(data.cureRecord)
        list.add(data.questionRecord)
        list.add(HealthTestReport(data.selfTestReport))
        adapter.setItems(list)
        // A full refresh is used because the whole list is replaced on every successful load.
        adapter.notifyDataSetChanged()
    }

    private fun onNavigateUpClick(view: View?) {
        findNavController().navigateUp()
    }
}
