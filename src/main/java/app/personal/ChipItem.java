package app.personal;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;

import app.address2.LoginRepository;
import app.state.ObservableViewModel;
import app.upload.OssUploadRepository;

/**
 * The personal info page: the stored user (getUserLiveData, reloaded by refreshUser), the avatar
 * shown (icon), the avatar upload (getAvatarResult) and profile changes sent through
 * modifyUserBaseInfo.
 */
public class ChipItem extends ObservableViewModel {
    private final LoginRepository repository = new LoginRepository();
    private final OssUploadRepository uploads = new OssUploadRepository();
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    private final MediatorLiveData<ResourceData<PostResponse>> avatarResult = new MediatorLiveData<>();
    private String icon;

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public LiveData<ResourceData<PostResponse>> getAvatarResult() {
        return avatarResult;
    }

    /** Shows the stored user again, with its avatar. */
    public void refreshUser() {
        User user = getUser();
        if (user != null) {
            setAvatarUrl(user.getImg());
            userLiveData.setValue(user);
        }
    }

    @Bindable
    public String getIcon() {
        return icon;
    }

    public void setAvatarUrl(String url) {
        this.icon = url;
        notifyPropertyChanged(BR.userIcon);
    }

    /** Uploads the picked picture; the upload's answer comes back through getAvatarResult. */
    public void uploadAvatar(String path) {
        LiveData<ResourceData<PostResponse>> upload = uploads.uploadFile(path);
        avatarResult.addSource(upload, result -> {
            if (result != null && (result.isSuccess() || result.isError())) {
                avatarResult.removeSource(upload);
            }
            avatarResult.setValue(result);
        });
    }

    /** Sends the fields given (null, or 0 for sex, leaves a field as it is). */
    public LiveData<ResourceData<Integer>> updateUser(String name, String img, int sex, String birth,
                                                      String province, String city) {
        return repository.updateProfile(name, img, sex, birth, province, city);
    }
}
