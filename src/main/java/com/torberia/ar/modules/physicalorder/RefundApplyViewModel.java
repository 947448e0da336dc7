/*
 * Backs a refund request form. It loads an order's specs, turns them into a titled list with a
 * refund price, and collects a reason, an express number and up to maxCount images before
 * submitting them. Each image upload is added as a source of one MediatorLiveData, so all upload
 * progress arrives through getUploadResult until removeUploadSources detaches them. Submitting
 * goes through prepareImageUrls, whose URL array passes through switchMap to submitRefund along
 * with the stored order detail, express number and reason, so bindOrderSpec must have run first.
 */
package com.torberia.ar.modules.physicalorder;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ImageItem;
import com.torberia.ar.modules.base.model.OrderPhysicalDetail;
import com.torberia.ar.modules.base.model.OrderSpecWrap;
import com.torberia.ar.modules.base.model.PostResponse;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;
import com.torberia.ar.modules.base.utils.ListUtils;
import com.torberia.ar.modules.base.utils.DecimalFormatUtils;
import com.torberia.ar.modules.physicalorder.vo.OrderBaseVO;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;
import com.torberia.ar.vo.UploadFileVO;

import app.state.ObservableViewModel;
import app.upload.OssUploadRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundApplyViewModel extends ObservableViewModel {

    /**
     * Merges every upload started by uploadImage; whichever upload emits last sets the current
     * value.
     */
    private MediatorLiveData<ResourceData<PostResponse>> uploadResult;

    private String reason;
    private String expressNo;
    private String refundPrice;
    private int count;
    /**
     * Upper bound for count: increaseCount stops at 3, and getRemainingCount is 3 minus count.
     */
    private int maxCount = 3;
    private boolean allSelected;

    private OrderPhysicalDetail orderDetail;
    private List<OrderBaseVO> orderItems;
    private OrderRepository orderRepository;
    private OssUploadRepository uploadRepository;

    private MutableLiveData<Integer> reasonTypeTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<ArrayList<String>>> reasonsData;

    /**
     * Keeps each upload's LiveData so removeUploadSources can detach it from the mediator.
     */
    private List<LiveData<ResourceData<PostResponse>>> uploadSources;

    private MutableLiveData<String[]> uploadUrlsTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Integer>> submitResult;

    private MutableLiveData<Long> orderIdTrigger = new MutableLiveData<>();
    private LiveData<ResourceData<OrderSpecWrap>> orderSpecData;

    private List<ImageItem> images;
    private UploadFileVO uploadFile = new UploadFileVO();

    public RefundApplyViewModel() {
        reasonsData = Transformations.switchMap(reasonTypeTrigger,this::loadReasons);
        submitResult = Transformations.switchMap(uploadUrlsTrigger,this::submitRefund);
        orderSpecData = Transformations.switchMap(orderIdTrigger,this::loadOrderSpec);
        uploadResult = new MediatorLiveData<>();
        orderRepository = new OrderRepository();
        uploadRepository = new OssUploadRepository();
        uploadSources = new ArrayList<>();
    }

    private LiveData loadReasons(Integer type) {
        return orderRepository.fetchReasonsByType(type);
    }

    /**
     * Reads the order detail, express number and reason when the trigger fires; urls is null when
     * no images were set.
     */
    private LiveData submitRefund(String[] urls) {
        return orderRepository.submitRefund(
                getOrderDetail().getId(),
                getExpressNo(),
                getReason(),
                urls
        );
    }

    private LiveData loadOrderSpec(Long aLong) {
        return orderRepository.fetchOrderSpec(aLong);
    }

    private void postUploadResult(ResourceData resourceData) {
        uploadResult.setValue(resourceData);
    }

    @Bindable
    public int getMaxCount() {
        return maxCount;
    }

    @Bindable
    public int getCount() {
        return count;
    }

    public void requestOrderSpec(long orderId) {
        orderIdTrigger.setValue(orderId);
    }

    public List<OrderBaseVO> getOrderItems() {
        return orderItems;
    }

    public OrderPhysicalDetail getOrderDetail() {
        return orderDetail;
    }

    @Bindable
    public String getExpressNo() {
        return expressNo;
    }

    public LiveData<ResourceData<OrderSpecWrap>> getOrderSpec() {
        return orderSpecData;
    }
    public LiveData<ResourceData<PostResponse>> getUploadResult() {
        return uploadResult;
    }

    public LiveData<ResourceData<ArrayList<String>>> getReasons() {
        return reasonsData;
    }

    public LiveData<ResourceData<Integer>> getSubmitResult() {
        return submitResult;
    }

    public UploadFileVO getUploadFile() {
        return uploadFile;
    }

    public void bindOrderSpec(OrderSpecWrap data) {
        // This stored detail is where submitRefund later reads the order id from.
        orderDetail = data.getOrder();
        List<OrderBaseVO> orderBaseVOS = new ArrayList<>();
        List<OrderSpecVO> orderSpecVOS = data.getSpec();
        DecimalFormat decimalFormat = DecimalFormatUtils.createDecimalFormat();
        // Every spec is stamped with the order's id, state and formatted price. Only the last spec
        // gets the bottom-corner background, so a one-spec order puts it on that single item.
        for (int i = 0; i < orderSpecVOS.size(); i++) {
            OrderSpecVO orderSpecVO = orderSpecVOS.get(i);
            orderSpecVO.setVoId(orderDetail.getId());
            orderSpecVO.setState(orderDetail.getState());
            orderSpecVO.setFormatPrice(decimalFormat.format(orderSpecVO.getPrice()));
            if (i == orderSpecVOS.size() - 1) {
                orderSpecVO.setBackground(R.drawable.corner_bottom_bg);
            }
        }
        // A title row carrying the order's id and state goes first, so the list is the title
        // followed by the specs; for example, 2 specs give 3 items.
        OrderBaseVO orderTitleVO = OrderTitleContentVO.of(orderDetail.getId(),"退款商品","");
        orderTitleVO.setState(orderDetail.getState());
        // The refund price shown is the order's real price, formatted with the same formatter as
        // the specs.
        setRefundPrice(decimalFormat.format(orderDetail.getRealPrice()));
        orderBaseVOS.add(orderTitleVO);
        orderBaseVOS.addAll(orderSpecVOS);
        orderItems = orderBaseVOS;
        // Sets the selection flag to true and notifies BR.showFeedback.
        setAllSelected(true);
    }

    public void increaseCount() {
        // Together with decreaseCount this keeps count within 0 to maxCount, and the binding is
        // notified only when count changes.
        if (count < maxCount) {
            count++;
            notifyProperty(BR.num);
        }
    }

    @Bindable
    public boolean hasExpressNo() {
        // True only when StringUtils.isNotBlank accepts the express number.
        return StringUtils.isNotBlank(expressNo);
    }

    @Bindable
    public boolean isAllSelected() {
        return allSelected;
    }

    public void prepareImageUrls() {
        String[] urls = null;
        // If ListUtils reports the image list as empty, urls stays null and the submit still fires
        // with it.
        if (ListUtils.isNotEmpty(images)) {
            urls = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                urls[i] = images.get(i).getUrl();
            }
        }

        // Setting this trigger is what sends the refund, and each call submits again.
        uploadUrlsTrigger.setValue(urls);
    }

    public void requestReasons(int type) {
        reasonTypeTrigger.setValue(type);
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
        notifyProperty(BR.amount);
    }

    public void refreshSubmitState() {
        // setReason and setExpressNo both call this so that the bound submit state is re-read
        // after either one changes.
        notifyProperty(BR.canClick);
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyProperty(BR.content);
        refreshSubmitState();
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
        notifyProperty(BR.reason);
        refreshSubmitState();
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        notifyProperty(BR.showFeedback);
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public void uploadImage(String filePath) {
        // Each upload has its own LiveData source, and postUploadResult copies any of its
        // emissions into uploadResult.
        LiveData<ResourceData<PostResponse>> source = uploadRepository.uploadFile(filePath);
        uploadSources.add(source);
        uploadResult.addSource(source,this::postUploadResult);
    }

    public void removeUploadSources() {
        // Detaches every tracked source from the mediator so earlier uploads stop posting into
        // uploadResult; the loop also stops if uploadSources is null.
        for (int i = 0; uploadSources != null && i < uploadSources.size(); i++) {
            LiveData<ResourceData<PostResponse>> source = uploadSources.get(i);
            uploadResult.removeSource(source);
        }
    }

    public void decreaseCount() {
        if (count > 0) {
            count--;
            notifyProperty(BR.num);
        }
    }

    @Bindable
    public String getRefundPrice() {
        return refundPrice;
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public int getRemainingCount() {
        // With maxCount 3 and count 1, this returns 2.
        return maxCount - count;
    }
}
