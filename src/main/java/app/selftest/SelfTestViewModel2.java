/*
 * Backs a self-test screen with two repository pipelines: body types loaded once when the view
 * model is created, and questions fetched for a keyword on request. The result LiveData only
 * deliver data; bodyTypes and questions are separate fields that stay null until a caller stores
 * results through their setters. answers, keyword and selectedIndex are plain state shared with
 * the caller.
 */
package app.selftest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.selftest.model.BodyType;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;

import app.state.AppViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelfTestViewModel2 extends AppViewModel {

    private MutableLiveData<String> keywordInput = new MutableLiveData<>();
    private LiveData<ResourceData<List<SelfTestQuestion>>> questionResult;

    private MutableLiveData<Boolean> loadTrigger;
    private LiveData<ResourceData<List<BodyType>>> bodyTypeResult;

    private List<BodyType> bodyTypes;
    private List<Object> answers = new ArrayList<>();

    private List<SelfTestQuestion> questions;

    private String keyword;

    private int selectedIndex;

    private SelfTestRepository repository;

    public SelfTestViewModel2() {
        questionResult = Transformations.switchMap(keywordInput, this::loadQuestions);
        loadTrigger = new MutableLiveData<>();
        bodyTypeResult = Transformations.switchMap(loadTrigger, this::loadBodyTypes);
        repository = new SelfTestRepository();

        // The trigger is set while nothing observes bodyTypeResult; switchMap keeps the value and
        // calls loadBodyTypes once an active observer attaches. Construction must happen on the
        // main thread, as setValue requires.
        loadTrigger.setValue(true);
    }

    private LiveData loadQuestions(String keyword) {
        return repository.fetchQuestions(keyword);
    }

    private LiveData loadBodyTypes(Boolean trigger) {
        return repository.fetchBodyTypes();
    }

    public LiveData<ResourceData<List<BodyType>>> getBodyTypeResult() {
        return bodyTypeResult;
    }

    public List<BodyType> getBodyTypes() {
        return bodyTypes;
    }

    /**
     * Returns the list held in the field itself, so callers add and remove answers on this one
     * instance.
     */
    public List<Object> getAnswers() {
        return answers;
    }

    public String getKeyword() {
        return keyword;
    }

    public List<SelfTestQuestion> getQuestions() {
        return questions;
    }

    public LiveData<ResourceData<List<SelfTestQuestion>>> getQuestionResult() {
        return questionResult;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * setKeyword alone fetches nothing. Each call here pushes the current keyword, null included,
     * and starts a new fetch even if the keyword is unchanged.
     */
    public void searchQuestions() {
        keywordInput.setValue(keyword);
    }

    public void setBodyTypes(List<BodyType> bodyTypes) {
        this.bodyTypes = bodyTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setQuestions(List<SelfTestQuestion> questions) {
        this.questions = questions;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
