/*
 * Shows an ad image in a frameless, cancelable dialog and turns a tap on it into a recorded click
 * plus navigation. The Ad comes from the "AD" argument. Glide loads its image, and the click
 * listener picks a destination from linkType and linkUrl. Two AdViewModel LiveData observers
 * finish the asynchronous work: closeResult dismisses the dialog, and healthInfoResult opens one
 * of two health screens after checkHealthInfo returns.
 */
package com.torberia.ar.modules.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torberia.ar.R
import com.torberia.ar.modules.base.data.Ad
import com.torberia.ar.modules.base.data.AdPage
import com.torberia.ar.modules.base.data.HealthInfo
import app.compose.SplashViewModel
import app.databinding.DialogAdBinding
import app.model.AdViewModel

class AdDialogFragment : DialogFragment() {
    /**
     * Inflated once on first access, so onCreateView always hands back the same root view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogAdBinding.inflate(layoutInflater) }

    val viewModel by viewModels<AdViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press and outside taps dismiss the dialog as well as the close button.
        isCancelable = true
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeResult.observe(this) {
            // Closes the dialog once the click is recorded; if the click already opened a page,
            // the dialog is gone and that page stays.
            if (it.isSuccess() && findNavController().currentDestination?.id == R.id.ad_dialog) {
                findNavController().navigateUp()
            }
        }
        // Only the HEALTH_FIFE_PAGE branch calls checkHealthInfo, so this fires after that tap. It
        // clears the loading state before navigating.
        viewModel.healthInfoResult.observe(this) {
            if (it.isSuccess()) {
                viewModel.setLoading(false)
                val info = it.data as HealthInfo
                // When the first component equals 1, the user goes to the main health screen. Any
                // other value opens the info screen with first_time set to true.
                if (info.component1() == 1) {
                    findNavController().navigate(R.id.health_main_screen)
                } else {
                    findNavController().navigate(R.id.health_info_screen, Bundle().apply { putBoolean("first_time", true) })
                }
            }
        }
        // With no arguments or no "AD" parcelable, no image loads and no click listener is set;
        // only the close button works.
        arguments?.let { args ->
            val ad = args.getParcelable<Ad>("AD")
            ad?.let {
                // Uses a 30000 ms timeout and caches both the original and transformed images on
                // disk.
                Glide.with(requireContext()).load(it.image)
                    .timeout(30000).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image)

                binding.image.setOnClickListener {
                    // A click is recorded unless the ad is type 3 and links to the self-test page.
                    // Either condition failing is enough to record it, for example type 3 with a
                    // coupon link.
                    if (ad.type != 3 || ad.linkUrl != AdPage.SELF_TEST_PAGE.page) {
                        viewModel.recordAdClick(ad.id)
                    }
                    val bundle = Bundle()

                    // Link type 1 opens an in-app page, 2 opens the link in the web view
                    if (ad.linkType == 1) {
                        // Zero means no navigation below; the health and product-list branches
                        // handle their own navigation.
                        var navId = 0
                        when (ad.linkUrl) {
                            AdPage.COUPON_SERVICE_PAGE.page -> {
                                bundle.putInt("TAB_ID", 0)
                                navId = R.id.coupon_view_pager_fragment
                            }

                            AdPage.COUPON_PRODUCT_PAGE.page -> {
                                bundle.putInt("TAB_ID", 1)
                                navId = R.id.coupon_view_pager_fragment
                            }

                            AdPage.SHOPPING_CART_PAGE.page -> {
                                navId = R.id.shopping_cart_fragment
                            }

                            AdPage.SELF_TEST_PAGE.page -> {
                                bundle.putInt("ACTIVITY_ID", ad.id)
                                navId = R.id.know_test
                            }

                            AdPage.MY_REPORT_PAGE.page -> {
                                navId = R.id.self_test_report
                            }

                            AdPage.HEALTH_FIFE_PAGE.page -> {
                                viewModel.checkHealthInfo()
                            }

                            AdPage.PRODUCT_DETAIL_PAGE.page -> {
                                // linkParam must render as a whole number, since
                                // toString().toLong() throws otherwise.
                                bundle.putLong(
                                    "PRODUCT_ID",
                                    ad.linkParam.toString().toLong()
                                )
                                navId = R.id.product_detail_fragment
                            }

                            AdPage.PRODUCT_LIST_PAGE.page -> {
                                // The home tab index is passed through the activity-scoped
                                // SplashViewModel rather than nav arguments, because this branch
                                // pops back instead of navigating forward.
                                val bundleShopping = Bundle()
                                    .apply { putInt("UPDATE_HOME_TAB", 2) }
                                ViewModelProvider(requireActivity())[SplashViewModel::class.java]
                                    .setBundleData(bundleShopping)
                                // Pops everything above the home pager, including this dialog, and
                                // keeps the pager itself (inclusive false).
                                findNavController().popBackStack(R.id.home_view_pager_fragment, false)
                            }

                            AdPage.SHOP_DETAIL_PAGE.page -> {
                                bundle.putLong(
                                    "SHOP_ID",
                                    ad.linkParam.toString().toLong()
                                )
                                navId = R.id.shop_detail_fragment
                            }

                            AdPage.SHOP_LIST_PAGE.page -> {
                                bundle.putBoolean("FROM_COUPON", true)
                                navId = R.id.shop_map_fragment
                            }

                        }
                        if (navId > 0) findNavController().navigate(navId, bundle)
                    } else if (ad.linkType == 2) {
                        // Dismisses the dialog first, so the web view replaces it instead of
                        // stacking above it.
                        findNavController().navigateUp()
                        bundle.putString("URL", ad.linkUrl)
                        findNavController().navigate(R.id.webView_fragment, bundle)
                    }
                }
            }
        }

        // Closes without recording a click.
        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
