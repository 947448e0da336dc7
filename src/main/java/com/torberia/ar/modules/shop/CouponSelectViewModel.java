/*
 * Backs a coupon picker for a booking. The caller first passes the applied coupons, the coupon
 * being edited, the selected coupon and the time window through the setters, then calls refresh.
 * That makes the switchMap reload from the repository. Each load sends an exclusion list built
 * from the applied coupons, skipping the edited entry so its own coupon can still be chosen. When
 * results arrive, buildCouponItems flattens the returned cards and coupons into one list of
 * section headers and items, each marked with a status and with the booked count gathered in
 * setCouponData.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import app.coupon.CouponRepository;

import app.state.AppViewModel;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.CouponCard;
import com.torberia.ar.modules.base.model.CouponExcluded;
import com.torberia.ar.modules.base.model.CouponWrap;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.coupon.vo.CouponSectionVO;
import com.torberia.ar.vo.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品券选择
 */
public class CouponSelectViewModel extends AppViewModel {

    private CouponRepository repository;

    /**
     * Each value set here makes switchMap call loadCoupons again; the Boolean itself is never
     * read.
     */
    private MutableLiveData<Boolean> refreshTrigger;

    /**
     * 当前选择tab
     */
    private int activeTab;

    /**
     * Passed to sameCoupon on every valid card and coupon in buildCouponItems, so the entry that
     * matches it can be marked.
     */
    private Coupon selectedCoupon;
    /**
     * 当前编辑项
     */
    private Coupon editingCoupon;


    /**
     * Result of the latest load; when refresh fires again, switchMap stops forwarding the previous
     * repository LiveData and follows the new one.
     */
    private LiveData<ResourceData<CouponWrap>> couponWrap;


    /**
     * 当前时段
     */
    private ShopTime shopTime;

    private Long startTime;

    private Long endTime;

    /**
     * Coupons already applied, as given to setCouponData; while this is null getExcludedCoupons
     * returns null instead of a list.
     */
    private Coupon[] coupons;

    /**
     * 卡券已预定数量统计
     */
    private Map<Integer, Integer> bookedCounts;

    public CouponSelectViewModel() {
        bookedCounts = new HashMap<>();

        refreshTrigger = new MutableLiveData<>();
        couponWrap = Transformations.switchMap(refreshTrigger, this::loadCoupons);
        repository = new CouponRepository();
    }

    /**
     * Reads the fields at trigger time, so the setters and setCouponData must run before refresh
     * for the request to use their values.
     */
    private LiveData loadCoupons(Boolean refresh) {
        return repository.loadCouponsForShopTime(endTime, shopTime, startTime, activeTab, getExcludedCoupons());
    }

    /**
     * 对已预定的排除项目统计
     */
    public List<CouponExcluded> getExcludedCoupons() {
        // Null, not an empty list, when setCouponData was never given an array.
        if (coupons == null) {
            return null;
        }

        List<CouponExcluded> excludedList = new ArrayList<>();
        Map<Integer, CouponExcluded> excludedMap = new HashMap<>();
        for (int i = 0; i < coupons.length; i++) {
            Coupon coupon = coupons[i];
            if (coupon != null) {
                // 跳过编辑项
                if (editingCoupon != null && editingCoupon.getType() == coupon.getType() && editingCoupon.getId() == coupon.getId() && editingCoupon.isChecked()) {
                    Logger.debug("edit coupon-->" + editingCoupon.getId());
                    continue;
                }

                // Type-3 coupons are merged by id into one type-2 entry that starts at num 1 and
                // goes through increase for each repeat, so two type-3 coupons with id 7 give a
                // single entry for id 7.
                if (coupon.getType() == 3) {
                    CouponExcluded excluded = excludedMap.get(coupon.getId());
                    if (excluded == null) {
                        excluded = new CouponExcluded();
                        excluded.setNum(1);
                        excluded.setId(coupon.getId());
                        excluded.setType(2);
                        excludedMap.put(coupon.getId(), excluded);
                    } else {
                        excluded.increase();
                    }
                } else {
                    // 其余类型全排
                    CouponExcluded excluded = new CouponExcluded();
                    excluded.setNum(0);
                    excluded.setId(coupon.getId());
                    excluded.setType(1);
                    excludedList.add(excluded);
                }
            }
        }

        // Merged entries are appended after all type-1 entries; HashMap iteration gives them no
        // fixed order among themselves.
        for (Integer key : excludedMap.keySet()) {
            CouponExcluded excluded = excludedMap.get(key);
            if (excluded == null) {
                continue;
            }
            excludedList.add(excludedMap.get(key));
        }

        return excludedList;
    }


    public LiveData<ResourceData<CouponWrap>> getCouponWrap() {
        return couponWrap;
    }

