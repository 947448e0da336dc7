/*
 * Shows one shop's detail screen: a banner, a toolbar, and a sectioned list of shop info, card
 * offers, services and comments, plus a line with the straight-line and driving distance. onCreate
 * copies the shop id and coordinates from the arguments into ShopDetailViewModel and triggers the
 * load, and onViewCreated wires up the list and observes the result. On success, onShopDataLoaded
 * builds the sections once, refreshes the header views and starts a driving-route request. Its
 * DrivingRouteCallback writes the text into the ShopInfoSection, which it finds by type. The
 * collapsed flag lives in the view model, so the toolbar style chosen by the app bar offset
 * listener survives view recreation.
 */
package com.torberia.ar.modules.shop

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.Logger
import app.base.ToolbarBackFragment
import app.compose.LoginViewModel
import app.databinding.FragmentShopDetailBinding
import app.shop.adapter.BannerAdapter
import app.shop.adapter.CommentHeaderAdapter
import app.shop.adapter.ErrorSection
import app.shop.adapter.ServiceListAdapter
import app.shop.adapter.ShopCardAdapter
import app.shop.adapter.ShopCommentSection
import app.shop.adapter.ShopInfoSection
import com.cruxlab.sectionedrecyclerview.lib.e_2
import com.google.android.material.appbar.AppBarLayout
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.DrivingParam
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.torberia.ar.ArActivity
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.CardService
import com.torberia.ar.modules.base.model.Comment
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.model.ShopDetail
import com.torberia.ar.modules.base.model.ShopDetailWrap
import com.torberia.ar.modules.base.model.ShopService
import com.torberia.ar.modules.base.utils.ColorUtils
import com.torberia.ar.modules.base.utils.DensityUtils
import com.torberia.ar.modules.base.utils.DrawableUtils
import com.torberia.ar.modules.base.utils.ToastUtils
import java.util.Locale
import kotlin.math.abs

class XShopDetailFragment : ToolbarBackFragment() {

    /**
     * Created once per fragment instance and never reset, so every onCreateView call returns the
     * same root view.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        FragmentShopDetailBinding.inflate(
            layoutInflater
        )
    }

    private val binding get() = bindingLazy.value

    private val viewModelLazy by viewModels<ShopDetailViewModel>()
    private lateinit var loginViewModel: LoginViewModel

    private lateinit var sectionDataManager: e_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel =
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Gives this screen's destination id to the LoginViewModel, which is scoped to the
        // activity and so shared with its other fragments.
        loginViewModel.setLoginSource(R.id.shop_detail_fragment)
        // If the arguments or any of the keys are missing, the shop id and both coordinates stay
        // at 0.
        arguments?.let {
            val longitude = it.getDouble("SHOP_LONGITUDE", 0.0)
            val latitude = it.getDouble("SHOP_LATITUDE", 0.0)
            val id = it.getLong("SHOP_ID", 0L)
            viewModelLazy.shopId = id
            viewModelLazy.longitude = longitude
            viewModelLazy.latitude = latitude
        }
        // Runs on every onCreate, so a recreated fragment sets the trigger again and the shop is
        // fetched again, even when the view model is reused.
        viewModelLazy.loadShop()
        sectionDataManager = e_2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindingLazy.value.root
    }

    override fun onDestroyView() {
        // Pairs with the add in onViewCreated; without it, each new view would register another
        // listener on the reused app bar.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        super.onDestroyView()
    }

    /**
     * Routes from the shop's coordinates to the given ones, which are the coordinates passed in
     * the arguments; the result arrives asynchronously in DrivingRouteCallback.
     */
    private fun requestDrivingRoute(shopDetail: ShopDetail, longitude: Double, latitude: Double) {
        val from = LatLng()
        from.setLongitude(shopDetail.longitude)
        from.setLatitude(shopDetail.latitude)
        val to = LatLng()
        to.setLongitude(longitude)
        to.setLatitude(latitude)
        val drivingParam = DrivingParam(from, to)
        drivingParam.roadType(DrivingParam.RoadType.ON_MAIN_ROAD_BELOW_BRIDGE)
        drivingParam.heading(90)
        drivingParam.accuracy(30)

        // The callback holds this fragment and can outlive its view, so it checks the lifecycle
        // before touching the sections.
        val tencentSearch = TencentSearch(requireContext().applicationContext)
        tencentSearch.getRoutePlan(
            drivingParam,
            DrivingRouteCallback(shopDetail, longitude, latitude, this)
        )
    }

