/*
 * Shows each HealthTestReport as one list row that hosts a Compose SelfTestReportList inside a
 * ComposeView. The adapter inflates the row, the holder fills it with Compose content on every
 * bind, and recycling disposes that content. The list's add and more callbacks go to fixed
 * destinations. Selecting a report opens the result screen with that report's outId.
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
import app.health.ui.SelfTestReportList
import base.BaseAdapter
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.HealthTestReport
import scaffold.ScreenScaffold

class HealthTestReportAdapter : BaseAdapter<HealthTestReport, HealthTestReportAdapter.TestReportViewHolder>() {
    class TestReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val composeView: ComposeView = view.findViewById(R.id.compose_view)

        init {
            // This strategy disposes the composition only when the view tree's lifecycle ends, not
            // when the row detaches. Recycled rows are therefore cleared in onViewRecycled.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        fun bind(item: HealthTestReport) {
            composeView.setContent {
                ScreenScaffold {
                    // Only the report's data field reaches the composable. Add leads to know_test
                    // and more leads to self_test_report.
                    SelfTestReportList(
                        report = item.data,
                        onAdd = {
                            Navigation.findNavController(composeView).navigate(R.id.know_test)
                        },
                        onMore = {
                            Navigation.findNavController(composeView).navigate(R.id.self_test_report)
                        }) { outId ->
                        val bundle = Bundle()
                        // The selected report's outId is passed as a String under the key "outId"
                        // to the result destination.
                        bundle.putString("outId", outId)
                        Navigation.findNavController(composeView)
                            .navigate(R.id.self_test_result_screen, bundle)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TestReportViewHolder {
        val view = inflater.inflate(R.layout.item_health_compose_view, parent, false)
        return TestReportViewHolder(view)
    }

    override fun onBind(holder: TestReportViewHolder, item: HealthTestReport) {
        holder.bind(item)
    }

    override fun onViewRecycled(holder: TestReportViewHolder) {
        // This releases the row's composition before the holder is reused. The following bind then
        // starts from an empty ComposeView.
        holder.composeView.disposeComposition()
    }
}
