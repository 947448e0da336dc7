/*
 * Shows the blood pressure entry form in a Compose view and reacts to the save result. onCreate
 * observes the record view model's saveData. A successful save leaves this screen and opens the
 * detail screen with the saved id. Any other result goes to handleResource.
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
import app.bloodpressure.BloodPressureRecordViewModel
import app.bloodpressure.BloodPressureScreen
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.ActivityHelper
import app.ruler.handleResource
import scaffold.ScreenScaffold

class BloodPressureAddScreen : Fragment() {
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
                BloodPressureScreen(view.findNavController())
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model by viewModels<BloodPressureRecordViewModel>()
        // The fragment itself is the lifecycle owner here, so the subscription lasts from onCreate
        // until the fragment is destroyed, across view recreation.
        model.saveData.observe(this) { onSaveResult(it) }
    }

    override fun onDestroyView() {
        // The keyboard is hidden before the view is torn down, so it does not stay open over the
        // next destination.
        ActivityHelper.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    private fun onSaveResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            // Navigating up first takes the form off the back stack, so Back from the detail
            // screen does not return to it.
            findNavController().navigateUp()
            val bundle = Bundle()
            // data.data holds the new record's id as a Number, so 42L becomes the Int 42 under key
            // "id".
            bundle.putInt("id", (data.data as Number).toInt())
            findNavController().navigate(R.id.blood_pressure_detail_screen, bundle)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }
}
