/*
 * Thin data layer for account money operations: each method builds a request from the
 * RequestCenter service obtained through getService and hands it, with the caller's callback, to
 * the inherited execute, which delivers the result.
 */
package com.torberia.ar.modules.mine.account;

import com.torberia.ar.modules.base.model.BalanceModel;
import com.torberia.ar.modules.base.model.RechargeWrap;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.util.List;

public class AccountRepository extends BaseRepository {
    public AccountRepository(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    /**
     * money and payUse are passed to the service unchanged, with no range or null check here.
     */
    public void recharge(double money, String payUse, RequestCallback<RechargeWrap> callback) {
        execute(getService(RequestCenter.class).recharge(money, payUse), callback);
    }

    public void balanceDetail(int page, RequestCallback<List<BalanceModel>> callback) {
        execute(getService(RequestCenter.class).balanceDetail(page), callback);
    }
}
