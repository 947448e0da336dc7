package app.shop.adapter

import android.view.ViewTreeObserver
import app.databinding.ChipScrollBinding

/**
 * Scrolls the chip row to the adapter's saved position on layout,
 * then removes itself from the view tree observer.
 */
class ScrollRestoreListener(
    private val binding: ChipScrollBinding,
    private val adapter: ServiceListAdapter,
    private val observer: ViewTreeObserver
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.scrollView.scrollTo(adapter.scrollX, 0)
        // Removing a listener from a dead observer throws, so the view's current observer is checked
        // first.
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
