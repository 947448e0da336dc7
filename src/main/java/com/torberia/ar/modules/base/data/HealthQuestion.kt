/*
 * Models one questionnaire question. initAnswer splits the comma-separated answerOptions into
 * answerList, and it must run before checkAnswer. checkAnswer then ticks entries, allowing many in
 * checkbox mode or exactly one otherwise, and keeps check in step.
 */
package com.torberia.ar.modules.base.data

data class HealthQuestion(
    val questionIndex: Int = 0,
    val questionContent: String = "",
    val answerOptions: String = "",
    val defaultOption: String = "",
    val isRequired: Boolean = false,
    val isCheckbox: Boolean = false,
    var check: Boolean = false,
    var readOnly: Boolean = false
) {
    val answerList = mutableListOf<AnswerItem>()

    fun checkAnswer(answer: AnswerItem) {
        if (isCheckbox) {
            answer.check.value = !answer.check.value!!
            // The question stays answered while any box is ticked; !! throws if a value is null.
            check = answerList.any { it.check.value!! }
        } else {
            check = true
            answerList.forEach {
                // Matching is by title, so answers with the same title are ticked together.
                it.check.value = answer.title == it.title
            }
        }
    }

    fun initAnswer(readOnly: Boolean = false) {
        // Clearing first stops repeat calls from duplicating answers.
        answerList.clear()
        this.readOnly = readOnly
        if (readOnly) {
            answerOptions.split(",").forEach {
                AnswerItem(it).apply {
                    check.value = false
                    this.readOnly = true
                    answerList.add(this)
                }
            }
            // Defaults "A,C" over options "A,B,C" tick A and C; a default with no matching option
            // is ignored.
            defaultOption.split(",").forEach { option ->
                answerList.forEach { answer ->
                    answer.takeIf { it.title == option }?.apply {
                        answer.readOnly = true
                        answer.check.value = true
                    }
                }
            }
        } else {
            answerOptions.split(",").forEach {
                answerList.add(AnswerItem(it))
            }
        }
    }

}
