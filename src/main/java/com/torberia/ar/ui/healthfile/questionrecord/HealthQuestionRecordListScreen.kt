/*
 * Shows the list of question-and-answer records in a Compose screen. onCreate observes listResult
 * with the fragment as lifecycle owner, so the observer outlives view recreation. A successful
 * result is handed to setRecords, and any failure goes to handleResource. The view is a
 * ComposeView that renders HealthQuestionScreen inside ScreenScaffold.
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
import app.selftest.ui.HealthQuestionScreen
import app.ruler.handleResource
import com.torberia.ar.modules.base.model.ResourceData
import app.selftest.ui.HealthQuestionRecordListViewModel
import scaffold.ScreenScaffold

/**
 * 问答记录列表页面
 */
class HealthQuestionRecordListScreen : Fragment() {
    private val model: HealthQuestionRecordListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.listResult.observe(this) { handleListData(it) }
    }

    /**
     * Runs for each emission of listResult, including the latest value, which is delivered again
     * whenever the fragment becomes active.
     */
    private fun handleListData(data: ResourceData<*>) {
        if (data.isSuccess) {
            model.setRecords(data.data as List<Nothing>)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Releases the composition when the view lifecycle is destroyed, not when the fragment
        // itself is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenScaffold { HealthQuestionScreen(navController = findNavController()) } }
    }
}
