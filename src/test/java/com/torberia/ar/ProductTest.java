package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.Category;
import com.torberia.ar.modules.base.model.Product;
import com.torberia.ar.modules.base.model.ProductSpec;
import com.torberia.ar.modules.base.model.SkuInfo;
import com.torberia.ar.modules.base.model.Token;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.product.ProductFragment;
import com.torberia.ar.modules.view.CounterFab;
import com.torberia.ar.vo.EmptyVO;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.loading.MmkvStore;
import recycler.MultiTypeAdapter;

/** The products tab, the product detail, the spec choice and the cart, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * JUnit makes a new instance per test, so this driver and opened start empty each time.
     */
    private final AppDriver app = new AppDriver();
    /** The arguments each destination was opened with, the last one kept. */
    private final Map<Integer, Bundle> opened = new HashMap<>();

    @After
    public void tearDown() {
        app.close();
    }

    // ---- products tab ----

    @Test
    public void productsTabListsBannersCategoriesGoodsByCategoryAndTheCartCount() {
        // Logged in with a token, so the tab loads user 1's cart count too.
        openProductsTab(true);
        assertEquals(2, ((BannerViewPager<?, ?>) tab(R.id.slider_view)).getData().size());
        List<Object> rows = rows();
        assertEquals("养生茶饮", ((Category) rows.get(0)).getName());
        assertEquals("滋补礼盒", ((Category) rows.get(2)).getName());
        // The rows are categories at 0 to 2, goods from 3 to 6 and the end row at 7.
        assertEquals("红枣枸杞茶", ((Product) rows.get(3)).getTitle());
        assertEquals(29.9, ((Product) rows.get(3)).getMinPrice(), 1e-9);
        assertEquals("艾灸盒", ((Product) rows.get(5)).getTitle());
        assertEquals(8, rows.size()); // 3 categories, 4 goods, the end row
        assertEquals(3, ((TabLayout) tab(R.id.tab)).getTabCount());
        // The two cart rows user 1 has on the server.
        assertEquals(2, ((CounterFab) tab(R.id.cart)).getCount());
    }

    @Test
    public void aCategoryJumpsToItsGoodsAndSelectsItsTab() {
        openProductsTab(true);
        RecyclerView list = tab(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 理疗器具
        app.idle();
        TabLayout tabs = tab(R.id.tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The category at row 1 maps to tab 1, and the tab bar becomes visible.
        assertEquals(1, tabs.getSelectedTabPosition());

        tabs.getTabAt(2).select(); // 滋补礼盒
        app.idle();
        assertEquals(2, tabs.getSelectedTabPosition());
        // Selecting tab 2 scrolls its goods into view; a holder exists only for a laid-out
        // position, so a non-null holder at 6 shows the jump.
        assertTrue(list.findViewHolderForAdapterPosition(6) != null);
    }

    @Test
    public void bannersOpenTheProductOrTheWebPageAndAGoodsRowOpensItsDetail() {
        openProductsTab(true);
        // Records the web page's arguments so the banner's URL can be checked.
        record(R.id.webView_fragment);
        BannerViewPager<?, ?> banner = tab(R.id.slider_view);
        clickBanner(banner, 1);
        assertEquals(R.id.webView_fragment, app.destination());
        assertEquals("https://storefront.example/spring", opened.get(R.id.webView_fragment).getString("URL"));

        back();
        // The banner is looked up again after going back, since the tab's views may have been
        // rebuilt.
        banner = tab(R.id.slider_view);
        clickBanner(banner, 0);
        assertDetailOf(1);

        back();
        // After returning, the tab may load again, so the test waits for the full 8 rows before
        // scrolling.
        assertTrue(app.waitFor(() -> tab(R.id.recycler_view) != null && rows().size() == 8, 10000));
        ((RecyclerView) tab(R.id.recycler_view)).scrollToPosition(5);
        assertTrue(app.waitFor(() -> ((RecyclerView) tab(R.id.recycler_view)).findViewHolderForAdapterPosition(5) != null, 5000));
        ((RecyclerView) tab(R.id.recycler_view)).findViewHolderForAdapterPosition(5).itemView.performClick();
        app.idle();
        assertDetailOf(3);
    }

    @Test
    public void theCartButtonOpensTheCartOnlyAfterLogin() {
        // Without a token the cart count reads 0 and the cart button leads to login.
        openProductsTab(false);
        assertEquals(0, ((CounterFab) tab(R.id.cart)).getCount());
        tab(R.id.cart).performClick();
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));

        ((TextView) app.view(R.id.phone_input)).setText("13800000001");
        app.click(R.id.send_code);
        // The test reads the code the stub server stored for this phone, so it waits until the
        // send-code request has created it.
        assertTrue(app.waitFor(() -> app.server.data.getAsJsonObject("sms_codes").has("13800000001"), 5000));
        ((TextView) app.view(R.id.code_input)).setText(app.server.data.getAsJsonObject("sms_codes")
                .getAsJsonObject("13800000001").get("code").getAsString());
        // The agreement box is ticked before OK, as the login needs it.
        app.click(R.id.agree);
        app.click(R.id.ok);
        // back on the tab, which was left logged out: it loads again, now with the user's cart
        assertTrue(app.waitFor(() -> productsTab() != null && ((CounterFab) tab(R.id.cart)).getCount() == 2, 10000));
        tab(R.id.cart).performClick();
        app.idle();
        assertEquals(R.id.shopping_cart_fragment, app.destination());
    }

    @Test
    public void aFailedLoadShowsTheNetworkStateAndRetryLoadsAgain() {
        // The page is copied before being removed, so it can be put back for the retry; without it
        // the goods load fails.
        JsonObject page = app.server.data.getAsJsonObject("goods_page").deepCopy();
        app.server.data.remove("goods_page");
        startLoggedIn(true);
        app.click(R.id.bottom_nav_product);
        assertTrue(app.waitFor(() -> tab(R.id.network_state) != null && tab(R.id.network_state).isShown(), 10000));
        assertEquals(View.GONE, tab(R.id.recycler_view).getVisibility());

        // Restored before the retry so the second load succeeds.
        app.server.data.add("goods_page", page);
        tab(R.id.retry).performClick();
        assertTrue(app.waitFor(() -> rows().size() == 8, 10000));
        assertEquals(View.GONE, tab(R.id.network_state).getVisibility());
        assertEquals(View.VISIBLE, tab(R.id.recycler_view).getVisibility());
    }

    // ---- product detail ----

    @Test
    public void detailShowsTheProductItsPicturesHtmlAndCartCount() {
        openDetail(1, true);
        assertEquals("红枣枸杞茶", text(R.id.title));
        assertEquals("¥29.9", text(R.id.price));
        assertEquals("已售120件", text(R.id.sold));
        assertEquals("正品保障 · 七天无理由", text(R.id.service_names));
        // The cart count of 2 comes from the server, as on the products tab.
        assertEquals("2", text(R.id.cart_num));
        assertEquals(View.VISIBLE, app.view(R.id.coupon_chip).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.spec_label).getVisibility());
        assertEquals(2, ((BannerViewPager<?, ?>) app.view(R.id.slider_view)).getData().size());
        WebView web = (WebView) ((ViewGroup) app.view(R.id.web_container)).getChildAt(0);
        // The product HTML is loaded as base64 data, so it is decoded before being compared.
        String html = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals("<p>精选新疆红枣与宁夏枸杞。</p>", html);
    }

    @Test
    public void detailOpensCartServiceContentShareChatAndTheSpecChoice() {
        openDetail(1, true);
        record(R.id.shop_share_dialog_fragment);
        record(R.id.chat_fragment);

        app.click(R.id.service_name_label);
        assertEquals(R.id.service_content_fragment, app.destination());
        RecyclerView services = app.view(R.id.recycler_view);
        // Two service rows; the second name is checked on its laid-out holder.
        assertEquals(2, services.getAdapter().getItemCount());
        assertEquals("七天无理由", ((TextView) services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.service_name)).getText().toString());
        app.click(R.id.button);
        assertEquals(R.id.product_detail_fragment, app.destination());

        app.click(R.id.share);
        // The share page gets the product id as a long and a "from" value of 2.
        assertEquals(1L, opened.get(R.id.shop_share_dialog_fragment).getLong("id"));
        assertEquals(2, opened.get(R.id.shop_share_dialog_fragment).getInt("from"));
        back();
        app.click(R.id.customer_service);
        assertEquals(R.id.chat_fragment, app.destination());
        back();
        app.click(R.id.cart);
        assertEquals(R.id.shopping_cart_fragment, app.destination());
        back();
        // After back the detail may reload, so the title is awaited before the spec label is
        // tapped.
        assertTrue(app.waitFor(() -> "红枣枸杞茶".equals(text(R.id.title)), 10000));
        app.click(R.id.spec_label);
        assertEquals(R.id.product_spec_fragment, app.destination());
        // Opened from the spec label, type 1 shows both the add and buy buttons.
        assertEquals(1, opened.get(R.id.product_spec_fragment).getInt("CHOOSE_SPEC_TYPE"));
        assertEquals(View.VISIBLE, app.view(R.id.add_to_car).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.buy_now).getVisibility());
    }

    @Test
    public void aSingleSpecIsAddedOrBoughtWithoutTheSpecChoice() {
        openDetail(2, true);
        // Product 2 has a single spec, so no spec choice is offered and its add and buy actions
        // skip it.
        assertEquals(View.GONE, app.view(R.id.spec_label).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.single_spec).getVisibility());

        app.click(R.id.add_cart);
        // The count goes from 2 to 3 on screen, in MMKV and as a server row for spec 21 with one
        // item.
        assertTrue(app.waitFor(() -> "3".equals(text(R.id.cart_num)), 10000));
        assertEquals("添加成功，在购物车等你哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(3, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", 0));
        assertEquals(1, cartRow(21).get("num").getAsInt());

        record(R.id.order_confirm_fragment);
        app.click(R.id.buy_now);
        Bundle args = opened.get(R.id.order_confirm_fragment);
        assertEquals(3, args.getInt("ORDER_CREATE_FROM"));
        ArrayList<SkuInfo> skus = args.getParcelableArrayList("PRODUCT_SKU");
        assertEquals(21L, skus.get(0).getSpecId());
        assertEquals(1, skus.get(0).getNum());
        // A direct buy has cart id 0, unlike a checkout from the cart, which passes the row's id.
        assertEquals(0L, skus.get(0).getCartId());
    }

    @Test
    public void detailActionsNeedALoginAndAProductOnSale() {
        // No token, so adding redirects to login and addCart is never called.
        openDetail(2, false);
        app.click(R.id.add_cart);
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
        assertFalse(app.server.calls.contains("/api/app/addCart"));

        // The token is stored before going back, so product 4's detail loads as logged in.
        MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        back();
        navigate(R.id.product_detail_fragment, detailArgs(4));
        assertTrue(app.waitFor(() -> "节气养生礼盒".equals(text(R.id.title)), 10000));
        app.click(R.id.add_cart);
        // Product 4 is off sale: the add is refused locally with a toast, and no request is sent.
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.product_detail_fragment, app.destination());
        assertFalse(app.server.calls.contains("/api/app/addCart"));
    }

    @Test
    public void anUnknownProductShowsTheNetworkState() {
        // id 99 is not on the server, so the page falls back to its network state and hides the
        // price.
        openDetail(99, true);
        assertTrue(app.waitFor(() -> app.view(R.id.network_state).isShown(), 10000));
        assertEquals(View.GONE, app.view(R.id.price_layout).getVisibility());
        // With nothing loaded the cart tap has no effect and the detail stays current.
        app.click(R.id.cart); // nothing loaded: the actions wait
        assertEquals(R.id.product_detail_fragment, app.destination());
    }

    // ---- spec choice ----

    @Test
    public void aChosenSpecAndQuantityGoIntoTheCart() {
        openDetail(1, true);
        // From the detail, add opens the spec choice with only the add button, unlike the spec
        // label.
        app.click(R.id.add_cart);
        assertEquals(R.id.product_spec_fragment, app.destination());
        assertEquals(View.VISIBLE, app.view(R.id.add_to_car).getVisibility());
        assertEquals(View.GONE, app.view(R.id.buy_now).getVisibility());
        assertEquals("¥29.9", text(R.id.spec_price));

        chip("10袋装").performClick();
        app.idle();
        // Choosing a chip shows its name and its stock of 50.
        assertEquals("已选：10袋装", text(R.id.spec_chosen));
        assertEquals("库存50件", text(R.id.spec_stock));
        spec(R.id.increase);
        assertEquals("2", text(R.id.quantity));
        app.click(R.id.add_to_car);

        assertTrue(app.waitFor(() -> app.destination() == R.id.product_detail_fragment, 10000));
        // The server row for spec 11 holds the chosen 2 items, while the cart count goes from 2 to
        // 3.
        assertEquals(2, cartRow(11).get("num").getAsInt());
        assertEquals(3, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", 0));
        assertEquals("3", text(R.id.cart_num));
        // The detail's hint now shows the chosen spec.
        assertEquals("已选：10袋装", text(R.id.spec_hint));
    }

    @Test
    public void quantityStaysWithinOneAndTheStockAndNeedsASpec() {
        openDetail(1, true);
        app.click(R.id.spec_label);
        // Without a spec both increase and add are refused with the same toast.
        spec(R.id.increase);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        app.click(R.id.add_to_car);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // The chip for a spec with no stock is disabled.
        assertFalse(chip("20袋装").isEnabled()); // out of stock

        chip("30袋装").performClick();
        app.idle();
        spec(R.id.decrease);
        // At 1, decrease leaves the quantity at 1.
        assertEquals("1", text(R.id.quantity));
        spec(R.id.increase);
        spec(R.id.increase);
        spec(R.id.increase);
        assertEquals("3", text(R.id.quantity));
        // This spec's stock is 3: the increases go 1 to 2 to 3, and the third is refused with the
        // limit toast.
        assertEquals("已达最大可选数量", ShadowToast.getTextOfLatestToast());

        chip("10袋装").performClick(); // 3 fits in 10袋装's stock: the quantity stays
        app.idle();
        // Switching to a spec with stock 50 keeps the quantity of 3, since it fits.
        assertEquals("3", text(R.id.quantity));
        // No step of this test adds to the cart.
        assertFalse(app.server.calls.contains("/api/app/addCart"));
    }

    @Test
    public void aFullRowInTheCartRefusesMore() {
        openDetail(1, true);
        app.click(R.id.add_cart);
        chip("30袋装").performClick(); // 2 of 3 already in the cart
        app.idle();
        spec(R.id.increase);
        // 2 chosen plus the 2 already in the cart exceeds the stock of 3, so the server refuses
        // with a stock toast.
        app.click(R.id.add_to_car);
        assertTrue(app.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(R.id.product_spec_fragment, app.destination());
        // The spec choice stays open and the server row keeps its 2.
        assertEquals(2, cartRow(13).get("num").getAsInt());
    }

    @Test
    public void buyNowFromTheSpecChoiceOrdersTheChosenQuantity() {
        openDetail(3, true);
        record(R.id.order_confirm_fragment);
        app.click(R.id.buy_now);
        // Buy from the detail opens the spec choice as type 3.
        assertEquals(3, opened.get(R.id.product_spec_fragment).getInt("CHOOSE_SPEC_TYPE"));
        chip("双孔").performClick();
        app.idle();
        spec(R.id.increase);
        app.click(R.id.buy_now);

        Bundle args = opened.get(R.id.order_confirm_fragment);
        assertEquals(3, args.getInt("ORDER_CREATE_FROM"));
        ArrayList<SkuInfo> skus = args.getParcelableArrayList("PRODUCT_SKU");
        assertEquals(1, skus.size());
        assertEquals(32L, skus.get(0).getSpecId());
        assertEquals(2, skus.get(0).getNum());
        // Buying from the spec choice orders spec 32 with quantity 2 and never touches the cart.
        assertFalse(app.server.calls.contains("/api/app/addCart"));
    }

    // ---- cart ----

    @Test
    public void cartChecksRowsOnSaleTotalsThemAndChecksOut() {
        openCart();
        assertEquals(2, cartRows().size());
        assertEquals("红枣枸杞茶", ((TextView) cartView(0, R.id.goods_title)).getText().toString());
        assertEquals("¥79", ((TextView) cartView(0, R.id.spec_price)).getText().toString());
        // Row 1 is off sale and shows the invalid mark.
        assertEquals(View.VISIBLE, cartView(1, R.id.invalid).getVisibility()); // off sale

        cartView(1, R.id.check_btn).performClick();
        app.idle();
        // Ticking an off-sale row leaves it unchecked.
        assertFalse(cartRows().get(1).isChecked());
        app.click(R.id.check_all);
        assertTrue(cartRows().get(0).isChecked());
        // Check-all checks only on-sale rows, yet its own button shows as selected.
        assertFalse(cartRows().get(1).isChecked());
        assertTrue(app.view(R.id.check_all).isSelected());
        // The total is row 0 alone: 2 items of spec 13 at 79 each make 158.
        assertEquals("合计：¥158", text(R.id.summary));

        record(R.id.order_confirm_fragment);
        app.click(R.id.ok_btn);
        Bundle args = opened.get(R.id.order_confirm_fragment);
        assertEquals(5, args.getInt("ORDER_CREATE_FROM"));
        ArrayList<SkuInfo> skus = args.getParcelableArrayList("PRODUCT_SKU");
        assertEquals(1, skus.size());
        assertEquals(13L, skus.get(0).getSpecId());
        assertEquals(2, skus.get(0).getNum());
        // Checkout passes cart row 1's id along with the spec and quantity.
        assertEquals(1L, skus.get(0).getCartId());
    }

    @Test
    public void checkoutNeedsACheckedRow() {
        openCart();
        // No row is checked when the cart opens, so checkout is refused with a toast.
        app.click(R.id.ok_btn);
        assertEquals(app.current().getString(R.string.label_choose_product), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.shopping_cart_fragment, app.destination());
    }

    @Test
    public void plusAndMinusChangeTheRowOnTheServerWithinOneAndTheStock() {
        openCart();
        cartView(0, R.id.increase).performClick();
        // One increase takes spec 13 from 2 to 3 on the server, and the row follows.
        assertTrue(app.waitFor(() -> cartRows().get(0).getQty() == 3, 10000));
        assertEquals(3, cartRow(13).get("num").getAsInt());
        assertEquals("3", ((TextView) cartView(0, R.id.count)).getText().toString());

        cartView(0, R.id.increase).performClick();
        // Spec 13's stock is 3, so a fourth is refused with the stock toast and the quantity stays
        // 3.
        assertTrue(app.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(3, cartRows().get(0).getQty());

        cartView(0, R.id.decrease).performClick();
        cartView(0, R.id.decrease).performClick();
        // Two decreases take it from 3 to 1, on the server and in the row.
        assertTrue(app.waitFor(() -> cartRow(13).get("num").getAsInt() == 1 && cartRows().get(0).getQty() == 1, 10000));
        // The call count before the tap at 1, compared after a settle, shows that no request is
        // sent.
        int calls = app.server.calls.size();
        cartView(0, R.id.decrease).performClick(); // at 1: nothing is sent
        app.settle(300);
        assertEquals(calls, app.server.calls.size());
        assertEquals(1, cartRows().get(0).getQty());
    }

    @Test
    public void editModeDeletesCheckedRowsAndAnEmptyCartLeadsToTheProductsTab() {
        openCart();
        assertEquals(app.current().getString(R.string.label_edit), text(R.id.right_btn));
        app.click(R.id.right_btn);
        assertEquals(app.current().getString(R.string.label_finish), text(R.id.right_btn));
        assertEquals(app.current().getString(R.string.label_delete), text(R.id.ok_btn));
        // In edit mode an off-sale row can be checked, for deletion only.
        cartView(1, R.id.check_btn).performClick(); // off sale rows may be checked for deletion
        app.idle();
        app.click(R.id.ok_btn);
        confirm();
        assertTrue(app.waitFor(() -> cartRows().size() == 1, 10000));
        // After deleting one of the two rows, MMKV's count drops to 1 and row 41 is gone from the
        // server.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", 0));
        assertNull(cartRow(41));

        app.click(R.id.check_all);
        app.click(R.id.ok_btn);
        confirm();
        assertTrue(app.waitFor(() -> rowsOf(app.view(R.id.recycler_view)).get(0) instanceof EmptyVO, 10000));
        // Read with a default of -1, so 0 proves the count was written and not just missing.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("SHOPPING_CART_NUM", -1));
        // Once the cart is empty the right button leaves edit mode.
        assertEquals(app.current().getString(R.string.label_edit), text(R.id.right_btn));

        ((RecyclerView) app.view(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.empty).performClick();
        app.idle();
        assertEquals(R.id.home_view_pager_fragment, app.destination());
        // The empty row leads to the home pager with the products tab selected.
        assertTrue(app.waitFor(() -> ((BottomNavigationView) app.view(R.id.bottom_navigation)).getSelectedItemId() == R.id.bottom_nav_product, 5000));
    }

    @Test
    public void anExpiredSessionInTheCartAsksForLoginAgain() {
        openProductsTab(true);
        // The session's expiry on the stub server is set to 1, so the next cart request fails its
        // session check and the app asks for login again.
        app.server.data.getAsJsonObject("sessions").getAsJsonObject("token-live-1").addProperty("expires", 1);
        tab(R.id.cart).performClick();
        app.idle();
        assertTrue(app.waitFor(() -> app.destination() == R.id.phone_login_fragment, 10000));
    }

    // ---- helpers ----

    private void startLoggedIn(boolean withToken) {
        // The user is always stored; only the token differs, so tests without it see the
        // logged-out behaviour.
        MmkvStore.setPrivacyAgreed(true);
        User user = new User();
        user.setPhone("13800000001");
        user.setUnionId("wx-union-1");
        MmkvStore.saveUser(user);
        if (withToken) {
            MMKV.defaultMMKV().encode("TOKEN", new Token("token-live-1"));
        }
        app.launch();
        // Waits for the popup-activity request, the last step of startup, before any navigation.
        assertTrue(app.waitFor(() -> app.server.calls.contains("/api/app/getPopupActivity"), 10000));
        // Detail and spec choice arguments are recorded in every test, for assertDetailOf and the
        // spec-type checks.
        record(R.id.product_detail_fragment);
        record(R.id.product_spec_fragment);
    }

    private void openProductsTab(boolean withToken) {
        startLoggedIn(withToken);
        app.click(R.id.bottom_nav_product);
        // Waits for all 8 rows, so the tests start from a fully loaded list.
        assertTrue("goods", app.waitFor(() -> tab(R.id.recycler_view) != null && rows().size() == 8, 10000));
    }

    private void openDetail(long id, boolean withToken) {
        startLoggedIn(withToken);
        navigate(R.id.product_detail_fragment, detailArgs(id));
        // The wait's result is not asserted, so an id with no product, such as 99, still returns
        // here with the page open once the timeout passes.
        app.waitFor(() -> app.view(R.id.title) != null && ((TextView) app.view(R.id.title)).length() > 0, 10000);
    }

    private void openCart() {
        startLoggedIn(true);
        navigate(R.id.shopping_cart_fragment, null);
        // The test waits for two laid-out rows, user 1's two cart rows, so cartView can find their
        // holders.
        assertTrue(app.waitFor(() -> app.view(R.id.recycler_view) != null
                && ((RecyclerView) app.view(R.id.recycler_view)).getChildCount() == 2, 10000));
    }

    private static Bundle detailArgs(long id) {
        Bundle args = new Bundle();
        args.putLong("PRODUCT_ID", id);
        return args;
    }

    private void navigate(int id, Bundle args) {
        // Navigates straight through the NavController, skipping the screens that would lead
        // there.
        app.nav().navigate(id, args);
        app.idle();
    }

    private void assertDetailOf(long id) {
        assertEquals(R.id.product_detail_fragment, app.destination());
        // The id comes from the recorded arguments, whether the page was opened by a banner, a row
        // or navigate.
        assertEquals(id, opened.get(R.id.product_detail_fragment).getLong("PRODUCT_ID"));
    }

    /**
     * Records the arguments a destination is opened with; one missing from the graph gets a plain
     * page in its place.
     */
    private void record(int id) {
        NavController nav = app.nav();
        if (nav.getGraph().findNode(id) == null) {
            FragmentNavigator.Destination page = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            page.setId(id);
            page.setClassName(Fragment.class.getName());
            nav.getGraph().addDestination(page);
        }
        // Each call adds a listener that stays for the test. put replaces earlier arguments, so
        // opened holds the latest opening.
        nav.addOnDestinationChangedListener((c, d, a) -> {
            if (d.getId() == id) {
                opened.put(id, a);
            }
        });
    }

    private void back() {
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.idle();
    }

    /**
     * Unlike the mine-tab lookup, this one does not require the page to be resumed. It returns the
     * first ProductFragment with a view, or null.
     */
    private Fragment productsTab() {
        Fragment host = ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        for (Fragment pager : host.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof ProductFragment && page.getView() != null) {
                    return page;
                }
            }
        }
        return null;
    }

    /** A view of the products tab (the other tab pages use the same ids). */
    private <T extends View> T tab(int id) {
        Fragment f = productsTab();
        // Returns null while the tab does not exist yet, so waitFor lambdas can poll it before the
        // tab is created.
        return f == null ? null : f.requireView().findViewById(id);
    }

    private List<Object> rows() {
        return rowsOf(tab(R.id.recycler_view));
    }

    private static List<Object> rowsOf(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    @SuppressWarnings("unchecked")
    private List<ProductSpec> cartRows() {
        // The adapter's list is cast through List<?> to spec rows; an element of another type
        // fails only when read as a spec.
        return (List<ProductSpec>) (List<?>) rowsOf(app.view(R.id.recycler_view));
    }

    private View cartView(int row, int id) {
        // The row must be laid out, or findViewHolderForAdapterPosition returns null.
        return ((RecyclerView) app.view(R.id.recycler_view)).findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The server's cart row of user 1 for the spec, or null. */
    private JsonObject cartRow(long specId) {
        for (JsonElement e : app.server.data.getAsJsonArray("carts")) {
            // Matches on spec_id alone and returns the live object from the server's data.
            if (e.getAsJsonObject().get("spec_id").getAsLong() == specId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private View chip(String title) {
        // Only laid-out children are searched; the title must match a chip's whole text, and a
        // missing chip fails the test.
        RecyclerView list = app.view(R.id.chip_group);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    private String text(int id) {
        TextView v = app.view(id);
        // null when the view is missing, so comparisons such as "3".equals(text(...)) stay false
        // while a page loads.
        return v == null ? null : v.getText().toString();
    }

    private void clickBanner(BannerViewPager<?, ?> banner, int position) {
        banner.setCurrentItem(position);
        app.idle();
        // The banner's first child holds its page list as child 0; the page at the position is
        // clicked once it is current and laid out.
        RecyclerView pages = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        pages.getLayoutManager().findViewByPosition(position).performClick();
        app.idle();
    }

    private void confirm() {
        // Taps the positive button of the latest dialog, the delete confirmation, and fails if no
        // dialog was shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    /** Taps a control of the spec dialog's quantity row, the last of its list, once scrolled into the dialog's window. */
    private void spec(int id) {
        RecyclerView list = app.view(R.id.chip_group);
        // The quantity row is the last item, at index itemCount - 1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.idle();
        app.click(id);
    }
}
