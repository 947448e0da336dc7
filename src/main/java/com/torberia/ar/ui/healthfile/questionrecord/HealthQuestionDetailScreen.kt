/*
 * Shows the detail of one question record, chosen by the integer "id" fragment argument. onCreate
 * asks the view model to load that id and then observes detailResult. A successful result is
 * passed back through setDetail, and a failure goes to handleResource with the context and the
 * navigation controller. The view is a ComposeView that renders HealthReportScreen inside
 * ScreenScaffold.
 */
package com.torberia.ar.ui.healthfile.questionrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.selftest.ui.HealthReportScreen
import app.ruler.handleResource
import com.torberia.ar.modules.base.model.ResourceData
import app.selftest.ui.HealthQuestionDetailViewModel
import scaffold.ScreenScaffold

/**
 * 问题表明细页面
 */
class HealthQuestionDetailScreen : Fragment() {
    private val model: HealthQuestionDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no argument bundle. A bundle without the
        // "id" key yields 0, and that 0 is then passed to load.
        val id = requireArguments().getInt("id")
        model.load(id)
        model.detailResult.observe(this) { handleDetailData(it) }
    }

    private fun handleDetailData(data: ResourceData<*>) {
        if (data.isSuccess) {
            model.setDetail(data.data as List<Nothing>)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenScaffold { HealthReportScreen(navController = findNavController()) } }
    }
}
