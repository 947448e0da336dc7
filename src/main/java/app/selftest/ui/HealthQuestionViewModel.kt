/*
 * Holds the health question list and drives loading and submitting it. Calling query() or save()
 * sets a trigger, and queryResult or saveResult then calls the repository through switchMap. A
 * submission builds its answers from whatever list setQuestions last published.
 */
package app.selftest.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.health.repository.HealthRepository
import app.state.AppViewModel
import com.torberia.ar.modules.base.data.HealthQuestion
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.selftest.model.Answer

class HealthQuestionViewModel : AppViewModel() {
    val repository = HealthRepository()

    private val save = MutableLiveData<Boolean>()
    private val query = MutableLiveData<Boolean>()

    private val questions = MutableLiveData<List<HealthQuestion>>()
    val questionList: LiveData<List<HealthQuestion>> = questions

    /**
     * switchMap starts a fresh repository request on each trigger, but only while queryResult has
     * an active observer.
     */
    val queryResult: LiveData<ResourceData<List<HealthQuestion>>> = query.switchMap {
        repository.getHealthQuestionList()
    }

    val saveResult: LiveData<ResourceData<Any>> = save.switchMap {
        repository.submitHealthAnswers(getAnswer())
    }

    /**
     * Makes one Answer per question and joins the titles of its checked items with commas, so
     * checked items A and C give "A,C"; deleteCharAt removes the trailing comma.
     */
    private fun getAnswer(): List<Answer> {
        val answers = ArrayList<Answer>()
        questions.value?.forEach { question ->
            val answer = Answer()
            answer.questionIndex = question.questionIndex
            val codeBuilder = StringBuilder()
            question.answerList.forEach { item ->
                if (item.check.value!!) {
                    codeBuilder.append(item.title)
                    codeBuilder.append(",")
                }
            }
            codeBuilder.deleteCharAt(codeBuilder.length - 1)
            answer.answerCode = codeBuilder.toString()
            answers.add(answer)
        }
        return answers
    }

    /**
     * Returns true when every question's check flag is set, and also when the list is empty or not
     * yet set.
     */
    fun isAllChecked(): Boolean {
        questions.value?.forEach {
            if (!it.check) {
                return false
            }
        }
        return true
    }

    fun setQuestions(data: List<HealthQuestion>) {
        data.forEach {
            it.initAnswer()
        }
        questions.value = data
    }

    fun query() {
        query.value = true
    }

    fun save() {
        save.value = true
    }
}
