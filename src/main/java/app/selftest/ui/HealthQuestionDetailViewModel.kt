/*
 * Fetches a record's questions by id through detailResult and holds the list to display in
 * questionList, which changes only when setDetail is given data.
 */
package app.selftest.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.HealthQuestion
import com.torberia.ar.modules.base.model.ResourceData

/** One health question record's answers, shown read-only. */
class HealthQuestionDetailViewModel : AppViewModel() {
    private val repository = HealthRepository()
    private val recordId = MutableLiveData<Int>()
    private val questions = MutableLiveData<List<HealthQuestion>>()
    val questionList: LiveData<List<HealthQuestion>> = questions
    /**
     * Each load, even with the same id, starts a new getHealthQuestions call once detailResult is
     * observed.
     */
    val detailResult: LiveData<ResourceData<List<HealthQuestion>>> =
        recordId.switchMap { repository.getHealthQuestions(it) }

    fun load(id: Int) {
        recordId.value = id
    }

    /** Each question's options are built with the recorded answers checked and nothing editable. */
    fun setDetail(data: List<HealthQuestion>) {
        // initAnswer changes each question in place before the list is published, so observers
        // never see unprepared items.
        data.forEach { it.initAnswer(readOnly = true) }
        questions.value = data
    }
}
