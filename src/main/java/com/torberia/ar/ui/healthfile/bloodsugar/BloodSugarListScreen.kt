/*
 * Hosts the blood sugar record list as a fragment whose view is Compose content. onCreate watches
 * the fragment-scoped view model's list result: successful data goes to setRecords, and any
 * failure goes to handleResource with the nav controller. onCreateView renders BloodSugarRecords
 * inside ScreenScaffold.
 */
package com.torberia.ar.ui.healthfile.bloodsugar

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
import app.glucose.BloodSugarListViewModel
import app.glucose.BloodSugarRecords
import app.ruler.handleResource
import scaffold.ScreenScaffold

class BloodSugarListScreen : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model by viewModels<BloodSugarListViewModel>()
        // The observer is tied to the fragment rather than to viewLifecycleOwner, so this one
        // observer survives view recreation and lasts until the fragment itself is destroyed.
        model.listResult.observe(this) {
            if (it.isSuccess) {
                model.setRecords(it.data)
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
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ScreenScaffold {
                    // Inside apply, findNavController resolves to the View extension on the
                    // ComposeView, which finds the controller through the attached view hierarchy.
                    BloodSugarRecords(findNavController())
                }
            }
        }
    }
}
