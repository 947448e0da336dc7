/*
 * Shows the health record. It observes the question list of a HealthQuestionDetailViewModel and
 * passes it to QuestionList with false and a no-op callback, and the top bar's back action
 * navigates up.
 */
package app.selftest.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.ruler.TopAppBar

@Composable
fun HealthReportScreen(navController: NavController) {
    val questionViewModel: HealthQuestionDetailViewModel = viewModel()
    // Stays null until the view model publishes a list, and QuestionList receives it as is.
    val questions by questionViewModel.questionList.observeAsState()
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar("身体状况记录") {
            navController.navigateUp()
        }
    }, content = {
        QuestionList(questions, false) { }
    })
}
