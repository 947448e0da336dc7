/*
 * Holds the state of an address form for data binding and turns user actions into repository
 * requests. bindAddress copies an existing AddressInfo into the form fields and switches the form
 * into edit mode. Each setter stores its value and fires change notifications through
 * notifyProperty, so bound views and the form-valid flag refresh. requestSave builds a fresh
 * AddressInfo and pushes it into addressLiveData, and requestDelete pushes the bound address id
 * into idLiveData. switchMap turns each push into a repository call whose result is exposed by
 * getSaveResultLiveData or getStatusLiveData, and it runs only while that result is observed.
 */
package app.address;

import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.StringUtils;

import app.state.ObservableViewModel;

public class AddressEditViewModel extends ObservableViewModel {

    /**
     * Each value set here starts one save request through the switchMap built in the constructor.
     */
    private MutableLiveData<AddressInfo> addressLiveData;

    /**
     * Each id set here starts one repository request whose result feeds statusResult.
     */
    private MutableLiveData<Integer> idLiveData;

    private LiveData<ResourceData<Object>> statusResult;

    private LiveData<ResourceData<Integer>> addressResult;

    private AddressRepository repository;

    /**
     * The address passed to bindAddress. It is null until then, and requestDelete and
     * updateAddressFromForm read it.
     */
    private AddressInfo address;

    private int addressId;

    private String name;

    private String phone;

    private String province;

    private String city;

    private String district;

    private String detail;

    /**
     * Cached by getFullAddress and read by isFormValid, so it stays null until getFullAddress runs
     * with a non-empty province.
     */
    private String fullAddress;

    private boolean defaultFlag;

    // 2 once an existing address is bound, 3 after a delete request
    private int mode = 1;

    /**
     * Stored by bindAddress and only handed back by getTimestamp.
     */
    private long timestamp;

    /**
     * Starts at 1 for a new address; bindAddress overwrites it with the bound address's value.
     */
    private int sex = 1;

    private String title;

    public AddressEditViewModel() {
        addressLiveData = new MutableLiveData<>();
        idLiveData = new MutableLiveData<>();
        // The method references run only when switchMap fires, so assigning repository after these
        // lines is still in time.
        addressResult = Transformations.switchMap(addressLiveData, this::saveAddress);
        statusResult = Transformations.switchMap(idLiveData, this::updateAddressStatus);
        repository = new AddressRepository();
    }

    private LiveData saveAddress(AddressInfo info) {
        return repository.saveAddress(info);
    }

    private LiveData updateAddressStatus(Integer id) {
        return repository.setDefaultAddress(id);
    }

    public int getMode() {
        return mode;
    }

    @Bindable
    public int getAddressId() {
        return addressId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public LiveData<ResourceData<Object>> getStatusLiveData() {
        return statusResult;
    }

    public LiveData<ResourceData<Integer>> getSaveResultLiveData() {
        return addressResult;
    }

    @Bindable
    public int getSex() {
        return sex;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * A null address only stores the timestamp and leaves the form, mode and title unchanged.
     * Otherwise every field goes through its setter so each bound view and the form-valid state
     * are notified, then mode becomes 2 and the edit title is set.
     */
    public void bindAddress(AddressInfo address, long timestamp) {
        this.timestamp = timestamp;
        this.address = address;
        if (address != null) {
            setAddressId(address.getId());
            setName(address.getName());
            setPhone(address.getPhone());
            setRegion(address.getProvince(), address.getCity(), address.getDistrict());
            setDetail(address.getDetail());
            setSex(address.getSex());
            setDefaultFlag(address.getDefaultFlag());
            setMode(2);
            setTitle("编辑收货地址");
        }

    }

    /**
     * True only when name, phone, detail and the cached fullAddress are all non-empty. Views learn
     * of changes through the BR.canClick notification sent by notifyFormValidChanged.
     */
    @Bindable
    public boolean isFormValid() {
        return StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(fullAddress) && StringUtils.isNotEmpty(detail);
    }

    @Bindable
    public boolean isDefault() {
        return defaultFlag;
    }

    // notifyProperty takes the data-binding property ids of BR
    public void toggleDefault() {
        // Flips the flag without calling notifyFormValidChanged, since defaultFlag does not enter
        // isFormValid.
        this.defaultFlag = !defaultFlag;
        notifyProperty(BR.defaultFlag);
    }

    public void onSexChanged(int sex) {
        setSex(sex);
    }

    /**
     * The three plain setters fire no notification, so this method sends one BR.area change for
     * the combined region and then refreshes the form-valid state.
     */
    public void setRegion(String province, String city, String district) {
        setProvince(province);
        setCity(city);
        setDistrict(district);
        notifyProperty(BR.area);
        notifyFormValidChanged();
    }

    public void notifyFormValidChanged() {
        notifyProperty(BR.canClick);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
        notifyProperty(BR.defaultFlag);
        notifyFormValidChanged();
    }

    public void setDetail(String detail) {
        this.detail = detail;
        notifyProperty(BR.detail);
        notifyFormValidChanged();
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
        notifyProperty(BR.id);
    }

    public void setName(String name) {
        this.name = name;
        notifyProperty(BR.name);
        notifyFormValidChanged();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyProperty(BR.phone);
        notifyFormValidChanged();
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyProperty(BR.sex);
        notifyFormValidChanged();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyProperty(BR.title);
    }

    /**
     * Writes the form fields into the bound address in place and returns that same object, leaving
     * its id as it was. It needs bindAddress to have been given a non-null address first.
     */
    public AddressInfo updateAddressFromForm() {
        AddressInfo current = getAddress();
        current.setProvince(province);
        current.setCity(city);
        current.setDistrict(district);
        current.setName(name);
        current.setDetail(detail);
        current.setPhone(phone);
        current.setDefaultFlag(defaultFlag ? 1 : 0);
        current.setSex(sex);
        return current;
    }

    /**
     * Uses the id of the bound address, not the addressId field, and needs bindAddress to have
     * received a non-null address.
     */
    public void requestDelete() {
        setMode(3);
        idLiveData.setValue(address.getId());
    }

    /**
     * Each call pushes a newly built AddressInfo and so starts a new save request.
     */
    public void requestSave() {
        AddressInfo info = createAddressFromForm();
        addressLiveData.setValue(info);
    }

    public AddressInfo getAddress() {
        return address;
    }

    /**
     * Joins the three region parts with no separator: province "A", city "B" and district "C" give
     * "ABC". An empty province returns "" without clearing the cached fullAddress.
     */
    @Bindable
    public String getFullAddress() {
        if (TextUtils.isEmpty(province))
            return "";
        fullAddress = province + city + district;
        return fullAddress;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    /**
     * Unlike updateAddressFromForm, this builds a new object and copies addressId, which stays 0
     * unless bindAddress or setAddressId set it. The boolean defaultFlag is stored as 1 or 0.
     */
    public AddressInfo createAddressFromForm() {
        AddressInfo info = new AddressInfo();
        info.setProvince(province);
        info.setCity(city);
        info.setDistrict(district);
        info.setName(name);
        info.setDetail(detail);
        info.setPhone(phone);
        info.setDefaultFlag(defaultFlag ? 1 : 0);
        info.setSex(sex);
        info.setId(addressId);
        return info;
    }

}
