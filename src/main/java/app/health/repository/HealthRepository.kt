/*
 * Wraps AppApi's health endpoints for blood pressure, blood sugar, cure records, questionnaires
 * and the user's health profile. Every method builds a service with createService and makes one
 * AppApi call. It passes the result to observeResponse, or to observeResponseWithLoading, so
 * callers get LiveData of ResourceData and not raw responses. The write methods pass timestamps
 * through TimeConverter.millisToSeconds and add one to type values before sending. No state is
 * shared between methods, so they can be called in any order.
 */
package app.health.repository

import androidx.lifecycle.LiveData
import api.AppApi
import app.network.BaseRepository
import com.torberia.ar.modules.base.data.BloodPressure
import com.torberia.ar.modules.base.data.BloodSugar
import com.torberia.ar.modules.base.data.CureRecord
import com.torberia.ar.modules.base.data.HealthInfo
import com.torberia.ar.modules.base.data.HealthQuestion
import com.torberia.ar.modules.base.data.HealthQuestionRecord
import com.torberia.ar.modules.base.data.HealthRecord
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.utils.TimeConverter
import com.torberia.ar.modules.selftest.model.Answer

class HealthRepository : BaseRepository() {
    fun getBloodPressure(id: Int): LiveData<ResourceData<BloodPressure>> {
        return observeResponse(createService(AppApi::class.java).getBloodPressureDetail(id))
    }

    fun getBloodPressureList(): LiveData<ResourceData<List<BloodPressure>>> {
        return observeResponse(createService(AppApi::class.java).getBloodPressureList())
    }

    fun getBloodSugarList(): LiveData<ResourceData<List<BloodSugar>>> {
        return observeResponse(createService(AppApi::class.java).getBloodSugarList())
    }

    fun getBloodSugar(id: Int): LiveData<ResourceData<BloodSugar>> {
        return observeResponse(createService(AppApi::class.java).getBloodSugarDetail(id))
    }

    fun getCureRecord(id: Int): LiveData<ResourceData<CureRecord>> {
        return observeResponse(createService(AppApi::class.java).getCureDetail(id))
    }

    fun getCureRecordList(): LiveData<ResourceData<List<CureRecord>>> {
        return observeResponse(createService(AppApi::class.java).getCureList())
    }

    /**
     * This uses the AppApi.getHealthQuestion endpoint. AppApi.getHealthQuestionList instead backs
     * getHealthQuestionRecords below.
     */
    fun getHealthQuestionList(): LiveData<ResourceData<List<HealthQuestion>>> {
        return observeResponse(createService(AppApi::class.java).getHealthQuestion())
    }

    /**
     * Although it takes one id, this returns a list of questions from getHealthQuestionDetail.
     */
    fun getHealthQuestions(id: Int): LiveData<ResourceData<List<HealthQuestion>>> {
        return observeResponse(createService(AppApi::class.java).getHealthQuestionDetail(id))
    }

    fun getHealthQuestionRecords(): LiveData<ResourceData<List<HealthQuestionRecord>>> {
        return observeResponse(createService(AppApi::class.java).getHealthQuestionList())
    }

    fun getHealthRecord(): LiveData<ResourceData<HealthRecord>> {
        return observeResponse(createService(AppApi::class.java).getHealthRecord())
    }

    /**
     * This is the only method that goes through observeResponseWithLoading, and it passes true.
     */
    fun getHealthInfo(): LiveData<ResourceData<HealthInfo>> {
        return observeResponseWithLoading(
            createService(AppApi::class.java).getUserInfoFromHealth(),
            true
        )
    }

    fun addBloodPressure(
        systolic: Int,
        diastolic: Int,
        time: Long
    ): LiveData<ResourceData<Int>> {
        // Callers pass time in milliseconds, and it is sent as whatever
        // TimeConverter.millisToSeconds returns. Systolic and diastolic values go through
        // unchanged.
        return observeResponse(
            createService(AppApi::class.java).saveBloodPressure(
                systolic, diastolic,
                TimeConverter.millisToSeconds(time)
            )
        )
    }

    fun addBloodSugar(
        type: Int,
        sugar: String,
        time: Long
    ): LiveData<ResourceData<Int>> {
        // Type is sent as type + 1, so a caller's 0 goes out as 1. Sugar stays the String the
        // caller gave.
        return observeResponse(
            createService(AppApi::class.java).saveBloodSugar(
                type + 1,
                sugar,
                TimeConverter.millisToSeconds(time)
            )
        )
    }

    fun addCureRecord(
        desc: String,
        cure: String,
        plan: String,
        time: Long,
        type: Int,
        image: List<String>
    ): LiveData<ResourceData<Any>> {
        // The request body is a HashMap keyed by the field names the endpoint receives, and all
        // six keys are always set.
        val map = HashMap<String, Any>()
        map["desc"] = desc
        map["cure"] = cure
        map["plan"] = plan
        map["record_time"] = TimeConverter.millisToSeconds(time)
        // This uses the same offset as addBloodSugar, so a caller's type 2 is sent as 3.
        map["type"] = type + 1
        // The list is stored as given, so an empty list is still sent under image.
        map["image"] = image
        return observeResponse(createService(AppApi::class.java).saveCure(map))
    }

    fun submitHealthAnswers(answer: List<Answer>): LiveData<ResourceData<Any>> {
        val map = HashMap<String, Any>()
        // The whole answer list goes under one key, health_answers.
        map["health_answers"] = answer
        return observeResponse(createService(AppApi::class.java).saveHealthQuestion(map))
    }

    fun saveHealthInfo(
        realName: String,
        sex: Int,
        birth: String,
        weight: Float,
        height: Float,
        blood: String
    ): LiveData<ResourceData<Any>> {
        // Some keys differ from the parameter names: realName is sent as realname. Weight and
        // height stay Float values.
        val map = HashMap<String, Any>()
        map["realname"] = realName
        map["sex"] = sex
        map["birth"] = birth
        map["weight"] = weight
        map["height"] = height
        map["blood"] = blood
        return observeResponse(createService(AppApi::class.java).saveUserInfoFromHealth(map))
    }
}
