/*
 * Tests the income pages opened from the mine tab's balance, using the driver helpers inherited
 * from PromoterPages and a Compose rule for the Compose account screen. Tests change the stub
 * server's records (user 1, incomes, withdrawals, sms_codes, coupons) before or during the flow,
 * then drive the views and check the destination, shown text, toasts and the server's stored
 * values. Balances start at 128.5, and each withdraw or coupon test checks the difference on user
 * 1's valid_gold. The screen qualifier sets a 400 by 2000 dp screen, which the menu sheet height
 * check depends on.
 */
package com.torberia.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** My income from the mine tab's balance: the balances, income detail by period, withdraw records, identity, withdrawing, and coupons bought with gold. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class IncomeTest extends PromoterPages {

    /**
     * An empty rule starts no activity of its own; it finds the Compose content shown by the app's
     * activities.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    private void openIncome() {
        // Every test begins here: the mine tab, then a tap on its valid_gold balance.
        openMine();
        tap(mine().requireView().findViewById(R.id.valid_gold));
        assertEquals(R.id.my_income_fragment, app.destination());
    }

    @Test
    public void incomeShowsTheBalancesAndItsMenuOpensDetailAndRecords() {
        openIncome();
        // Only the first balance is waited for; the other balances are then checked at once.
        assertTrue(waitShows("128.5"));
        assertTrue(shows("300.5"));
        assertTrue(shows("42"));
        // the menu sheet is sized from the screen's height
        int height = com.torberia.ar.modules.base.utils.DensityUtils.getScreenHeight() - com.torberia.ar.modules.base.utils.DensityUtils.dpToPx(100);
        assertEquals(height, app.view(R.id.container).getLayoutParams().height);
        tapText("提现记录");
        assertEquals(R.id.withdraw_fragment, app.destination());
        assertTrue(waitShows("50元"));
        // The record's time is the stub's epoch seconds, formatted in the default zone by time().
        assertTrue(shows("提现到支付宝 " + time(1715000000)));
    }

    /** The three periods ask for all income, last month's and this month's. */
    @Test
    public void incomeDetailListsThePeriodAskedFor() {
        LocalDate today = LocalDate.now();
        // Records dated at the start of this month and of last month, so each period filter
        // matches exactly one of them.
        income("本月的收入", 8, today.withDayOfMonth(1));
        income("上月的收入", 9, today.withDayOfMonth(1).minusMonths(1));
        openIncome();
        tapText("收入明细");
        assertEquals(R.id.income_detail_fragment, app.destination());
        assertTrue(waitShows("好友韩梅消费收入"));
        // The "all" period lists four items: the two added here and two already in the stub data.
        assertEquals(4, list().getAdapter().getItemCount());
        tapText("上月");
        assertTrue(app.waitFor(() -> shows("上月的收入") && list().getAdapter().getItemCount() == 1, 5000));
        tapText("本月");
        assertTrue(app.waitFor(() -> shows("本月的收入") && list().getAdapter().getItemCount() == 1, 5000));
        // The gold value 8 is shown with one decimal.
        assertTrue(shows("8.0元"));
    }

    /** Without a signed identity, cash asks for it; the signing page it opens takes its photo through the picture selector. */
    @Test
    public void cashAsksForTheIdentityFirstAndTheSigningPagePicksAPhoto() throws Exception {
        openIncome();
        app.click(R.id.cash);
        assertTrue(app.waitFor(() -> app.destination() == R.id.identity_fragment, 5000));
        // Submit stays disabled until both the name and the ID number are typed.
        assertFalse(app.view(R.id.submit).isEnabled());
        type(R.id.name_input, "张明");
        type(R.id.idcard_input, "33010619900501123X");
        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.id_cert_fragment, 5000));
        // The server stored the typed ID number on user 1.
        assertEquals("33010619900501123X", user(1).get("idcard").getAsString());
        String url = app.nav().getCurrentBackStackEntry().getArguments().getString("URL");
        assertEquals(app.server.baseUrl() + "/api/app/esign?user=1", url);
        // The previous back stack entry is the income page, so the identity page is not left
        // between it and the signing page.
        assertEquals(R.id.my_income_fragment, app.nav().getPreviousBackStackEntry().getDestination().getId());

        WebView web = (WebView) ((android.view.ViewGroup) app.view(R.id.web_container)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        List<Uri> chosen = new ArrayList<>();
        ValueCallback<Uri[]> callback = uris -> chosen.add(uris[0]);
        // Calls the signing page's chrome client as a page's file input would, with image-only
        // parameters; true means the client took the request.
        assertTrue(Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, imageChooser()));
        // The picture selector's listener is static and is set once the selector is opened.
        assertTrue(app.waitFor(() -> PictureSelectionConfig.listener != null, 5000));
        File photo = new File(app.current().getFilesDir(), "id.png");
        // A three-byte file and a LocalMedia pointing at its file URI stand for the photo the user
        // picks.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(photo).toString());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Cleared because the static field would otherwise outlast this test.
        PictureSelectionConfig.listener = null;
        app.current().finish();
        assertTrue(app.waitFor(() -> chosen.size() == 1, 5000));
        // The URI passed to the web callback must point at a file that exists.
        assertTrue(new File(chosen.get(0).getPath()).exists());
    }

    /** A signed user with a bound account withdraws an amount of at most two decimals; the balance comes back. */
    @Test
    public void signedUserWithdrawsAndTheBalanceFollows() {
        // Signed with a bound account, so cash leads straight to the withdraw form.
        user(1).addProperty("signed", true);
        user(1).addProperty("alipay_account", "13800000001");
        openIncome();
        assertTrue(waitShows("128.5"));
        app.click(R.id.cash);
        assertTrue(app.waitFor(() -> app.destination() == R.id.withdraw_apply_fragment, 5000));
        assertTrue(shows("13800000001"));
        type(R.id.amount_input, "100.555");
        // An amount with three decimals is refused, and the field stays empty.
        assertEquals("", text(R.id.amount_input));
        type(R.id.amount_input, "130");
        // 130 is more than the 128.5 balance, so submit stays disabled.
        assertFalse(app.view(R.id.submit).isEnabled());
        type(R.id.amount_input, "100.5");
        assertTrue(app.view(R.id.submit).isEnabled());
        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.my_income_fragment, 5000));
        assertTrue(waitShows("28"));
        // 128.5 minus 100.5 leaves 28.
        assertEquals(28.0, user(1).get("valid_gold").getAsDouble(), 0.001);
        // The new record is the second entry of the stub's withdrawals array.
        JsonObject record = app.server.data.getAsJsonArray("withdrawals").get(1).getAsJsonObject();
        assertEquals(100.5, record.get("price").getAsDouble(), 0.001);
    }

    /** An amount below one that ends in zero, such as 0.50, can be withdrawn. */
    @Test
    public void anAmountBelowOneEndingInZeroIsWithdrawn() {
        user(1).addProperty("signed", true);
        user(1).addProperty("alipay_account", "13800000001");
        openIncome();
        app.click(R.id.cash);
        assertTrue(app.waitFor(() -> app.destination() == R.id.withdraw_apply_fragment, 5000));
        type(R.id.amount_input, "0.50");
        assertTrue(app.view(R.id.submit).isEnabled());
        app.click(R.id.submit);
        assertTrue(app.waitFor(() -> app.destination() == R.id.my_income_fragment, 5000));
        // 128.5 minus 0.50 leaves 128.
        assertEquals(128.0, user(1).get("valid_gold").getAsDouble(), 0.001);
    }

    /** From the withdraw page, an Alipay account is bound with the SMS code sent to the user's phone and shows there. */
    @Test
    public void alipayAccountIsBoundWithTheSmsCode() {
        String code = openCodeDialog("user@alipay.example");
        // No confirm tap follows: setting the full code is enough for the screen to submit it.
        setText(codeField(), code);
        assertTrue(app.waitFor(() -> app.destination() == R.id.withdraw_apply_fragment, 5000));
        assertTrue(waitShows("user@alipay.example"));
        assertEquals("user@alipay.example", user(1).get("alipay_account").getAsString());
    }

    /** A wrong code is refused: the account stays unbound and the code field is emptied for another try. */
    @Test
    public void wrongSmsCodeIsRefused() {
        String code = openCodeDialog("user@alipay.example");
        // Picks a code that is sure to differ from the one that was sent.
        setText(codeField(), code.equals("000000") ? "111111" : "000000");
        assertTrue(app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", codeField().fetchSemanticsNode(null).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        assertEquals(R.id.withdraw_account_screen, app.destination());
        assertFalse(user(1).has("alipay_account"));
    }

    /** Opens the account screen from the withdraw page, types the account and asks for the code; answers the code sent. */
    private String openCodeDialog(String account) {
        // Signed but with no account, so the withdraw page offers the account screen.
        user(1).addProperty("signed", true);
        openIncome();
        app.click(R.id.cash);
        assertTrue(app.waitFor(() -> app.destination() == R.id.withdraw_apply_fragment, 5000));
        app.click(R.id.account);
        assertEquals(R.id.withdraw_account_screen, app.destination());
        // The null argument takes the default error message of the Kotlin call.
        node("添加支付宝账号").assertExists(null);
        // Before the dialog opens, the only node with a set-text action is the account field.
        setText(compose.onNode(FiltersKt.hasSetTextAction(), false), account);
        ActionsKt.performClick(node("完成"));
        // The code is stored under the user's phone number once the request reaches the server.
        assertTrue(app.waitFor(() -> app.server.data.getAsJsonObject("sms_codes").has("13800000001"), 5000));
        compose.getMainClock().setAutoAdvance(false); // with the clock advancing itself, Compose never idles once the dialog opens here
        // Twenty manual frames, each followed by a looper idle, give the dialog time to open and
        // render.
        for (int i = 0; i < 20; i++) {
            compose.getMainClock().advanceTimeByFrame();
            app.idle();
        }
        node("已发送至手机号：13800000001").assertExists(null);
        return app.server.data.getAsJsonObject("sms_codes").getAsJsonObject("13800000001").get("code").getAsString();
    }

    /** Sets a field's text through its semantics action, without focusing it. */
    private void setText(SemanticsNodeInteraction field, String text) {
        // Compose's SetText action is a Kotlin function, so the lambda returns Unit, and the
        // AnnotatedString is built with empty span lists.
        ActionsKt.performSemanticsAction(field, SemanticsActions.INSTANCE.getSetText(), action -> {
            action.invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            return kotlin.Unit.INSTANCE;
        });
    }

    private SemanticsNodeInteraction node(String text) {
        // Matches the whole text exactly, case-sensitive, in the merged tree.
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private SemanticsNodeInteraction codeField() {
        // Only the field inside a dialog matches, which keeps the account field behind the dialog
        // out.
        return compose.onNode(FiltersKt.hasSetTextAction().and(FiltersKt.hasAnyAncestor(FiltersKt.isDialog())), false);
    }

    /** Gold buys a coupon after confirming; the coupon joins the user's and the balance drops. */
    @Test
    public void goldBuysACouponAfterConfirming() {
        openIncome();
        app.click(R.id.exchange);
        assertEquals(R.id.exchange_coupon_fragment, app.destination());
        assertTrue(waitShows("艾灸满100减30"));
        assertTrue(shows("限西湖店使用"));
        RecyclerView list = app.view(R.id.recycler_view);
        // Taps the exchange button in the first row; the same id on the confirm page is clicked
        // next.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.exchange));
        assertEquals(R.id.exchange_confirm_fragment, app.destination());
        assertTrue(shows("确认用25收入\n兑换现金券吗？"));
        app.click(R.id.exchange);
        assertTrue(app.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // 128.5 minus the 25 the coupon costs leaves 103.5.
        assertEquals(103.5, user(1).get("valid_gold").getAsDouble(), 0.001);
        assertTrue(app.server.data.getAsJsonArray("coupons").toString().contains("艾灸满100减30"));
        back();
        assertEquals(R.id.my_income_fragment, app.destination());
        assertTrue(waitShows("103.5"));
    }

    /** Recreated after buying, the coupon page does not buy the coupon a second time. */
    @Test
    public void aRecreatedCouponPageDoesNotBuyTheCouponAgain() {
        openIncome();
        app.click(R.id.exchange);
        assertTrue(waitShows("艾灸满100减30"));
        RecyclerView list = app.view(R.id.recycler_view);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.exchange));
        app.click(R.id.exchange);
        assertTrue(app.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Recreating the activity must not run the purchase again; settle gives any repeated
        // request time to land.
        app.recreate();
        assertTrue(waitShows("艾灸满100减30"));
        app.settle(500);
        assertEquals(R.id.exchange_coupon_fragment, app.destination());
        // The balance is still 103.5, so no second purchase happened.
        assertEquals(103.5, user(1).get("valid_gold").getAsDouble(), 0.001);
    }

    private RecyclerView list() {
        return app.view(R.id.recycler_view);
    }

    private void income(String title, double gold, LocalDate day) {
        JsonObject o = new JsonObject();
        o.addProperty("user", 1);
        o.addProperty("title", title);
        o.addProperty("gold", gold);
        o.addProperty("status", 2);
        // Noon in the system zone keeps the timestamp inside the given day; the value is in epoch
        // seconds.
        o.addProperty("create_time", day.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        app.server.data.getAsJsonArray("incomes").add(o);
    }

    private static String time(long seconds) {
        // Seconds are turned into milliseconds for the %t conversions, giving local yyyy-MM-dd
        // HH:mm.
        return String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM", seconds * 1000);
    }

    private static WebChromeClient.FileChooserParams imageChooser() {
        // Single-file open mode for images only, with no capture, title, hint or intent.
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public android.content.Intent createIntent() { return null; }
        };
    }
}
