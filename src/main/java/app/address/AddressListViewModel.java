/*
 * Keeps the user's address list for the list screen and edits it locally after changes. reload
 * pushes a value into reloadTrigger, switchMap turns it into a repository load, and the mediator
 * forwards each result into addressList, which views observe through getAddressList.
 * removeAddress, setDefaultAddress and addAddress work on the list held inside the current value.
 * Only setDefaultAddress, and adding to an empty list, publish a new value.
 */
package app.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ListUtils;

import app.state.ObservableViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressListViewModel extends ObservableViewModel {

    private AddressRepository repository;

    private MutableLiveData<Boolean> reloadTrigger;

    private LiveData<ResourceData<List<AddressInfo>>> addressesSource;

    /**
     * The mediator forwards values from addressesSource only while it has active observers.
     */
    private MediatorLiveData<ResourceData<List<AddressInfo>>> addressList;

    private boolean selectionMode;

    public AddressListViewModel() {
        reloadTrigger = new MutableLiveData<>();
        addressesSource = Transformations.switchMap(reloadTrigger, this::loadAddresses);
        addressList = new MediatorLiveData<>();
        repository = new AddressRepository();
        addressList.addSource(addressesSource, this::postAddresses);
    }

    private LiveData loadAddresses(Boolean b) {
        return repository.loadAddresses();
    }

    private void postAddresses(ResourceData data) {
        addressList.setValue(data);
    }

    public void onAddressClick(AddressInfo info) {

    }

    public void onAddressIdClick(long id) {
    }

    /**
     * Matches by id and removes only the first match. Breaking right after the removal stops the
     * for-each iterator from advancing over a changed list. The list is edited in place and
     * observers are not notified.
     */
    public void removeAddress(AddressInfo info) {
        List<AddressInfo> data = getAddresses();
        if (ListUtils.isEmpty(data))
            return;
        for (AddressInfo item : data) {
            if (item.getId() == info.getId()) {
                data.remove(item);
                break;
            }
        }
    }

    // marks the given address as default, moves it to the top and republishes the list
    public void setDefaultAddress(AddressInfo info) {
        List<AddressInfo> data = getAddresses();
        int targetPos = -1;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                AddressInfo item = data.get(i);
                if (item.getId() == info.getId()) {
                    targetPos = i;
                    item.setDefaultFlag(1);
                } else {
                    item.setDefaultFlag(0);
                }
            }

            if (targetPos > -1) {
                // This is a swap, not a move: choosing C in [A, B, C] gives [C, B, A], so the old
                // first item takes the chosen item's place.
                Collections.swap(data, targetPos, 0);
            }
        }
        // Published even when data is null or no id matched; with no match every flag was set to
        // 0.
        addressList.setValue(ResourceData.success(data));

    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    // inserts the new address right after the default one
    public void addAddress(AddressInfo address) {
        List<AddressInfo> current = getAddresses();
        // An empty or missing list is replaced by a new one-item list, which is published.
        if (ListUtils.isEmpty(current)) {
            List<AddressInfo> data = new ArrayList<>();
            data.add(0, address);
            addressList.setValue(ResourceData.success(data));
        } else {
            // i counts items up to and including the first default one. For [X, D(default), Y], i
            // becomes 2 and the new address lands between D and Y. With no default, i equals the
            // size and the address is appended. This branch edits in place without publishing.
            int i = 0;
            for (AddressInfo item : current) {
                if (item.getDefaultFlag()) {
                    i++;
                    break;
                } else {
                    i++;
                }
            }
            current.add(i, address);
        }
    }

    public void reload() {
        this.reloadTrigger.setValue(true);
    }

    /**
     * Returns the list object inside the current value, so callers that change it change the
     * published data.
     */
    public List<AddressInfo> getAddresses() {
        if (addressList.getValue() == null)
            return null;
        else
            return addressList.getValue().getData();
    }

    public MediatorLiveData<ResourceData<List<AddressInfo>>> getAddressList() {
        return addressList;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }
}
