/*
 * Builds the login and profile calls for the app's API and passes each call to the inherited
 * observe helpers, so every method returns LiveData of ResourceData instead of a raw response.
 * Each method creates the service anew through createService(AppApi.class). Profile updates, phone
 * changes and code requests go through observeResponseWithLoading with true. The login and info
 * fetches use plain observeResponse. login chooses one of the three login calls from a string map
 * keyed by "type".
 */
package app.address2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.AppApi;

import app.network.BaseRepository;

import com.torberia.ar.modules.base.data.HealthInfo;
import com.torberia.ar.modules.base.model.LoginModel;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;

import java.util.HashMap;
import java.util.Map;

public class LoginRepository extends BaseRepository {
    public LiveData<ResourceData<User>> fetchUserInfo() {
        return observeResponse(createService(AppApi.class).getMyInfo(0));
    }

    public LiveData<ResourceData<HealthInfo>> fetchHealthInfo() {
        return observeResponse(createService(AppApi.class).getUserInfoFromHealth());
    }

    public LiveData<ResourceData<Integer>> updateProfile(String name, String image, int
            gender, String birth, String province, String city) {
        // Only non-empty strings and a non-zero gender are added, so blank arguments leave those
        // fields out of the request. For example, updateProfile("Li", null, 0, "", null, null)
        // sends just {name=Li}, and gender 2 would go out as "2".
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(image)) {
            map.put("img", image);
        }
        if (gender != 0) {
            map.put("sex", String.valueOf(gender));
        }
        if (!TextUtils.isEmpty(birth)) {
            map.put("birth", birth);
        }
        if (!TextUtils.isEmpty(birth)) {
            map.put("birth", birth);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }

        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        return observeResponseWithLoading(createService(AppApi.class).modifyUserBaseInfo(map), true);
    }

    public LiveData<ResourceData<Integer>> submitVerifyCode(String mobile, String code) {
        return observeResponseWithLoading(createService(AppApi.class).modifyUserPhone(mobile, code), true);
    }

    public LiveData<ResourceData<LoginModel>> loginByToken(String loginToken, String unionId) {
        return observeResponse(createService(AppApi.class).jPushFreeLogin(loginToken, unionId));
    }

    public LiveData<ResourceData<LoginModel>> loginByCode(String code, String unionId) {
        return observeResponse(createService(AppApi.class).getAppUnionid(code, unionId));
    }

    public LiveData<ResourceData<Integer>> sendCode(String mobile, int action) {
        return observeResponseWithLoading(createService(AppApi.class).getVerificationCode(mobile, action), true);
    }

    public LiveData<ResourceData<LoginModel>> loginByPhone(String phone, String code, String unionId) {
        return observeResponse(createService(AppApi.class).login(phone, code, unionId));
    }

    public LiveData<ResourceData<LoginModel>> login(Map<String, String> loginParam) {
        // parseInt throws NumberFormatException when "type" is missing or not numeric. Type 2
        // selects the phone login, type 3 the code login (given the map's "code" and "phone"
        // entries), and type 1 the token login.
        int type = Integer.parseInt(loginParam.get("type"));
        if (type == 2){
            return loginByPhone(loginParam.get("phone"), loginParam.get("code"), loginParam.get("unionId"));
        }else if(type == 3) {
            return loginByCode(loginParam.get("code"), loginParam.get("phone"));
        } else if(type == 1) {
            return loginByToken(loginParam.get("loginToken"), loginParam.get("unionId"));
        }
        // Any other type returns a LiveData that never gets a value, so its observers receive
        // nothing.
        return new MutableLiveData<>();
    }
}
