/*
 * Shows ItemBloodPressure entries in a RecyclerView, with each row hosting a Compose
 * BloodMonitorCard inside a ComposeView inflated from item_health_compose_view. BaseAdapter
 * creates holders through createViewHolder and fills them through bind, which sets new content for
 * the item. onViewRecycled disposes the row's composition. The card's callbacks navigate with the
 * NavController found from that ComposeView.
 */
package app.health.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.health.ui.BloodMonitorCard
import app.ui.base.BaseAdapter
import scaffold.ScreenScaffold
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ItemBloodPressure

class BloodPressureAdapter :
    BaseAdapter<ItemBloodPressure, BloodPressureAdapter.BloodPressureViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        inflater.inflate(R.layout.item_health_compose_view, parent, false)
            .run { BloodPressureViewHolder(this) }

    override fun bind(holder: BloodPressureViewHolder, item: ItemBloodPressure) =
        holder.bindItem(item)

    /**
     * Disposing here drops the old composition before the holder is rebound to another item.
     */
    override fun onViewRecycled(holder: BloodPressureViewHolder) =
        holder.composeView.disposeComposition()

    class BloodPressureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val composeView: ComposeView = view.findViewById(R.id.compose_view)

        init {
            // With this strategy the composition is torn down when the view tree's lifecycle owner
            // is destroyed, not merely when the row detaches.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        fun bindItem(item: ItemBloodPressure) {
            composeView.setContent {
                ScreenScaffold {
                    val bloodPressure = item.bloodPressure
                    BloodMonitorCard(item.bloodSugar, bloodPressure, {
                        // An index of 0 from the card opens the blood sugar list, and any other
                        // value opens the blood pressure list. For example, 1 leads to
                        // blood_pressure_list_screen.
                        val id = if (it == 0) R.id.blood_sugar_list_screen else R.id.blood_pressure_list_screen
                        Navigation.findNavController(composeView).navigate(id)
                    }, {
                        // The index rule matches the list callback, but these targets are the add
                        // screens.
                        val id = if (it == 0) R.id.blood_sugar_add_screen else R.id.blood_pressure_add_screen
                        Navigation.findNavController(composeView).navigate(id)
                    })
                }
            }
        }
    }
}
