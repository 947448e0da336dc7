/*
 * Runs a nearby place search through the Tencent location search SDK around a given point and
 * publishes the outcome as LiveData. searchNearby stores the point in the location field and
 * builds a nearby boundary with a category filter and a single page of twenty results. It then
 * starts an asynchronous search. The callback turns each hit into a SearchData item and posts
 * either a success or a network error with the failure code through searchResult. refreshSearch
 * repeats the last search with the stored location.
 */
package com.torberia.ar.modules.address;

import androidx.lifecycle.MutableLiveData;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.model.SearchData;
import com.torberia.ar.modules.base.model.SearchParam2;
import com.torberia.ar.modules.base.utils.ContextHolder;
import app.state.AppViewModel;

import java.util.ArrayList;
import java.util.List;

public class NearbySearchViewModel extends AppViewModel {

    /**
     * Reuses the point from the last searchNearby call; before any such call it searches around
     * the default-constructed LatLng held in the field.
     */
    protected void refreshSearch(){
        searchNearby(location);
    }

    protected void searchNearby(LatLng location){
        // Stored before the request starts, so refreshSearch can repeat this search at any later
        // time.
        this.location = location;
        TencentSearch search = new TencentSearch(ContextHolder.getContext());

        // r(1000) sets the radius around the point to 1000 metres, and autoExtend is passed to the
        // SDK as true.
        SearchParam.Nearby nearby = new SearchParam.Nearby()
                .r(1000)
                .autoExtend(true)
                .point(location);
        SearchParam searchParam = new SearchParam2();
        searchParam.boundary(nearby);
        // Restricts results to a fixed list of twenty place categories, ranging from car and food
        // services to public facilities.
        searchParam.filter("汽车服务", "汽车销售", "汽车维修"
                , "摩托车服务", "餐饮服务", "购物服务", "生活服务", "体育休闲服务",
                "医疗保健服务", "住宿服务", "风景名胜", "商务住宅", "政府机构及社会团体",
                "科教文化服务", "交通设施服务", "金融保险服务", "公司企业", "道路附属设施",
                "地名地址信息", "公共设施");
        // Only the first page of at most twenty results is requested, and no later pages are
        // fetched.
        searchParam.pageSize(20);
        searchParam.pageIndex(1);
        //发起自定义的腾讯地图搜索
        search.search(searchParam, new HttpResponseListener<BaseObject>() {

            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null response ends the callback without posting anything, so observers keep
                // their previous value.
                if (baseObject == null) {
                    return;
                }

                // The cast assumes that a nearby search always answers with a SearchResultObject.
                SearchResultObject obj = (SearchResultObject) baseObject;

                List<SearchResultObject.SearchResultData> data = obj.data;
                if (data == null) {
                    return;
                }

                // A new list is built for each response, so an empty data list still posts a
                // success with zero items.
                List<SearchData> dataList = new ArrayList<>();
                for (SearchResultObject.SearchResultData searchResultData : data) {
                    AdInfo adInfo = searchResultData.ad_info;
                    SearchData item = new SearchData();
                    item.setTitle(searchResultData.title);
                    item.setAddress(searchResultData.address);
                    // Without ad_info, the item keeps only its title and address, and city,
                    // province and district stay unset.
                    if (adInfo != null) {
                        item.setCity(adInfo.city);
                        item.setProvince(adInfo.province);
                        item.setDistrict(adInfo.district);
                    }
                    dataList.add(item);
                }
                // postValue may be called from any thread and hands the value to observers on the
                // main thread.
                searchResult.postValue(ResourceData.success(dataList));
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Code -1 is reported as -4002; every other failure is posted with its own code and message.
                if (i == -1) {
                    searchResult.postValue(ResourceData.netError(-4002, "", null));
                } else {
                    searchResult.postValue(ResourceData.netError(i, s, null));
                }
            }
        });
    }

    /**
     * Each completed search replaces this value with either a success list or a network error.
     */
    MutableLiveData<ResourceData<List<SearchData>>> searchResult = new MutableLiveData<>();
    LatLng location = new LatLng();

}
