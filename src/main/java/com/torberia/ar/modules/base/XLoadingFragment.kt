/*
 * Shows a frameless loading dialog that cannot be dismissed at first. Its content appears after
 * 500 ms, and the back key can close it after 5 s. onViewCreated schedules both tasks on the
 * content view and registers a back callback tied to the view lifecycle. onDestroyView removes
 * both pending tasks before the view is torn down.
 */
package com.torberia.ar.modules.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.base.Logger
import com.torberia.ar.R

/**
 * 正在加载的页面
 */
class XLoadingFragment : DialogFragment() {
    private var contentShown = false
    private lateinit var contentView: View

    /**
     * NavController 返回上一个页面
     */
    fun navigateBack() {
        Logger.debug("onReturn")
        // Until enableCancelTask runs, back presses still reach this callback because it is always
        // enabled, but they do nothing.
        if (isCancelable) {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_MyTheme_LoadingDialog)
        // Stops the dialog from being cancelled by outside touches or the system; the back key is
        // handled separately through navigateBack.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.loading_layout, container)
    }

    private fun showContent(fragment: XLoadingFragment) {
        fragment.contentShown = true
        // 现在可以显示UI元素了
        fragment.contentView.visibility = View.VISIBLE
    }

    /**
     * The delayed tasks are kept as fields so that onDestroyView can remove these same instances.
     */
    private val showContentTask = Runnable {
        showContent(this)
    }

    private fun enableCancel(fragment: XLoadingFragment){
        fragment.isCancelable = true
    }

    private val enableCancelTask = Runnable {
        enableCancel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.content)
        // 延迟显示loading界面
        contentView.postDelayed(showContentTask, 500)
        // 五秒后允许手动取消加载界面
        contentView.postDelayed(enableCancelTask, 5000)

        // 监听手机返回事件
        val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onDestroyView() {
        contentView.removeCallbacks(enableCancelTask)
        contentView.removeCallbacks(showContentTask)
        super.onDestroyView()
    }
}
