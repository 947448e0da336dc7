/*
 * Loads blood pressure records and shows them in a Compose list. onCreate observes loadData on a
 * view model scoped to this fragment. observeResult passes a successful list back to that same
 * view model and sends any other result to handleResource. The fragment itself only routes results
 * between the view model and navigation.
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
import app.bloodpressure.BloodPressureListViewModel
import app.bloodpressure.BloodPressureRecords
import app.ruler.handleResource
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.model.ResourceData
import scaffold.ScreenScaffold

class BloodPressureListScreen : Fragment() {
    /**
     * The cast checks only that the payload is a List, because generic element types are erased at
     * runtime.
     */
    private fun observeResult(model: Lazy<BloodPressureListViewModel>, data: ResourceData<*>) {
        if (data.isSuccess) {
            val temp = (data.data as List<BloodPressure>)
            model.getModel().setList(temp)
        } else handleResource(requireContext(), findNavController(), data)
    }

    /**
     * Reading value creates the view model on first use and returns that same instance on every
     * later call.
     */
    private fun Lazy<BloodPressureListViewModel>.getModel(): BloodPressureListViewModel {
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lazy delegate is tied to this fragment, so the model and its loadData outlive
        // configuration changes.
        val model = viewModels<BloodPressureListViewModel>()
        model.getModel().loadData.observe(this) {
            observeResult(model, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle is destroyed, not when the
            // ComposeView detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )

            setContent {
                ScreenScaffold {
                    BloodPressureRecords(findNavController())
                }
            }
        }
    }
}
