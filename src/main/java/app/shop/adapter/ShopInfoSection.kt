/*
 * Shows one row with the shop's details, its label chips and four action buttons. f() adds one
 * empty Chip per label in shop when the view is created. e() then fills those chips by index,
 * binds the shop and attaches click handlers. The handlers either navigate to other fragments,
 * passing shop fields in a Bundle, or pass the phone number to AppSettingsUtils.callPhone. Chip
 * count and chip contents both come from the same shop object, so they match as long as its label
 * list does not change between the two calls.
 */
package app.shop.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.databinding.AbstractShopDetailBinding
import com.cruxlab.sectionedrecyclerview.lib.a_2
import com.cruxlab.sectionedrecyclerview.lib.h_2
import com.google.android.material.chip.Chip
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.ShopDetail
import com.torberia.ar.modules.base.model.ShopLabel
import com.torberia.ar.modules.base.utils.AppSettingsUtils

/**
 * With no argument, the section shows a freshly constructed ShopDetail().
 */
class ShopInfoSection(shopDetail: ShopDetail = ShopDetail()) :
    h_2<ShopInfoSection.ShopInfoViewHolder>() {
    val shop: ShopDetail = shopDetail

    /**
     * Always one row.
     */
    override fun a(): Int {
        return 1
    }

    override fun f(parent: ViewGroup, viewType: Short): ShopInfoViewHolder {
        val binding = DataBindingUtil.inflate<AbstractShopDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_shop_info,
            parent,
            false
        )
        val inflater = LayoutInflater.from(binding.getRoot().getContext())
        // one chip per shop label; text and icon are set in e()
        if (shop.getLabel() != null) {
            // Each chip is inflated without a parent and then added to chipGroup, so a shop with 3
            // labels ends up with 3 chips in creation order.
            for (label in shop.getLabel()) {
                val tagCustomView =
                    inflater.inflate(R.layout.item_shop_label, null) as Chip
                binding.chipGroup.addView(tagCustomView)
            }
        }
        return ShopInfoViewHolder(binding)
    }

    override fun e(holder: ShopInfoViewHolder, position: Int) {
        holder.binding.nameText.setText(shop.getName())
        holder.binding.bind(shop)
        val infoLabels: List<ShopLabel>? = shop.getLabel()
        if (!infoLabels.isNullOrEmpty()) {
            // The label at index i goes to child i. The safe cast and safe calls skip any label
            // that has no Chip at its index instead of throwing.
            for (i in infoLabels.indices) {
                val info = infoLabels[i]
                val chipItem = holder.binding.chipGroup.getChildAt(i) as? Chip
                chipItem?.setText(info.getName())
                chipItem?.setChipIconResource(info.getIcon())
            }
        }
        // Listeners are reattached on each bind, so they always call into this section and read
        // its shop.
        holder.binding.customerServiceButton.setOnClickListener { v: View -> onCustomerServiceClick(v) }
        holder.binding.phoneButton.setOnClickListener { v: View -> onPhoneClick(v) }
        holder.binding.shopIntroButton.setOnClickListener { v: View -> onShopIntroClick(v) }
        holder.binding.locationButton.setOnClickListener { v: View -> onLocationClick(v) }
    }

    private fun onCustomerServiceClick(view: View) {
        Navigation.findNavController(view).navigate(R.id.customer_service_fragment)
    }

    private fun onPhoneClick(view: View) {
        AppSettingsUtils.callPhone(view.getContext(), shop.getPhone())
    }

    private fun onShopIntroClick(view: View) {
        val bundle = Bundle()
        bundle.putLong("SHOP_ID", shop.getId())
        Navigation.findNavController(view).navigate(R.id.shop_intro_fragment, bundle)
    }

    /**
     * Sends the shop's name, address, coordinates and location description, with LOCATION set to
     * false, to shop_location_fragment.
     */
    private fun onLocationClick(view: View) {
        val bundle = Bundle()
        bundle.putBoolean("LOCATION", false)
        bundle.putString("SHOP_NAME", shop.getName())
        bundle.putString("ADDRESS", shop.getAddress())
        bundle.putDouble("SHOP_LATITUDE", shop.getLatitude())
        bundle.putDouble("SHOP_LONGITUDE", shop.getLongitude())
        bundle.putString("LOCATION_DESC", shop.getLocationDesc())
        Navigation.findNavController(view).navigate(R.id.shop_location_fragment, bundle)
    }

    class ShopInfoViewHolder(val binding: AbstractShopDetailBinding) : a_2.b(binding.getRoot())
}
