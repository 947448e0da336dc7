/*
 * Shows one blood pressure record in a Compose view. onCreate writes the Int "id" argument into
 * the detail view model, starts load, then observes loadData. A successful result is cast to
 * BloodPressure and passed back through setDetail. Otherwise handleResource handles it.
 */
package com.torberia.ar.ui.healthfile.bloodpressure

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
import app.bloodpressure.BloodPressureDetailViewModel
import app.bloodpressure.PressureResultScreen
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.model.ResourceData
import app.ruler.handleResource
import scaffold.ScreenScaffold

class BloodPressureDetailScreen : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        view.setContent {
            ScreenScaffold {
                PressureResultScreen(view.findNavController())
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model by viewModels<BloodPressureDetailViewModel>()
        // requireArguments throws if the fragment has no arguments, and a missing "id" key reads
        // as 0.
        model.pressureId = requireArguments().getInt("id")
        // load runs before the observer is attached. LiveData still delivers the latest posted
        // value once the observer becomes active.
        model.load()
        model.loadData.observe(this) { onModelResult(model, it) }
    }

    private fun onModelResult(model: BloodPressureDetailViewModel, data: ResourceData<*>) {
        if (data.isSuccess) {
            // A successful result must carry a BloodPressure; any other type makes this cast throw
            // ClassCastException.
            model.setDetail(data.data as BloodPressure)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }
}
