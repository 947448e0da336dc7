/*
 * Holds a personal-info form for data binding and sends it to SelfTestRepository on request. The
 * age, height and weight setters store the value, raise a binding notification and then call
 * refresh, while name, gender and birthday are stored without any notification. triggerSubmit
 * pushes into submitTrigger, and its switchMap calls submit with the field values current at that
 * moment, exposing the repository's LiveData through getSubmitResult.
 */
package app.selftest;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

public class InfoFormViewModel extends ObservableViewModel {
    String age;
    String birthday;
    String gender;

    private SelfTestRepository repository;

    public InfoFormViewModel() {
        submitTrigger = new MutableLiveData<>();
        // submitTrigger must exist before it is handed to switchMap. repository can be assigned
        // afterwards because submit only runs once a trigger value arrives and submitResult has an
        // active observer.
        submitResult = Transformations.switchMap(submitTrigger, this::submit);
        repository = new SelfTestRepository();
    }

    @Bindable
    public String getAge() {
        return age;
    }

    public LiveData<ResourceData<String>> getSubmitResult() {
        return submitResult;
    }

    public void setAge(String age) {
        this.age = age;
        // data binding id of age
        notifyProperty(BR.birth);
        refresh();
    }

    public void refresh() {
        // data binding id of formValid
        notifyProperty(BR.canClick);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Bindable
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
        // data binding id of height
        notifyProperty(BR.name);
        refresh();
    }

    String height;

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Bindable
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
        // data binding id of weight
        notifyProperty(BR.sex);
        refresh();
    }

    String weight;
    String name;

    /**
     * The Boolean is ignored, so every trigger, even a repeated true, starts a new repository call
     * with the current fields, and switchMap drops the previous call's LiveData.
     */
    private LiveData submit(Boolean trigger) {
        return repository.submitIdInfo(name, gender, birthday, height, weight, age);
    }

    private MutableLiveData<Boolean> submitTrigger;
    private LiveData<ResourceData<String>> submitResult;

    public void triggerSubmit() {
        submitTrigger.setValue(true);
    }

    /**
     * Only height, weight and age are required; a blank name, gender or birthday still counts as
     * valid.
     */
    @Bindable
    public boolean isFormValid() {
        return StringUtils.isNotEmpty(height) && StringUtils.isNotEmpty(weight)
                && StringUtils.isNotEmpty(age);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
