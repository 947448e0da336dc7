package mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.data.HealthInfo;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.mine.vo.MineActionButtonVO;
import com.torberia.ar.modules.mine.vo.MineLevelVO;
import com.torberia.ar.modules.mine.vo.MineMenuVO;
import com.torberia.ar.modules.mine.vo.MineNoLoginVO;

import java.util.ArrayList;
import java.util.List;

import app.address2.LoginRepository;
import app.event.holder.ValueHolder;
import app.state.AppViewModel;

/**
 * The mine tab's rows, built from the stored user: a login row while not signed in, else the user
 * row of the user's level; then the menu card, and for promoters (level 2 and up) the action
 * buttons. The user's own info (getMyInfo) and the health file check (getUserInfoFromHealth) come
 * back through getUserResult and getHealthResult.
 */
public class MineViewModel extends AppViewModel {
    private final LoginRepository repository = new LoginRepository();
    private final MediatorLiveData<ResourceData<User>> userResult = new MediatorLiveData<>();
    private final MediatorLiveData<ResourceData<HealthInfo>> healthResult = new MediatorLiveData<>();
    private final List<Object> items = new ArrayList<>();
    private boolean loading;

    public MineViewModel() {
        initViewModel();
        if (getToken() != null) {
            refreshData();
        }
    }

    public LiveData<ResourceData<User>> getUserResult() {
        return userResult;
    }

    public LiveData<ResourceData<HealthInfo>> getHealthResult() {
        return healthResult;
    }

    public boolean isLoading() {
        return loading;
    }

    public List<Object> getItems() {
        return items;
    }

    /** Fetches the user's info again; without a session there is nothing to fetch and only the refresh ends. */
    public void refreshData() {
        if (getToken() == null) {
            userResult.setValue(ResourceData.dismiss());
            return;
        }
        loading = true;
        LiveData<ResourceData<User>> source = repository.fetchUserInfo();
        userResult.addSource(source, result -> {
            userResult.removeSource(source);
            loading = false;
            userResult.setValue(result);
        });
    }

    /** Asks whether the health file is complete; MineFragment opens the matching health page. */
    public void openHealthRecord() {
        LiveData<ResourceData<HealthInfo>> source = repository.fetchHealthInfo();
        healthResult.addSource(source, result -> {
            healthResult.removeSource(source);
            healthResult.setValue(result);
        });
    }

    public void setUser(User user) {
        saveUser(user);
    }

    /** Rebuilds the rows from the stored user and session. */
    @Override
    public MutableLiveData<ValueHolder> initViewModel() {
        items.clear();
        User user = getUser();
        boolean signedIn = user != null && getToken() != null
                && StringUtils.isNotEmpty(user.getPhone()) && StringUtils.isNotEmpty(user.getUnionId());
        if (signedIn) {
            MineLevelVO level = new MineLevelVO(user.getLevel(), user.getMyAchievement(),
                    user.getMyUnfinishedAchievement(), user.getNextLevelAchievement());
            level.setUser(user);
            items.add(level);
        } else {
            items.add(loginItem(user));
        }
        items.add(new MineMenuVO(signedIn ? user.getLevel() : 0));
        if (signedIn && user.getLevel() >= 2) {
            items.addAll(MineActionButtonVO.of());
        }
        return super.initViewModel();
    }

    /** The login row asks to sign in, or to bind WeChat or a phone when the account lacks one. */
    private static MineNoLoginVO loginItem(User user) {
        MineNoLoginVO item = new MineNoLoginVO();
        int desc = R.string.login_binding_null, text = R.string.login_button_login;
        if (user != null && StringUtils.isEmpty(user.getUnionId())) {
            desc = R.string.login_binding_wx;
            text = R.string.login_button_binding;
        } else if (user != null && StringUtils.isEmpty(user.getPhone())) {
            desc = R.string.login_binding_phone;
            text = R.string.login_button_binding;
        }
        item.setLoginDesc(ContextHolder.getContext().getString(desc));
        item.setLoginText(ContextHolder.getContext().getString(text));
        return item;
    }
}
