/*
 * Builds one white header row whose title shows reservedCount and whose subtitle shows
 * freeCancelHours, both fixed at construction. f inflates item_comment_head, gives the root a 6dp
 * top margin and wraps the binding in CommentHeaderHolder. e then writes the two counts into that
 * holder's views.
 */
package app.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TitleContentBinding
import com.cruxlab.sectionedrecyclerview.lib.a_2.b
import com.cruxlab.sectionedrecyclerview.lib.h_2
import com.torberia.ar.R
import com.torberia.ar.modules.base.utils.DensityUtils

class CommentHeaderAdapter(
    private var reservedCount: Int,
    private var freeCancelHours: Int
) :
    h_2<CommentHeaderAdapter.CommentHeaderHolder>() {
    /**
     * Returns 1 whatever the state.
     */
    override fun a(): Int {
        return 1
    }

    override fun e(holder: CommentHeaderHolder, section: Int) {
        holder.binding.apply {
            // Removes any compound drawables the layout gives the subtitle, so only its text
            // shows.
            subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            root.setBackgroundColor(Color.WHITE)
            titleView.text = "预订（$reservedCount" + "）"
            subtitleView.text = "提前" + freeCancelHours + "小时可退"
        }
    }

    override fun f(parent: ViewGroup, viewType: Short): CommentHeaderHolder {
        // The root's layout params come from parent, so they must be MarginLayoutParams for the
        // cast that sets the top margin to succeed.
        val binding = DataBindingUtil.inflate<TitleContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_comment_head, parent, false
        )
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DensityUtils.dpToPx(6f)
        return CommentHeaderHolder(binding)
    }

    class CommentHeaderHolder(val binding: TitleContentBinding) :
        b(binding.root)
}
