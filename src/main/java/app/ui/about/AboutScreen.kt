/*
 * Builds the about screen in Jetpack Compose. AboutRoute asks VersionViewModel to check the
 * version, and CheckVersionEffect saves each successful result from the view model's LiveData into
 * MmkvStore. AboutPage then draws a logo, a title and three clickable rows. Two rows open a web
 * view fragment with a URL argument. The version row reads the saved version back from MmkvStore,
 * so what a tap does depends on whether a check has already saved a result. If that version is the
 * newest, the row sets a remembered flag that ShowNewestToast turns into a toast; otherwise it
 * opens the update dialog with the version as a Parcelable.
 */
package app.ui.about

import android.os.Bundle
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import app.base.Logger
import app.loading.MmkvStore
import app.ruler.TopAppBar
import app.version.VersionViewModel

import com.torberia.ar.R

@Composable
fun AboutRoute(navController: NavController) {
    val versionViewModel: VersionViewModel =
        viewModel()
    // The call sits directly in the composable body rather than in an effect, so it runs on every
    // recomposition of AboutRoute.
    versionViewModel.checkVersion()
    CheckVersionEffect(versionViewModel)

    AboutPage(navController)
}

@Composable
fun AboutPage(navController: NavController) {

    // remember keeps the flag across recompositions; false means no toast is pending.
    val exitData = remember {
        mutableStateOf(false)
    }
    ShowNewestToast(exitData)
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        TopAppBar(title = "关于艾的小屋") {
            navController.navigateUp()
        }
    }) {
        Column {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(50.dp))
                Image(
                    painter = painterResource(id = R.drawable.x_logo),
                    contentDescription = "",
                    modifier = Modifier.size(80.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = "艾的小屋")
            }

            Spacer(modifier = Modifier.height(16.dp))
            SettingsItem(title = "服务条款") {
                navController.navigate(
                    R.id.webView_fragment,
                    Bundle().apply { putString("URL", "https://www.app.example/content/1") })
            }
            Divider(
                color = colorResource(id = R.color.color_EEEEEE),
                thickness = 0.5.dp
            )
            SettingsItem(title = "隐私政策") {
                navController.navigate(
                    R.id.webView_fragment,
                    Bundle().apply { putString("URL", "https://www.app.example/content/2") })
            }
            Divider(
                color = colorResource(id = R.color.color_EEEEEE),
                thickness = 0.5.dp
            )
            SettingsItem(title = "版本更新") {
                // This reads whatever savePrivacyVersion last stored, not the view model's current
                // result.
                val version = MmkvStore.getPrivacyVersion()
                if (version.isNewest()) {
                    exitData.value = true
                } else navController.navigate(
                    R.id.version_update_dialog_fragment,
                    Bundle().apply { putParcelable("VERSION", version) })
            }
        }
    }
}

/**
 * Draws a white 55dp row with the title at the start and an arrow at the end, spread by
 * SpaceBetween by default. The whole row is the click target.
 */
@Composable
fun SettingsItem(
    title: String,
    horizontal: Arrangement.Horizontal = Arrangement.SpaceBetween,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(55.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontal
    ) {
        Text(text = title, modifier = Modifier.padding(start = 15.dp), textAlign = TextAlign.Start)
        Icon(
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "",
            modifier = Modifier.padding(end = 15.dp)
        )
    }
}


@Composable
fun CheckVersionEffect(
    viewModel: VersionViewModel,
) {
    // observeAsState yields null until the LiveData emits, so the block below is skipped on the
    // first compositions.
    val versionResource by viewModel.results.observeAsState()

    versionResource?.apply {
        if (isSuccess()) {
            // Only successful resources are persisted, so a failed check leaves the previously
            // stored version in place.
            MmkvStore.savePrivacyVersion(data)
            Logger.debug(message)
        }
    }
}

@Composable
fun ShowNewestToast(toast: MutableState<Boolean>) {
    if (toast.value) {
        Toast.makeText(LocalContext.current, "已经是最新版本", Toast.LENGTH_SHORT).show()
        // Resetting the flag triggers a recomposition in which this branch is skipped, so each tap
        // shows one toast.
        toast.value = false
    }
}
