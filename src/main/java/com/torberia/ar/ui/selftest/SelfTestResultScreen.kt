/*
 * Hosts the Compose report screen for a self-test result and reacts to three LiveData streams from
 * a fragment-scoped ReportDetailViewModel. onCreate stores the "outId" argument as the view
 * model's query, registers the observers and then calls refreshQuery. A loaded report goes to
 * setDetail, a share result starts a WeChat share and sets couponFlag, and a coupon result clears
 * couponFlag and calls requestCollect. Any failed result goes to handleResource. onResume requests
 * the coupon when couponFlag is true and collectRequestLive is not true, so the request is made
 * when the screen resumes after a share.
 */
package com.torberia.ar.ui.selftest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import app.report.ui.ReportDetailViewModel
import app.report.ui.ReportScreen
import app.ruler.handleResource
import com.torberia.ar.modules.base.data.ReportDetail
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.model.ShareInfo
import scaffold.ScreenScaffold

class SelfTestResultScreen : Fragment() {

    private val viewModel: ReportDetailViewModel by viewModels()

    private fun handleReportResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            // The cast assumes a successful result carries a ReportDetail; any other type throws
            // ClassCastException.
            viewModel.setDetail(data.data as ReportDetail)
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    private fun handleResetResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            // Clearing the flag first stops later onResume calls from requesting the coupon again.
            viewModel.couponFlag = false
            viewModel.requestCollect()
        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    private fun handleShareResult(data: ResourceData<*>) {
        if (data.isSuccess) {
            // A nullable cast, so a successful result with null data just skips sharing.
            val shareInfo = data.data as ShareInfo?
            val mediaObject = shareInfo?.mediaObject
            // If either part is missing, nothing is shared and couponFlag keeps its value.
            if (shareInfo != null && mediaObject != null) {
                val shareParams = Platform.ShareParams().apply {
                    title = shareInfo.title
                    text = shareInfo.desc
                    wxUserName = mediaObject.userName
                    wxPath = mediaObject.path
                    url = mediaObject.webPageUrl
                    isWxWithShareTicket = mediaObject.isWithShareTicket
                    // WeChat mini program share
                    shareType = 11
                    imageUrl = mediaObject.hdImageData
                    wxMiniProgramType = mediaObject.miniProgramType
                }

                ShareSDK.getPlatform(Wechat.NAME).share(shareParams)
                // This is set only after a share is started; onResume then uses it to call
                // requestCoupon.
                viewModel.couponFlag = true
            }

        } else {
            handleResource(requireContext(), findNavController(), data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives an empty query rather than null.
            val outId = it.getString("outId", "")
            viewModel.query = outId
        }

        // The fragment is the observer's owner, so each stream is observed once per fragment
        // instance rather than once per recreated view.
        viewModel.reportDetailResult.observe(this) {
            handleReportResult(it)
        }

        viewModel.couponResult.observe(this) {
            handleResetResult(it)
        }

        viewModel.shareResult.observe(this) {
            handleShareResult(it)
        }

        // This is called after the observers are registered, so its result reaches
        // handleReportResult.
        viewModel.refreshQuery()
    }

    @ExperimentalAnimationApi
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                ScreenScaffold {
                    ReportScreen(findNavController())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // `!= true` treats a null value as not collected.
        if (viewModel.collectRequestLive.value != true) {
            if (true == viewModel.couponFlag) {
                viewModel.requestCoupon()
            }
        }
    }

}
