/*
 * Draws the account security screen: a scaffold with a top bar and a column holding one tappable
 * settings row. The lambda given to TopAppBar calls navigateUp on the passed NavController.
 * Tapping the row navigates to the phone-update destination by resource id, so that destination
 * must be in the controller's graph. The screen keeps no state of its own, and all of its
 * behaviour goes through the NavController.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ruler.TopAppBar
import com.torberia.ar.R

@Composable
fun AccountSecurityScreen(navController: NavController) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = "账户安全") { navController.navigateUp() } },
        content = { innerPadding ->
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Puts 6 dp of empty space between the top of the column and the settings row.
                Spacer(modifier = Modifier
                    .height(6.dp)
                    .fillMaxWidth())
                // The clickable modifier comes after the size modifiers, so the whole 55 dp by
                // full-width row takes the tap, not just the label or the icon.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .height(55.dp)
                        .fillMaxWidth()
                        .clickable { navController.navigate(R.id.update_phone_screen) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // SpaceBetween pushes this label to the start and the arrow icon to the end,
                    // and each keeps 15 dp from its edge through its own padding.
                    Text(
                        text = "修改手机号",
                        modifier = Modifier.padding(start = 15.dp),
                        textAlign = TextAlign.Start,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 15.dp)
                    )
                }
            }
        }
    )
}
