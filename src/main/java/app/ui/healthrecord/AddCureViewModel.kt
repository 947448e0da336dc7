/*
 * Holds the form for adding a cure record: three texts, a date, a type from a fixed list and a
 * list of images, and sends them through HealthRepository when a save is triggered. Each setter
 * writes its LiveData and then recomputes canSave, so the save state follows every edit.
 * triggerSave sets saveTrigger, and saveState's switchMap then reads the field values and image
 * URLs current at that moment, so a save runs only while saveState is observed. Uploads started by
 * uploadFile feed their results into postResult until removeUploadSources detaches them.
 */
package app.ui.healthrecord

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.base.Logger
import app.state.AppViewModel
import app.health.repository.HealthRepository
import app.upload.OssUploadRepository
import com.torberia.ar.modules.base.data.UploadImage
import com.torberia.ar.modules.base.data.UploadImageState
import com.torberia.ar.modules.base.model.PostResponse
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.vo.UploadFileVO
import java.util.Date

class AddCureViewModel : AppViewModel() {
    /**
     * A label's position in this list is the type index sent to the repository; setType reads a
     * label by index and indexOfType maps a label back.
     */
    val types = listOf("门诊病历", "处方记录", "检查检验", "住院记录", "其他")

    /**
     * Counts added images within 0..maxImages; it is kept apart from images.size, because images
     * starts with one default UploadImage entry.
     */
    private var imageCount = 0
    private val maxImages = 5
    private val uploadPath = MutableLiveData<String>()

    /**
     * Index into types of the chosen type; it stays 0 until setType is called and is passed to
     * addCureRecord.
     */
    private var typeIndex = 0
    private val description = MutableLiveData("")
    private val diagnosis = MutableLiveData("")
    private val plan = MutableLiveData("")
    /**
     * Epoch milliseconds from setCreateTime; 0 means unset and keeps canSave false.
     */
    private val createTime = MutableLiveData(0L)
    private val typeValue = MutableLiveData("")
    private val canSave = MutableLiveData(false)

    /**
     * 图片列表集
     */
    val images: SnapshotStateList<UploadImage> = mutableStateListOf(UploadImage())

    val descriptionLiveData: LiveData<String> = description
    val diagnosisLiveData: LiveData<String> = diagnosis
    val planLiveData: LiveData<String> = plan
    val createTimeLiveData: LiveData<Long> = createTime
    val typeLiveData: LiveData<String> = typeValue
    val canSaveLiveData: LiveData<Boolean> = canSave

    val cureRepository = HealthRepository()
    private val fileRepository = OssUploadRepository()

    private val saveTrigger = MutableLiveData<Boolean>()
    /**
     * On each trigger, switchMap calls saveCure and re-exposes the repository's LiveData.
     */
    val saveState: LiveData<ResourceData<Any>> = saveTrigger.switchMap {
        saveCure(it)
    }

    /**
     * A MediatorLiveData so that each upload's LiveData can be added as a source; results from all
     * uploads are forwarded here in the order they arrive.
     */
    val postResult = MediatorLiveData<ResourceData<PostResponse>>()
    private fun publishResult(resourceData: ResourceData<PostResponse>) {
        postResult.value = resourceData
    }

    /**
     * 上传文件声明
     */
    val uploadFile = UploadFileVO()

    /** The results still awaited from the images being uploaded. */
    val uploadCounter = UploadCounter()

    /**
     * The save flag is ignored; a null field is sent as an empty string or 0.
     */
    private fun saveCure(save: Boolean): LiveData<ResourceData<Any>> {
        return cureRepository.addCureRecord(
            description.value ?: "",
            diagnosis.value ?: "",
            plan.value ?: "",
            createTime.value ?: 0,
            typeIndex,
            collectImageUrls()
        )
    }

    private fun uploadSingleFile(path: String): LiveData<ResourceData<PostResponse>> {
        return fileRepository.uploadImage(path)
    }

    init {
        // 返回的LiveData未被保存或观察
        uploadPath.switchMap {
            uploadSingleFile(it)
        }
    }

