/*
 * Lists shop comments under a clickable header, and adds a "more" row when totalCount exceeds the
 * comments held. a() and b() agree on the layout: comments fill positions 0 to size-1, and the
 * extra row, if any, sits at position size. f() inflates a layout by the type from b(), and e()
 * binds the row. The header, the more row and each click handler all navigate to the same comment
 * destination, passing shopId under "SHOP_ID".
 */
package app.shop.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.databinding.ItemShopDetailCommentBinding
import app.databinding.TextBinding
import app.databinding.TitleContentBinding
import com.cruxlab.sectionedrecyclerview.lib.a_2
import com.cruxlab.sectionedrecyclerview.lib.c_2
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.Comment
import com.torberia.ar.modules.base.utils.DensityUtils

/**
 * 店铺详情评论区
 */
internal class ShopCommentSection(
    data: List<Comment>,
    val shopId: Long,
    private val totalCount: Int,
    showHeader: Boolean,
    showFooter: Boolean
) :
    c_2<a_2.b, HeaderViewHolder>(showHeader, showFooter) {
    /**
     * Positions in a(), b() and e() are indexes into this list, so every count and type decision
     * is based on its size.
     */
    private var comments: List<Comment> = data
    private val commentType = 0.toShort()
    /**
     * Both type values must differ from commentType, because f() inflates the more layout for any
     * type other than commentType.
     */
    private val moreType = 1.toShort()
    private var itemMargin: Int = DensityUtils.dp(6.0f)

    /**
     * With 3 comments and totalCount 10, positions 0 to 2 get commentType and position 3 gets
     * moreType. If totalCount is 3 or less, every position is a comment.
     */
    override fun b(position: Int): Short {
        return if (totalCount > comments.size && position >= (comments.size)) moreType else commentType
    }

    override fun l(parent: ViewGroup): HeaderViewHolder {
        val binding = DataBindingUtil.inflate<TitleContentBinding>(
            LayoutInflater.from(parent.getContext()),
            R.layout.item_comment_head,
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }

    /**
     * Adds one extra position for the "more" row only when some comments are not held. For
     * example, 3 held out of 10 gives 4, while 3 out of 3 gives 3.
     */
    override fun a(): Int {
        return if (totalCount > comments.size) comments.size + 1 else comments.size
    }

    /**
     * Sets background, arrow icon, texts and click listener on each call. The subtitle embeds
     * totalCount: with 10 it reads "全部10条评价".
     */
    override fun k(holder: HeaderViewHolder) {
        holder.binding.getRoot()
            .setBackgroundColor(0xffffffff.toInt())
        holder.binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_right_arrow,
            0
        )
        holder.binding.titleView.text = "用户评价"
        holder.binding.subtitleView.text = "全部" + totalCount + "条评价"
        holder.binding.getRoot().setOnClickListener { v: View -> onHeadClick(v) }
    }

    override fun f(parent: ViewGroup, viewType: Short): a_2.b {
        if (viewType == commentType) {
            val binding = DataBindingUtil.inflate<ItemShopDetailCommentBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_shop_detail_comment,
                parent,
                false
            )
            return CommentViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<TextBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_shop_detail_more,
                parent,
                false
            )
            return MoreViewHolder(binding)
        }
    }

    /**
     * Each holder type is told apart with is checks instead of b(), so the binding follows the
     * holder class that f() created.
     */
    override fun e(holder: a_2.b, position: Int) {
        if (holder is CommentViewHolder) {
            val comment: Comment = comments.get(position)
            holder.binding.bind(comment)

            // The root's layout params must be MarginLayoutParams, or this cast throws.
            val layoutParams = holder.binding.getRoot().getLayoutParams()
                    as ViewGroup.MarginLayoutParams
            // Every comment except the last gets the 6dp gap below it. The last one is reset to 0
            // because a reused holder may still carry an earlier margin.
            if (position < (comments.size - 1)) {
                layoutParams.bottomMargin = itemMargin
            } else {
                layoutParams.bottomMargin = 0
            }
        } else if (holder is MoreViewHolder) {
            // The text and click listener are applied on every bind, so a reused more row always
            // points at this section's shopId.
            holder.showMoreText()
            holder.binding.textView
                .setOnClickListener { v: View -> onMoreClick(v) }
        }
    }

    /**
     * Does the same as onMoreClick: both open shop_comment_fragment with the shop id.
     */
    private fun onHeadClick(view: View?) {
        val bundle = Bundle()
        bundle.putLong("SHOP_ID", shopId)
        Navigation.findNavController(view!!).navigate(R.id.shop_comment_fragment, bundle)
    }

    private fun onMoreClick(view: View?) {
        val bundle = Bundle()
        bundle.putLong("SHOP_ID", shopId)
        Navigation.findNavController(view!!).navigate(R.id.shop_comment_fragment, bundle)
    }

    /**
     * 评论条目
     */
    internal class CommentViewHolder(val binding: ItemShopDetailCommentBinding) : a_2.b(
        binding.getRoot()
    )

    /**
     * 查看更多评论
     */
    internal class MoreViewHolder(val binding: TextBinding) : a_2.b(binding.getRoot()) {
        fun showMoreText() {
            binding.textView.setText("查看全部用户评价")
        }
    }
}
