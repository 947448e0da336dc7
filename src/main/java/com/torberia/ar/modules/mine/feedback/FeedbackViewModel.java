/*
 * Backs a feedback form where bound fields for type, content and contact decide whether the submit
 * button is enabled. Images are uploaded one at a time through FileRepository. onFeedback sends
 * the form, with the URLs taken from urls, through FeedbackRepository and closes the screen on
 * success. Contact is prefilled from the cached user's phone. A separate counter num is exposed
 * for binding along with maxNum, and increase and decrease keep it between 0 and maxNum.
 */
package com.torberia.ar.modules.mine.feedback;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.XLog;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.viewmodel.ObservableViewModel;
import com.torberia.ar.modules.fileupload.FileRepository;
import com.torberia.ar.modules.fileupload.PostResponse;
import com.torberia.ar.modules.network.http.basis.callback.RequestCallback;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

import java.util.List;

public class FeedbackViewModel extends ObservableViewModel {

    int type;

    String content;

    String contact;

    int maxNum=4;

    int num;

    /**
     * Receives the server location of each successfully uploaded file, for the view to observe.
     */
    MutableLiveData<String> image = new MutableLiveData<>();

    /**
     * Set from outside through setUrls; onFeedback reads getUrl from each item.
     */
    List<ImageItem> urls;

    private FileRepository fileRepository;

    FeedbackRepository feedbackRepository;

    public FeedbackViewModel() {

        fileRepository = new FileRepository(this);

        feedbackRepository = new FeedbackRepository(this);

        setContact(getUser().getPhone());

    }

    public void uploadFile(String path) {
        XLog.d("path--->" + path);

        fileRepository.uploadFile(path, new RequestMultiplyCallback<PostResponse>() {
            @Override
            public void onFail(BaseException e) {
                XLog.e(e.getMessage());

                // On failure the cached OssSignData entry is removed from default MMKV storage and
                // the removal is committed, so later reads of that key find nothing.
                MMKV mmkv = MMKV.defaultMMKV();

                mmkv.remove("OssSignData");

                mmkv.commit();
            }

            @Override
            public void onSuccess(PostResponse data) {
                image.setValue(data.getLocation());
            }
        });
    }

    public void onTypeChange(int id){
        if(id==getType()){
            setType(-1);
        }
        setType(id);
    }

    public void onFeedback() {

        String[] arr = null;

        // arr stays null when ListUtils reports urls as empty, so no URL array is sent then;
        // otherwise it holds each item's URL in list order.
        if (ListUtils.isNotEmpty(urls)) {
            arr = new String[urls.size()];

            for (int i = 0; i < urls.size(); i++) {
                arr[i] = urls.get(i).getUrl();
            }
        }

        feedbackRepository.submitFeedback(type, getContent(), arr, getContact(), new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                finish();
            }
        });
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.payAmountLabel);

        setCanClick();
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.birth);

        setCanClick();
    }
    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyPropertyChanged(BR.balance);
        setCanClick();
    }

    @Bindable
    public boolean isCanClick() {
        // Content must trim to more than 5 characters, contact must be non-empty and a type must
        // be chosen (non-zero); for example, 5 trimmed characters keeps the button disabled.
        return StringUtils.trimmedLength(content) > 5 && !TextUtils.isEmpty(contact) && type != 0;
    }

    public void setCanClick() {
        notifyPropertyChanged(BR.agree);
    }

    public List<ImageItem> getUrls() {
        return urls;
    }

    public void setUrls(List<ImageItem> urls) {
        this.urls = urls;
    }

    /**
     * Gives the remaining slots; for example, maxNum 4 with num 1 gives 3.
     */
    public int getLastNum(){
        return maxNum - num;
    }

    public void increase(){
        if(num<maxNum){
            num++;
            notifyPropertyChanged(BR.data);
        }
    }

    public void decrease(){
        if(num>0){
            num--;
            notifyPropertyChanged(BR.data);
        }
    }

    @Bindable
    public int getMaxNum() {
        return maxNum;
    }

    @Bindable
    public int getNum() {
        return num;
    }

    /**
     * Unlike increase and decrease, this does no bounds check and sends no change notification.
     */
    public void setNum(int num) {
        this.num = num;

    }
}