    private fun setupBanner() {
        // Starts with no data; onShopDataLoaded supplies the banners later through refreshData.
        val adapter = BannerAdapter(null)
        binding.sliderView
            .setLifecycleRegistry(lifecycle)
            .setIndicatorMargin(0, 0, 0, DensityUtils.dpToPx(22f))
            .setAdapter(adapter)
            .create(null)
    }

    /**
     * AppBarLayout reports offsets from 0 down to minus its scroll range, so abs gives the
     * distance scrolled. With a 56 px toolbar, an offset of -60 counts as collapsed and -40 does
     * not. The style is changed only when the flag flips, not on every scroll frame.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        val collapsed = abs(offset) > binding.toolbar.height
        if (viewModelLazy.collapsed != collapsed) {
            viewModelLazy.collapsed = collapsed
            updateToolbarStyle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBanner()

        // Applies the stored flag at once, because the offset listener only reacts to later
        // changes.
        updateToolbarStyle()
        binding.shareButton.setOnClickListener {
            onShareClick(it)
        }
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@XShopDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            adapter = sectionDataManager.L()
        }

        binding.sectionHeader.f(
            binding.recyclerView,
            sectionDataManager
        )

        // Observing with the view lifecycle makes the switchMap active, so the fetch triggered in
        // onCreate starts here and every later result reaches onShopDataLoaded.
        viewModelLazy.shopDetailResult.observe(viewLifecycleOwner) { data -> onShopDataLoaded(data) }
    }

    /**
     * Handles three cases: success builds or refreshes the screen, error appends an ErrorSection,
     * and any other status is handed to ArActivity.handleStatus.
     */
    private fun onShopDataLoaded(data: ResourceData<ShopDetailWrap>) {
        if (data.isSuccess) {
            // A successful result is expected to carry data; a null here throws.
            val shopDetailWrap = data.data!!
            val shop = shopDetailWrap.shop
            // The shop id from the arguments replaces whatever id the response carries.
            shop.id = viewModelLazy.shopId
            val banners = shopDetailWrap.shop.banner
            val services = shopDetailWrap.service.detail as MutableList<ShopService>
            val cardServices = shopDetailWrap.card.detail as MutableList<CardService>
            val comments = shopDetailWrap.comment.detail as List<Comment>
            val total = shopDetailWrap.comment.total
            // Sections are only built on the first successful load
            if (findShopInfoSection() == null) {

                // Registered first among the shop sections; DrivingRouteCallback looks it up by
                // type.
                sectionDataManager.v(ShopInfoSection(shop))

                if (cardServices.isNotEmpty()) {
                    val cardAdapter = ShopCardAdapter(cardServices, isShowHeader = true, isShowFooter = false) {
                        // A takeOff of 0 is the same case that makes outText visible below; in
                        // that case the click only shows a toast.
                        if (shop.takeOff == 0) {
                            ToastUtils.showToast(requireContext(), "店铺已下架")
                        } else {
                            // Without a login token, determinePage is called and the booking
                            // navigation is skipped.
                            loginViewModel.token ?: let {
                                loginViewModel.determinePage();return@ShopCardAdapter
                            }
                            // Reuses the fragment's own arguments when present, so the shop keys
                            // are passed on together with the booking extras.
                            val arguments = arguments ?: Bundle()
                            arguments.putBoolean("SHOP_FIRST_CREATE_USER", true)
                            arguments.putString("SHOP_NAME", shop.name)
                            arguments.putParcelable("CARD_SERVICE", it)
                            findNavController().navigate(
                                R.id.service_card_book_fragment,
                                arguments
                            )
                        }

                    }
                    sectionDataManager.u(cardAdapter, 1)
                }

                if (services.isNotEmpty()) {
                    // refundTime is divided by 60 before it is passed, so 120 becomes 2.
                    sectionDataManager.v(
                        CommentHeaderAdapter(
                            shopDetailWrap.service.total,
                            shopDetailWrap.service.refundTime / 60
                        )
                    )
                    val serviceAdapter =
                        ServiceListAdapter(
                            shopDetailWrap.serviceCate,
                            services,
                            shopDetailWrap.serviceCate.size > 1,
                            true
                        ) {
                            if (shop.takeOff == 0) {
                                ToastUtils.showToast(requireContext(), "店铺已下架")
                            } else {
                                val arguments = arguments ?: Bundle()
                                arguments.putInt("SERVICE_ID", it.id)
                                findNavController().navigate(
                                    R.id.shop_service_detail_fragment,
                                    arguments
                                )
                            }
                        }
                    sectionDataManager.u(serviceAdapter, 2)
                }

                if (comments.isNotEmpty()) {
                    sectionDataManager.u(
                        ShopCommentSection(
                            comments,
                            viewModelLazy.shopId,
                            total,
                            true,
                            false
                        ), 1
                    )
                }
            }
            // These header updates run on every successful load, unlike the section building
            // above.
            binding.outText.visibility = if (shop.takeOff == 0) View.VISIBLE else View.GONE
            binding.toolbar.title = shop.name
            binding.serviceTime.visibility = View.VISIBLE
            binding.shareButton.visibility = View.VISIBLE
            binding.sliderView.refreshData(banners)
            binding.serviceTime.text =
                String.format(Locale.CHINA, "%s-%s", shop.businessStart, shop.businessEnd)
            // Must come after the sections are built, because the callback dereferences the
            // ShopInfoSection with !!.
            requestDrivingRoute(shop, viewModelLazy.longitude, viewModelLazy.latitude)
        } else if (data.isError) {
            // This path has no guard like the success path, so each error result appends another
            // ErrorSection.
            sectionDataManager.v(ErrorSection(data.code, data.message))
        } else {
            (activity as ArActivity).handleStatus(data)
        }
    }

