/*
 * Drives one self-test session, keyed by the outId set through setOutId. requestQuestions,
 * requestSubmit and requestReport each push that outId into their own trigger, and switchMap turns
 * it into a repository call whose result the view observes. The options list is shared with the
 * view: setOptions supplies it, selectOption keeps one checked option per id and recounts answered
 * ids, and getCheckedAnswers builds the submit payload from it. isComplete compares the answered
 * count with the count given to setQuestionCount.
 */
package app.selftest;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.data.ReportDetail;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.selftest.model.Answer;
import com.torberia.ar.modules.selftest.model.SelfTestQuestion;
import com.torberia.ar.modules.selftest.vo.OptionVO;
import com.torberia.ar.modules.selftest.vo.ReportButtonVO;

import app.base.Logger;
import app.state.AppViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelfTestViewModel extends AppViewModel {

    private SelfTestRepository repository;

    private ReportButtonVO reportButton = new ReportButtonVO();
    /**
     * Recomputed from scratch on each selectOption. It holds the number of distinct ids with a
     * checked option, provided each id has at most one checked option.
     */
    private int answeredCount;
    private MutableLiveData<String> submitTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<String>> submitResult;
    private MutableLiveData<String> reportTrigger;
    private LiveData<ResourceData<ReportDetail>> reportDetail;
    private MutableLiveData<String> questionsTrigger;
    private LiveData<ResourceData<List<SelfTestQuestion>>> questions;
    /**
     * The list mixes OptionVO entries with other row objects; only OptionVO entries are checked,
     * counted or submitted.
     */
    private List<Object> options = new ArrayList<>();
    private String outId;

    public SelfTestViewModel() {
        repository = new SelfTestRepository();

        submitResult = Transformations.switchMap(submitTrigger, outId -> submitAnswers(outId));

        reportTrigger = new MutableLiveData<>();
        reportDetail = Transformations.switchMap(reportTrigger, outId -> loadReport(outId));

        questionsTrigger = new MutableLiveData<>();
        questions = Transformations.switchMap(questionsTrigger, outId -> loadQuestions(outId));
    }

    private LiveData submitAnswers(String outId) {
        // The answers are read when the trigger fires, so they reflect the selections made at the
        // moment of submit.
        return repository.submitSelfTest(outId, getCheckedAnswers());
    }

    private LiveData loadReport(String outId) {
        return repository.loadReport(outId);
    }

    private LiveData loadQuestions(String outId) {
        return repository.fetchQuestions(outId);
    }

    /**
     * Starts at 0, so before setQuestionCount runs, isComplete returns true while nothing is
     * answered.
     */
    private int questionCount;

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    /**
     * position must point at an OptionVO, because the cast throws otherwise. The id acts as a
     * group: the selected option is checked, every other checked option with the same id is
     * cleared, and checked options with other ids are counted. For example, with ids [1,1,2,2] and
     * index 3 already checked, selecting index 0 leaves indexes 0 and 3 checked and sets
     * answeredCount to 2.
     */
    public void selectOption(int position) {
        answeredCount = 0;
        if (ListUtils.isNotEmpty(options)) {
            OptionVO selected = (OptionVO) options.get(position);
            selected.setChecked(true);
            answeredCount++;
            int size = options.size();
            for (int i = 0; i < size; i++) {
                Object o = options.get(i);
                if (o instanceof OptionVO) {
                    OptionVO option = (OptionVO) o;
                    // Uses != on ids, so the same-id branch is taken only when the two getId()
                    // values compare equal.
                    if (option.getId() != selected.getId()) {
                        if (option.isChecked()) {
                            answeredCount++;
                        }
                    } else {
                        if (option.isChecked()) {
                            option.setChecked(false);
                            // Needed because the selected option also has the same id. When the
                            // loop reaches it, it is unchecked and must be checked again.
                            selected.setChecked(true);
                        }
                    }
                }
            }
        }
        Logger.debug("answerCount-->" + answeredCount);
    }

    public void requestSubmit() {
        submitTrigger.setValue(outId);
    }

    public List<Answer> getCheckedAnswers() {
        // Returns null, not an empty list, when options is null or empty. A non-empty list with
        // nothing checked gives an empty list.
        List<Answer> result = null;
        for (int i = 0; options != null && i < options.size(); i++) {
            if (i == 0) result = new ArrayList<>();
            Object o = options.get(i);
            if (o instanceof OptionVO) {
                OptionVO option = (OptionVO) o;
                if (option.isChecked()) {
                    Answer answer = new Answer();
                    // The option id is sent as the question index and the option text as the
                    // answer code.
                    answer.setQuestionIndex(option.getId());
                    answer.setAnswerCode(option.getText());
                    result.add(answer);
                }
            }
        }
        return result;
    }

    public ReportButtonVO getReportButton() {
        return reportButton;
    }

    public List<Object> getOptions() {
        return options;
    }

    public LiveData<ResourceData<List<SelfTestQuestion>>> getQuestions() {
        return questions;
    }

    public LiveData<ResourceData<ReportDetail>> getReportDetail() {
        return reportDetail;
    }


    public LiveData<ResourceData<String>> getSubmitResult() {
        return submitResult;
    }

    public void requestQuestions() {
        // Sends whatever outId holds, so setOutId must come first or the request is made with
        // null.
        questionsTrigger.setValue(outId);
    }

    public void requestReport() {
        reportTrigger.setValue(outId);
    }

    public boolean isComplete() {
        return answeredCount == questionCount;
    }

    public void setOptions(List<Object> options) {
        this.options = options;
    }
}
