/*
 * Drives the withdraw form. It holds the target account, the typed amount and the available
 * balance, decides whether a withdraw is allowed, and sends the request. setSign fills the account
 * and balance from a WithdrawSign; setAmount or fillAllAmount sets the amount. refreshAmount
 * parses the amount into amountInput, and switchMap maps that onto requestWithdraw. refreshAmount
 * parses without checking, so it relies on isWithdrawEnabled having accepted the amount.
 */
package com.torberia.ar.modules.level;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.WithdrawSign;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;

import app.state.ObservableViewModel;

import java.text.DecimalFormat;

public class WithdrawViewModel extends ObservableViewModel {

    private MutableLiveData<Double> amountInput = new MutableLiveData<>();

    private LiveData<ResourceData<Double>> withdrawResult;

    private LevelRepository repository;

    private DecimalFormat moneyFormat;

    private String account;

    private String tip;

    private String amount;

    private double availableGold;

    public WithdrawViewModel() {
        withdrawResult = Transformations.switchMap(amountInput, this::applyWithdraw);
        repository = new LevelRepository();
        moneyFormat = DecimalFormatUtils.createDecimalFormat();
    }

    private LiveData applyWithdraw(Double amount) {
        return repository.requestWithdraw(amount);
    }

    public static boolean isValidAmount(String amount) {
        // Accepts either a number starting with 1 to 9, with an optional point and fraction, or
        // "0." followed by digits that include a non-zero one. "12.5", "12." and "0.05" match;
        // "0", "0.00", "012" and ".5" do not. A null amount throws.
        return amount.matches("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9]\\d*)");
    }

    public void setAccount(String account) {
        this.account = account;
        if (TextUtils.isEmpty(account)) {
            tip = "请添加支付宝账号";
        } else {
            String info = "";
            // The masked form keeps the first three and last two characters around six asterisks,
            // so "abcdefgh" becomes "abc******gh". An account shorter than six characters leaves
            // info empty.
            if (!TextUtils.isEmpty(account) && account.length() >= 6) {
                info = account.substring(0, 3) + "******" + account.substring(account.length() - 2, account.length());
            }
            tip = String.format("提现至%s", info);
        }
        // The account change also affects whether a withdraw is allowed, so BR.canClick is
        // notified along with the label.
        notifyProperty(BR.accountLabel);
        notifyProperty(BR.account);
        notifyProperty(BR.canClick);
    }

    public void setAmount(String amount) {
        this.amount = amount;
        // 刷新提款按钮状态
        notifyProperty(BR.amount);
        notifyProperty(BR.canClick);
    }

    public void setAvailableGold(double availableGold) {
        this.availableGold = availableGold;
        notifyProperty(BR.availableAmount);
    }

    public void setSign(WithdrawSign sign) {
        // sign is dereferenced, so it must not be null; the account text and balance both come
        // from it.
        setAccount(sign.getAccount());
        setAvailableGold(sign.getValidGold());
    }

    public void refreshAmount() {
        // Double.parseDouble throws NullPointerException on a null amount and
        // NumberFormatException on text such as "abc", so this must only be called once the amount
        // is valid.
        amountInput.setValue(Double.parseDouble(amount));
    }

    /**
     * 填充所有的可提现的奖励金
     */
    public void fillAllAmount() {
        // Goes through setAmount, so the amount, the button state and the text field are all
        // updated.
        setAmount(moneyFormat.format(availableGold));
    }

    @Bindable
    public String getAccount() {
        return account;
    }

    @Bindable
    public String getTip() {
        return tip;
    }

    @Bindable
    public String getAmount() {
        // Maps a null or empty amount to "" for the bound text field.
        if (TextUtils.isEmpty(amount)) {
            return "";
        } else {
            return amount;
        }
    }

    @Bindable
    public String getAvailableGoldText() {
        return moneyFormat.format(availableGold);
    }

    public LiveData<ResourceData<Double>> getWithdrawResult() {
        return withdrawResult;
    }

    /**
     * 返回是否能提款
     *
     * @return true, 能提款
     */
    @Bindable
    public boolean isWithdrawEnabled() {
        // 金额已填写
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        // 金额格式有效
        if (!isValidAmount(amount)) {
            return false;
        }
        // 而且不超过上限，并已设置账号
        double amount = Double.parseDouble(this.amount);
        // The local amount shadows the field. With availableGold 100, "100" is allowed and
        // "100.01" is not, and an empty account blocks the withdraw.
        return amount > 0 && amount <= availableGold && !TextUtils.isEmpty(account);
    }

}
