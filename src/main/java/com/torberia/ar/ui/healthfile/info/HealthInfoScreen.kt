/*
 * Hosts the health info form as a Compose fragment that loads existing info when created and
 * reacts to saves. onCreate starts the query first, then observes the view model's load and save
 * results. Successes go to loadHealthInfo or trigger navigation, and failures go to
 * handleResource. The form receives the fragment arguments and the nav controller, and the
 * activity window is reset when the view is torn down.
 */
package com.torberia.ar.ui.healthfile.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.profile.CompleteInfoScreen
import app.profile.HealthInfoViewModel
import app.ruler.handleResource
import com.torberia.ar.R
import com.torberia.ar.modules.base.utils.ActivityHelper
import scaffold.ScreenScaffold

class HealthInfoScreen : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model by viewModels<HealthInfoViewModel>()

        // The query starts before the observers are attached. That still works because LiveData
        // delivers its latest value to an observer once the fragment is at least started.
        model.requestQuery()

        model.healthInfoResult.observe(this) {
            if (it.isSuccess) {
                model.loadHealthInfo(it.data)
            } else {
                handleResource(requireContext(), findNavController(), it)
            }
        }

        model.saveResult.observe(this) {
            if (it.isSuccess) {
                // With no arguments, firstTime is null, and the == true check below treats that
                // the same as false.
                val firstTime = arguments?.getBoolean("first_time", false)
                // Popping first means the main screen is pushed onto the destination below this
                // form, not on top of it, so the form does not stay on the back stack.
                findNavController().navigateUp()
                if (firstTime == true) {
                    // On first-time setup, continue to the health main screen
                    findNavController().navigate(R.id.health_main_screen)
                }
            } else {
                handleResource(requireContext(), findNavController(), it)
            }
        }
    }

    @ExperimentalMaterialApi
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
                    arguments
                    CompleteInfoScreen(arguments, findNavController())
                }
            }
        }
    }

    override fun onDestroyView() {
        ActivityHelper.resetWindow(requireActivity())
        super.onDestroyView()
    }
}
