/*
 * Loads question options for a new health survey, shows them in a Compose survey screen, and
 * returns to the previous destination once a save succeeds. onCreate starts the query and observes
 * both the query result and the save result, using the fragment as lifecycle owner. Successful
 * options go back into the view model through setQuestions. Any failed result is passed to
 * handleResource along with the context and the navigation controller.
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
import app.selftest.ui.HealthSurveyScreen
import app.ruler.handleResource
import com.torberia.ar.modules.base.model.ResourceData
import app.selftest.ui.HealthQuestionViewModel
import scaffold.ScreenScaffold

class HealthQuestionAddScreen : Fragment() {
    private val model: HealthQuestionViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.query()
        // Observing with the fragment rather than viewLifecycleOwner keeps these observers alive
        // across view recreation, from onCreate until the fragment is destroyed.
        model.queryResult.observe(this) { handleOptionsResult(it) }
        model.saveResult.observe(this) { handleSaveResult(it) }
    }

    private fun handleOptionsResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            model.setQuestions(data.data as List<Nothing>)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    private fun handleSaveResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            findNavController().navigateUp()
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, so it does not outlive
        // the view even if the fragment instance survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenScaffold { HealthSurveyScreen(navController = findNavController()) } }
    }
}
