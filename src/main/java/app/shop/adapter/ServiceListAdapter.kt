/*
 * Shows a list of shop services under a horizontally scrolling row of category chips. init groups
 * data by category id into servicesByCategory, with key 0 holding the full list. A chip click sets
 * selectedIndex and selectedServiceId, and every count, view type and bind then reads
 * selectedServices(). When the selected list is longer than moreThreshold and that chip is not
 * expanded, five service rows plus one "more" row are produced. scrollX follows the chip row's
 * scroll so a rebound or recreated row returns to the same offset.
 */
package app.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChipScrollBinding
import app.databinding.ShopServiceItemBinding
import app.databinding.TextBinding
import com.cruxlab.sectionedrecyclerview.lib.a_2.a_3
import com.cruxlab.sectionedrecyclerview.lib.a_2.b
import com.cruxlab.sectionedrecyclerview.lib.c_2
import com.google.android.material.chip.Chip
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ServiceType
import com.torberia.ar.modules.base.model.ShopService
import com.torberia.ar.modules.base.utils.SpanTextBuilder
import java.text.DecimalFormat

/**
 * Grouping happens only in init, so later changes to data or to type ids are not regrouped. Key 0
 * holds the list object that data referenced at construction.
 */
class ServiceListAdapter(
    var type: MutableList<ServiceType> = arrayListOf(),
    var data: MutableList<ShopService> = arrayListOf(),
    headersEnabled: Boolean,
    footersEnabled: Boolean,
    var scrollX: Int = 0,
    var onItem: (ShopService) -> Unit
) :
    c_2<b, ServiceListAdapter.ServiceTypeHolder>(headersEnabled, footersEnabled) {
    /**
     * Service rows use view type 0; b returns 1 for the "more" row.
     */
    private var serviceViewType: Short = 0
    /**
     * Index into type and expandedFlags; starts at 0, the first chip.
     */
    private var selectedIndex = 0
    /**
     * Category id used as the servicesByCategory key; 0 selects the full list.
     */
    private var selectedServiceId = 0
    var servicesByCategory: MutableMap<Int, MutableList<ShopService>> = mutableMapOf()
    /**
     * Indexed by chip position, so each chip remembers its own expanded state.
     */
    private val expandedFlags: BooleanArray
    private val moreThreshold: Int

    init {
        //All
        servicesByCategory[0] = data
        // Any type with id 0 starts checked.
        for (t in type) {
            if (t.id == 0)
                t.checked = true
            val list = ArrayList<ShopService>()
            for (service in data) {
                // A service is added once for each matching entry in cateId, so a repeated id
                // lists it twice.
                for (cateId in service.cateId) {
                    if (cateId == t.id) list.add(service)
                }
            }
            // Key 0 is never overwritten, so it stays the full data list and the list built for id
            // 0 is discarded.
            if (t.id != 0) servicesByCategory[t.id] = list
        }
        // One flag per chip; with no chips the whole list is position 0.
        expandedFlags = BooleanArray(maxOf(type.size, 1))
        moreThreshold = 5
    }

    /**
     * Falls back to data when selectedServiceId has no entry.
     */
    private fun selectedServices(): MutableList<ShopService> =
        servicesByCategory[selectedServiceId] ?: data

    /**
     * Relies on l having added one chip per type entry; the as? cast skips positions with no chip.
     */
    override fun k(holder: ServiceTypeHolder) {
        holder.binding.root.setBackgroundColor(Color.WHITE)
        if (type.isEmpty()) return
        for (i in 0..type.lastIndex) {
            val label = type[i]
            val tab = holder.binding.chipGroup.getChildAt(i) as? Chip
            tab?.apply {
                isChecked = label.checked
                text = label.cateName
                tag = i
            }
            // Unchecks every chip, marks only the clicked entry as checked, then centres the
            // clicked chip. Example: chip left 400, chip width 100, view width 300 gives 400 -
            // (300 - 100) / 2 = 300.
            tab?.setOnClickListener {
                val index = tab!!.tag as Int
                for (j in 0..type.lastIndex) {
                    val tabOther = holder.binding.chipGroup.getChildAt(j) as Chip?
                    tabOther?.isChecked = false
                    type[j].checked = j == index
                }
                (it as Chip).isChecked = true
                selectedIndex = index
                holder.binding.scrollView.scrollTo(
                    holder.binding.chipGroup.getChildAt(index).left - (holder.binding.scrollView.width - holder.binding.chipGroup.getChildAt(
                        index
                    ).width) / 2,
                    0
                )
                // Reads the offset back from the scroll view instead of storing the computed
                // target.
                scrollX = holder.binding.scrollView.scrollX
                selectedServiceId = label.id
                j()
                c()
            }
        }
        // On rebind, moves the row back to the saved offset only when it differs.
        if (holder.binding.scrollView.scrollX != scrollX)
            holder.binding.scrollView.scrollTo(scrollX, 0)
    }

    /**
     * Chips are added here, so a holder keeps type.size chips from the time it is created.
     */
    override fun l(parent: ViewGroup): ServiceTypeHolder {
        val binding = DataBindingUtil.inflate<ChipScrollBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_service_type_head, parent, false
        )
        val inflater = LayoutInflater.from(binding.root.context)
        for (i in 0..type.lastIndex) {
            val tab = inflater.inflate(R.layout.item_service_type, null) as Chip
            binding.chipGroup.addView(tab)
        }
        // Every scroll of the row updates scrollX.
        binding.scrollView.setOnMyScrollListener { _, l, t, oldL, oldT -> onScrollChanged(l, t, oldL, oldT) }
        // Restore the saved scroll position once the chip row has been laid out
        binding.root.viewTreeObserver.apply {
            // The listener scrolls to scrollX on the next global layout and then unregisters
            // itself.
            addOnGlobalLayoutListener(ScrollRestoreListener(binding, this@ServiceListAdapter, this))
        }
        return ServiceTypeHolder(binding)
    }

    /**
     * Example: 8 services, not expanded: 5 + 1 = 6; expanded: 8; 4 services: 4.
     */
    override fun a(): Int {
        val count = selectedServices().size
        return if (count <= moreThreshold ||
            expandedFlags[selectedIndex]
        ) count else moreThreshold + 1
    }

    /**
     * Unexpanded and over the threshold, position 5 gets type 1 (the "more" row) and positions 0
     * to 4 get type 0.
     */
    override fun b(section: Int): Short {
        val count = selectedServices().size
        return if (count <= moreThreshold || expandedFlags[selectedIndex])
            serviceViewType else (if (section >= moreThreshold) 1 else serviceViewType)
    }

    override fun e(holder: b, section: Int) {
        val serviceData = selectedServices()
        when (holder) {
            is ShopServiceHolder -> {
                holder.bindService(serviceData[section])
                holder.binding.itemLayout.setOnClickListener { onServiceClick(serviceData, section, it) }
                holder.binding.executePendingBindings()
            }
            is MoreHolder -> {
                // Shows how many services are hidden, e.g. 8 - 5 = 3.
                holder.setMoreCount(serviceData.size - moreThreshold)
                holder.binding.textView.setOnClickListener(this::onMoreClick)
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * Any view type other than serviceViewType produces a MoreHolder.
     */
    override fun f(parent: ViewGroup, viewType: Short): b {
        return if (viewType == serviceViewType)
            ShopServiceHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_shop_service, parent, false
                )
            )
        else
            MoreHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_shop_detail_more, parent, false
                )
            )
    }

    /**
     * Only the horizontal offset is kept.
     */
    private fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        scrollX = l
    }

    /**
     * serviceData is captured at bind time, so the click reports the service from the list
     * selected when the row was bound.
     */
    private fun onServiceClick(serviceData: MutableList<ShopService>, section: Int, view: View) {
        onItem(serviceData[section])
    }

    /**
     * Expands only the current chip; other chips keep their own flag.
     */
    private fun onMoreClick(view: View) {
        expandedFlags[selectedIndex] = true
        c()
    }

    class ServiceTypeHolder(val binding: ChipScrollBinding) :
        a_3(binding.root)

    /**
     * df prints at most two fraction digits and no grouping, e.g. 12.5 as "12.5" and 3.0 as "3".
     */
    class ShopServiceHolder(
        val binding: ShopServiceItemBinding,
        private val df: DecimalFormat = DecimalFormat("#######.##")
    ) :
        b(binding.root) {
        fun bindService(service: ShopService) {
            binding.setService(service)
            // A latestTime of 0 is shown as "--", and that placeholder is coloured.
            if (service.latestTime == 0L) {
                SpanTextBuilder(
                    binding.root.resources.getString(
                        R.string.shop_detail_subtitle2,
                        service.totalTime,
                        service.totalBuy,
                        "--"
                    )
                )
                    .apply {
                        color(
                            R.color.color_14A767,
                            "--"
                        )
                    }
                    .build()
                    .let {
                        binding.subtitleView.text = it
                    }
            } else {
                // Colours the text that date_formatter_8 produces from the same latestTime.
                SpanTextBuilder(
                    binding.root.resources.getString(
                        R.string.shop_detail_subtitle,
                        service.totalTime,
                        service.totalBuy,
                        service.latestTime
                    )
                )
                    .apply {
                        color(
                            R.color.color_14A767,
                            binding.root.resources.getString(
                                R.string.date_formatter_8,
                                service.latestTime
                            )
                        )
                    }
                    .build().let {
                        binding.subtitleView.text = it
                    }
            }
            // Single price: the price is enlarged, the original price is struck through at size
            // 13, and the saving is originalPrice - minPrice. Example: 120 and 99.5 give "¥99.5",
            // "¥120" and a saving of "21.5".
            if (service.minPrice == service.maxPrice) {
                df.format(service.maxPrice).let {
                    SpanTextBuilder(String.format("¥%s", it))
                        .apply { size(20, it) }
                        .build().let {
                            binding.priceView.text = it
                        }
                }
                df.format(service.originalPrice).let {
                    SpanTextBuilder(String.format("¥%s", it))
                        .apply {
                            size(13, it)
                            // The strikethrough covers the whole "¥" string, while the size
                            // applies only to the number.
                            strikethrough(String.format("¥%s", it))
                        }
                        .build().let {
                            binding.originalPriceView.text = it
                        }
                }
                df.format(service.originalPrice - service.minPrice).let {
                    binding.discountView.text = String.format("已减%s", it)
                }
                binding.originalPriceView.visibility = View.VISIBLE
                binding.discountView.visibility = View.VISIBLE
            } else {
                df.format(service.minPrice).let { min ->
                    df.format(service.maxPrice).let { max ->
                        SpanTextBuilder(String.format("¥%s-%s", min, max))
                            .apply { size(20, "$min-$max") }
                            .build().let {
                                binding.priceView.text = it
                            }
                    }
                }
                binding.originalPriceView.visibility = View.GONE
                binding.discountView.visibility = View.GONE
            }
            binding.executePendingBindings()
        }
    }

    class MoreHolder(val binding: TextBinding) :
        b(binding.root) {
        /**
         * The label includes the hidden-service count passed in from e.
         */
        fun setMoreCount(count: Int) {
            binding.textView.text = "查看更多" + count + "个服务"
            binding.executePendingBindings()
        }
    }
}