    /**
     * Keeps only entries of type IMAGE, in list order; addImage inserts at index 0, so the newest
     * image comes first.
     */
    private fun collectImageUrls(): List<String> {
        val urls = mutableListOf<String>()
        for (image in images) {
            if (image.type == UploadImageState.IMAGE) {
                urls.add(image.url)
            }
        }
        return urls
    }

    /**
     * Searches for an exact label match; an unknown label returns 0, the same result as the first
     * type.
     */
    fun indexOfType(data: String): Int {
        types.forEachIndexed { index, type ->
            if (type == data)
                return index
        }
        return 0
    }

    /**
     * Stops at maxImages, so extra calls cannot push getRemainingSlots below 0.
     */
    fun increaseImageCount() {
        if (imageCount < maxImages)
            imageCount++
    }

    fun decreaseImageCount() {
        if (imageCount > 0)
            imageCount--
    }

    /**
     * Example: after three addImage calls imageCount is 3, so 5 - 3 = 2 slots remain.
     */
    fun getRemainingSlots(): Int {
        return maxImages - imageCount
    }

    /**
     * Decrements imageCount after the removal so that the count stays in step with the list.
     */
    fun removeImage(item: UploadImage) {
        images.remove(item)
        decreaseImageCount()
    }

    fun triggerSave() {
        saveTrigger.value = true
    }

    /**
     * Every source handed to postResult, kept so that removeUploadSources can detach them later.
     */
    private val uploadSources: MutableList<LiveData<ResourceData<PostResponse>>> = mutableListOf()
    /**
     * Starts an upload and attaches its LiveData to postResult; results reach postResult only
     * while postResult itself is observed.
     */
    fun uploadFile(path: String) {
        Logger.debug("path--->$path")
        val newSource = fileRepository.uploadFile(path)
        uploadSources.add(newSource)
        postResult.addSource(newSource) { resourceData -> publishResult(resourceData) }
    }

    fun addImage(url: String) {
        val image = UploadImage()
        image.type = UploadImageState.IMAGE
        image.url = url
        images.add(0, image)
        increaseImageCount()
    }

    /**
     * Text longer than 200 characters is dropped and the previous value stays, but canSave is
     * still recomputed.
     */
    fun setDescription(data: String) {
        if (data.length <= 200 || data.isEmpty())
            description.value = data
        updateCanSave()
    }

    fun setDiagnosis(data: String) {
        if (data.length <= 200 || data.isEmpty())
            diagnosis.value = data
        updateCanSave()
    }

    fun setPlan(data: String) {
        if (data.length <= 200 || data.isEmpty())
            plan.value = data
        updateCanSave()
    }

    fun setCreateTime(date: Date) {
        createTime.value = date.time
        updateCanSave()
    }

    /**
     * index must lie within types, or types[index] throws before any state changes; for example,
     * setType(1) stores the second label and sets typeIndex to 1.
     */
    fun setType(index: Int) {
        typeValue.value = types[index]
        typeIndex = index
        updateCanSave()
    }

    /**
     * True only when all three texts are non-blank, a date has been set and a type label has been
     * chosen.
     */
    fun updateCanSave() {
        canSave.value =
            !this.description.value.isNullOrBlank() && !this.diagnosis.value.isNullOrBlank() &&
                    !this.plan.value.isNullOrBlank() && this.createTime.value != 0L && !this.typeValue.value.isNullOrBlank()
    }

    /**
     * Detaches each upload source from postResult so that later results stop arriving; the list
     * itself is left as it is.
     */
    fun removeUploadSources() {
        for (i in 0 until uploadSources.size) {
            val source = uploadSources[i]
            postResult.removeSource(source)
        }
    }
}

/** Counts one batch of uploads: init with the batch size, increase per result, finish once all are in. */
class UploadCounter {
    private var expected = 0
    private var received = 0

    fun init(count: Int) {
        expected = count
        received = 0
    }

    fun increase() {
        received++
    }

    /**
     * Uses >=, so results beyond the batch size still count as finished; for example, init(3)
     * followed by three increase calls makes this true, and before any init it is already true
     * because expected is 0.
     */
    fun finish() = received >= expected
}
