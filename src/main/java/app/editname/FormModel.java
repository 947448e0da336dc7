package app.editname;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.User;

import app.address2.LoginRepository;
import app.state.ObservableViewModel;

/**
 * The edit-name form: the name typed (starting from the stored user's), whether it can be saved,
 * and the save through modifyUserBaseInfo, whose answer comes back through getSaveResult.
 */
public class FormModel extends ObservableViewModel {
    private final LoginRepository repository = new LoginRepository();
    private final MutableLiveData<String> saveTrigger = new MutableLiveData<>();
    private final LiveData<ResourceData<Integer>> saveResult = Transformations.switchMap(saveTrigger,
            name -> repository.updateProfile(name, null, 0, null, null, null));
    private String inputText;

    public FormModel() {
        User user = getUser();
        inputText = user != null ? user.getName() : null;
    }

    @Bindable
    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
        notifyPropertyChanged(BR.canClick);
    }

    /** A name can be saved once something is typed. */
    @Bindable
    public boolean isButtonEnabled() {
        return !TextUtils.isEmpty(inputText);
    }

    public void onButtonClick() {
        saveTrigger.setValue(inputText);
    }

    /** The name being saved. */
    public String getName() {
        return saveTrigger.getValue();
    }

    public LiveData<ResourceData<Integer>> getSaveResult() {
        return saveResult;
    }
}