    /**
     * Items with isExcluded == 1 are dropped only from the two valid lists, while the invalid
     * lists keep every entry. Status 1 marks valid and 2 marks invalid, set directly on the
     * objects inside wrap.
     */
    public List<Object> buildCouponItems(CouponWrap wrap) {
        List<Object> items = new ArrayList<>();
        List<CouponCard> validCards = new ArrayList<>();
        for (int i = 0; wrap.getValidCard() != null && i < wrap.getValidCard().size(); i++) {
            CouponCard card = wrap.getValidCard().get(i);
            if (card.getIsExcluded() == 1) {
                continue;
            }
            card.setStatus(1);
            card.sameCoupon(selectedCoupon);

            // bookedCounts is keyed by id and filled only from type-3 coupons in setCouponData; a
            // missing or zero count leaves the card's book number as it came from the server.
            Integer bookNum = bookedCounts.get(card.getId());
            if (bookNum != null && bookNum != 0) {
                Logger.debug("bookNum-->" + bookNum);
                card.setBookNum(bookNum);
            }
            validCards.add(card);
        }

        List<CouponCard> invalidCards = new ArrayList<>();
        for (int i = 0; wrap.getInvalidCard() != null && i < wrap.getInvalidCard().size(); i++) {
            CouponCard card = wrap.getInvalidCard().get(i);
            card.setStatus(2);
            invalidCards.add(card);
        }

        List<Coupon> validCoupons = new ArrayList<>();
        for (int i = 0; wrap.getValidCoupon() != null && i < wrap.getValidCoupon().size(); i++) {
            Coupon coupon = wrap.getValidCoupon().get(i);
            if (coupon.getIsExcluded() == 1) {
                continue;
            }
            coupon.setStatus(1);
            coupon.sameCoupon(selectedCoupon);
            validCoupons.add(coupon);
        }

        List<Coupon> invalidCoupons = new ArrayList<>();
        for (int i = 0; wrap.getInvalidCoupon() != null && i < wrap.getInvalidCoupon().size(); i++) {
            Coupon coupon = wrap.getInvalidCoupon().get(i);
            coupon.setStatus(2);
            invalidCoupons.add(coupon);
        }

        // Order is valid cards, valid coupons, one divider, invalid cards, invalid coupons, and
        // each group gets a header only if it is non-empty. For example, 2 valid cards and 1
        // invalid coupon give header, card, card, divider, header, coupon: six items.
        if (ListUtils.isNotEmpty(validCards)) {
            BaseVO item = new BaseVO();
            item.setText("服务卡");
            item.setIcon(R.drawable.coupon_type_icon_card);
            items.add(item);
            items.addAll(validCards);
        }

        if (ListUtils.isNotEmpty(validCoupons)) {
            BaseVO item = new BaseVO();
            item.setText("服务现金券");
            item.setIcon(R.drawable.coupon_type_icon_service);
            items.add(item);
            items.addAll(validCoupons);
        }

        // A single CouponSectionVO separates valid from invalid groups, added only when at least
        // one invalid group has entries.
        if (ListUtils.isNotEmpty(invalidCards) || ListUtils.isNotEmpty(invalidCoupons)) {
            items.add(new CouponSectionVO());
        }


        if (ListUtils.isNotEmpty(invalidCards)) {
            BaseVO item = new BaseVO();
            item.setText("服务卡");
            item.setIcon(R.drawable.coupon_type_icon_card_b);
            items.add(item);
            items.addAll(invalidCards);
        }

        if (ListUtils.isNotEmpty(invalidCoupons)) {
            BaseVO item = new BaseVO();
            item.setText("服务现金券");
            item.setIcon(R.drawable.coupon_type_icon_service_b);
            items.add(item);
            items.addAll(invalidCoupons);
        }


        return items;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void refresh() {
        refreshTrigger.setValue(true);
    }

    public void setSelectedIndex(int index) {

    }

    public void setActiveTab(int activeTab) {
        this.activeTab = activeTab;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setShopTime(ShopTime shopTime) {
        this.shopTime = shopTime;
    }

    /**
     * Keeps the results of Coupon.of for the selected and editing coupons and stores the array
     * itself, then rebuilds the per-id booked counts.
     */
    public void setCouponData(Coupon[] coupons, Coupon selectedCoupon, Coupon editingCoupon) {
        // bookedCounts is cleared on each call, so counts reflect only the coupons passed in.
        this.selectedCoupon = Coupon.of(selectedCoupon);
        this.editingCoupon = Coupon.of(editingCoupon);
        this.coupons = coupons;
        bookedCounts.clear();

        if (coupons == null) {
            return;
        }

        // Counts only type-3 coupons, by id: type-3 ids 5, 5, 9 give 5 → 2 and 9 → 1.
        for (int i = 0; i < coupons.length; i++) {
            Coupon coupon = coupons[i];
            if (coupon != null && coupon.getType() == 3) {
                Integer bookNum = bookedCounts.get(coupon.getId());
                if (bookNum == null || bookNum == 0) {
                    bookedCounts.put(coupon.getId(), 1);
                } else {
                    bookedCounts.put(coupon.getId(), ++bookNum);
                }
            }
        }
    }
}
