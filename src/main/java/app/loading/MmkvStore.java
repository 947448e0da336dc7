/*
 * Static read and write helpers over the default MMKV instance for three values: a
 * privacy-agreement flag, the saved User and the saved privacy Version. Each value sits under a
 * fixed key shared by its getter and setter. The flag reads false until it is set, and each setter
 * encodes its value, then calls commit.
 */
package app.loading;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.model.Version;

public class MmkvStore {

    public static boolean isPrivacyAgreed(){
        return MMKV.defaultMMKV().getBoolean("PRIVACY_AGREEMENT", false);
    }

    public static User getUser() {
        return MMKV.defaultMMKV().decodeParcelable("USER", User.class);
    }


    public static Version getPrivacyVersion(){
        return MMKV.defaultMMKV().decodeParcelable("VERSION", Version.class);
    }

    public static void setPrivacyAgreed(boolean val){
        // 获取MMKV对象
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean("PRIVACY_AGREEMENT", val);
        mmkv.commit();
    }

    public static void saveUser(User user) {
        // 获取MMKV对象
        MMKV mmkv = MMKV.defaultMMKV();
        // 存储用户信息
        mmkv.encode("USER", user);
        mmkv.commit();
    }


    public static void savePrivacyVersion(Version version) {
        // 获取MMKV对象
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("VERSION", version);
        mmkv.commit();
    }
}
