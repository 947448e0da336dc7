/*
 * Shows each HealthQuestionRecord as one list row that hosts a Compose HealthQuestionCard inside a
 * ComposeView. Rows are inflated, bound by setting the Compose content, and cleared when recycled.
 * The card has only add and more callbacks, and each one navigates to a fixed destination.
 */
package app.health.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.health.ui.HealthQuestionCard
import base.BaseAdapter
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import scaffold.ScreenScaffold

class HealthQuestionAdapter : BaseAdapter<HealthQuestionRecord, HealthQuestionAdapter.QuestionViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): QuestionViewHolder {
        // Passing false for attachToRoot leaves adding the view to the parent up to RecyclerView.
        // Every row uses the same compose-view layout.
        val view = inflater.inflate(R.layout.item_health_compose_view, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBind(holder: QuestionViewHolder, item: HealthQuestionRecord) {
        holder.bind(item)
    }

    override fun onViewRecycled(holder: QuestionViewHolder) {
        // This call is needed because the init strategy does not dispose the composition on
        // recycling. The next bind calls setContent again and builds a fresh composition.
        holder.composeView.disposeComposition()
    }

    class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val composeView: ComposeView = view.findViewById(R.id.compose_view)

        init {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

        fun bind(item: HealthQuestionRecord) {
            // setContent replaces any earlier content, so a rebound holder shows only the new
            // item. The navigation lambdas run when the user taps, not while binding.
            composeView.setContent {
                ScreenScaffold {
                    HealthQuestionCard(
                        data = item,
                        onAdd = {
                            Navigation.findNavController(composeView).navigate(R.id.health_question_add_screen)
                        },
                        onMore = {
                            Navigation.findNavController(composeView).navigate(R.id.health_question_record_list_screen)
                        }
                    )
                }
            }
        }
    }
}
