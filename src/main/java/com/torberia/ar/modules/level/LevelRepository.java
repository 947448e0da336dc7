/*
 * Collects the network calls used by the level, income, withdraw, card and coupon screens. Each
 * method builds a service from AppApi with createService, wraps the call with
 * observeResponseWithLoading(..., true) and returns LiveData of ResourceData. A few methods first
 * build a request body map or turn an argument into the value the API expects. Each view model in
 * this package creates its own instance and calls these methods from its switchMap functions.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;

import com.torberia.ar.modules.base.model.BusinessCard;
import com.torberia.ar.modules.base.model.CouponExchange;
import com.torberia.ar.modules.base.model.Level;
import com.torberia.ar.modules.base.model.MyIncome;
import com.torberia.ar.modules.base.model.MyInviter;
import com.torberia.ar.modules.base.model.PosterWrap;
import com.torberia.ar.modules.base.model.Question;
import com.torberia.ar.modules.base.model.QuestionContent;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.ShareInfo;
import com.torberia.ar.modules.base.model.TeamNumber;
import com.torberia.ar.modules.base.model.Withdraw;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.level.vo.ApplyContactVO;

import app.network.BaseRepository;
import api.AppApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelRepository extends BaseRepository {

    /**
     * AccountBindViewModel passes its account and name fields as idCard and realName.
     */
    public LiveData<ResourceData<String>> signWithdraw(String idCard, String realName) {
        return observeResponseWithLoading(createService(AppApi.class).signWithdraw(idCard, realName), true);
    }

    public LiveData<ResourceData<Object>> submitApply(ApplyContactVO contact, List<Question> questions, int type) {

        // Each question becomes a map holding its name and the ids of its checked options. For
        // example, options 3 (checked) and 5 (unchecked) give content [3]. A null question list
        // gives an empty answers list, and a null content list gives empty content.
        List<Map<String, Object>> answers = new ArrayList<>();
        for (int i = 0; questions != null && i < questions.size(); i++) {
            Map<String, Object> answer = new HashMap<>();
            Question question = questions.get(i);
            List<QuestionContent> contents = question.getContent();
            List<Integer> seleteds = new ArrayList<>();
            for (int j = 0; contents != null && j < contents.size(); j++) {
                if (contents.get(j).isChecked()) {
                    seleteds.add(contents.get(j).getId());
                }
            }
            answer.put("name", question.getName());
            answer.put("content", seleteds);
            answers.add(answer);
        }

        Map<String, Object> body = new HashMap<>();
        body.put("name", contact.getName());
        // The sex text "男" maps to 1 and any other value maps to 2. getSex() is dereferenced, so a
        // null sex throws NullPointerException.
        body.put("sex", contact.getSex().equals("男") ? 1 : 2);
        body.put("phone", contact.getPhone());
        // The server's "address" field is filled from the contact's area.
        body.put("address", contact.getArea());
        // type is sent as the "level" field; ApplyContactViewModel passes 2.
        body.put("level", type);
        body.put("answer", answers);
        return observeResponseWithLoading(createService(AppApi.class).applyPromoter(body), true);
    }

    public LiveData<ResourceData<List<Question>>> fetchQuestions() {
        return observeResponseWithLoading(createService(AppApi.class).getApplyQuestions(), true);
    }

    public LiveData<ResourceData<String>> bindAccount(String account, int type, String code) {
        return observeResponseWithLoading(createService(AppApi.class).bindAccount(account, type, code), true);
    }

    public LiveData<ResourceData<WithdrawSign>> fetchWithdrawSign() {
        return observeResponseWithLoading(createService(AppApi.class).checkWithdrawSign(), true);
    }

    public LiveData<ResourceData<Double>> exchangeCoupon(int couponId) {
        return observeResponseWithLoading(createService(AppApi.class).exchangeCouponFromGold(couponId), true);
    }

    public LiveData<ResourceData<BusinessCard>> fetchBusinessCard() {
        return observeResponseWithLoading(createService(AppApi.class).getMyCard(), true);
    }

    public LiveData<ResourceData<List<MyIncome>>> fetchMonthIncome(int type) {
        // 2 selects "lastmonth" and 3 selects "thismonth". Any other type falls through the switch
        // and sends an empty string.
        String dateType = "";
        switch (type) {
            case 2:
                dateType = "lastmonth";
                break;
            case 3:
                dateType = "thismonth";
                break;
        }
        return observeResponseWithLoading(createService(AppApi.class).getMyGoldList(dateType), true);
    }

    public LiveData<ResourceData<Level>> fetchLevel() {
        return observeResponseWithLoading(createService(AppApi.class).getMyLevel(), true);
    }

    public LiveData<ResourceData<List<Withdraw>>> fetchWithdrawList() {
        return observeResponseWithLoading(createService(AppApi.class).getMyWithdrawList(), true);
    }

    public LiveData<ResourceData<PosterWrap>> fetchPoster() {
        return observeResponseWithLoading(createService(AppApi.class).getPosterList(), true);
    }

    public LiveData<ResourceData<ShareInfo>> fetchShareInfo(int type) {
        // The first argument is always 1; type is passed through, and BusinessCardViewModel uses
        // 2.
        return observeResponseWithLoading(createService(AppApi.class).getShare(1, type), true);
    }

    public LiveData<ResourceData<List<TeamNumber>>> fetchTeamNumbers() {
        return observeResponseWithLoading(createService(AppApi.class).getTeamNumberPromoterList(), true);
    }

    public LiveData<ResourceData<List<CouponExchange>>> fetchCoupons() {
        return observeResponseWithLoading(createService(AppApi.class).getValidCouponList(), true);
    }

    public LiveData<ResourceData<Integer>> saveBusinessCard(String name, String img, String phone, String email, String wechat, String wechatImg) {
        // Keys are the server field names, so wechatImg goes under "wechat_img".
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("img", img);
        body.put("phone", phone);
        body.put("email", email);
        body.put("wechat", wechat);
        body.put("wechat_img", wechatImg);
        return observeResponseWithLoading(createService(AppApi.class).modifyMyCard(body), true);
    }


    public LiveData<ResourceData<MyInviter>> fetchInviter() {
        return observeResponseWithLoading(createService(AppApi.class).getMyInviter(), true);
    }

    public LiveData<ResourceData<String>> fetchQrcode(int id) {
        // The id argument is sent under the "type" key.
        Map<String, Object> body = new HashMap<>();
        body.put("type", id);
        return observeResponseWithLoading(createService(AppApi.class).getMyQrcode(body), true);
    }

    public LiveData<ResourceData<Integer>> requestCode(String phone, int type) {
        return observeResponseWithLoading(createService(AppApi.class).getVerificationCode(phone, type), true);
    }

    public LiveData<ResourceData<Double>> requestWithdraw(double money) {
        return observeResponseWithLoading(createService(AppApi.class).withdraw(money), true);
    }
}