    /**
     * Scans the sections by index and returns the first ShopInfoSection, or null until the first
     * successful load.
     */
    private fun findShopInfoSection(): ShopInfoSection? {
        for (i in 0 until sectionDataManager.O()) {
            val section = sectionDataManager.N(i)
            if (section is ShopInfoSection) return section
        }
        return null
    }

    private fun updateToolbarStyle() {
        // When collapsed, the title is dark and the share icon is tinted; when expanded, the title
        // is made transparent and the other icons are used.
        val collapsed = viewModelLazy.collapsed
        binding.toolbar.setTitleTextColor(
            ColorUtils.getColorById(if (collapsed) R.color.color_333333 else R.color.transparent)
        )
        if (collapsed) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_left_arrow)
            binding.shareButton.setImageDrawable(
                DrawableUtils.tintDrawable(
                    requireContext(),
                    R.drawable.fxdwx,
                    R.color.black
                )
            )
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.left_arrow_x)
            binding.shareButton.setImageResource(R.drawable.right_arrow_x)
        }

    }

    private fun onShareClick(view: View) {
        // Passes the shop id and a from value of 1 to the share dialog.
        val arguments = Bundle()
        arguments.putLong("id", viewModelLazy.shopId)
        arguments.putInt("from", 1)
        NavHostFragment.findNavController(this)
            .navigate(R.id.shop_share_dialog_fragment, arguments)
    }


    // Writes the straight-line and driving distance into the shop info section
    private class DrivingRouteCallback internal constructor(
        private val shopDetail: ShopDetail,
        private val longitude: Double,
        private val latitude: Double,
        private val fragment: XShopDetailFragment,
    ) : HttpResponseListener<DrivingResultObject> {

        /**
         * A null result is logged and the method returns, leaving the distance text unchanged.
         */
        override fun onSuccess(statusCode: Int, obj: DrivingResultObject?) {
            var locationDesc = ""
            if (obj == null) {
                Logger.debug("drivingResultObject == null")
                return
            }
            // distanceBetween writes the straight-line distance in meters into result[0].
            val result = FloatArray(1)
            Location.distanceBetween(
                shopDetail.latitude,
                shopDetail.longitude,
                latitude,
                longitude,
                result
            )
            // Only the first route is used; if there are no routes, the text stays empty and is
            // still written. For example, a result of 2500 m and a route distance of 3200 give
            // 2.50 and 3.20 in the text, while the duration is printed unscaled with no decimals.
            for (route in obj.result.routes) {
                locationDesc = String.format(
                    Locale.CHINA,
                    "距您直线%.2f公里,驾车%.2f公里,约%.0f分钟",
                    result[0] / 1000,
                    route.distance / 1000,
                    route.duration
                            )
                break
            }
            // Skips the update when the fragment is below STARTED, since the response may arrive
            // after it has left the screen.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val mSection = fragment.findShopInfoSection()
                mSection!!.shop.setLocationDesc(locationDesc)
                mSection.notifyChanged(0)
            }
        }

        /**
         * Logs the message, then the throwable's message when there is one; the distance text is
         * left unchanged.
         */
        override fun onFailure(statusCode: Int, message: String, throwable: Throwable?) {
            Logger.error("onFailure == $message")
            if (throwable == null) {
                return
            }
            try {
                Logger.error("onFailure == ${throwable.message}")
            } catch (e: Exception) {
            }
        }
    }

}
