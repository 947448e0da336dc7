/*
 * Shows the detail of one care record, identified by the integer "id" argument. The id is passed
 * to CureDetailViewModel and a load is triggered before the result stream is observed. A
 * successful result is stored in the view model for CureRecordScreen to render, and a failure goes
 * to handleResource.
 */
package com.torberia.ar.ui.healthfile.record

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
import app.ruler.handleResource
import app.ui.healthrecord.CureDetailViewModel
import app.ui.healthrecord.CureRecordScreen
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.model.ResourceData
import scaffold.ScreenScaffold

class HealthRecordDetailScreen : Fragment() {
    private val viewModel: CureDetailViewModel by viewModels()

    private fun onDetailResult(data: ResourceData<*>) {
        if (data.isSuccess)
            // The cast assumes a successful result carries a CureRecord.
            viewModel.setDetail(data.data as CureRecord)
        else
            handleResource(requireContext(), findNavController(), data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and getInt yields 0 when
        // "id" is absent.
        viewModel.setCureId(requireArguments().getInt("id"))
        // The load starts before observation, but the observer still receives the latest value
        // once the fragment becomes active.
        viewModel.triggerLoad()
        viewModel.detailResult.observe(this, { onDetailResult(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view lifecycle is destroyed, not when the fragment
        // is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenScaffold { CureRecordScreen(findNavController()) } }
    }

}
