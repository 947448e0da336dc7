/*
 * Drives a three-step photo capture flow for data binding, with step 1 filling topImage, step 2
 * underImage and step 3 faceImage. step indexes both the per-step photo fields and the answers and
 * extraAnswers arrays, so the step-based accessors only work while step is 1 to 3. Moving between
 * steps changes step and the caution text, and the caller then runs updateStepUi to swap the
 * sample or captured image, title, button and tip message. Four input LiveData each feed a
 * switchMap that starts an upload or submission when a value is pushed and the matching result is
 * observed.
 */
package app.selftest;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.SpanTextBuilder;
import com.torberia.ar.modules.selftest.model.SelfTestPhoto;

import app.base.Logger;
import app.state.ObservableViewModel;
import app.upload.OssUploadRepository;

public class PhotoStepViewModel extends ObservableViewModel {

    private int step = 0;
    private String selfTestId;
    private String topImage; //舌面
    private String faceImage; //面部
    private String underImage; //舌下
    private String[] answers = new String[]{"", "", ""};
    private String[] extraAnswers = new String[]{"", "", ""};
    private String currentImage;

    private SelfTestRepository repository;
    private OssUploadRepository postRepository;

    private MutableLiveData<String> stepInput = new MutableLiveData<>();

    private LiveData<ResourceData<String>> stepResult;

    /**
     * Each trigger and input LiveData is created before it is passed to switchMap. nextStep moves
     * step from 0 to 1 and shows step 1's cautions, and updateStepUi then fills the title, button,
     * tip message and sample image, so a new instance is already on step 1.
     */
    public PhotoStepViewModel() {
        stepResult = Transformations.switchMap(stepInput, this::loadStep);
        faceInput = new MutableLiveData<>();
        faceResult = Transformations.switchMap(faceInput, this::loadFace);
        postInput = new MutableLiveData<>();
        postResult = Transformations.switchMap(postInput, this::loadPost);
        confirmTrigger = new MutableLiveData<>();
        confirmResult = Transformations.switchMap(confirmTrigger, this::loadConfirm);
        repository = new SelfTestRepository();
        postRepository = new OssUploadRepository();
        nextStep();
        updateStepUi();
    }

    private MutableLiveData<String> faceInput;
    private LiveData<ResourceData<SelfTestPhoto>> faceResult;

    private MutableLiveData<String> postInput;
    private LiveData<ResourceData<PostResponse>> postResult;

    /**
     * sceneType is read when a path arrives, not when the pipeline is built, so setSceneType has
     * to come before setStepInput for the right value to be sent.
     */
    private LiveData loadStep(String path) {
        return repository.uploadFile(path, sceneType);
    }

    private LiveData loadFace(String path) {
        return repository.uploadPhoto(path);
    }

    private LiveData loadPost(String path) {
        return postRepository.uploadImage(path);
    }

    public LiveData<ResourceData<PostResponse>> getPostResult() {
        return postResult;
    }


    private MutableLiveData<Boolean> confirmTrigger;
    private LiveData<ResourceData<String>> confirmResult;

    /**
     * Sends the answers stored at steps 2 and 3 (indexes 1 and 2); the step 1 answer is kept but
     * not included. The Boolean is ignored, so each triggerConfirm sends again.
     */
    private LiveData loadConfirm(Boolean trigger) {
        return repository.submitIdImages(selfTestId, answers[1], answers[2]);
    }

    /**
     * Only the step and the caution text change here; titles, buttons and the displayed image stay
     * as they were until updateStepUi is called. Nothing caps step, so a fourth call from step 3
     * leaves it at 4, where both switches do nothing.
     */
    public void nextStep() {
        step += 1;
        setStep(step);
        showCautions();
    }

    /**
     * For each step, an empty photo field shows a sample image with a start-photo button, while a
     * captured photo is shown with a retake tip. The tip is blank on step 1 and offers skipping on
     * steps 2 and 3, and step 3's button starts detection instead of moving on. A step outside 1
     * to 3 changes nothing.
     */
    public void updateStepUi() {
        switch (step) {
            case 1: {
                if (TextUtils.isEmpty(getTopImage())) {
                    setCurrentImage("https://bucket.selftest.example/code/20210715/shemian.jpg");
                    setTitleText("舌面拍摄示意图");
                    setButtonText("开始拍照");
                    setTipMessage("");
                } else {
                    // Assigning the field and then notifying BR.image has the same effect as
                    // calling setCurrentImage with the captured path.
                    currentImage = getTopImage();
                    notifyProperty(BR.image);
                    setTitleText("实拍图");
                    setButtonText("下一步");
                    setTipMessage("重新拍照");
                }
                break;
            }
            case 2: {
                if (TextUtils.isEmpty(getUnderImage())) {
                    setCurrentImage("https://bucket.selftest.example/code/20210715/shexia.jpg");
                    setTitleText("舌下拍摄示意图");
                    setButtonText("开始拍照");
                    setTipMessage("跳过");
                } else {
                    currentImage = getUnderImage();
                    notifyProperty(BR.image);
                    setTitleText("实拍图");
                    setButtonText("下一步");
                    setTipMessage("重新拍照");
                }
                break;

            }
            case 3: {
                if (TextUtils.isEmpty(getFaceImage())) {
                    setCurrentImage("https://bucket.selftest.example/code/20210715/face.jpg");
                    setTitleText("面部拍摄示意图");
                    setButtonText("开始拍照");
                    setTipMessage("跳过，开始检测");
                } else {
                    currentImage = getFaceImage();
                    notifyProperty(BR.image);
                    setTitleText("实拍图");
                    setButtonText("开始检测");
                    setTipMessage("重新拍照");
                }
                break;
            }
        }
    }

