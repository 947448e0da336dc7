/*
 * Shows the Compose SettingsScreen inside ScreenScaffold and hands it a NavController.
 */
package com.torberia.ar.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import scaffold.ScreenScaffold
import ui.settings.SettingsScreen

class SettingScreen : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle ends, not when the fragment
            // does, so a fragment kept on the back stack does not hold it.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ScreenScaffold {
                    // This resolves on the ComposeView and looks up the NavController through the
                    // attached view hierarchy.
                    SettingsScreen(findNavController())
                }
            }
        }
    }

}
