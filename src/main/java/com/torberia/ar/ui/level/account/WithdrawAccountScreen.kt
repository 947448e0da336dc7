/*
 * Hosts a Compose account-binding screen in a Fragment, driven by a fragment-scoped
 * LoginViewModel. onCreate observes two results: a successful bind stores its data under "DATA" in
 * the previous back stack entry and navigates up, while a successful code request starts the view
 * model's timer. A bind with code 201 clears the entered code and shows the server message; every
 * other failure goes to handleResource. The Compose content gets the nav controller plus an
 * optional "DATA" string argument, and the keyboard is hidden when the view is destroyed.
 */
package com.torberia.ar.ui.level.account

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
import app.alipay.ui.AccountScaffold
import app.alipay.ui.LoginViewModel
import scaffold.ScreenScaffold as Content
import com.torberia.ar.modules.base.utils.ActivityHelper
import com.torberia.ar.modules.base.utils.ToastUtils
import app.ruler.handleResource

class WithdrawAccountScreen : Fragment() {

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so these observers are registered once and outlive
        // any single view instance.
        viewModel.bindResult.observe(this) {
            if (it.isSuccess) {
                // Hand the result back to the previous screen before leaving
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "DATA",
                    it.data
                )
                findNavController().navigateUp()
            } else if (it.code == 201) {
                viewModel.setCodeValue("")
                ToastUtils.showToast(requireContext(), it.message)
            } else {
                handleResource(requireContext(), findNavController(), it)
            }
        }

        viewModel.codeResult.observe(this) {
            if (it.isSuccess) {
                // The timer only starts after the code request succeeds; on failure it stays as it
                // was.
                viewModel.setTimerRunning(true)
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
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                Content {
                    // Null when the fragment has no arguments or no "DATA" entry; AccountScaffold
                    // receives it as is.
                    val data = arguments?.getString("DATA")
                    AccountScaffold(findNavController(), data)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the fragment is still attached, so
        // requireActivity does not throw.
        ActivityHelper.hideKeyboard(requireActivity())
        super.onDestroyView()
    }
}