    /**
     * Each step builds its own caution text, passing the heading phrase to setHeading and
     * highlight before publishing it through setTipText; for a step outside 1 to 3 the previous
     * tip text stays.
     */
    public void showCautions() {
        switch (step) {
            case 1: {
                SpanTextBuilder builder = new SpanTextBuilder("拍照注意事项：\n" +
                        "\n光线：白天充足、柔和的自然光线下效果最佳，避免背光、偏暗、曝光。" +
                        "\n\n禁忌：不要在食用有色食物或药物后、有色光源下、早晨起床时、饭后半小时内拍摄。");
                builder.setHeading(15, "拍照注意事项：");
                builder.highlight("拍照注意事项");
                setTipText(builder.build());
                break;
            }
            case 2: {
                SpanTextBuilder builder = new SpanTextBuilder("拍照注意事项：\n" +
                        "\n嘴巴张大，舌体向上颚方向翘起，舌尖轻抵上颚，避免伸舌时间过长、过于用力。");
                builder.setHeading(15, "拍照注意事项：");
                builder.highlight("拍照注意事项");
                setTipText(builder.build());
                break;
            }
            case 3: {
                SpanTextBuilder builder = new SpanTextBuilder("拍照注意事项：\n" +
                        "\n正对摄像头，抬头正身面带微笑，不要戴帽子、眼镜等遮挡面容物品，不要浓妆艳抹。");
                builder.setHeading(15, "拍照注意事项：");
                builder.highlight("拍照注意事项");
                setTipText(builder.build());
                break;

            }
        }
    }

    private String titleText;

    private String buttonText;
    private String tipMessage;
    SpannableString tipText;
    private String remark;

    @Bindable
    public SpannableString getTipText() {
        return tipText;
    }

    public String getAnswer(int i) {
        return answers[i];
    }

    @Bindable
    public String getCurrentImage() {
        return currentImage;
    }

    @Bindable
    public String getTipMessage() {
        return tipMessage;
    }

    public LiveData<ResourceData<SelfTestPhoto>> getFaceResult() {
        return faceResult;

    }

    /**
     * There is no lower bound: from step 1 this yields 0, after which setAnswer, setExtraAnswer
     * and getExtraAnswer would index -1 and throw ArrayIndexOutOfBoundsException.
     */
    public void previousStep() {
        step = step - 1;
        setStep(step);
        showCautions();
    }

    public void setPostInput(String path) {
        postInput.setValue(path);
    }

    public LiveData<ResourceData<String>> getStepResult() {
        return stepResult;
    }

    /**
     * Valid only for steps 1 to 3; step 2 reads extraAnswers[1], for example. Unlike answers,
     * these values are not sent by loadConfirm.
     */
    public String getExtraAnswer() {
        return extraAnswers[step - 1];
    }

    @Bindable
    public int getStep() {
        return step;
    }

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void triggerConfirm() {
        confirmTrigger.setValue(true);
    }

    public LiveData<ResourceData<String>> getConfirmResult() {
        return confirmResult;
    }

    private int sceneType;

    /**
     * Stores into the slot for the current step, so it must be called before the step changes;
     * untouched slots stay as empty strings rather than null.
     */
    public void setAnswer(String answer) {
        answers[step - 1] = answer;
    }

    public void setExtraAnswer(String extraAnswer) {
        extraAnswers[step - 1] = extraAnswer;
    }

    public void setFaceInput(String path) {
        faceInput.setValue(path);
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setTipMessage(String message) {
        tipMessage = message;
        // data binding id of tipMessage
        notifyProperty(BR.bottomButton);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTipText(SpannableString tipText) {
        this.tipText = tipText;
        // data binding id of tipText
        notifyProperty(BR.desc);
    }

    public void setStepInput(String path) {
        this.stepInput.setValue(path);
    }

    /**
     * Stores the path in the current step's photo field, which makes the next updateStepUi show it
     * as the captured image. currentImage also changes, but no BR.image notification is raised
     * here, so the view updates only when updateStepUi or setCurrentImage runs. For a step outside
     * 1 to 3 only currentImage changes.
     */
    public void setStepImage(String path) {
        Logger.debug("setImage-->" + path);
        switch (step) {
            case 1:
                setTopImage(path);
                break;

            case 2:
                setUnderImage(path);
                break;

            case 3:
                setFaceImage(path);
                break;
        }
        currentImage = path;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public void setCurrentImage(String currentImage) {
        this.currentImage = currentImage;
        // data binding id of currentImage
        notifyProperty(BR.image);
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public void setUnderImage(String underImage) {
        this.underImage = underImage;
    }

    public String getTopImage() {
        return topImage;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public String getUnderImage() {
        return underImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setSelfTestId(String selfTestId) {
        this.selfTestId = selfTestId;
    }

    public void setStep(int step) {
        this.step = step;
        // data binding id of step
        notifyProperty(BR.step);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        // data binding id of titleText
        notifyProperty(BR.subtitle);
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        // data binding id of buttonText
        notifyProperty(BR.topButton);
    }
}
