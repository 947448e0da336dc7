/*
 * Wraps the address and district endpoints of AppApi in LiveData through the base repository's
 * observe helpers. Address calls return the response LiveData as is. District calls pass the raw
 * response through a parser that takes the first list under the "result" key and converts it to
 * District objects with Gson.
 */
package app.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.reflect.TypeToken;
import com.torberia.ar.modules.base.model.AddressInfo;
import com.torberia.ar.modules.base.model.District;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;

import app.network.BaseRepository;

import api.AppApi;

import java.util.List;
import java.util.Map;

public class AddressRepository extends BaseRepository {
    public LiveData<ResourceData<Integer>> saveAddress(AddressInfo info) {
        return observeResponseWithLoading(createService(AppApi.class).addUserAddress(info), true);
    }

    public LiveData<ResourceData<Object>> setDefaultAddress(int id) {
        // The id is passed to the API's deleteAddress call.
        return observeResponseWithLoading(createService(AppApi.class).deleteAddress(id),true);
    }

    public LiveData<ResourceData<List<District>>> loadDistrictsByParent(int id) {
        return Transformations.map(observeData(createService(AppApi.class).getDistrictChildren(id)), data->parseDistrictsByArea(data));
    }

    /**
     * Only a SUCCESS whose data map has a "result" key yields parsed districts: the first element
     * of that list is taken as the district list and converted with a Gson TypeToken. Every other
     * case keeps status, code and message but drops the data, including a SUCCESS without the key.
     */
    private ResourceData parseDistrictsByArea(ResourceData data) {
        switch (data.getStatus()) {
            case SUCCESS:
                Map resData = (Map) data.getData();
                if (resData.containsKey("result")) {
                    List provinceData = (List) ((List) resData.get("result")).get(0);
                    List<District> provinces = (List<District>) JsonObjectToJavaBean.convertMap(provinceData, new TypeToken<List<District>>() {
                    }.getType());
                    return ResourceData.success(provinces);
                }
                break;
            default:
                break;
        }
        return ResourceData.of(data.getStatus(), data.getCode(), data.getMessage(), null);
    }

    /**
     * Same extraction as parseDistrictsByArea, applied to the full district response.
     */
    private ResourceData parseAllDistricts(ResourceData data) {
        switch (data.getStatus()) {
            case SUCCESS:
                Map resData = (Map) data.getData();
                if (resData.containsKey("result")) {
                    List provinceData = (List) ((List) resData.get("result")).get(0);
                    List<District> provinces = (List<District>) JsonObjectToJavaBean.convertMap(provinceData, new TypeToken<List<District>>() {
                    }.getType());
                    return ResourceData.success(provinces);
                }
                break;
            default:
                break;
        }
        return ResourceData.of(data.getStatus(), data.getCode(), data.getMessage(), null);
    }

    /**
     * The address list comes back unparsed, exactly as the base helper emits it.
     */
    public LiveData<ResourceData<List<AddressInfo>>> loadAddresses() {
        return observeResponseWithLoading(createService(AppApi.class).getUserAddresses(0),true);
    }

    public LiveData<ResourceData<List<District>>> loadAllDistricts() {
        return Transformations.map(observeDataWithLoading(createService(AppApi.class).getDistrict(),true), data-> parseAllDistricts(data));
    }

}
