/*
 * Hosts the blood sugar entry form in Compose and reacts when it is saved. onCreate subscribes to
 * saveResult on a view model scoped to this fragment. When a save succeeds, observeResult pops
 * this screen and opens the detail screen for the returned id. Any other result goes to
 * handleResource.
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
import app.glucose.AddBloodSugarViewModel
import app.glucose.BloodSugarScreen
import app.ruler.handleResource
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.ActivityHelper
import scaffold.ScreenScaffold

class BloodSugarAddScreen : Fragment() {
    private fun observeResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            with(findNavController()) {
                // The pop comes before the navigate, so the detail screen takes this screen's
                // place and pressing back from it skips the finished form.
                navigateUp()

                val bundle = Bundle()
                // The saved id can be any Number and is narrowed with toInt; for example, a Long
                // 42 becomes the Int 42, which the detail screen reads under the same "id" key.
                bundle.putInt("id", (data.data as Number).toInt())
                navigate(R.id.blood_sugar_detail_screen, bundle)
            }
        } else handleResource(requireContext(), findNavController(), data)
    }

    private fun Lazy<AddBloodSugarViewModel>.getModel(): AddBloodSugarViewModel {
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = viewModels<AddBloodSugarViewModel>()
        with(model.getModel()) {
            // The observer follows the fragment lifecycle rather than the view lifecycle, so it is
            // registered once per fragment instance.
            saveResult.observe(this@BloodSugarAddScreen) {
                observeResult(it)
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
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )

            setContent {
                ScreenScaffold {
                    BloodSugarScreen(findNavController())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Hides the soft keyboard when this view is destroyed, so it does not stay open over the
        // next screen.
        ActivityHelper.hideKeyboard(requireActivity())

        super.onDestroyView()
    }
}
