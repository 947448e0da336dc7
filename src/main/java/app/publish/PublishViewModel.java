/*
 * Form state for publishing: a title, content, a selected type index and an image counter capped
 * at four, exposed to data binding with change notifications. Setting image URLs starts a
 * submission through UploadRepository with the current type, title and content. Each file upload
 * from OssUploadRepository is merged into postResult.
 */
package app.publish;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;
import app.state.ObservableViewModel;
import app.upload.OssUploadRepository;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.vo.UploadFileVO;

import java.util.ArrayList;
import java.util.List;

public class PublishViewModel extends ObservableViewModel {
    /**
     * Fixed cap for the image count. getRemainingCount subtracts imageCount from it; for example,
     * three images leave 1.
     */
    private int maxImages = 4;
    private int imageCount;
    private String title;
    private String content;
    private LiveData<ResourceData<Integer>> uploadStatus;
    private MediatorLiveData<ResourceData<PostResponse>> postResult;
    private MutableLiveData<String[]> imageUrls = new MutableLiveData<>();
    private int selectedIndex;
    private UploadFileVO uploadFile;
    private OssUploadRepository repository;
    private List<LiveData<ResourceData<PostResponse>>> pendingUploads;
    private UploadRepository uploader;
    private List<ImageItem> images;

    public PublishViewModel() {
        // switchMap starts a new submission each time imageUrls changes while uploadStatus is
        // observed. It reads type, title and content as they are at that moment.
        uploadStatus = Transformations.switchMap(imageUrls, this::uploadUrls);
        postResult = new MediatorLiveData<>();
        uploadFile = new UploadFileVO();
        repository = new OssUploadRepository();
        uploader = new UploadRepository();
        pendingUploads = new ArrayList<>();
        // Fills content in advance with the phone number from getUser().
        setContent(getUser().getPhone());
    }

    private LiveData uploadUrls(String[] urls) {
        return uploader.upload(selectedIndex, getTitle(), urls, getContent());
    }

    private void onUploadResult(ResourceData resourceData) {
        postResult.setValue(resourceData);
    }

    public LiveData<ResourceData<PostResponse>> getPostResult() {
        return postResult;
    }

    public LiveData<ResourceData<Integer>> getUploadStatus() {
        return uploadStatus;
    }

    @Bindable
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public UploadFileVO getUploadFile() {
        return uploadFile;
    }

    public void addImage() {
        if (imageCount < maxImages) {
            ++imageCount;
            notifyProperty(BR.num);
        }
    }

    @Bindable
    public boolean isSubmittable() {
        // Requires a title whose StringUtils.trimmedLength is greater than 5, non-empty content,
        // and a selected index other than 0.
        return StringUtils.trimmedLength(title) > 5 && !TextUtils.isEmpty(content) && selectedIndex != 0;
    }

    public void updateImageUrls() {
        // A null or empty image list sends null, which still starts a submission with no images.
        String[] urls = null;
        if (ListUtils.isNotEmpty(images)) {
            urls = new String[images.size()];
            for (int i = 0; i < images.size(); ++i) {
                urls[i] = images.get(i).getUrl();
            }
        }
        imageUrls.setValue(urls);
    }

    public void selectIndex(int index) {
        // Choosing the current index again first notifies -1 and then the same index, so bindings
        // refresh but the selection does not change.
        if (index == getSelectedIndex()) {
            setSelectedIndex(-1);
        }
        setSelectedIndex(index);
    }

    public void refreshState() {
        notifyProperty(BR.canClick);
    }

    public void setContent(String content) {
        this.content = content;
        notifyProperty(BR.contact);
        // Each setter ends here so that bindings on canClick read isSubmittable again.
        refreshState();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyProperty(BR.content);
        refreshState();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyProperty(BR.type);
        refreshState();
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public void addUpload(String path) {
        Logger.debug("path--->" + path);
        LiveData<ResourceData<PostResponse>> upload = repository.uploadFile(path);
        pendingUploads.add(upload);
        // Each file's LiveData becomes a source of postResult, so results from every pending
        // upload reach postResult in the order they arrive.
        postResult.addSource(upload, this::onUploadResult);
    }

    public void clearUploads() {
        if (pendingUploads != null) {
            // Detaches every tracked source from postResult. The list itself is not cleared, so
            // its entries remain.
            for (int i = 0; i < pendingUploads.size(); ++i) {
                LiveData<ResourceData<PostResponse>> pendingData = pendingUploads.get(i);
                postResult.removeSource(pendingData);
            }
        }
    }

    public void removeImage() {
        if (imageCount > 0) {
            --imageCount;
            notifyProperty(BR.num);
        }
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public int getRemainingCount() {
        return maxImages - imageCount;
    }

    @Bindable
    public int getMaxImages() {
        return maxImages;
    }

    @Bindable
    public int getImageCount() {
        return imageCount;
    }
}
