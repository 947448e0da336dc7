/*
 * Hosts the Compose health-record screen inside a Fragment and feeds it records loaded by a view
 * model tied to this fragment's store. onCreate creates the view model and observes its records
 * result: a success passes the data back into the same view model through setRecords, and any
 * other result goes to handleResource with the context and nav controller. The view is a
 * ComposeView whose content receives only the nav controller.
 */
package com.torberia.ar.ui.healthfile.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.healthrecord.CureRecordListViewModel
import app.ui.healthrecord.HealthRecordScreen
import app.ruler.handleResource
import scaffold.ScreenScaffold as Content

class HealthRecordListScreen : Fragment() {

    private fun getViewModel(viewModel: Lazy<CureRecordListViewModel>) =
        viewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy is resolved at once through .value, so the view model exists from onCreate on;
        // getViewModel reads the same lazy, so both uses reach one instance.
        val viewModel = createViewModelLazy(
            CureRecordListViewModel::class,
            { viewModelStore }
        )
        // The fragment itself is the lifecycle owner, not viewLifecycleOwner, so this observer
        // survives view recreation and is registered only once per fragment.
        viewModel.value.recordsResult.observe(this) {
            if (it.isSuccess) {
                // The !! throws if a successful result carries null data.
                getViewModel(viewModel).setRecords(it.data!!)
            } else {
                handleResource(requireContext(), findNavController(), it)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view lifecycle is destroyed rather than when
            // the view detaches from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                Content {
                    HealthRecordScreen(findNavController())
                }
            }
        }
    }

}
