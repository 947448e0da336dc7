/*
 * Backs an application form. It loads a list of questions, turns a coordinate into a region text,
 * and submits the contact details plus the answered questions with level 2. The questions and the
 * submit each go through a trigger LiveData that switchMap maps onto a repository call.
 * resolveAddress instead writes its result into addressResult from a geocoding callback. Answered
 * questions must be handed back through setQuestions before submit(). Until then doSubmit reads a
 * null questions field, and submitApply then sends an empty answer list.
 */
package com.torberia.ar.modules.level;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.Logger;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.torberia.ar.modules.base.model.Question;
import com.torberia.ar.modules.base.model.ResourceData;
import com.torberia.ar.modules.base.utils.ContextHolder;
import com.torberia.ar.modules.level.vo.ApplyContactVO;
import com.torberia.ar.vo.BaseVO;

import app.state.AppViewModel;

import java.util.List;

public class ApplyContactViewModel extends AppViewModel {

    private MutableLiveData<Integer> questionTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<List<Question>>> questionsResult;

    private MutableLiveData<String> addressResult = new MutableLiveData<>();

    private MutableLiveData<Integer> submitTrigger = new MutableLiveData<>();

    private LiveData<ResourceData<Object>> submitResult;

    private LevelRepository repository;

    private BaseVO formVO;

    private ApplyContactVO contact;

    /**
     * Set only through setQuestions; read by doSubmit when the submit trigger fires.
     */
    private List<Question> questions;

    public ApplyContactViewModel() {
        questionsResult = Transformations.switchMap(questionTrigger, this::loadQuestions);
        submitResult = Transformations.switchMap(submitTrigger, this::doSubmit);
        formVO = new BaseVO();
        contact = new ApplyContactVO();
        // The phone is copied from the current user once, at construction; later changes to the
        // user do not reach contact.
        contact.setPhone(getUser().getPhone());
        repository = new LevelRepository();
    }

    private LiveData loadQuestions(Integer n) {
        return repository.fetchQuestions();
    }

    /**
     * Reads contact and questions at the moment the trigger fires, so any edits made before
     * submit() are included.
     */
    private LiveData doSubmit(Integer o) {
        //等级为2
        return repository.submitApply(contact, questions, 2);
    }

    public void submit() {
        submitTrigger.setValue(1);
    }

    /**
     * Longitude comes first and latitude second; swapping the arguments would geocode a different
     * point.
     */
    public void resolveAddress(double lon, double lat) {
        LatLng location = new LatLng();
        location.setLongitude(lon);
        location.setLatitude(lat);
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(location);
        // A new search client is built on every call, and the answer arrives later through the
        // listener, not as a return value.
        TencentSearch tencentSearch = new TencentSearch(ContextHolder.getContext());
        tencentSearch.geo2address(geo2AddressParam, new HttpResponseListener<Geo2AddressResultObject>() {
            @Override
            public void onSuccess(int i, Geo2AddressResultObject geo2AddressResultObject) {
                // A null result is only logged, so addressResult keeps its previous value.
                if (geo2AddressResultObject == null) {
                    Logger.debug("Geo2AddressResultObject == null");
                    return;
                }
                AdInfo adInfo = geo2AddressResultObject.result.ad_info;
                // The region text is province, city and district joined with no separator; for
                // example, "A", "B" and "C" give "ABC".
                ApplyContactViewModel.this.addressResult.setValue(adInfo.province + adInfo.city + adInfo.district);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Logger.error("onFailure == " + s);
                // When there is no throwable, only the response message is logged.
                if (throwable == null) return;
                Logger.error("onFailure == " + throwable.getMessage());
            }
        });
    }


    public MutableLiveData<String> getAddress() {
        return addressResult;
    }

    public ApplyContactVO getContact() {
        return contact;
    }

    public LiveData<ResourceData<Object>> getSubmitResult() {
        return submitResult;
    }

    public BaseVO getFormVO() {
        return formVO;
    }

    public LiveData<ResourceData<List<Question>>> fetchQuestions() {
        // Starts a fetch and returns the shared result LiveData, so each call triggers another
        // request.
        questionTrigger.setValue(1);
        return questionsResult;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }
}
