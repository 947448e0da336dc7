/*
 * Shows a single blood sugar record, chosen by the "id" argument. onCreate gives that id to a view
 * model scoped to this fragment, starts load and observes detailResult. A successful result is
 * cast to BloodSugar and passed back through setDetail. Failures go to handleResource.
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
import app.glucose.BloodSugarDetailViewModel
import app.glucose.resultScreen
import app.ruler.handleResource
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.model.ResourceData
import scaffold.ScreenScaffold

class BloodSugarDetailScreen : Fragment() {
    private fun observeResult(model: Lazy<BloodSugarDetailViewModel>, data: ResourceData<*>) {
        if (data.isSuccess) {
            // The cast throws ClassCastException if a successful payload is anything other than a
            // BloodSugar.
            val detail = (data.data as BloodSugar)
            model.getModel().setDetail(detail)
        } else handleResource(requireContext(), findNavController(), data)
    }

    private fun Lazy<BloodSugarDetailViewModel>.getModel(): BloodSugarDetailViewModel {
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModels<BloodSugarDetailViewModel>()
        // requireArguments throws if the fragment has no arguments, and getInt returns 0 when the
        // "id" key is absent.
        model.getModel().recordId = requireArguments().getInt("id")
        // load runs on every onCreate, so a recreated fragment asks for the record again even
        // though the kept view model may already hold it.
        model.getModel().load()
        model.getModel().detailResult.observe(this) {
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
                    resultScreen(findNavController())
                }
            }
        }
    }
}
