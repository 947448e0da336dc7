/*
 * Sends the login and profile requests for a view model. Each method obtains the RequestCenter
 * service through getService and hands the resulting call, with the caller's callback, to the base
 * class's execute. getUserBaseInfo uses executeQuietly instead. The BaseViewModel given to the
 * constructor is passed to the base class.
 */
package com.torberia.ar.modules.login;

import android.text.TextUtils;

import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.UserAccount;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.network.http.basis.BaseRepository;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.service.RequestCenter;

import java.util.HashMap;
import java.util.Map;

public class UserRepository extends BaseRepository {

    public UserRepository(BaseViewModel viewModel) {
        super(viewModel);
    }

    public void requestLogin(String phone, String codeData, String unionId, RequestCallback<LoginModel> callback) {
        execute(getService(RequestCenter.class)
                .login(phone, codeData, unionId), callback);
    }

    public void requestCode(String phone, int type, RequestCallback<Integer> callback) {
        execute(getService(RequestCenter.class)
                .getCode(phone, type), callback);
    }

    public void requestAppUnionId(String code, String phone, RequestCallback<LoginModel> callback) {
        execute(getService(RequestCenter.class)
                .getAppUnionId(code, phone), callback);
    }

    public void oneKeyLogin(String token, String opToken, String operator, String unionId, RequestCallback<LoginModel> callback) {
        execute(getService(RequestCenter.class)
                .oneKeyLogin(token, opToken, operator, unionId), callback);
    }

    /**
     * Builds a sparse field map: empty strings and a zero sex are left out, so those fields are
     * not sent. Example: name "A", sex 0 and everything else empty gives {name=A}. The birthday is
     * sent under the key "birth".
     */
    public void modifyUserBaseInfo(String name, String img, int sex, String birthday, String province, String city, RequestCallback<Integer> callback) {
        Map<String, String> baseInfo = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            baseInfo.put("name", name);
        }
        if (!TextUtils.isEmpty(img)) {
            baseInfo.put("img", img);
        }

        if (sex != 0) {
            baseInfo.put("sex", String.valueOf(sex));
        }

        if (!TextUtils.isEmpty(birthday)) {
            baseInfo.put("birth", birthday);
        }
        if (!TextUtils.isEmpty(birthday)) {
            baseInfo.put("birth", birthday);
        }
        if (!TextUtils.isEmpty(province)) {
            baseInfo.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            baseInfo.put("city", city);
        }
        execute(getService(RequestCenter.class)
                .modifyUserBaseInfo(baseInfo), callback);
    }

    public void getUserBaseInfo(RequestCallback<User> callback) {
        executeQuietly(getService(RequestCenter.class)
                .getUserBaseInfo(0), callback);
    }

    public void getUserAccount(RequestCallback<UserAccount> callback) {
        execute(getService(RequestCenter.class)
                .getMyWallet(0), callback);
    }

    public void modifyUserPhone(String phone, String code, RequestCallback<Integer> callback) {
        execute(getService(RequestCenter.class)
                .modifyUserPhone(phone, code), callback);
    }
}
