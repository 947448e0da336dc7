/*
 * Holds the report detail screen's state: the shown report, its collected flag and collect
 * request, the top bar alpha, and trigger values whose changes start repository loads for the
 * report, coupon check and share info. Each trigger feeds a switchMap, so setting it replaces the
 * previous request's result source with a new one. refreshQuery must be called after query is set
 * for the load to use it.
 */
package app.report.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.coupon.CouponRepository
import app.loading.MmkvStore
import app.selftest.SelfTestRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.ReportDetail
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.model.ShareInfo

class ReportDetailViewModel : AppViewModel() {

    private val mutableDetail = MutableLiveData<ReportDetail>()
    val detail: LiveData<ReportDetail> = mutableDetail

    val repository = SelfTestRepository()
    private val couponRepo = CouponRepository()

    var query = ""

    private val collectedState = MutableLiveData<Boolean>()
    val collectedLive: LiveData<Boolean> = collectedState

    private val collectRequest = MutableLiveData<Boolean>()
    val collectRequestLive: LiveData<Boolean> = collectRequest

    private val queryData = MutableLiveData<String>()
    /**
     * Each value pushed by refreshQuery loads that query's report.
     */
    val reportDetailResult: LiveData<ResourceData<ReportDetail>> =
        queryData.switchMap { repository.loadReportDetail(true, it) }

    private val couponParams = MutableLiveData<Map<String, String>>()
    /**
     * requestCoupon, the only writer, sets both keys, so neither lookup is null.
     */
    val couponResult: LiveData<ResourceData<Int>> =
        couponParams.switchMap { couponRepo.verifyCode(it["unionId"], it["tongue"]) }

    private val shareRequest = MutableLiveData<Boolean>()
    /**
     * The Boolean value is ignored; each set starts a fetch with argument 3.
     */
    val shareResult: LiveData<ResourceData<ShareInfo>> =
        shareRequest.switchMap { repository.fetchShareInfo(3) }

    fun refreshQuery() {
        queryData.value = query
    }

    var couponFlag = false

    private val topBarAlphaState = MutableLiveData(0f)
    /** 0 while the report's top is in view, 1 once the list has scrolled past it. */
    val topBarAlpha: LiveData<Float> = topBarAlphaState

    /**
     * Stores the value as given, with no clamping to 0..1.
     */
    fun updateTopBarAlpha(alpha: Float) {
        topBarAlphaState.value = alpha
    }

    /**
     * Only the first value sticks; once set, later calls are ignored.
     */
    fun initCollected(collected: Boolean) {
        if (collectedState.value == null)
            collectedState.value = collected
    }

    fun requestCollect() {
        collectRequest.value = true
    }

    // Un-collecting after a collect request also clears the detail's collected mark.
    fun updateCollected(collected: Boolean) {
        // From unset or false the new value is taken as is.
        if (collectedState.value == null || collectedState.value == false) {
            collectedState.value = collected
        } else if (collectedState.value == true) {
            if (!collected && collectRequest.value == true) mutableDetail.value?.isCollected = 0
            collectedState.value = collected
        }
    }

    fun setDetail(data: ReportDetail) {
        mutableDetail.value = data
    }

    fun requestCoupon() {
        couponParams.value = mapOf(
            "unionId" to MmkvStore.getUser().unionId.toString(),
            "tongue" to detail.value?.id.toString()
        )
    }

    fun requestShare() {
        shareRequest.value = true
    }


}
