/*
 * Shows a list of CardService entries that starts collapsed to four cards plus a "more" row
 * carrying the hidden count, and switches to the full list once that row is tapped. a() gives the
 * row count and b() the view type for each position, both from items.size, previewCount and
 * expanded. f() inflates the holder matching that type and e() binds it and wires the card or
 * "more" click. The header shows the full item count whether collapsed or not.
 */
package app.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cruxlab.sectionedrecyclerview.lib.a_2
import com.cruxlab.sectionedrecyclerview.lib.c_2
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.CardService
import com.torberia.ar.modules.base.utils.SpanTextBuilder
import app.databinding.CardServiceItemBindingBase
import app.databinding.TextBinding
import java.text.DecimalFormat

class ShopCardAdapter(
    data: MutableList<CardService> = mutableListOf(),
    index: Int = 0,
    isShowHeader: Boolean,
    isShowFooter: Boolean,
    onItem: (CardService) -> Unit
) : c_2<a_2.b, HeaderViewHolder>(isShowHeader, isShowFooter) {
    var items: MutableList<CardService> = data
        private set

    var onItemClick: (CardService) -> Unit = onItem
        private set

    /**
     * View type for card rows; b() returns 0 for cards and 1 for the "more" row, and f() inflates
     * the card layout only when the type equals this value.
     */
    private var cardViewType: Short = 0

    // Number of cards shown before the "more" row; the index argument does not change it
    private val previewCount = 4
    /**
     * Starts false and is set to true only by onMoreClick; nothing in this class sets it back to
     * false.
     */
    private var expanded = false

    /**
     * Row count: with 7 items collapsed this is 4 cards plus 1 "more" row, 5 in all; expanded it
     * is 7; with 4 or fewer items it is items.size.
     */
    override fun a(): Int {

        return when {
            items.size > previewCount && !expanded -> previewCount + 1
            items.size > previewCount && expanded -> items.size
            else -> items.size
        }
    }

    override fun b(position: Int): Short {
        // While collapsed, the row after the preview is the "more" row
        return when {
            // Only position previewCount can reach 1 here, because a() caps the collapsed count at
            // previewCount + 1.
            items.size > previewCount && !expanded -> if (position >= previewCount) 1 else 0
            items.size > previewCount && expanded -> 0
            else -> 0
        }
    }

    override fun e(holder: a_2.b, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                holder.bind(items[position])
                // The click reads items[position] when tapped, so items must still hold that index
                // then.
                holder.binding.cardLayout.setOnClickListener { onCardClick(position, it) }
            }

            is MoreViewHolder -> {
                // Hidden count, e.g. 7 items gives 7 - 4 = 3.
                holder.bindCount(items.size - previewCount)
                holder.binding.textView.setOnClickListener { onMoreClick(it) }
            }
        }
    }

    override fun f(
        parent: ViewGroup,
        viewType: Short
    ): a_2.b {
        return if (viewType == cardViewType) CardViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_shop_card, parent, false
            )
        ) else MoreViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_shop_detail_more, parent, false
            )
        )
    }

    private fun onCardClick(position: Int, view: View) {
        onItemClick(items[position])
    }


    /**
     * Sets expanded before calling c(), so a() and b() return the full list's values from then on.
     */
    private fun onMoreClick(view: View) {
        expanded = true
        c()
    }

    class CardViewHolder(
        val binding: CardServiceItemBindingBase,
        private val df: DecimalFormat = DecimalFormat("#######.##")
    ) : a_2.b(binding.root) {
        fun bind(service: CardService) {
            binding.setService(service)
            val datetime = binding.root.resources.getString(
                R.string.shop_card_detail_subtitle,
                df.format(service.discount.toDouble()),
                service.validDate
            )

            binding.subtitle.setText(datetime)

            // The price is prefixed with '¥', and that same formatted number is passed to
            // setTextSize.
            val realPrice = '¥' + df.format(service.realPrice)
            val realPriceBuilder = SpanTextBuilder(realPrice)
            realPriceBuilder.setTextSize(20, df.format(service.realPrice))
            binding.realPrice.setText(realPriceBuilder.build())

            val originalPrice = '¥' + df.format(service.originalPrice)
            val originalPriceBuilder = SpanTextBuilder(originalPrice)
            originalPriceBuilder.setTextSize(13, df.format(service.originalPrice))
            originalPriceBuilder.setStrikethrough(originalPrice)
            binding.originalPrice.setText(originalPriceBuilder.build())

            binding.minusPrice.setText("已减" + df.format(service.minusPrice))
        }
    }


    class MoreViewHolder(
        val binding: TextBinding
    ) : a_2.b(binding.root) {
        fun bindCount(count: Int) {
            binding.textView.setText("查看更多${count}种次卡")
        }
    }

    override fun l(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ), R.layout.item_comment_head, parent, false
            )
        )
    }

    /**
     * Clears the subtitle's compound drawables and sets an opaque white background before setting
     * the title.
     */
    override fun k(holder: HeaderViewHolder) {
        holder.binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.binding.root.setBackgroundColor(0XFFFFFFFF.toInt())
        holder.binding.titleView.setText("次卡（${items.size}）")
    }
}
