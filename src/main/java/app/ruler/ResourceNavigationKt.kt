/*
 * Maps operation outcomes to navigation: loading opens the loading fragment, success pops back,
 * dismiss pops only from the loading fragment, and error shows a failure toast. handleResource
 * takes the outcome from a ResourceData status, while navigate takes an Int where the three
 * negative constants mark outcomes and any other value is a destination id.
 */
package app.ruler

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.torberia.ar.R
import com.torberia.ar.modules.base.model.ResourceData
import com.torberia.ar.modules.base.model.Status
import com.torberia.ar.modules.base.utils.ToastUtils

const val RES_ERROR = -3
const val RES_DISMISS = -2
const val RES_SUCCESS = -1

//返回ResourcesData的livedata通过此方法来跳转
fun <T> handleResource(
    context: Context,
    navController: NavController,
    result: ResourceData<T>
) {
    when (result.status) {
        Status.SUCCESS -> {
            navController.navigateUp()
        }
        Status.LOADING -> {
            navController.navigate(R.id.loading_fragment, null)
        }
        Status.DISMISS -> {
            val currentDestination = navController.currentDestination
            // Pops only while the loading fragment is on top, so a dismiss that arrives after it
            // was left does not pop another screen.
            if (currentDestination?.id == R.id.loading_fragment) {
                navController.navigateUp()
            }
        }
        Status.ERROR -> {
            ToastUtils.showFailToast(context, result.message)
        }
        else -> {

        }
    }
}

//返回livedata通过此方法来跳转，目的地为加载中、操作成功及操作失败错误的除外。
fun navigate(context: Context, navController: NavController, resId: Int, args: Bundle? = null) {
    when (resId) {
        RES_SUCCESS -> {
            navController.navigateUp()
        }
        RES_DISMISS -> {
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.loading_fragment) {
                navController.navigateUp()
            }
        }
        RES_ERROR -> {
            // The message comes from the "error" key; null args give a null message.
            val errorMsg = args?.getString("error")
            ToastUtils.showFailToast(context, errorMsg)
        }
        else -> {
            navController.navigate(resId, args)
        }
    }
}
