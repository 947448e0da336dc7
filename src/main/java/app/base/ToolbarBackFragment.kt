/*
 * Routes both the toolbar's navigation icon and the system back button to the navigation
 * controller's navigateUp. Subclasses that override onViewCreated must call super to keep this
 * behaviour.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.torberia.ar.R

open class ToolbarBackFragment : Fragment() {

    protected fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Layouts without this toolbar id skip the listener.
        view.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            navigateUp()
        }
        // Route the system back button through the navigation controller as well
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        }
        // Tied to the view lifecycle, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
