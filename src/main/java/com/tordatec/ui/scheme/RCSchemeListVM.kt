/*
 * Holds the LiveData through which the scheme list fragments receive paged results: one shared
 * failure channel, plus a success channel each for doctors, hospitals, quotes and levels. Each
 * success channel is created on the first call to its getter and then cached, so the request and
 * its observer get the same instance. The failure channel is created with the ViewModel and shared
 * by all four list types. A fragment observing it therefore sees any failure posted to it in this
 * ViewModel.
 */
package com.tordatec.ui.scheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ym.base.http.ArrayHttpRequestFailCall
import com.ym.base.http.ArrayHttpRequestSuccessCall
import com.tordatec.bean.scheme.LevelBean
import com.tordatec.bean.scheme.QuoteBean
import com.tordatec.ui.scheme.bean.RCSchemeDoctorBean
import com.tordatec.ui.scheme.bean.RCSchemeHospitalBean

class RCSchemeListVM : ViewModel() {
    /**
     * Created eagerly, unlike the success channels below.
     */
    private var mFail = MutableLiveData<ArrayHttpRequestFailCall>()
    fun getFailLD(): MutableLiveData<ArrayHttpRequestFailCall> {
        return mFail
    }


    private var mDoctorSuccess: MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeDoctorBean>>? =
        null

    /**
     * The first call creates and stores the LiveData, and later calls return the stored one; the
     * local temp lets the null check smart-cast a mutable property.
     */
    fun getDoctorSuccessLD(): MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeDoctorBean>> {
        var temp = mDoctorSuccess
        if (temp == null) {
            temp = MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeDoctorBean>>()
            mDoctorSuccess = temp
        }
        return temp
    }

    private var mHospitalSuccess: MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeHospitalBean>>? =
        null

    /**
     * Same create-once-and-cache pattern as getDoctorSuccessLD.
     */
    fun getHospitalSuccessLD(): MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeHospitalBean>> {
        var temp = mHospitalSuccess
        if (temp == null) {
            temp = MutableLiveData<ArrayHttpRequestSuccessCall<RCSchemeHospitalBean>>()
            mHospitalSuccess = temp
        }
        return temp
    }

    private var mQuoteSuccess: MutableLiveData<ArrayHttpRequestSuccessCall<QuoteBean>>? =
        null

    /**
     * Same create-once-and-cache pattern as getDoctorSuccessLD.
     */
    fun getQuoteSuccessLD(): MutableLiveData<ArrayHttpRequestSuccessCall<QuoteBean>> {
        var temp = mQuoteSuccess
        if (temp == null) {
            temp = MutableLiveData<ArrayHttpRequestSuccessCall<QuoteBean>>()
            mQuoteSuccess = temp
        }
        return temp
    }

    private var mLevelSuccess: MutableLiveData<ArrayHttpRequestSuccessCall<LevelBean>>? =
        null

    /**
     * Same create-once-and-cache pattern; RCSchemeLevelListFragment's getSuccessCallback reads
     * this channel.
     */
    fun getLevelSuccessLD(): MutableLiveData<ArrayHttpRequestSuccessCall<LevelBean>> {
        var temp = mLevelSuccess
        if (temp == null) {
            temp = MutableLiveData<ArrayHttpRequestSuccessCall<LevelBean>>()
            mLevelSuccess = temp
        }
        return temp
    }


}
