/*
 * Holds a typed code for data binding and submits it for redemption through
 * CouponRepository.loadCodeInfo. setCode stores the text and raises binding notifications.
 * submitCode pushes the stored code into codeInput, and the switchMap built in the constructor
 * turns each pushed value into a new request whose result getCodeResult exposes.
 */
package app.coupon;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.ObservableViewModel;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

public class CodeInputViewModel extends ObservableViewModel {

    private MutableLiveData<String> codeInput = new MutableLiveData<>();
    private LiveData<ResourceData<Object>> codeResult;
    private String code;

    private CouponRepository repository;

    public CodeInputViewModel() {
        // switchMap calls queryCode only when codeInput emits and the result has an observer, so
        // repository is already assigned by then even though it is set on the next line. Each new
        // code replaces the previous request's LiveData, so observers see only the latest code's
        // result.
        codeResult = Transformations.switchMap(codeInput, this::queryCode);
        repository = new CouponRepository();
    }

    private LiveData<ResourceData<Object>> queryCode(String input) {
        return repository.loadCodeInfo(input);
    }

    public void submitCode() {
        // setValue must run on the main thread. It always notifies, so submitting the same code
        // twice sends two requests.
        codeInput.setValue(code);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public LiveData<ResourceData<Object>> getCodeResult() {
        return codeResult;
    }

    @Bindable
    public boolean isCodeValid() {
        // A single character already makes the code valid, and an empty string gives length 0 and
        // false.
        return StringUtils.length(code) >= 1;
    }

    public void notifyValidChanged() {
        notifyProperty(BR.canClick);
    }

    public void setCode(String code) {
        this.code = code;
        // Raises the number property for the text and then canClick through notifyValidChanged, so
        // bound views re-read both the code and the enabled state.
        notifyProperty(BR.number);
        notifyValidChanged();
    }
}
