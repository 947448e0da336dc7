package com.torberia.ar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.databinding.OrderTitleContentBinding;
import app.databinding.ViewPagerTabsBinding;
import app.databinding.ToolbarListBinding3;
import app.databinding.SingleTextBinding2;
import app.databinding.SearchBinding;
import app.databinding.RefundApplyBinding;
import app.databinding.RefreshListBinding5;
import app.databinding.PhysicalOrderLogisticsBinding;
import app.databinding.PhysicalOrderListBindingImpl;
import app.databinding.PhysicalOrderItemBinding;
import app.databinding.OrderSpecItemBinding2;
import app.databinding.OrderKeyValueBinding3Impl;
import app.databinding.OrderKeyValueBinding2;
import app.databinding.OrderItemBinding;
import app.databinding.OrderHeaderBindingImpl;
import app.databinding.OrderHandleBindingImpl;
import app.databinding.OrderAddressBinding3;
import app.databinding.OrderAddressBinding;
import app.databinding.NameValueBindingImpl;
import app.databinding.LogisticsStateBindingImpl;
import app.databinding.LeaveMessageBindingImpl;
import app.databinding.InfoTitleBinding;
import app.databinding.InfoContentBinding;
import app.databinding.DescriptionBaseBinding;
import app.databinding.DeliveryBindingImpl;
import app.databinding.CoordinatorListBindingImpl;
import app.databinding.CompanyInfoBinding;
import app.databinding.ButtonBarBinding2;
import app.databinding.AddressTypeBindingImpl;
import app.databinding.ImageTitleBinding;
import app.databinding.LabelValueBindingImpl;
import app.databinding.LineBaseBinding;
import app.databinding.OneTextBindingImpl;
import app.databinding.OptionButtonBindingImpl;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerToolbarBinding3;
import app.databinding.SelfTestReportBindingImpl;
import app.databinding.ToolbarRecyclerBinding4;
import app.databinding.UserInfoFormBinding;
import app.databinding.WebPageBinding;
import app.databinding.RefreshListBinding7Impl;
import app.databinding.ShareItemBinding;
import app.databinding.CouponCardBinding;
import app.databinding.CouponItemBinding4;
import com.torberia.ar.databinding.FragmentCouponViewPagerBinding;

import app.databinding.AddressItemBindingImpl;
import app.databinding.SearchDataBindingImpl;
import app.databinding.ListToolbarBinding3Impl;
import app.databinding.ClickListBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import app.databinding.ActivityVersionUpdateBinding;
end of the part out of the build */
import app.databinding.AddressEditBinding;
import app.databinding.AgreementBinding2;
import app.databinding.ArLoadingBinding;
import app.databinding.ChatBinding;
import app.databinding.CheckoutFormBinding;
import app.databinding.ChipBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.CouponExchangeBinding;
import app.databinding.EditLevelBinding;
import app.databinding.FeedbackBinding;
import app.databinding.RecyclerToolbarBinding5;
import app.databinding.RefreshListBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentOrderChooseShopBinding;
import databinding.FragmentOrderConfirmBinding;
import databinding.FragmentOrderDetailBakBinding;
end of the part out of the build */
import app.databinding.OrderDetailBinding3;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentOrderLogisticsBinding;
import databinding.FragmentOrderPhysicalBinding;
import databinding.FragmentOrderPhysicalDetailBinding;
import databinding.FragmentOrderPhysicalPayBinding;
import databinding.FragmentOrderPhysicalPaySuccessBinding;
import databinding.FragmentOrderPhysicalRefundBinding;
import databinding.FragmentOrderPhysicalRefundDeliveryBinding;
import databinding.FragmentOrderPhysicalViewPagerBinding;
end of the part out of the build */
import app.databinding.OrderDetailBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentOrderRefundProgressBakBinding;
end of the part out of the build */
import app.databinding.ToolbarListBinding2;
import app.databinding.OrderTabsBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentPaySuccessBinding;
end of the part out of the build */
import app.databinding.ShopDetailBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentPersonalDataBinding;
end of the part out of the build */
import app.databinding.AddressEditBindingImpl;
import app.databinding.PhotoPagerBinding;
import app.databinding.HomeBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.SignChipBindingImpl;
import app.databinding.ScanBinding;
import app.databinding.ResultActivityBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentSelfTestLoadingBinding;
import databinding.FragmentSelfTestQuestionBinding;
import databinding.FragmentSelfTestReportBinding;
import databinding.FragmentSelfTestResultBinding;
import databinding.FragmentSelfTestWebviewBinding;
import databinding.FragmentServiceCardBookBinding;
import databinding.FragmentServiceCardPayBinding;
import databinding.FragmentServiceCardPaySuccessBinding;
end of the part out of the build */
import app.databinding.ButtonListBinding2Impl;
import app.databinding.CartBottomBarBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentShopBookBinding;
end of the part out of the build */
import app.databinding.FragmentShopBookPayBinding;
import com.torberia.ar.databinding.ItemShopTimeBindingImpl;
import com.torberia.ar.databinding.ItemBookUserBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.PhysicalOrderDetailBindingImpl;
import app.databinding.OrderDetailBinding4;
import app.databinding.IconToolbarBinding;
import app.databinding.CouponListBindingImpl;
import app.databinding.RefreshListBinding3;
import app.databinding.ShopOrderBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentShopBookUserBinding;
end of the part out of the build */
import app.databinding.ListRefreshBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentShopCouponBinding;
import databinding.FragmentShopDetailBinding;
end of the part out of the build */
import app.databinding.SingleFrameBinding;
import app.databinding.MainTabsBindingImpl;
import app.databinding.ShopIntroBinding2;
import app.databinding.MapShopBinding;
import app.databinding.MapHomeBinding;
import app.databinding.ShopServiceDetailBindingImpl;
import databinding.FragmentShopTimeBinding;
import app.databinding.OrderListBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentTopUpBinding;
end of the part out of the build */
import app.databinding.ContactFormBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.FragmentWalletBinding;
end of the part out of the build */
import app.databinding.WebContainerBindingImpl;
import app.databinding.LevelAccountBinding;
import app.databinding.PayDetailBinding;
import app.databinding.RecyclerToolbarBinding4;
import app.databinding.HomeFragmentBinding;
import com.torberia.ar.databinding.HotkeyItemBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemAddressEmptyBinding;
end of the part out of the build */
import app.databinding.ContentLayoutBindingImpl;
import app.databinding.RadioGroupBinding;
import app.databinding.AgreementBinding;
import com.torberia.ar.databinding.ItemBalanceDetailBindingImpl;
import app.databinding.ItemBookAddUserBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemBookUserBinding;
import databinding.ItemBusinessCardBinding;
end of the part out of the build */
import app.databinding.CategoryItemBinding;
import app.databinding.ItemCommentHeadBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemCreateOrderBinding;
import databinding.ItemDistrictBinding;
import databinding.ItemEmptyBinding;
end of the part out of the build */
import app.databinding.IconTextBinding2;
import app.databinding.ItemEmptyCommonShopTimeBinding;
import app.databinding.ItemErrorBinding;
import app.databinding.CouponExchangeBinding2;
import app.databinding.ImageItemBinding2;
import app.databinding.ShopItemBinding2;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemHomeProductEndBinding;
end of the part out of the build */
import app.databinding.SelfTestBinding;
import app.databinding.MyIncomeBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemInfoContentBinding;
import databinding.ItemInfoTitleBinding;
import databinding.ItemLabelBinding;
end of the part out of the build */
import app.databinding.ApplyContactBaseBindingImpl;
import app.databinding.LineBinding;
import app.databinding.CardRootBindingImpl;
import app.databinding.UserProfileBindingImpl;
import app.databinding.UserLevelBinding;
import app.databinding.UserProfileBinding3;
import app.databinding.UserInfoBinding2;
import app.databinding.MineMenuBindingImpl;
import app.databinding.MineNoLoginBinding2;
import app.databinding.SingleTextBinding3Impl;
import app.databinding.InviterItemBinding;
import app.databinding.LevelItemBinding;
import app.databinding.PriceTextBindingImpl;
import app.databinding.ItemNetworkStateBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemNetworkStateTimeBinding;
end of the part out of the build */
import app.databinding.ItemNewsBinding;
import app.databinding.ItemNewsGroupBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemNoLocationBinding;
import databinding.ItemOrderAddressBinding;
import databinding.ItemOrderAddressPackageBinding;
import databinding.ItemOrderAddressTypeBinding;
end of the part out of the build */
import app.databinding.OrderItemBinding3;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemOrderDeliveryBinding;
end of the part out of the build */
import app.databinding.OrderItemBinding4;
import app.databinding.CouponBinding;
import app.databinding.OrderInfoCardBindingImpl;
import app.databinding.OrderRefundBaseBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemOrderDetailSpecBinding;
import databinding.ItemOrderHandleBinding;
import app.databinding.ItemOrderHeaderBinding;
import databinding.ItemOrderKeyValueBinding;
import databinding.ItemOrderKeyValueRightBinding;
import databinding.ItemOrderLeaveMessageBinding;
import databinding.ItemOrderLogisticsBinding;
import databinding.ItemOrderLogisticsHeaderBinding;
import databinding.ItemOrderLogisticsPathBinding;
end of the part out of the build */
import app.databinding.RefundProgressBinding2;
import app.databinding.OrderSpecBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemOrderStateBinding;
import databinding.ItemOrderStateDescBinding;
import databinding.ItemOrderTitleContentBinding;
end of the part out of the build */
import app.databinding.ProductItemBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import app.databinding.ItemProductCarNumberBinding;
end of the part out of the build */
import app.databinding.SpecChipBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemProductCategoryBinding;
import databinding.ItemProductCategoryTestBinding;
import databinding.ItemProductEndBinding;
import databinding.ItemProductHomeBinding;
end of the part out of the build */
import app.databinding.ContentTextBindingImpl;
import app.databinding.SpecNumBinding2;
import app.databinding.RefundHeadBinding2;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemSelfTestLoadingContentBinding;
import databinding.ItemSelfTestLoadingEndBinding;
import databinding.ItemSelfTestLoadingTitleBinding;
import databinding.ItemSelfTestQuestionButtonBinding;
import app.databinding.ItemSelfTestQuestionOptionBinding;
import databinding.ItemSelfTestQuestionTitleBinding;
import databinding.ItemSelfTestReportBinding;
import databinding.ItemSelfTestReportButtonBinding;
import databinding.ItemSelfTestReportContentBinding;
import databinding.ItemSelfTestReportHeadBinding;
import databinding.ItemSelfTestReportResultBinding;
import databinding.ItemSelfTestReportShopBinding;
end of the part out of the build */
import app.databinding.ServiceContentBinding2;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemServiceHeadBinding;
import databinding.ItemServiceMapBinding;
end of the part out of the build */
import app.databinding.ChipScrollBinding2;
import app.databinding.ItemShopCardBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemShopCouponBinding;
import databinding.ItemShopCouponSectionBinding;
end of the part out of the build */
import app.databinding.ItemShopDetailCommentBinding;
import app.databinding.ItemShopDetailMoreBinding;
import app.databinding.ItemShopInfoBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemShopKeyValueBinding;
end of the part out of the build */
import app.databinding.ShopBinding2Impl;
import app.databinding.ShopServiceItemBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemShopTimeBinding;
end of the part out of the build */
import app.databinding.ProductSpecItemBinding;
import app.databinding.TeamNumberItemBinding;
import com.torberia.ar.databinding.ItemViewTemplateBindingImpl;
import com.torberia.ar.databinding.ItemViewTemplateMarginRightBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ItemViewTemplateNomarginBinding;
end of the part out of the build */
import app.databinding.WithdrawBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.LayoutItemHomeInfoBinding;
end of the part out of the build */
import app.databinding.LevelActivityBindingImpl;
import app.databinding.LevelFormBinding;
import app.databinding.LevelFragmentBinding;
import app.databinding.LevelListBinding;
import com.torberia.ar.databinding.ActivityTestBindingImpl;
import app.databinding.MainListBinding;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import app.databinding.MainTabsBinding2;
end of the part out of the build */
import app.databinding.MaterialButtonBinding;
import app.databinding.NoticeDialogBinding;
import app.databinding.OkDialogBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.RecyclerBinding2;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import app.databinding.RecyclerBottomBarBinding;
import app.databinding.RecyclerToolbarBinding2;
end of the part out of the build */
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.RefreshListBinding6;
import app.databinding.RefreshRecyclerBinding2;
import app.databinding.RefreshRecyclerBindingImpl;
import app.databinding.SelfTestStepBinding;
import app.databinding.ShareInfoBinding;
import app.databinding.SharePosterBinding;
import app.databinding.ShopTimeBinding3;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import databinding.ShopTimeItemBinding;
import app.databinding.TextInputButtonBinding;
end of the part out of the build */
import app.databinding.TitledActionBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarRecyclerBinding7;
import app.databinding.ToolbarRecyclerBinding8;
import app.databinding.UpdateDialogBindingImpl;
/* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
import app.databinding.UserCardBinding;
end of the part out of the build */
import app.databinding.ViewPagerNavBinding;
import app.databinding.WebContainerBinding;
import app.databinding.WebContainerBinding2;

