/*
 * Exposes thirteen LiveData holders for a user profile screen: published and collected feeds,
 * answers, profile details, hospital and doctor details, doctor lists, recommended products and
 * diaries, and the outcomes of following and unfollowing. Nothing in the class posts values. Other
 * code fills each holder and observes it through the matching getter. As a ViewModel, the holders
 * outlive configuration changes of the screen that owns them.
 */
package com.tordatec.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ym.base.http.ArrayHttpRequestSuccessCall;
import com.tordatec.bean.DiaryBean;
import com.tordatec.bean.DoctorBean;
import com.tordatec.bean.FeedBean;
import com.tordatec.bean.ProductBean;
import com.tordatec.bean.hospital_doctor.DoctorDetailBean;
import com.tordatec.bean.hospital_doctor.HospitalDetailBean;
import com.tordatec.ui.questions_answer.AnswerBean;

import java.util.List;

public class OtherUserViewModel extends ViewModel {
    /**
     * Feed and answer results keep the whole paged-response wrapper rather than a bare list, so
     * observers still have the response around the items.
     */
    private MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>> publish = new MutableLiveData<>();
    private MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>> collection = new MutableLiveData<>();
    private MutableLiveData<UserCenterInfoBean> detail = new MutableLiveData<>();
    private MutableLiveData<HospitalDetailBean> hospitalDetail = new MutableLiveData<>();
    private MutableLiveData<List<DoctorBean>> hospitalDoctor = new MutableLiveData<>();
    private MutableLiveData<List<ProductBean>> recommendProduct = new MutableLiveData<>();
    private MutableLiveData<List<DiaryBean>> recommendDiary = new MutableLiveData<>();
    private MutableLiveData<DoctorDetailBean> doctorDetail = new MutableLiveData<>();
    private MutableLiveData<ArrayHttpRequestSuccessCall<AnswerBean>> centerAnswer = new MutableLiveData<>();
    /**
     * Following and unfollowing each use a separate success holder and failure holder of String,
     * so an observer watches both to learn the outcome.
     */
    private MutableLiveData<String> createFocusSuc = new MutableLiveData<>();
    private MutableLiveData<String> createFocusFail = new MutableLiveData<>();
    private MutableLiveData<String> cancelFocusSuc = new MutableLiveData<>();
    private MutableLiveData<String> cancelFocusFail = new MutableLiveData<>();

    /**
     * Each getter returns the mutable holder itself, so any caller can both observe it and set a
     * new value.
     */
    public MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>> getPublish() {
        return publish;
    }

    public MutableLiveData<ArrayHttpRequestSuccessCall<FeedBean>> getCollection() {
        return collection;
    }

    public MutableLiveData<UserCenterInfoBean> getDetail() {
        return detail;
    }

    public MutableLiveData<HospitalDetailBean> getHospitalDetail() {
        return hospitalDetail;
    }

    public MutableLiveData<List<DoctorBean>> getHospitalDoctor() {
        return hospitalDoctor;
    }

    public MutableLiveData<List<ProductBean>> getRecommendProduct() {
        return recommendProduct;
    }

    public MutableLiveData<List<DiaryBean>> getRecommendDiary() {
        return recommendDiary;
    }

    public MutableLiveData<DoctorDetailBean> getDoctorDetail() {
        return doctorDetail;
    }

    public MutableLiveData<ArrayHttpRequestSuccessCall<AnswerBean>> getCenterAnswer() {
        return centerAnswer;
    }

    public MutableLiveData<String> getCreateFocusSuc() {
        return createFocusSuc;
    }

    public MutableLiveData<String> getCreateFocusFail() {
        return createFocusFail;
    }

    public MutableLiveData<String> getCancelFocusSuc() {
        return cancelFocusSuc;
    }

    public MutableLiveData<String> getCancelFocusFail() {
        return cancelFocusFail;
    }
}
