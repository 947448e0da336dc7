/*
 * Opens the shop location screen for a report, passing its shop name, address and coordinates as
 * bundle arguments.
 */
package app.report.ui

import android.os.Bundle
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportDetail

internal class ShopLocationNavigation(private val controller: NavController) : (ReportDetail) -> Unit {
    /**
     * Lets the class serve as a plain (ReportDetail) -> Unit callback.
     */
    override fun invoke(detail: ReportDetail) = navigateToShopLocation(detail)

    fun navigateToShopLocation(detail: ReportDetail) {

        val bundle = Bundle()
        // LOCATION is always false here, whatever the report holds.
        bundle.putBoolean("LOCATION", false)
        bundle.putString("SHOP_NAME", detail.shopName)
        bundle.putString("ADDRESS", detail.shopAddress)
        bundle.putDouble("SHOP_LATITUDE", detail.shopLat)
        bundle.putDouble("SHOP_LONGITUDE", detail.shopLng)
        controller.navigate(R.id.shop_location_fragment, bundle)
    }
}