/**
 * Resolves layouts to binding objects through three tables that must agree with each other.
 * INTERNAL_LAYOUT_ID_LOOKUP maps an R.layout value to a local id from 1 to 229. The switch in
 * getDataBinder maps that local id to the one tag it accepts and to the binding class it
 * constructs. InnerLayoutIdLookup maps a tag back to its R.layout value. InnerBrLookup separately
 * maps ids 0 to 134 to names. All four are static, filled once while their class initializes and
 * only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, never 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an
   * absent key, and getDataBinder treats it as "not handled here". The values only need to be
   * unique and above zero. They run 1 to 229 in the text order of the layout names, and nothing in
   * this class reads that order.
   */
  private static final int LAYOUT_ACTIVITYAR = 1;

  private static final int LAYOUT_ACTIVITYLAUNCH = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYTEST = 4;

  private static final int LAYOUT_ACTIVITYVERSIONUPDATE = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_FRAGMENTABOUT = 7;

  private static final int LAYOUT_FRAGMENTACCOUNTSAFE = 8;

  private static final int LAYOUT_FRAGMENTADDRESSAUTO = 9;

  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 10;

  private static final int LAYOUT_FRAGMENTADDRESSINFO = 11;

  private static final int LAYOUT_FRAGMENTAPPLYSELL = 12;

  private static final int LAYOUT_FRAGMENTAREA = 13;

  private static final int LAYOUT_FRAGMENTBALANCEDETAIL = 14;

  private static final int LAYOUT_FRAGMENTBUSINESSCARD = 15;

  private static final int LAYOUT_FRAGMENTBUSINESSCARDEDIT = 16;

  private static final int LAYOUT_FRAGMENTCHAT = 17;

  private static final int LAYOUT_FRAGMENTCOLLECTPHOTO = 18;

  private static final int LAYOUT_FRAGMENTCOUPON = 19;

  private static final int LAYOUT_FRAGMENTCOUPONEXCHANGE = 20;

  private static final int LAYOUT_FRAGMENTCOUPONSHAREGROUP = 21;

  private static final int LAYOUT_FRAGMENTCOUPONVIEWPAGER = 22;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICE = 23;

  private static final int LAYOUT_FRAGMENTDIALOGAPPLYSUCCESS = 24;

  private static final int LAYOUT_FRAGMENTDIALOGCOUPONLOGIN = 25;

  private static final int LAYOUT_FRAGMENTDIALOGCOUPONSHARE = 26;

  private static final int LAYOUT_FRAGMENTDIALOGEXCHANGECONFIRM = 27;

  private static final int LAYOUT_FRAGMENTDIALOGIMAGEPREVIEW = 28;

  private static final int LAYOUT_FRAGMENTDIALOGINFOCHOOSE = 29;

  /**
   * Numbered directly after LAYOUT_FRAGMENTDIALOGINFOCHOOSE because "fragment_dialog_info_choose"
   * is a prefix of "fragment_dialog_info_choose2", and a prefix sorts first in text order.
   */
  private static final int LAYOUT_FRAGMENTDIALOGINFOCHOOSE2 = 30;

  private static final int LAYOUT_FRAGMENTDIALOGINVITEPOSTER = 31;

  private static final int LAYOUT_FRAGMENTDIALOGPRIVACYAGREEMENT = 32;

  private static final int LAYOUT_FRAGMENTDIALOGSHARE = 33;

  private static final int LAYOUT_FRAGMENTDIALOGSHOPSHARE = 34;

  private static final int LAYOUT_FRAGMENTDIALOGSHOPTIME = 35;

  private static final int LAYOUT_FRAGMENTDIALOGVERSIONUPDATE = 36;

  private static final int LAYOUT_FRAGMENTDISTRICT = 37;

  private static final int LAYOUT_FRAGMENTEDITNAME = 38;

  private static final int LAYOUT_FRAGMENTEXCHANGECOUPON = 39;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTHOMEVIEWPAGER = 42;

  private static final int LAYOUT_FRAGMENTIDCERT = 43;

  private static final int LAYOUT_FRAGMENTIDENTITY = 44;

  private static final int LAYOUT_FRAGMENTINCOMEDETAIL = 45;

  private static final int LAYOUT_FRAGMENTINVITEPOSTER = 46;

  private static final int LAYOUT_FRAGMENTKNOWTEST = 47;

  private static final int LAYOUT_FRAGMENTMINE = 48;

  private static final int LAYOUT_FRAGMENTMYINCOME = 49;

  private static final int LAYOUT_FRAGMENTMYINVITE = 50;

  private static final int LAYOUT_FRAGMENTMYLEVEL = 51;

  private static final int LAYOUT_FRAGMENTORDER = 52;

  private static final int LAYOUT_FRAGMENTORDERCHOOSESHOP = 53;

  private static final int LAYOUT_FRAGMENTORDERCONFIRM = 54;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 55;

  private static final int LAYOUT_FRAGMENTORDERDETAILBAK = 56;

  private static final int LAYOUT_FRAGMENTORDERLOGISTICS = 57;

  private static final int LAYOUT_FRAGMENTORDERPHYSICAL = 58;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALDETAIL = 59;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALPAY = 60;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALPAYSUCCESS = 61;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALREFUND = 62;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALREFUNDDELIVERY = 63;

  private static final int LAYOUT_FRAGMENTORDERPHYSICALVIEWPAGER = 64;

  private static final int LAYOUT_FRAGMENTORDERREFUND = 65;

  private static final int LAYOUT_FRAGMENTORDERREFUNDPROGRESS = 66;

  private static final int LAYOUT_FRAGMENTORDERREFUNDPROGRESSBAK = 67;

  private static final int LAYOUT_FRAGMENTORDERVIEWPAGER = 68;

  private static final int LAYOUT_FRAGMENTPAYSUCCESS = 69;

  private static final int LAYOUT_FRAGMENTPERSONAL = 70;

  private static final int LAYOUT_FRAGMENTPERSONALDATA = 71;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 72;

  private static final int LAYOUT_FRAGMENTPHOTOVIEW = 73;

  private static final int LAYOUT_FRAGMENTPRODUCT = 74;

  private static final int LAYOUT_FRAGMENTPRODUCTCOUPON = 75;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 76;

  private static final int LAYOUT_FRAGMENTPRODUCTSPEC = 77;

  private static final int LAYOUT_FRAGMENTSCAN = 78;

  private static final int LAYOUT_FRAGMENTSCANRESULT = 79;

  private static final int LAYOUT_FRAGMENTSELFTESTLOADING = 80;

  private static final int LAYOUT_FRAGMENTSELFTESTQUESTION = 81;

  private static final int LAYOUT_FRAGMENTSELFTESTREPORT = 82;

  private static final int LAYOUT_FRAGMENTSELFTESTRESULT = 83;

  private static final int LAYOUT_FRAGMENTSELFTESTWEBVIEW = 84;

  private static final int LAYOUT_FRAGMENTSERVICECARDBOOK = 85;

  private static final int LAYOUT_FRAGMENTSERVICECARDPAY = 86;

  private static final int LAYOUT_FRAGMENTSERVICECARDPAYSUCCESS = 87;

  private static final int LAYOUT_FRAGMENTSERVICECONTENT = 88;

  private static final int LAYOUT_FRAGMENTSETTING = 89;

  private static final int LAYOUT_FRAGMENTSHOPBOOK = 90;

  private static final int LAYOUT_FRAGMENTSHOPBOOKPAY = 91;

  private static final int LAYOUT_FRAGMENTSHOPBOOKUSER = 92;

  private static final int LAYOUT_FRAGMENTSHOPCOMMENT = 93;

  private static final int LAYOUT_FRAGMENTSHOPCOUPON = 94;

  private static final int LAYOUT_FRAGMENTSHOPDETAIL = 95;

  private static final int LAYOUT_FRAGMENTSHOPENV = 96;

  private static final int LAYOUT_FRAGMENTSHOPENVVIEWPAGER = 97;

  private static final int LAYOUT_FRAGMENTSHOPINTRO = 98;

  private static final int LAYOUT_FRAGMENTSHOPLOCATION = 99;

  private static final int LAYOUT_FRAGMENTSHOPMAP = 100;

  private static final int LAYOUT_FRAGMENTSHOPSERVICEDETAIL = 101;

  /**
   * fragment_shop_time (102) comes before fragment_shopping_cart (103). After the shared
   * "fragment_shop", the next characters are '_' (0x5F) and 'p' (0x70), and '_' is smaller.
   * Renaming or adding a layout does not require renumbering the others. Only uniqueness and a
   * value above zero matter.
   */
  private static final int LAYOUT_FRAGMENTSHOPTIME = 102;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 103;

  private static final int LAYOUT_FRAGMENTTEAMNUMBER = 104;

  private static final int LAYOUT_FRAGMENTTOPUP = 105;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 106;

  private static final int LAYOUT_FRAGMENTWALLET = 107;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 108;

  private static final int LAYOUT_FRAGMENTWITHDRAWACCOUNT = 109;

  private static final int LAYOUT_FRAGMENTWITHDRAWAPPLY = 110;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 111;

  /**
   * hotkey_item (112) falls between the fragment_ names and the item_ names because the numbering
   * follows the text order of the names, not the kind of screen.
   */
  private static final int LAYOUT_HOTKEYITEM = 112;

  private static final int LAYOUT_ITEMADDRESSAUTO = 113;

  private static final int LAYOUT_ITEMADDRESSEMPTY = 114;

  private static final int LAYOUT_ITEMADDRESSINFO = 115;

  private static final int LAYOUT_ITEMAPPLYQUESTIONMULTI = 116;

  private static final int LAYOUT_ITEMAPPLYQUESTIONSINGLE = 117;

  private static final int LAYOUT_ITEMAPPLYSUBMIT = 118;

  private static final int LAYOUT_ITEMBALANCEDETAIL = 119;

  private static final int LAYOUT_ITEMBOOKADDUSER = 120;

  private static final int LAYOUT_ITEMBOOKUSER = 121;

  private static final int LAYOUT_ITEMBUSINESSCARD = 122;

  private static final int LAYOUT_ITEMCATEGORY = 123;

  private static final int LAYOUT_ITEMCOMMENTHEAD = 124;

  private static final int LAYOUT_ITEMCOUPON = 125;

  private static final int LAYOUT_ITEMCOUPONCARD = 126;

  private static final int LAYOUT_ITEMCOUPONTYPE = 127;

  private static final int LAYOUT_ITEMCREATEORDER = 128;

  private static final int LAYOUT_ITEMDISTRICT = 129;

  private static final int LAYOUT_ITEMEMPTY = 130;

  private static final int LAYOUT_ITEMEMPTYCOMMON = 131;

  private static final int LAYOUT_ITEMEMPTYCOMMONSHOPTIME = 132;

  private static final int LAYOUT_ITEMERROR = 133;

  private static final int LAYOUT_ITEMEXCHANGECOUPON = 134;

  private static final int LAYOUT_ITEMFEEDBACKIMAGE = 135;

  private static final int LAYOUT_ITEMHOMEHEAD = 136;

  private static final int LAYOUT_ITEMHOMEPRODUCTEND = 137;

  private static final int LAYOUT_ITEMHOMESELFTEST = 138;

  private static final int LAYOUT_ITEMINCOMEDETAIL = 139;

  private static final int LAYOUT_ITEMINFOCONTENT = 140;

  private static final int LAYOUT_ITEMINFOTITLE = 141;

  private static final int LAYOUT_ITEMLABEL = 142;

  private static final int LAYOUT_ITEMLEVELAPPLYHEAD = 143;

  private static final int LAYOUT_ITEMLINE = 144;

  private static final int LAYOUT_ITEMMINEACTIONBUTTON = 145;

  private static final int LAYOUT_ITEMMINELEVEL1 = 146;

  /**
   * This constant sits between LEVEL1 and LEVEL2 because the names are numbered in text order.
   * "item_mine_level_11" comes before "item_mine_level_2" when compared character by character,
   * since '1' is less than '2'. The value 147 is only an identifier and bears no relation to the
   * 11 in the name.
   */
  private static final int LAYOUT_ITEMMINELEVEL11 = 147;

  private static final int LAYOUT_ITEMMINELEVEL2 = 148;

  private static final int LAYOUT_ITEMMINELEVEL3 = 149;

  private static final int LAYOUT_ITEMMINEMENU = 150;

  private static final int LAYOUT_ITEMMINENOLOGIN = 151;

  private static final int LAYOUT_ITEMMYINCOMEMENU = 152;

  private static final int LAYOUT_ITEMMYINVITE = 153;

  private static final int LAYOUT_ITEMMYLEVEL = 154;

  private static final int LAYOUT_ITEMMYLEVELDESC = 155;

  private static final int LAYOUT_ITEMNETWORKSTATE = 156;

  private static final int LAYOUT_ITEMNETWORKSTATETIME = 157;

  private static final int LAYOUT_ITEMNEWS = 158;

  private static final int LAYOUT_ITEMNEWSGROUP = 159;

  private static final int LAYOUT_ITEMNOLOCATION = 160;

  private static final int LAYOUT_ITEMORDER = 161;

  private static final int LAYOUT_ITEMORDERADDRESS = 162;

  private static final int LAYOUT_ITEMORDERADDRESSPACKAGE = 163;

  private static final int LAYOUT_ITEMORDERADDRESSTYPE = 164;

  private static final int LAYOUT_ITEMORDERDELIVERY = 165;

  private static final int LAYOUT_ITEMORDERDETAIL = 166;

  private static final int LAYOUT_ITEMORDERDETAILGROUP = 167;

  private static final int LAYOUT_ITEMORDERDETAILINFO = 168;

  private static final int LAYOUT_ITEMORDERDETAILRULE = 169;

  private static final int LAYOUT_ITEMORDERDETAILSPEC = 170;

  private static final int LAYOUT_ITEMORDERHANDLE = 171;

  private static final int LAYOUT_ITEMORDERHEADER = 172;

  private static final int LAYOUT_ITEMORDERKEYVALUE = 173;

  private static final int LAYOUT_ITEMORDERKEYVALUERIGHT = 174;

  private static final int LAYOUT_ITEMORDERLEAVEMESSAGE = 175;

  private static final int LAYOUT_ITEMORDERLOGISTICS = 176;

  private static final int LAYOUT_ITEMORDERLOGISTICSHEADER = 177;

  private static final int LAYOUT_ITEMORDERLOGISTICSPATH = 178;

  private static final int LAYOUT_ITEMORDERREFUNDPROGRESS = 179;

  private static final int LAYOUT_ITEMORDERSPEC = 180;

  private static final int LAYOUT_ITEMORDERSTATE = 181;

  private static final int LAYOUT_ITEMORDERSTATEDESC = 182;

  private static final int LAYOUT_ITEMORDERTITLECONTENT = 183;

  private static final int LAYOUT_ITEMPRODUCT = 184;

  private static final int LAYOUT_ITEMPRODUCTCARNUMBER = 185;

  private static final int LAYOUT_ITEMPRODUCTCARSPEC = 186;

  private static final int LAYOUT_ITEMPRODUCTCATEGORY = 187;

  private static final int LAYOUT_ITEMPRODUCTCATEGORYTEST = 188;

  private static final int LAYOUT_ITEMPRODUCTEND = 189;

  private static final int LAYOUT_ITEMPRODUCTHOME = 190;

  private static final int LAYOUT_ITEMPRODUCTSPECGROUP = 191;

  private static final int LAYOUT_ITEMPRODUCTSPECNUM = 192;

  private static final int LAYOUT_ITEMREFUNDHEAD = 193;

  private static final int LAYOUT_ITEMSELFTESTLOADINGCONTENT = 194;

  private static final int LAYOUT_ITEMSELFTESTLOADINGEND = 195;

  private static final int LAYOUT_ITEMSELFTESTLOADINGTITLE = 196;

  private static final int LAYOUT_ITEMSELFTESTQUESTIONBUTTON = 197;

  private static final int LAYOUT_ITEMSELFTESTQUESTIONOPTION = 198;

  private static final int LAYOUT_ITEMSELFTESTQUESTIONTITLE = 199;

  private static final int LAYOUT_ITEMSELFTESTREPORT = 200;

  private static final int LAYOUT_ITEMSELFTESTREPORTBUTTON = 201;

  private static final int LAYOUT_ITEMSELFTESTREPORTCONTENT = 202;

  private static final int LAYOUT_ITEMSELFTESTREPORTHEAD = 203;

  private static final int LAYOUT_ITEMSELFTESTREPORTRESULT = 204;

  private static final int LAYOUT_ITEMSELFTESTREPORTSHOP = 205;

  private static final int LAYOUT_ITEMSERVICECONTENT = 206;

  private static final int LAYOUT_ITEMSERVICEHEAD = 207;

  private static final int LAYOUT_ITEMSERVICEMAP = 208;

  private static final int LAYOUT_ITEMSERVICETYPEHEAD = 209;

  private static final int LAYOUT_ITEMSHOPCARD = 210;

  private static final int LAYOUT_ITEMSHOPCOUPON = 211;

  private static final int LAYOUT_ITEMSHOPCOUPONSECTION = 212;

  private static final int LAYOUT_ITEMSHOPDETAILCOMMENT = 213;

  private static final int LAYOUT_ITEMSHOPDETAILMORE = 214;

  private static final int LAYOUT_ITEMSHOPINFO = 215;

  private static final int LAYOUT_ITEMSHOPKEYVALUE = 216;

  private static final int LAYOUT_ITEMSHOPMAP = 217;

  private static final int LAYOUT_ITEMSHOPMAPALWAYS = 218;

  private static final int LAYOUT_ITEMSHOPMAPSEARCH = 219;

  private static final int LAYOUT_ITEMSHOPSERVICE = 220;

  private static final int LAYOUT_ITEMSHOPTIME = 221;

  private static final int LAYOUT_ITEMSHOPPINGCART = 222;

  private static final int LAYOUT_ITEMTEAMNUMBER = 223;

  private static final int LAYOUT_ITEMVIEWTEMPLATE = 224;

  private static final int LAYOUT_ITEMVIEWTEMPLATEMARGINRIGHT = 225;

  private static final int LAYOUT_ITEMVIEWTEMPLATENOMARGIN = 226;

  private static final int LAYOUT_ITEMWITHDRAW = 227;

  private static final int LAYOUT_LAYOUTITEMHOMEINFO = 228;

  /**
   * The highest local id is 229, which matches the SparseIntArray capacity and the number of
   * switch cases. A new layout can take 230. The capacities of 229 would then only be starting
   * sizes, and the tables would still grow as needed.
   */
  private static final int LAYOUT_SHOPTIMEITEM = 229;

  // Maps layout resource ids to the local ids handled by getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(229);

  static {
    // This static block runs when DataBinderMapperImpl is initialized, before any getDataBinder
    // call can read the table. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these puts has no effect on lookups. The capacity of 229 equals the
    // number of puts, so the array is filled without growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_update, LAYOUT_ACTIVITYVERSIONUPDATE);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_safe, LAYOUT_FRAGMENTACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_auto, LAYOUT_FRAGMENTADDRESSAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_info, LAYOUT_FRAGMENTADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_sell, LAYOUT_FRAGMENTAPPLYSELL);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_detail, LAYOUT_FRAGMENTBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_card, LAYOUT_FRAGMENTBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_card_edit, LAYOUT_FRAGMENTBUSINESSCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_photo, LAYOUT_FRAGMENTCOLLECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_exchange, LAYOUT_FRAGMENTCOUPONEXCHANGE);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_share_group, LAYOUT_FRAGMENTCOUPONSHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_view_pager, LAYOUT_FRAGMENTCOUPONVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_service, LAYOUT_FRAGMENTCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_apply_success, LAYOUT_FRAGMENTDIALOGAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_coupon_login, LAYOUT_FRAGMENTDIALOGCOUPONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_coupon_share, LAYOUT_FRAGMENTDIALOGCOUPONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exchange_confirm, LAYOUT_FRAGMENTDIALOGEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_image_preview, LAYOUT_FRAGMENTDIALOGIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_info_choose, LAYOUT_FRAGMENTDIALOGINFOCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_info_choose2, LAYOUT_FRAGMENTDIALOGINFOCHOOSE2);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_invite_poster, LAYOUT_FRAGMENTDIALOGINVITEPOSTER);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_privacy_agreement, LAYOUT_FRAGMENTDIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_share, LAYOUT_FRAGMENTDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_shop_share, LAYOUT_FRAGMENTDIALOGSHOPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_shop_time, LAYOUT_FRAGMENTDIALOGSHOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_version_update, LAYOUT_FRAGMENTDIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_district, LAYOUT_FRAGMENTDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_name, LAYOUT_FRAGMENTEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_coupon, LAYOUT_FRAGMENTEXCHANGECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_view_pager, LAYOUT_FRAGMENTHOMEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_id_cert, LAYOUT_FRAGMENTIDCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity, LAYOUT_FRAGMENTIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_detail, LAYOUT_FRAGMENTINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_poster, LAYOUT_FRAGMENTINVITEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_know_test, LAYOUT_FRAGMENTKNOWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_income, LAYOUT_FRAGMENTMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_invite, LAYOUT_FRAGMENTMYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_level, LAYOUT_FRAGMENTMYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_choose_shop, LAYOUT_FRAGMENTORDERCHOOSESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_confirm, LAYOUT_FRAGMENTORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_bak, LAYOUT_FRAGMENTORDERDETAILBAK);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_logistics, LAYOUT_FRAGMENTORDERLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical, LAYOUT_FRAGMENTORDERPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_detail, LAYOUT_FRAGMENTORDERPHYSICALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_pay, LAYOUT_FRAGMENTORDERPHYSICALPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_pay_success, LAYOUT_FRAGMENTORDERPHYSICALPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_refund, LAYOUT_FRAGMENTORDERPHYSICALREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_refund_delivery, LAYOUT_FRAGMENTORDERPHYSICALREFUNDDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_physical_view_pager, LAYOUT_FRAGMENTORDERPHYSICALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund, LAYOUT_FRAGMENTORDERREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_progress, LAYOUT_FRAGMENTORDERREFUNDPROGRESS);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_refund_progress_bak, LAYOUT_FRAGMENTORDERREFUNDPROGRESSBAK);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_view_pager, LAYOUT_FRAGMENTORDERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_success, LAYOUT_FRAGMENTPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_data, LAYOUT_FRAGMENTPERSONALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_view, LAYOUT_FRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_coupon, LAYOUT_FRAGMENTPRODUCTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_spec, LAYOUT_FRAGMENTPRODUCTSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_result, LAYOUT_FRAGMENTSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_loading, LAYOUT_FRAGMENTSELFTESTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_question, LAYOUT_FRAGMENTSELFTESTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_report, LAYOUT_FRAGMENTSELFTESTREPORT);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_result, LAYOUT_FRAGMENTSELFTESTRESULT);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_self_test_webview, LAYOUT_FRAGMENTSELFTESTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_card_book, LAYOUT_FRAGMENTSERVICECARDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_card_pay, LAYOUT_FRAGMENTSERVICECARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_card_pay_success, LAYOUT_FRAGMENTSERVICECARDPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_content, LAYOUT_FRAGMENTSERVICECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_book, LAYOUT_FRAGMENTSHOPBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_book_pay, LAYOUT_FRAGMENTSHOPBOOKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_book_user, LAYOUT_FRAGMENTSHOPBOOKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_comment, LAYOUT_FRAGMENTSHOPCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_coupon, LAYOUT_FRAGMENTSHOPCOUPON);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_detail, LAYOUT_FRAGMENTSHOPDETAIL);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_env, LAYOUT_FRAGMENTSHOPENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_env_view_pager, LAYOUT_FRAGMENTSHOPENVVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_intro, LAYOUT_FRAGMENTSHOPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_location, LAYOUT_FRAGMENTSHOPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_map, LAYOUT_FRAGMENTSHOPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_service_detail, LAYOUT_FRAGMENTSHOPSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_time, LAYOUT_FRAGMENTSHOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_number, LAYOUT_FRAGMENTTEAMNUMBER);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_up, LAYOUT_FRAGMENTTOPUP);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_account, LAYOUT_FRAGMENTWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_apply, LAYOUT_FRAGMENTWITHDRAWAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotkey_item, LAYOUT_HOTKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_auto, LAYOUT_ITEMADDRESSAUTO);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_empty, LAYOUT_ITEMADDRESSEMPTY);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_info, LAYOUT_ITEMADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_question_multi, LAYOUT_ITEMAPPLYQUESTIONMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_question_single, LAYOUT_ITEMAPPLYQUESTIONSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_submit, LAYOUT_ITEMAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance_detail, LAYOUT_ITEMBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_add_user, LAYOUT_ITEMBOOKADDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_user, LAYOUT_ITEMBOOKUSER);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_card, LAYOUT_ITEMBUSINESSCARD);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_head, LAYOUT_ITEMCOMMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_card, LAYOUT_ITEMCOUPONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_type, LAYOUT_ITEMCOUPONTYPE);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_order, LAYOUT_ITEMCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_district, LAYOUT_ITEMDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_common, LAYOUT_ITEMEMPTYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_common_shop_time, LAYOUT_ITEMEMPTYCOMMONSHOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error, LAYOUT_ITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_coupon, LAYOUT_ITEMEXCHANGECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image, LAYOUT_ITEMFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_head, LAYOUT_ITEMHOMEHEAD);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product_end, LAYOUT_ITEMHOMEPRODUCTEND);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_self_test, LAYOUT_ITEMHOMESELFTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_detail, LAYOUT_ITEMINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_content, LAYOUT_ITEMINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_title, LAYOUT_ITEMINFOTITLE);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_apply_head, LAYOUT_ITEMLEVELAPPLYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_action_button, LAYOUT_ITEMMINEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_level_1, LAYOUT_ITEMMINELEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_level_11, LAYOUT_ITEMMINELEVEL11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_level_2, LAYOUT_ITEMMINELEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_level_3, LAYOUT_ITEMMINELEVEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_menu, LAYOUT_ITEMMINEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_no_login, LAYOUT_ITEMMINENOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_income_menu, LAYOUT_ITEMMYINCOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_invite, LAYOUT_ITEMMYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_level, LAYOUT_ITEMMYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_level_desc, LAYOUT_ITEMMYLEVELDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state_time, LAYOUT_ITEMNETWORKSTATETIME);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_group, LAYOUT_ITEMNEWSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_location, LAYOUT_ITEMNOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_address, LAYOUT_ITEMORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_address_package, LAYOUT_ITEMORDERADDRESSPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_address_type, LAYOUT_ITEMORDERADDRESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_delivery, LAYOUT_ITEMORDERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_group, LAYOUT_ITEMORDERDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_info, LAYOUT_ITEMORDERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_rule, LAYOUT_ITEMORDERDETAILRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail_spec, LAYOUT_ITEMORDERDETAILSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_handle, LAYOUT_ITEMORDERHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_header, LAYOUT_ITEMORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_key_value, LAYOUT_ITEMORDERKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_key_value_right, LAYOUT_ITEMORDERKEYVALUERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_leave_message, LAYOUT_ITEMORDERLEAVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_logistics, LAYOUT_ITEMORDERLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_logistics_header, LAYOUT_ITEMORDERLOGISTICSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_logistics_path, LAYOUT_ITEMORDERLOGISTICSPATH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_refund_progress, LAYOUT_ITEMORDERREFUNDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_spec, LAYOUT_ITEMORDERSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_state, LAYOUT_ITEMORDERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_state_desc, LAYOUT_ITEMORDERSTATEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_title_content, LAYOUT_ITEMORDERTITLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, LAYOUT_ITEMPRODUCT);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_car_number, LAYOUT_ITEMPRODUCTCARNUMBER);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_car_spec, LAYOUT_ITEMPRODUCTCARSPEC);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_category, LAYOUT_ITEMPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_category_test, LAYOUT_ITEMPRODUCTCATEGORYTEST);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_end, LAYOUT_ITEMPRODUCTEND);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_home, LAYOUT_ITEMPRODUCTHOME);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_spec_group, LAYOUT_ITEMPRODUCTSPECGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_spec_num, LAYOUT_ITEMPRODUCTSPECNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refund_head, LAYOUT_ITEMREFUNDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_loading_content, LAYOUT_ITEMSELFTESTLOADINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_loading_end, LAYOUT_ITEMSELFTESTLOADINGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_loading_title, LAYOUT_ITEMSELFTESTLOADINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_question_button, LAYOUT_ITEMSELFTESTQUESTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_question_option, LAYOUT_ITEMSELFTESTQUESTIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_question_title, LAYOUT_ITEMSELFTESTQUESTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report, LAYOUT_ITEMSELFTESTREPORT);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report_button, LAYOUT_ITEMSELFTESTREPORTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report_content, LAYOUT_ITEMSELFTESTREPORTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report_head, LAYOUT_ITEMSELFTESTREPORTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report_result, LAYOUT_ITEMSELFTESTREPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_self_test_report_shop, LAYOUT_ITEMSELFTESTREPORTSHOP);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_content, LAYOUT_ITEMSERVICECONTENT);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_head, LAYOUT_ITEMSERVICEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_map, LAYOUT_ITEMSERVICEMAP);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_type_head, LAYOUT_ITEMSERVICETYPEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_card, LAYOUT_ITEMSHOPCARD);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_coupon, LAYOUT_ITEMSHOPCOUPON);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_coupon_section, LAYOUT_ITEMSHOPCOUPONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_detail_comment, LAYOUT_ITEMSHOPDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_detail_more, LAYOUT_ITEMSHOPDETAILMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_info, LAYOUT_ITEMSHOPINFO);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_key_value, LAYOUT_ITEMSHOPKEYVALUE);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_map, LAYOUT_ITEMSHOPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_map_always, LAYOUT_ITEMSHOPMAPALWAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_map_search, LAYOUT_ITEMSHOPMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_service, LAYOUT_ITEMSHOPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_time, LAYOUT_ITEMSHOPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart, LAYOUT_ITEMSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_number, LAYOUT_ITEMTEAMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_template, LAYOUT_ITEMVIEWTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_template_margin_right, LAYOUT_ITEMVIEWTEMPLATEMARGINRIGHT);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_template_nomargin, LAYOUT_ITEMVIEWTEMPLATENOMARGIN);
    end of the part out of the build */
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_info, LAYOUT_LAYOUTITEMHOMEINFO);
    end of the part out of the build */
    // The 229th put, which fills the capacity passed to the SparseIntArray exactly.
    /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_time_item, LAYOUT_SHOPTIMEITEM);
    end of the part out of the build */
  }

  /**
   * Builds the binding for a single inflated root view. There are three outcomes. A layoutId not
   * listed here returns null. A listed layout whose root view carries exactly the expected tag
   * returns a newly constructed binding. A listed layout with an absent or different tag throws.
   * Each successful call creates a new binding object; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each R.layout value maps to at most one local id. A second put with the same key in the
    // static block would overwrite the first, leaving only the later case reachable for that
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold. That is why every LAYOUT_ constant
    // starts at 1. A layoutId this class does not list yields 0, skips the tag check entirely and
    // falls through to the final return null. So only the 229 layouts listed here can raise the
    // tag errors below.
    if(localizedLayoutId > 0) {
      // Only the root view's tag chooses the outcome. Tags on child views play no part here.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException, not IllegalArgumentException. A caller that catches
      // only IllegalArgumentException for a wrong tag will not catch a missing one. The check runs
      // before the switch, so every case below can rely on a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag against one fixed string and then either returns or throws, so
      // no case falls through to the next. The braces give each case its own scope.
      switch(localizedLayoutId) {
        // The class each case constructs is fixed in that case alone; here, activity_ar builds
        // ArLoadingBinding. Changing which binding class a layout gets means editing its case. The
        // tag string and the three lookup tables stay as they are.
        case  LAYOUT_ACTIVITYAR: {
          // The literal sits on the left, so the comparison needs no cast and no null test. A tag
          // that is not a String, such as an Integer stored with setTag, compares false and
          // reaches the exception below. Matching is exact: the "layout/" prefix, the layout name
          // and the "_0" suffix all have to be present, in the same case.
          if ("layout/activity_ar_0".equals(tag)) {
            return new ArLoadingBinding(component, view);
          }
          // Thrown when the tag is present but names another layout or carries another suffix. For
          // example, a view tagged "layout/item_line_1" passed with R.layout.item_line gets "The
          // tag for item_line is invalid. Received: layout/item_line_1". The message uses the bare
          // layout name, without the prefix or the suffix.
          throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainTabsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ACTIVITYVERSIONUPDATE: {
          if ("layout/activity_version_update_0".equals(tag)) {
            return new ActivityVersionUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_update is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new MainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSAFE: {
          if ("layout/fragment_account_safe_0".equals(tag)) {
            return new ToolbarRecyclerBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSAUTO: {
          if ("layout/fragment_address_auto_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSEDIT: {
          if ("layout/fragment_address_edit_0".equals(tag)) {
            return new AddressEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSINFO: {
          if ("layout/fragment_address_info_0".equals(tag)) {
            return new ClickListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYSELL: {
          if ("layout/fragment_apply_sell_0".equals(tag)) {
            return new ToolbarRecyclerBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_sell is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTAREA: {
          if ("layout/fragment_area_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTBALANCEDETAIL: {
          if ("layout/fragment_balance_detail_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSCARD: {
          if ("layout/fragment_business_card_0".equals(tag)) {
            return new LevelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSCARDEDIT: {
          if ("layout/fragment_business_card_edit_0".equals(tag)) {
            return new LevelFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_card_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new ChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTPHOTO: {
          if ("layout/fragment_collect_photo_0".equals(tag)) {
            return new SelfTestStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTCOUPONEXCHANGE: {
          if ("layout/fragment_coupon_exchange_0".equals(tag)) {
            return new TextInputButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_exchange is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTCOUPONSHAREGROUP: {
          if ("layout/fragment_coupon_share_group_0".equals(tag)) {
            return new RefreshListBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONVIEWPAGER: {
          if ("layout/fragment_coupon_view_pager_0".equals(tag)) {
            return new FragmentCouponViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICE: {
          if ("layout/fragment_customer_service_0".equals(tag)) {
            return new ShareInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGAPPLYSUCCESS: {
          if ("layout/fragment_dialog_apply_success_0".equals(tag)) {
            return new OkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOUPONLOGIN: {
          if ("layout/fragment_dialog_coupon_login_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_coupon_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOUPONSHARE: {
          if ("layout/fragment_dialog_coupon_share_0".equals(tag)) {
            return new MaterialButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_coupon_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEXCHANGECONFIRM: {
          if ("layout/fragment_dialog_exchange_confirm_0".equals(tag)) {
            return new CouponExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_exchange_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGIMAGEPREVIEW: {
          if ("layout/fragment_dialog_image_preview_0".equals(tag)) {
            return new NoticeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGINFOCHOOSE: {
          if ("layout/fragment_dialog_info_choose_0".equals(tag)) {
            return null; // inflated without a binding
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_info_choose is invalid. Received: " + tag);
        }
        // fragment_dialog_info_choose2 has its own local id, 30, and its own tag. Its tag differs
        // from fragment_dialog_info_choose's only by the "2" before "_0". Exact matching keeps the
        // two dialogs from being bound with each other's class.
        case  LAYOUT_FRAGMENTDIALOGINFOCHOOSE2: {
          if ("layout/fragment_dialog_info_choose2_0".equals(tag)) {
            return null; // inflated without a binding
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_info_choose2 is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTDIALOGINVITEPOSTER: {
          if ("layout/fragment_dialog_invite_poster_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_invite_poster is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTDIALOGPRIVACYAGREEMENT: {
          if ("layout/fragment_dialog_privacy_agreement_0".equals(tag)) {
            return new AgreementBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSHARE: {
          if ("layout/fragment_dialog_share_0".equals(tag)) {
            return new RecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSHOPSHARE: {
          if ("layout/fragment_dialog_shop_share_0".equals(tag)) {
            return new TitledActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_shop_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSHOPTIME: {
          if ("layout/fragment_dialog_shop_time_0".equals(tag)) {
            return new ShopTimeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_shop_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGVERSIONUPDATE: {
          if ("layout/fragment_dialog_version_update_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_version_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRICT: {
          if ("layout/fragment_district_0".equals(tag)) {
            return new ListToolbarBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_district is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNAME: {
          if ("layout/fragment_edit_name_0".equals(tag)) {
            return new CheckoutFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGECOUPON: {
          if ("layout/fragment_exchange_coupon_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEVIEWPAGER: {
          if ("layout/fragment_home_view_pager_0".equals(tag)) {
            return new ViewPagerNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDCERT: {
          if ("layout/fragment_id_cert_0".equals(tag)) {
            return new WebContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITY: {
          if ("layout/fragment_identity_0".equals(tag)) {
            return new EditLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMEDETAIL: {
          if ("layout/fragment_income_detail_0".equals(tag)) {
            return new LevelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEPOSTER: {
          if ("layout/fragment_invite_poster_0".equals(tag)) {
            return new SharePosterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWTEST: {
          if ("layout/fragment_know_test_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_know_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new RefreshRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINCOME: {
          if ("layout/fragment_my_income_0".equals(tag)) {
            return new LevelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINVITE: {
          if ("layout/fragment_my_invite_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLEVEL: {
          if ("layout/fragment_my_level_0".equals(tag)) {
            return new RecyclerToolbarBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCHOOSESHOP: {
          if ("layout/fragment_order_choose_shop_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_choose_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCONFIRM: {
          if ("layout/fragment_order_confirm_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new OrderDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        // fragment_order_detail_bak is a separate layout with id 56 and its own tag. A view from
        // it passed with R.layout.fragment_order_detail fails the check in case 55 and throws,
        // rather than being bound as that layout.
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTORDERDETAILBAK: {
          if ("layout/fragment_order_detail_bak_0".equals(tag)) {
            return new FragmentOrderDetailBakBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail_bak is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTORDERLOGISTICS: {
          if ("layout/fragment_order_logistics_0".equals(tag)) {
            return new ToolbarListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICAL: {
          if ("layout/fragment_order_physical_0".equals(tag)) {
            return new RefreshListBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALDETAIL: {
          if ("layout/fragment_order_physical_detail_0".equals(tag)) {
            return new PhysicalOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALPAY: {
          if ("layout/fragment_order_physical_pay_0".equals(tag)) {
            return new PhysicalOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALPAYSUCCESS: {
          if ("layout/fragment_order_physical_pay_success_0".equals(tag)) {
            return new ButtonBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALREFUND: {
          if ("layout/fragment_order_physical_refund_0".equals(tag)) {
            return new RefundApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALREFUNDDELIVERY: {
          if ("layout/fragment_order_physical_refund_delivery_0".equals(tag)) {
            return new CoordinatorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_refund_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPHYSICALVIEWPAGER: {
          if ("layout/fragment_order_physical_view_pager_0".equals(tag)) {
            return new ViewPagerTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_physical_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERREFUND: {
          if ("layout/fragment_order_refund_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERREFUNDPROGRESS: {
          if ("layout/fragment_order_refund_progress_0".equals(tag)) {
            return new ToolbarListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_refund_progress is invalid. Received: " + tag);
        }
        // As with the detail pair above, fragment_order_refund_progress_bak (67) and
        // fragment_order_refund_progress (66) each accept only their own tag.
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTORDERREFUNDPROGRESSBAK: {
          if ("layout/fragment_order_refund_progress_bak_0".equals(tag)) {
            return new FragmentOrderRefundProgressBakBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_refund_progress_bak is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTORDERVIEWPAGER: {
          if ("layout/fragment_order_view_pager_0".equals(tag)) {
            return new OrderTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSUCCESS: {
          if ("layout/fragment_pay_success_0".equals(tag)) {
            return new IconToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new ShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDATA: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new UserInfoFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new AddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEW: {
          if ("layout/fragment_photo_view_0".equals(tag)) {
            return new PhotoPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTCOUPON: {
          if ("layout/fragment_product_coupon_0".equals(tag)) {
            return new RefreshListBinding7Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new ProductDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSPEC: {
          if ("layout/fragment_product_spec_0".equals(tag)) {
            return new SignChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANRESULT: {
          if ("layout/fragment_scan_result_0".equals(tag)) {
            return new ResultActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTESTLOADING: {
          if ("layout/fragment_self_test_loading_0".equals(tag)) {
            return new RecyclerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTESTQUESTION: {
          if ("layout/fragment_self_test_question_0".equals(tag)) {
            return new ToolbarRecyclerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFTESTREPORT: {
          if ("layout/fragment_self_test_report_0".equals(tag)) {
            return new RecyclerToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_report is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTSELFTESTRESULT: {
          if ("layout/fragment_self_test_result_0".equals(tag)) {
            return new FragmentSelfTestResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_result is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTSELFTESTWEBVIEW: {
          if ("layout/fragment_self_test_webview_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self_test_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECARDBOOK: {
          if ("layout/fragment_service_card_book_0".equals(tag)) {
            return new OrderDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_card_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECARDPAY: {
          if ("layout/fragment_service_card_pay_0".equals(tag)) {
            return new PhysicalOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_card_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECARDPAYSUCCESS: {
          if ("layout/fragment_service_card_pay_success_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_card_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECONTENT: {
          if ("layout/fragment_service_content_0".equals(tag)) {
            return new ButtonListBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new CartBottomBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPBOOK: {
          if ("layout/fragment_shop_book_0".equals(tag)) {
            return new CouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPBOOKPAY: {
          if ("layout/fragment_shop_book_pay_0".equals(tag)) {
            return new FragmentShopBookPayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_book_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPBOOKUSER: {
          if ("layout/fragment_shop_book_user_0".equals(tag)) {
            return new ShopOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_book_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCOMMENT: {
          if ("layout/fragment_shop_comment_0".equals(tag)) {
            return new ListRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCOUPON: {
          if ("layout/fragment_shop_coupon_0".equals(tag)) {
            return new RefreshListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_coupon is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTSHOPDETAIL: {
          if ("layout/fragment_shop_detail_0".equals(tag)) {
            return new FragmentShopDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_detail is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTSHOPENV: {
          if ("layout/fragment_shop_env_0".equals(tag)) {
            return new SingleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_env is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPENVVIEWPAGER: {
          if ("layout/fragment_shop_env_view_pager_0".equals(tag)) {
            return new MainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_env_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINTRO: {
          if ("layout/fragment_shop_intro_0".equals(tag)) {
            return new ShopIntroBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLOCATION: {
          if ("layout/fragment_shop_location_0".equals(tag)) {
            return new MapShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAP: {
          if ("layout/fragment_shop_map_0".equals(tag)) {
            return new MapHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPSERVICEDETAIL: {
          if ("layout/fragment_shop_service_detail_0".equals(tag)) {
            return new ShopServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPTIME: {
          if ("layout/fragment_shop_time_0".equals(tag)) {
            return new FragmentShopTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new OrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMNUMBER: {
          if ("layout/fragment_team_number_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_number is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTTOPUP: {
          if ("layout/fragment_top_up_0".equals(tag)) {
            return new FragmentTopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_up is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTUPDATEPHONE: {
          if ("layout/fragment_update_phone_0".equals(tag)) {
            return new ContactFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWACCOUNT: {
          if ("layout/fragment_withdraw_account_0".equals(tag)) {
            return new LevelAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWAPPLY: {
          if ("layout/fragment_withdraw_apply_0".equals(tag)) {
            return new PayDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if ("layout/fragment_withdraw_record_0".equals(tag)) {
            return new RecyclerToolbarBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTKEYITEM: {
          if ("layout/hotkey_item_0".equals(tag)) {
            return new HotkeyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hotkey_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSAUTO: {
          if ("layout/item_address_auto_0".equals(tag)) {
            return new SearchDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_auto is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMADDRESSEMPTY: {
          if ("layout/item_address_empty_0".equals(tag)) {
            return new ItemAddressEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_empty is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMADDRESSINFO: {
          if ("layout/item_address_info_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYQUESTIONMULTI: {
          if ("layout/item_apply_question_multi_0".equals(tag)) {
            return new ContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_question_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYQUESTIONSINGLE: {
          if ("layout/item_apply_question_single_0".equals(tag)) {
            return new RadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_question_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYSUBMIT: {
          if ("layout/item_apply_submit_0".equals(tag)) {
            return new AgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCEDETAIL: {
          if ("layout/item_balance_detail_0".equals(tag)) {
            return new ItemBalanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKADDUSER: {
          if ("layout/item_book_add_user_0".equals(tag)) {
            return new ItemBookAddUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_add_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKUSER: {
          if ("layout/item_book_user_0".equals(tag)) {
            return new ItemBookUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_user is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMBUSINESSCARD: {
          if ("layout/item_business_card_0".equals(tag)) {
            return new ItemBusinessCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_card is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTHEAD: {
          if ("layout/item_comment_head_0".equals(tag)) {
            return new ItemCommentHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new CouponItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONCARD: {
          if ("layout/item_coupon_card_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONTYPE: {
          if ("layout/item_coupon_type_0".equals(tag)) {
            return new ShareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_type is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMCREATEORDER: {
          if ("layout/item_create_order_0".equals(tag)) {
            return new ItemCreateOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISTRICT: {
          if ("layout/item_district_0".equals(tag)) {
            return new ItemDistrictBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_district is invalid. Received: " + tag);
        }
        end of the part out of the build */
        // item_empty, item_empty_common and item_empty_common_shop_time each need their own exact
        // tag. Each name is a prefix of the next, yet equals rejects a longer tag in a shorter
        // name's case, and the reverse.
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMEMPTY: {
          if ("layout/item_empty_0".equals(tag)) {
            return new ItemEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMEMPTYCOMMON: {
          if ("layout/item_empty_common_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYCOMMONSHOPTIME: {
          if ("layout/item_empty_common_shop_time_0".equals(tag)) {
            return new ItemEmptyCommonShopTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_common_shop_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMERROR: {
          if ("layout/item_error_0".equals(tag)) {
            return new ItemErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGECOUPON: {
          if ("layout/item_exchange_coupon_0".equals(tag)) {
            return new CouponExchangeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGE: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ImageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHEAD: {
          if ("layout/item_home_head_0".equals(tag)) {
            return new ShopItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_head is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMHOMEPRODUCTEND: {
          if ("layout/item_home_product_end_0".equals(tag)) {
            return new ItemHomeProductEndBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_product_end is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMHOMESELFTEST: {
          if ("layout/item_home_self_test_0".equals(tag)) {
            return new SelfTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_self_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOMEDETAIL: {
          if ("layout/item_income_detail_0".equals(tag)) {
            return new MyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCONTENT: {
          if ("layout/item_info_content_0".equals(tag)) {
            return new InfoContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOTITLE: {
          if ("layout/item_info_title_0".equals(tag)) {
            return new InfoTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_title is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMLEVELAPPLYHEAD: {
          if ("layout/item_level_apply_head_0".equals(tag)) {
            return new ApplyContactBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_apply_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new LineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEACTIONBUTTON: {
          if ("layout/item_mine_action_button_0".equals(tag)) {
            return new CardRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINELEVEL1: {
          if ("layout/item_mine_level_1_0".equals(tag)) {
            return new UserLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_level_1 is invalid. Received: " + tag);
        }
        // This case accepts only "layout/item_mine_level_11_0". That string begins with the same
        // characters as "layout/item_mine_level_1_0" up to the second "1". Because equals compares
        // whole strings, a view from item_mine_level_1 is never accepted here. The same holds the
        // other way round in the LAYOUT_ITEMMINELEVEL1 case.
        case  LAYOUT_ITEMMINELEVEL11: {
          if ("layout/item_mine_level_11_0".equals(tag)) {
            return new UserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_level_11 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINELEVEL2: {
          if ("layout/item_mine_level_2_0".equals(tag)) {
            return new UserProfileBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_level_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINELEVEL3: {
          if ("layout/item_mine_level_3_0".equals(tag)) {
            return new UserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_level_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMENU: {
          if ("layout/item_mine_menu_0".equals(tag)) {
            return new MineMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINENOLOGIN: {
          if ("layout/item_mine_no_login_0".equals(tag)) {
            return new MineNoLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_no_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINCOMEMENU: {
          if ("layout/item_my_income_menu_0".equals(tag)) {
            return new SingleTextBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_income_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINVITE: {
          if ("layout/item_my_invite_0".equals(tag)) {
            return new InviterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLEVEL: {
          if ("layout/item_my_level_0".equals(tag)) {
            return new LevelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYLEVELDESC: {
          if ("layout/item_my_level_desc_0".equals(tag)) {
            return new PriceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_level_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETWORKSTATE: {
          if ("layout/item_network_state_0".equals(tag)) {
            return new ItemNetworkStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMNETWORKSTATETIME: {
          if ("layout/item_network_state_time_0".equals(tag)) {
            return new ItemNetworkStateTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network_state_time is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSGROUP: {
          if ("layout/item_news_group_0".equals(tag)) {
            return new ItemNewsGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOLOCATION: {
          if ("layout/item_no_location_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERADDRESS: {
          if ("layout/item_order_address_0".equals(tag)) {
            return new OrderAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERADDRESSPACKAGE: {
          if ("layout/item_order_address_package_0".equals(tag)) {
            return new OrderAddressBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_address_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERADDRESSTYPE: {
          if ("layout/item_order_address_type_0".equals(tag)) {
            return new AddressTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_address_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDELIVERY: {
          if ("layout/item_order_delivery_0".equals(tag)) {
            return new DeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new OrderItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILGROUP: {
          if ("layout/item_order_detail_group_0".equals(tag)) {
            return new CouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILINFO: {
          if ("layout/item_order_detail_info_0".equals(tag)) {
            return new OrderInfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILRULE: {
          if ("layout/item_order_detail_rule_0".equals(tag)) {
            return new OrderRefundBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAILSPEC: {
          if ("layout/item_order_detail_spec_0".equals(tag)) {
            return new OrderSpecItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHANDLE: {
          if ("layout/item_order_handle_0".equals(tag)) {
            return new OrderHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERHEADER: {
          if ("layout/item_order_header_0".equals(tag)) {
            return new OrderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERKEYVALUE: {
          if ("layout/item_order_key_value_0".equals(tag)) {
            return new OrderKeyValueBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_key_value is invalid. Received: " + tag);
        }
        // item_order_key_value_right and item_order_key_value (173) are separate layouts. A view
        // tagged for one, passed with the other's R.layout value, throws rather than binding.
        case  LAYOUT_ITEMORDERKEYVALUERIGHT: {
          if ("layout/item_order_key_value_right_0".equals(tag)) {
            return new OrderKeyValueBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_key_value_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLEAVEMESSAGE: {
          if ("layout/item_order_leave_message_0".equals(tag)) {
            return new LeaveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_leave_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLOGISTICS: {
          if ("layout/item_order_logistics_0".equals(tag)) {
            return new PhysicalOrderLogisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLOGISTICSHEADER: {
          if ("layout/item_order_logistics_header_0".equals(tag)) {
            return new CompanyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_logistics_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLOGISTICSPATH: {
          if ("layout/item_order_logistics_path_0".equals(tag)) {
            return new LogisticsStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_logistics_path is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERREFUNDPROGRESS: {
          if ("layout/item_order_refund_progress_0".equals(tag)) {
            return new RefundProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_refund_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSPEC: {
          if ("layout/item_order_spec_0".equals(tag)) {
            return new OrderSpecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSTATE: {
          if ("layout/item_order_state_0".equals(tag)) {
            return new NameValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSTATEDESC: {
          if ("layout/item_order_state_desc_0".equals(tag)) {
            return new DescriptionBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_state_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERTITLECONTENT: {
          if ("layout/item_order_title_content_0".equals(tag)) {
            return new OrderTitleContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_title_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if ("layout/item_product_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMPRODUCTCARNUMBER: {
          if ("layout/item_product_car_number_0".equals(tag)) {
            return new ItemProductCarNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_car_number is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMPRODUCTCARSPEC: {
          if ("layout/item_product_car_spec_0".equals(tag)) {
            return new SpecChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_car_spec is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMPRODUCTCATEGORY: {
          if ("layout/item_product_category_0".equals(tag)) {
            return new ItemProductCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTCATEGORYTEST: {
          if ("layout/item_product_category_test_0".equals(tag)) {
            return new ItemProductCategoryTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_category_test is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMPRODUCTEND: {
          if ("layout/item_product_end_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for item_product_end is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMPRODUCTHOME: {
          if ("layout/item_product_home_0".equals(tag)) {
            return new ItemProductHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_home is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMPRODUCTSPECGROUP: {
          if ("layout/item_product_spec_group_0".equals(tag)) {
            return new ContentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_spec_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSPECNUM: {
          if ("layout/item_product_spec_num_0".equals(tag)) {
            return new SpecNumBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_spec_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDHEAD: {
          if ("layout/item_refund_head_0".equals(tag)) {
            return new RefundHeadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTLOADINGCONTENT: {
          if ("layout/item_self_test_loading_content_0".equals(tag)) {
            return new LabelValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_loading_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTLOADINGEND: {
          if ("layout/item_self_test_loading_end_0".equals(tag)) {
            return new LineBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_loading_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTLOADINGTITLE: {
          if ("layout/item_self_test_loading_title_0".equals(tag)) {
            return new OneTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_loading_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTQUESTIONBUTTON: {
          if ("layout/item_self_test_question_button_0".equals(tag)) {
            return null;
          }
          throw new IllegalArgumentException("The tag for item_self_test_question_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTQUESTIONOPTION: {
          if ("layout/item_self_test_question_option_0".equals(tag)) {
            return new OptionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_question_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTQUESTIONTITLE: {
          if ("layout/item_self_test_question_title_0".equals(tag)) {
            return new ImageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_question_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTREPORT: {
          if ("layout/item_self_test_report_0".equals(tag)) {
            return new SelfTestReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMSELFTESTREPORTBUTTON: {
          if ("layout/item_self_test_report_button_0".equals(tag)) {
            return new ItemSelfTestReportButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTREPORTCONTENT: {
          if ("layout/item_self_test_report_content_0".equals(tag)) {
            return new ItemSelfTestReportContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTREPORTHEAD: {
          if ("layout/item_self_test_report_head_0".equals(tag)) {
            return new ItemSelfTestReportHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTREPORTRESULT: {
          if ("layout/item_self_test_report_result_0".equals(tag)) {
            return new ItemSelfTestReportResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELFTESTREPORTSHOP: {
          if ("layout/item_self_test_report_shop_0".equals(tag)) {
            return new ItemSelfTestReportShopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_self_test_report_shop is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMSERVICECONTENT: {
          if ("layout/item_service_content_0".equals(tag)) {
            return new ServiceContentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_content is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMSERVICEHEAD: {
          if ("layout/item_service_head_0".equals(tag)) {
            return new ItemServiceHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEMAP: {
          if ("layout/item_service_map_0".equals(tag)) {
            return new ItemServiceMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_map is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMSERVICETYPEHEAD: {
          if ("layout/item_service_type_head_0".equals(tag)) {
            return new ChipScrollBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_type_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPCARD: {
          if ("layout/item_shop_card_0".equals(tag)) {
            return new ItemShopCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_card is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMSHOPCOUPON: {
          if ("layout/item_shop_coupon_0".equals(tag)) {
            return new ItemShopCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_coupon is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMSHOPCOUPONSECTION: {
          if ("layout/item_shop_coupon_section_0".equals(tag)) {
            return new LineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_coupon_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPDETAILCOMMENT: {
          if ("layout/item_shop_detail_comment_0".equals(tag)) {
            return new ItemShopDetailCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPDETAILMORE: {
          if ("layout/item_shop_detail_more_0".equals(tag)) {
            return new ItemShopDetailMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPINFO: {
          if ("layout/item_shop_info_0".equals(tag)) {
            return new ItemShopInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_info is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMSHOPKEYVALUE: {
          if ("layout/item_shop_key_value_0".equals(tag)) {
            return new ItemShopKeyValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_key_value is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMSHOPMAP: {
          if ("layout/item_shop_map_0".equals(tag)) {
            return new ShopBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_map is invalid. Received: " + tag);
        }
        // item_shop_map, item_shop_map_always and item_shop_map_search each have their own local
        // id (217, 218, 219) and accept only their own tag.
        case  LAYOUT_ITEMSHOPMAPALWAYS: {
          if ("layout/item_shop_map_always_0".equals(tag)) {
            return new ShopBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_map_always is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPMAPSEARCH: {
          if ("layout/item_shop_map_search_0".equals(tag)) {
            return new ShopBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_map_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPSERVICE: {
          if ("layout/item_shop_service_0".equals(tag)) {
            return new ShopServiceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTIME: {
          if ("layout/item_shop_time_0".equals(tag)) {
            return new ItemShopTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCART: {
          if ("layout/item_shopping_cart_0".equals(tag)) {
            return new ProductSpecItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMNUMBER: {
          if ("layout/item_team_number_0".equals(tag)) {
            return new TeamNumberItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWTEMPLATE: {
          if ("layout/item_view_template_0".equals(tag)) {
            return new ItemViewTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_template is invalid. Received: " + tag);
        }
        // item_view_template, item_view_template_margin_right and item_view_template_nomargin are
        // three layouts with ids 224 to 226. Each case accepts only its own full tag string.
        case  LAYOUT_ITEMVIEWTEMPLATEMARGINRIGHT: {
          if ("layout/item_view_template_margin_right_0".equals(tag)) {
            return new ItemViewTemplateMarginRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_template_margin_right is invalid. Received: " + tag);
        }
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_ITEMVIEWTEMPLATENOMARGIN: {
          if ("layout/item_view_template_nomargin_0".equals(tag)) {
            return new ItemViewTemplateNomarginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_template_nomargin is invalid. Received: " + tag);
        }
        end of the part out of the build */
        case  LAYOUT_ITEMWITHDRAW: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new WithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        // The layout name itself begins with "layout_", so the full tag is
        // "layout/layout_item_home_info_0". The "layout/" prefix is never stripped before
        // comparing, so both parts have to be present.
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_LAYOUTITEMHOMEINFO: {
          if ("layout/layout_item_home_info_0".equals(tag)) {
            return new LayoutItemHomeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_home_info is invalid. Received: " + tag);
        }
        end of the part out of the build */
        // shop_time_item (229), item_shop_time (221), fragment_shop_time (102) and
        // fragment_dialog_shop_time (35) are four distinct layouts with four distinct tags. A view
        // from one of them passed with another's R.layout value throws in that other's case rather
        // than binding.
        /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
        case  LAYOUT_SHOPTIMEITEM: {
          if ("layout/shop_time_item_0".equals(tag)) {
            return new ShopTimeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_time_item is invalid. Received: " + tag);
        }
        end of the part out of the build */
        // Reached only if INTERNAL_LAYOUT_ID_LOOKUP yields a positive value that has no case. With
        // the current tables, every value from 1 to 229 has a case. A lookup entry added without a
        // matching case would make that layout resolve to null here, where listed layouts
        // otherwise end in a binding or an exception.
        default: {
          return null;
        }
      }
    }
    // Reached only when the lookup yields 0. For any positive value, the switch above either
    // returns or throws, so no listed layout arrives here.
    return null;
  }

  /**
   * Overload taking an array of root views. It applies the same tag requirement as the single-view
   * version, but to the first view only, and it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup runs, so this path never throws, even
    // for a layoutId listed here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the first element only. A null at index 0 throws NullPointerException
      // from getTag rather than the RuntimeException below.
      final Object tag = views[0].getTag();
      // The tag requirement applies only when layoutId is one of the ids listed here. For any
      // other id, an untagged first view is not an error, and the method returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch here builds a binding from several root views. After the checks above, this
    // overload returns null for every input, including layouts the single-view overload does
    // handle. Only views[0] is examined; the other elements are never read.
    return null;
  }

  /**
   * Inverse of the tag format. It turns a full tag string such as "layout/item_order_0" into its
   * R.layout value, or 0 when the tag is null or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. The result matches what a null lookup would
    // give, since no null key is stored, and InnerLayoutIdLookup is not initialized on this path.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the HashMap, and so 0. 0 is the "not found" value for layout
    // ids throughout this class, the same value INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown
    // key. For example, "layout/item_line_0" returns R.layout.item_line, while "layout/item_line"
    // without the suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so this line cannot throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a localId into the name stored for it in InnerBrLookup. The only side effect is the
   * one-time initialization of InnerBrLookup on first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 134, negative ones included, return null without an exception. Callers have
    // to handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one declares as dependencies. The list's contents do not depend
   * on any state of this object.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns exactly one dependency, the baseAdapters mapper from androidx.databinding. A new
    // list and a new mapper instance are created on every call; nothing is cached in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes this nested class, and runs its static block, only on the first access to
   * sKeys, which happens in convertBrIdToString. If no id is ever converted, this table is never
   * built, and the outer class can initialize without it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 135 matches the ids 0 through 134 put below, so the SparseArray never grows while
     * the static block runs. The table only turns an id back into a name. It holds no check that
     * an id and a name belong together, so the numbers below are the only record of which id
     * carries which name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(135);

    static {
      // Id 0 maps to "_all", the only name here that does not start with a lowercase letter. The
      // remaining names follow in text order, from "account" at 1 to "wxNo" at 134.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountLabel");
      sKeys.put(3, "afternoon");
      sKeys.put(4, "agree");
      sKeys.put(5, "amount");
      sKeys.put(6, "area");
      sKeys.put(7, "availableAmount");
      sKeys.put(8, "balance");
      sKeys.put(9, "birth");
      sKeys.put(10, "bookUser");
      sKeys.put(11, "bottomButton");
      sKeys.put(12, "buyNum");
      sKeys.put(13, "canClick");
      sKeys.put(14, "cartNum");
      sKeys.put(15, "chooseSpecType");
      sKeys.put(16, "clickHandler");
      sKeys.put(17, "codeData");
      sKeys.put(18, "companyImage");
      sKeys.put(19, "companyLink");
      sKeys.put(20, "contact");
      sKeys.put(21, "content");
      sKeys.put(22, "countdown");
      sKeys.put(23, "coupon");
      sKeys.put(24, "couponHint");
      sKeys.put(25, "couponType");
      sKeys.put(26, "couponTypeName");
      sKeys.put(27, "couponValue");
      // couponValue (27) and couponValue2 (28) are separate entries. A lookup never strips or adds
      // the digit, so each id returns exactly one of the two names.
      sKeys.put(28, "couponValue2");
      sKeys.put(29, "data");
      sKeys.put(30, "defaultFlag");
      sKeys.put(31, "delete");
      sKeys.put(32, "desc");
      sKeys.put(33, "detail");
      sKeys.put(34, "discountPrice");
      sKeys.put(35, "discountPriceFormat");
      sKeys.put(36, "email");
      sKeys.put(37, "endTime");
      sKeys.put(38, "expand");
      sKeys.put(39, "gold");
      sKeys.put(40, "iceGold");
      sKeys.put(41, "icon");
      sKeys.put(42, "id");
      sKeys.put(43, "idCard");
      sKeys.put(44, "image");
      sKeys.put(45, "img");
      sKeys.put(46, "index");
      sKeys.put(47, "intervalTime");
      sKeys.put(48, "isUse");
      sKeys.put(49, "leftButton");
      sKeys.put(50, "level");
      sKeys.put(51, "locationEnable");
      sKeys.put(52, "marketPrice");
      sKeys.put(53, "maxNum");
      sKeys.put(54, "minPrice");
      sKeys.put(55, "minute");
      sKeys.put(56, "morning");
      sKeys.put(57, "name");
      sKeys.put(58, "night");
      sKeys.put(59, "num");
      sKeys.put(60, "number");
      sKeys.put(61, "onClick");
      sKeys.put(62, "order");
      sKeys.put(63, "orderAmount");
      sKeys.put(64, "orderData");
      sKeys.put(65, "originalPrice");
      sKeys.put(66, "payAmount");
      sKeys.put(67, "payAmountLabel");
      sKeys.put(68, "payType");
      sKeys.put(69, "payTypeName");
      sKeys.put(70, "pendingDeliver");
      sKeys.put(71, "phone");
      sKeys.put(72, "phoneData");
      sKeys.put(73, "price");
      sKeys.put(74, "product");
      sKeys.put(75, "productImage");
      sKeys.put(76, "productOn");
      sKeys.put(77, "realName");
      sKeys.put(78, "reason");
      // refundDesc1 through refundDesc4 take the consecutive ids 79 to 82, one name per id.
      sKeys.put(79, "refundDesc1");
      sKeys.put(80, "refundDesc2");
      sKeys.put(81, "refundDesc3");
      sKeys.put(82, "refundDesc4");
      sKeys.put(83, "refundEnable");
      sKeys.put(84, "refundTime");
      sKeys.put(85, "refundTimeValue");
      sKeys.put(86, "refundTips");
      sKeys.put(87, "remark");
      sKeys.put(88, "rightButton");
      sKeys.put(89, "second");
      sKeys.put(90, "secondData");
      sKeys.put(91, "selectAll");
      sKeys.put(92, "selectAmount");
      sKeys.put(93, "selectTab");
      sKeys.put(94, "sendEnable");
      sKeys.put(95, "service");
      sKeys.put(96, "serviceDetail");
      sKeys.put(97, "serviceName");
      sKeys.put(98, "serviceTime");
      sKeys.put(99, "sex");
      sKeys.put(100, "shop");
      sKeys.put(101, "shopService");
      sKeys.put(102, "shopTime");
      sKeys.put(103, "showCountdown");
      sKeys.put(104, "showData");
      sKeys.put(105, "showError");
      sKeys.put(106, "showFeedback");
      sKeys.put(107, "showWx");
      sKeys.put(108, "singleSpec");
      sKeys.put(109, "spec");
      sKeys.put(110, "startTime");
      sKeys.put(111, "step");
      sKeys.put(112, "subtitle");
      sKeys.put(113, "takeOff");
      sKeys.put(114, "theme");
      sKeys.put(115, "title");
      sKeys.put(116, "topButton");
      sKeys.put(117, "totalAmount");
      sKeys.put(118, "totalAmountText");
      sKeys.put(119, "totalCouponText");
      sKeys.put(120, "type");
      sKeys.put(121, "unreadCount");
      sKeys.put(122, "url");
      sKeys.put(123, "userCoupon");
      sKeys.put(124, "userIcon");
      sKeys.put(125, "userInfo");
      sKeys.put(126, "userName");
      sKeys.put(127, "validGold");
      sKeys.put(128, "value");
      sKeys.put(129, "video");
      sKeys.put(130, "viewModel");
      sKeys.put(131, "wx");
      sKeys.put(132, "wxIcon");
      sKeys.put(133, "wxImg");
      // The last id, 134, makes 135 entries, matching the SparseArray capacity declared above.
      sKeys.put(134, "wxNo");
    }
  }

  /**
   * Like InnerBrLookup, this class is initialized on first use, here from getLayoutId. Its keys
   * must be the exact strings the switch in getDataBinder accepts, so that a tag turned into an
   * R.layout value here resolves back to the same case. For example, "layout/fragment_home_0"
   * gives R.layout.fragment_home. The outer lookup maps that to 41, and case 41 accepts the same
   * string.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 229 passed here is an initial capacity, not a limit. HashMap rounds it up to a 256-slot
     * table whose resize threshold is 192 at the default 0.75 load factor. The 193rd put in the
     * static block below therefore grows the table to 512 slots. Lookups give the same results
     * either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(229);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout value. Adding a layout takes a line here, a LAYOUT_ constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case. Leaving out any one of them breaks the
      // tag-to-binding round trip for that layout.
      sKeys.put("layout/activity_ar_0", R.layout.activity_ar);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      end of the part out of the build */
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/activity_version_update_0", R.layout.activity_version_update);
      end of the part out of the build */
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_account_safe_0", R.layout.fragment_account_safe);
      sKeys.put("layout/fragment_address_auto_0", R.layout.fragment_address_auto);
      sKeys.put("layout/fragment_address_edit_0", R.layout.fragment_address_edit);
      sKeys.put("layout/fragment_address_info_0", R.layout.fragment_address_info);
      sKeys.put("layout/fragment_apply_sell_0", R.layout.fragment_apply_sell);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_area_0", R.layout.fragment_area);
      end of the part out of the build */
      sKeys.put("layout/fragment_balance_detail_0", R.layout.fragment_balance_detail);
      sKeys.put("layout/fragment_business_card_0", R.layout.fragment_business_card);
      sKeys.put("layout/fragment_business_card_edit_0", R.layout.fragment_business_card_edit);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_collect_photo_0", R.layout.fragment_collect_photo);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_coupon_exchange_0", R.layout.fragment_coupon_exchange);
      end of the part out of the build */
      sKeys.put("layout/fragment_coupon_share_group_0", R.layout.fragment_coupon_share_group);
      sKeys.put("layout/fragment_coupon_view_pager_0", R.layout.fragment_coupon_view_pager);
      sKeys.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
      sKeys.put("layout/fragment_dialog_apply_success_0", R.layout.fragment_dialog_apply_success);
      sKeys.put("layout/fragment_dialog_coupon_login_0", R.layout.fragment_dialog_coupon_login);
      sKeys.put("layout/fragment_dialog_coupon_share_0", R.layout.fragment_dialog_coupon_share);
      sKeys.put("layout/fragment_dialog_exchange_confirm_0", R.layout.fragment_dialog_exchange_confirm);
      sKeys.put("layout/fragment_dialog_image_preview_0", R.layout.fragment_dialog_image_preview);
      sKeys.put("layout/fragment_dialog_info_choose_0", R.layout.fragment_dialog_info_choose);
      // The key for info_choose2 carries the "2" before "_0", matching the string its switch case
      // accepts.
      sKeys.put("layout/fragment_dialog_info_choose2_0", R.layout.fragment_dialog_info_choose2);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_dialog_invite_poster_0", R.layout.fragment_dialog_invite_poster);
      end of the part out of the build */
      sKeys.put("layout/fragment_dialog_privacy_agreement_0", R.layout.fragment_dialog_privacy_agreement);
      sKeys.put("layout/fragment_dialog_share_0", R.layout.fragment_dialog_share);
      sKeys.put("layout/fragment_dialog_shop_share_0", R.layout.fragment_dialog_shop_share);
      sKeys.put("layout/fragment_dialog_shop_time_0", R.layout.fragment_dialog_shop_time);
      sKeys.put("layout/fragment_dialog_version_update_0", R.layout.fragment_dialog_version_update);
      sKeys.put("layout/fragment_district_0", R.layout.fragment_district);
      sKeys.put("layout/fragment_edit_name_0", R.layout.fragment_edit_name);
      sKeys.put("layout/fragment_exchange_coupon_0", R.layout.fragment_exchange_coupon);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_view_pager_0", R.layout.fragment_home_view_pager);
      sKeys.put("layout/fragment_id_cert_0", R.layout.fragment_id_cert);
      sKeys.put("layout/fragment_identity_0", R.layout.fragment_identity);
      sKeys.put("layout/fragment_income_detail_0", R.layout.fragment_income_detail);
      sKeys.put("layout/fragment_invite_poster_0", R.layout.fragment_invite_poster);
      sKeys.put("layout/fragment_know_test_0", R.layout.fragment_know_test);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_income_0", R.layout.fragment_my_income);
      sKeys.put("layout/fragment_my_invite_0", R.layout.fragment_my_invite);
      sKeys.put("layout/fragment_my_level_0", R.layout.fragment_my_level);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_choose_shop_0", R.layout.fragment_order_choose_shop);
      sKeys.put("layout/fragment_order_confirm_0", R.layout.fragment_order_confirm);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_order_detail_bak_0", R.layout.fragment_order_detail_bak);
      end of the part out of the build */
      sKeys.put("layout/fragment_order_logistics_0", R.layout.fragment_order_logistics);
      sKeys.put("layout/fragment_order_physical_0", R.layout.fragment_order_physical);
      sKeys.put("layout/fragment_order_physical_detail_0", R.layout.fragment_order_physical_detail);
      sKeys.put("layout/fragment_order_physical_pay_0", R.layout.fragment_order_physical_pay);
      sKeys.put("layout/fragment_order_physical_pay_success_0", R.layout.fragment_order_physical_pay_success);
      sKeys.put("layout/fragment_order_physical_refund_0", R.layout.fragment_order_physical_refund);
      sKeys.put("layout/fragment_order_physical_refund_delivery_0", R.layout.fragment_order_physical_refund_delivery);
      sKeys.put("layout/fragment_order_physical_view_pager_0", R.layout.fragment_order_physical_view_pager);
      sKeys.put("layout/fragment_order_refund_0", R.layout.fragment_order_refund);
      sKeys.put("layout/fragment_order_refund_progress_0", R.layout.fragment_order_refund_progress);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_order_refund_progress_bak_0", R.layout.fragment_order_refund_progress_bak);
      end of the part out of the build */
      sKeys.put("layout/fragment_order_view_pager_0", R.layout.fragment_order_view_pager);
      sKeys.put("layout/fragment_pay_success_0", R.layout.fragment_pay_success);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_photo_view_0", R.layout.fragment_photo_view);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_product_coupon_0", R.layout.fragment_product_coupon);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_spec_0", R.layout.fragment_product_spec);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_scan_result_0", R.layout.fragment_scan_result);
      sKeys.put("layout/fragment_self_test_loading_0", R.layout.fragment_self_test_loading);
      sKeys.put("layout/fragment_self_test_question_0", R.layout.fragment_self_test_question);
      sKeys.put("layout/fragment_self_test_report_0", R.layout.fragment_self_test_report);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_self_test_result_0", R.layout.fragment_self_test_result);
      end of the part out of the build */
      sKeys.put("layout/fragment_self_test_webview_0", R.layout.fragment_self_test_webview);
      sKeys.put("layout/fragment_service_card_book_0", R.layout.fragment_service_card_book);
      sKeys.put("layout/fragment_service_card_pay_0", R.layout.fragment_service_card_pay);
      sKeys.put("layout/fragment_service_card_pay_success_0", R.layout.fragment_service_card_pay_success);
      sKeys.put("layout/fragment_service_content_0", R.layout.fragment_service_content);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_book_0", R.layout.fragment_shop_book);
      sKeys.put("layout/fragment_shop_book_pay_0", R.layout.fragment_shop_book_pay);
      sKeys.put("layout/fragment_shop_book_user_0", R.layout.fragment_shop_book_user);
      sKeys.put("layout/fragment_shop_comment_0", R.layout.fragment_shop_comment);
      sKeys.put("layout/fragment_shop_coupon_0", R.layout.fragment_shop_coupon);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_shop_detail_0", R.layout.fragment_shop_detail);
      end of the part out of the build */
      sKeys.put("layout/fragment_shop_env_0", R.layout.fragment_shop_env);
      sKeys.put("layout/fragment_shop_env_view_pager_0", R.layout.fragment_shop_env_view_pager);
      sKeys.put("layout/fragment_shop_intro_0", R.layout.fragment_shop_intro);
      sKeys.put("layout/fragment_shop_location_0", R.layout.fragment_shop_location);
      sKeys.put("layout/fragment_shop_map_0", R.layout.fragment_shop_map);
      sKeys.put("layout/fragment_shop_service_detail_0", R.layout.fragment_shop_service_detail);
      sKeys.put("layout/fragment_shop_time_0", R.layout.fragment_shop_time);
      sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_team_number_0", R.layout.fragment_team_number);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_top_up_0", R.layout.fragment_top_up);
      end of the part out of the build */
      sKeys.put("layout/fragment_update_phone_0", R.layout.fragment_update_phone);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      end of the part out of the build */
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/fragment_withdraw_account_0", R.layout.fragment_withdraw_account);
      sKeys.put("layout/fragment_withdraw_apply_0", R.layout.fragment_withdraw_apply);
      sKeys.put("layout/fragment_withdraw_record_0", R.layout.fragment_withdraw_record);
      sKeys.put("layout/hotkey_item_0", R.layout.hotkey_item);
      sKeys.put("layout/item_address_auto_0", R.layout.item_address_auto);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_address_empty_0", R.layout.item_address_empty);
      end of the part out of the build */
      sKeys.put("layout/item_address_info_0", R.layout.item_address_info);
      sKeys.put("layout/item_apply_question_multi_0", R.layout.item_apply_question_multi);
      sKeys.put("layout/item_apply_question_single_0", R.layout.item_apply_question_single);
      sKeys.put("layout/item_apply_submit_0", R.layout.item_apply_submit);
      sKeys.put("layout/item_balance_detail_0", R.layout.item_balance_detail);
      sKeys.put("layout/item_book_add_user_0", R.layout.item_book_add_user);
      sKeys.put("layout/item_book_user_0", R.layout.item_book_user);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_business_card_0", R.layout.item_business_card);
      end of the part out of the build */
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_comment_head_0", R.layout.item_comment_head);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_coupon_card_0", R.layout.item_coupon_card);
      sKeys.put("layout/item_coupon_type_0", R.layout.item_coupon_type);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_create_order_0", R.layout.item_create_order);
      sKeys.put("layout/item_district_0", R.layout.item_district);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      end of the part out of the build */
      sKeys.put("layout/item_empty_common_0", R.layout.item_empty_common);
      sKeys.put("layout/item_empty_common_shop_time_0", R.layout.item_empty_common_shop_time);
      sKeys.put("layout/item_error_0", R.layout.item_error);
      sKeys.put("layout/item_exchange_coupon_0", R.layout.item_exchange_coupon);
      sKeys.put("layout/item_feedback_image_0", R.layout.item_feedback_image);
      sKeys.put("layout/item_home_head_0", R.layout.item_home_head);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_home_product_end_0", R.layout.item_home_product_end);
      end of the part out of the build */
      sKeys.put("layout/item_home_self_test_0", R.layout.item_home_self_test);
      sKeys.put("layout/item_income_detail_0", R.layout.item_income_detail);
      sKeys.put("layout/item_info_content_0", R.layout.item_info_content);
      sKeys.put("layout/item_info_title_0", R.layout.item_info_title);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_label_0", R.layout.item_label);
      end of the part out of the build */
      sKeys.put("layout/item_level_apply_head_0", R.layout.item_level_apply_head);
      sKeys.put("layout/item_line_0", R.layout.item_line);
      sKeys.put("layout/item_mine_action_button_0", R.layout.item_mine_action_button);
      // Keys for item_mine_level_1 and item_mine_level_11 are both present. HashMap compares whole
      // keys, so each tag finds only its own layout.
      sKeys.put("layout/item_mine_level_1_0", R.layout.item_mine_level_1);
      sKeys.put("layout/item_mine_level_11_0", R.layout.item_mine_level_11);
      sKeys.put("layout/item_mine_level_2_0", R.layout.item_mine_level_2);
      sKeys.put("layout/item_mine_level_3_0", R.layout.item_mine_level_3);
      sKeys.put("layout/item_mine_menu_0", R.layout.item_mine_menu);
      sKeys.put("layout/item_mine_no_login_0", R.layout.item_mine_no_login);
      sKeys.put("layout/item_my_income_menu_0", R.layout.item_my_income_menu);
      sKeys.put("layout/item_my_invite_0", R.layout.item_my_invite);
      sKeys.put("layout/item_my_level_0", R.layout.item_my_level);
      sKeys.put("layout/item_my_level_desc_0", R.layout.item_my_level_desc);
      sKeys.put("layout/item_network_state_0", R.layout.item_network_state);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_network_state_time_0", R.layout.item_network_state_time);
      end of the part out of the build */
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_group_0", R.layout.item_news_group);
      sKeys.put("layout/item_no_location_0", R.layout.item_no_location);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_address_0", R.layout.item_order_address);
      sKeys.put("layout/item_order_address_package_0", R.layout.item_order_address_package);
      sKeys.put("layout/item_order_address_type_0", R.layout.item_order_address_type);
      sKeys.put("layout/item_order_delivery_0", R.layout.item_order_delivery);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_order_detail_group_0", R.layout.item_order_detail_group);
      sKeys.put("layout/item_order_detail_info_0", R.layout.item_order_detail_info);
      sKeys.put("layout/item_order_detail_rule_0", R.layout.item_order_detail_rule);
      sKeys.put("layout/item_order_detail_spec_0", R.layout.item_order_detail_spec);
      sKeys.put("layout/item_order_handle_0", R.layout.item_order_handle);
      sKeys.put("layout/item_order_header_0", R.layout.item_order_header);
      sKeys.put("layout/item_order_key_value_0", R.layout.item_order_key_value);
      sKeys.put("layout/item_order_key_value_right_0", R.layout.item_order_key_value_right);
      sKeys.put("layout/item_order_leave_message_0", R.layout.item_order_leave_message);
      sKeys.put("layout/item_order_logistics_0", R.layout.item_order_logistics);
      sKeys.put("layout/item_order_logistics_header_0", R.layout.item_order_logistics_header);
      sKeys.put("layout/item_order_logistics_path_0", R.layout.item_order_logistics_path);
      sKeys.put("layout/item_order_refund_progress_0", R.layout.item_order_refund_progress);
      sKeys.put("layout/item_order_spec_0", R.layout.item_order_spec);
      sKeys.put("layout/item_order_state_0", R.layout.item_order_state);
      sKeys.put("layout/item_order_state_desc_0", R.layout.item_order_state_desc);
      sKeys.put("layout/item_order_title_content_0", R.layout.item_order_title_content);
      sKeys.put("layout/item_product_0", R.layout.item_product);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_product_car_number_0", R.layout.item_product_car_number);
      end of the part out of the build */
      sKeys.put("layout/item_product_car_spec_0", R.layout.item_product_car_spec);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_product_category_0", R.layout.item_product_category);
      sKeys.put("layout/item_product_category_test_0", R.layout.item_product_category_test);
      end of the part out of the build */
      sKeys.put("layout/item_product_end_0", R.layout.item_product_end);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_product_home_0", R.layout.item_product_home);
      end of the part out of the build */
      sKeys.put("layout/item_product_spec_group_0", R.layout.item_product_spec_group);
      sKeys.put("layout/item_product_spec_num_0", R.layout.item_product_spec_num);
      sKeys.put("layout/item_refund_head_0", R.layout.item_refund_head);
      sKeys.put("layout/item_self_test_loading_content_0", R.layout.item_self_test_loading_content);
      sKeys.put("layout/item_self_test_loading_end_0", R.layout.item_self_test_loading_end);
      sKeys.put("layout/item_self_test_loading_title_0", R.layout.item_self_test_loading_title);
      sKeys.put("layout/item_self_test_question_button_0", R.layout.item_self_test_question_button);
      sKeys.put("layout/item_self_test_question_option_0", R.layout.item_self_test_question_option);
      sKeys.put("layout/item_self_test_question_title_0", R.layout.item_self_test_question_title);
      sKeys.put("layout/item_self_test_report_0", R.layout.item_self_test_report);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_self_test_report_button_0", R.layout.item_self_test_report_button);
      sKeys.put("layout/item_self_test_report_content_0", R.layout.item_self_test_report_content);
      sKeys.put("layout/item_self_test_report_head_0", R.layout.item_self_test_report_head);
      sKeys.put("layout/item_self_test_report_result_0", R.layout.item_self_test_report_result);
      sKeys.put("layout/item_self_test_report_shop_0", R.layout.item_self_test_report_shop);
      end of the part out of the build */
      sKeys.put("layout/item_service_content_0", R.layout.item_service_content);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_service_head_0", R.layout.item_service_head);
      sKeys.put("layout/item_service_map_0", R.layout.item_service_map);
      end of the part out of the build */
      sKeys.put("layout/item_service_type_head_0", R.layout.item_service_type_head);
      sKeys.put("layout/item_shop_card_0", R.layout.item_shop_card);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_shop_coupon_0", R.layout.item_shop_coupon);
      end of the part out of the build */
      sKeys.put("layout/item_shop_coupon_section_0", R.layout.item_shop_coupon_section);
      sKeys.put("layout/item_shop_detail_comment_0", R.layout.item_shop_detail_comment);
      sKeys.put("layout/item_shop_detail_more_0", R.layout.item_shop_detail_more);
      sKeys.put("layout/item_shop_info_0", R.layout.item_shop_info);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_shop_key_value_0", R.layout.item_shop_key_value);
      end of the part out of the build */
      sKeys.put("layout/item_shop_map_0", R.layout.item_shop_map);
      sKeys.put("layout/item_shop_map_always_0", R.layout.item_shop_map_always);
      sKeys.put("layout/item_shop_map_search_0", R.layout.item_shop_map_search);
      sKeys.put("layout/item_shop_service_0", R.layout.item_shop_service);
      sKeys.put("layout/item_shop_time_0", R.layout.item_shop_time);
      sKeys.put("layout/item_shopping_cart_0", R.layout.item_shopping_cart);
      sKeys.put("layout/item_team_number_0", R.layout.item_team_number);
      sKeys.put("layout/item_view_template_0", R.layout.item_view_template);
      sKeys.put("layout/item_view_template_margin_right_0", R.layout.item_view_template_margin_right);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/item_view_template_nomargin_0", R.layout.item_view_template_nomargin);
      end of the part out of the build */
      sKeys.put("layout/item_withdraw_0", R.layout.item_withdraw);
      /* out of the build until its layout is in src/main/res/layout (tools/mapper.py):
      sKeys.put("layout/layout_item_home_info_0", R.layout.layout_item_home_info);
      sKeys.put("layout/shop_time_item_0", R.layout.shop_time_item);
      end of the part out of the build */
    }
  }
}
