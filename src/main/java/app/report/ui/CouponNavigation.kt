/*
 * Handles the coupon action: with no pending collect request it asks for share info; otherwise it
 * opens the shop map or a shop's detail, then resets the collected state.
 */
package app.report.ui

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.ReportDetail

internal class CouponNavigation(
    private val viewModel: ReportDetailViewModel,
    private val controller: NavController,
    private val detailState: State<ReportDetail?>,
) : () -> Unit {
    override fun invoke() {
        // Null counts as no request, the same as false.
        if (viewModel.collectRequestLive.value != true) {
            viewModel.requestShare()
            return
        }

        val bundle = Bundle()
        // Shop id 0 opens the map instead; a null report throws here.
        if (reportDetailOf(detailState)!!.shopId == 0L) {
            bundle.putBoolean("FROM_COUPON", true)
            controller.navigate(R.id.shop_map_fragment, bundle)
        } else {
            bundle.putLong("SHOP_ID", reportDetailOf(detailState)!!.shopId)
            bundle.putLong("COUPON_ID", reportDetailOf(detailState)!!.couponId)
            controller.navigate(R.id.shop_detail_fragment, bundle)
        }
        // May also clear the report's collected mark.
        viewModel.updateCollected(false)
    }
}

/** The report shown, as the screen observes it. */
private fun reportDetailOf(state: State<ReportDetail?>): ReportDetail? = state.value
