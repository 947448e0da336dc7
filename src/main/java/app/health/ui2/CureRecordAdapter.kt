/*
 * Shows each CureRecord as one list row that hosts a Compose CureRecordSection inside a
 * ComposeView. The adapter inflates the row layout and the holder sets the Compose content on
 * every bind. When a row is recycled its composition is disposed. The section's add, more and
 * entry callbacks navigate through the NavController found from the row's view.
 */
package app.health.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.health.ui.CureRecordSection
import base.BaseAdapter
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.CureRecord
import scaffold.ScreenScaffold

class CureRecordAdapter : BaseAdapter<CureRecord, CureRecordAdapter.CureViewHolder>() {
    class CureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val composeView: ComposeView = view.findViewById(R.id.compose_view)

        init {
            // With this strategy the composition is kept while the row is detached during
            // scrolling and is disposed only when the view tree's lifecycle is destroyed. That is
            // why onViewRecycled disposes it explicitly.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        fun bind(item: CureRecord) {
            composeView.setContent {
                ScreenScaffold {
                    CureRecordSection(
                        item = item,
                        onAdd = { Navigation.findNavController(composeView).navigate(R.id.health_record_add_screen) },
                        onMore = { Navigation.findNavController(composeView).navigate(R.id.health_record_list_screen) })
                    { id ->
                        val bundle = Bundle().apply {
                            putInt("id", id)
                        }
                        // The tapped entry's Int id travels under the key "id". The NavController
                        // is looked up when the user taps, and the lookup throws if the view has
                        // no NavController ancestor.
                        Navigation.findNavController(composeView).navigate(R.id.health_record_detail_screen, bundle)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CureViewHolder {
        val view = inflater.inflate(R.layout.item_health_compose_view, parent, false)
        return CureViewHolder(view)
    }

    override fun onBind(holder: CureViewHolder, item: CureRecord) {
        holder.bind(item)
    }

    override fun onViewRecycled(holder: CureViewHolder) {
        holder.composeView.disposeComposition()
    }
}
