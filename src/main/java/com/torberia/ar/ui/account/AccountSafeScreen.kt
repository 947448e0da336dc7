/*
 * Hosts the account security Compose screen in a fragment: onCreateView builds a ComposeView, ties
 * its composition to the fragment's view lifecycle, and wraps the screen in ScreenScaffold with
 * the view's navigation controller.
 */
package com.torberia.ar.ui.account

import account.AccountSecurityScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import scaffold.ScreenScaffold

class AccountSafeScreen : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when this fragment's view lifecycle is destroyed, not when
        // the view detaches.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                viewLifecycleOwner
            )
        )
        view.setContent {
            ScreenScaffold {
                AccountSecurityScreen(view.findNavController())
            }
        }
        return view
    }
}
