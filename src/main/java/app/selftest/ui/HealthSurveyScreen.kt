/*
 * Shows the health survey. QuestionList renders the questions from HealthQuestionViewModel, and
 * its callback saves only when isAllChecked passes; otherwise it shows a toast asking the user to
 * finish.
 */
package app.selftest.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.TopAppBar
import com.torberia.ar.modules.base.utils.ToastUtils

@Composable
fun HealthSurveyScreen(navController: NavController) {
    val questionViewModel: HealthQuestionViewModel = viewModel()
    val questions by questionViewModel.questionList.observeAsState()
    val context = LocalContext.current
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar("身体状况记录") {
            navController.navigateUp()
        }
    }, content = {
        QuestionList(questions) {
            if (questionViewModel.isAllChecked()) {
                // save() only sets the trigger, and the submit request runs through saveResult's
                // switchMap while something observes it.
                questionViewModel.save()
            } else {
                ToastUtils.showToast(context, "请完成题目再保存")
            }
        }
    })
}
