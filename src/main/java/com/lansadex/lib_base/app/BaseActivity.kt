/*
 * Base for activities that inflate their view binding in onCreate and then call initView, so
 * subclasses can use binding from initView onward. On demand it makes the window draw behind the
 * system bars and pads chosen views clear of them. It also keeps the status bar icon style, offers
 * coroutine launchers tied to lifecycleScope and shows DialogX loading and tip dialogs.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class BarState(val isStatusBarLight: Boolean = false)

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    lateinit var binding: VB

    private var barState = BarState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and set only here, so reading it before onCreate throws
        // UninitializedPropertyAccessException.
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /**
     * The first call lets the window draw behind the system bars; the views given to setTopView,
     * setBottomView and setRootStatusBarPadding then keep clear of them.
     */
    private fun drawBehindSystemBars() {
        // Setting false again on later calls leaves the window as it is.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    fun setTopView(view: View) {
        drawBehindSystemBars()
        view.padBySystemBar(top = true)
    }

    fun setBottomView(view: View) {
        drawBehindSystemBars()
        view.padBySystemBar(top = false)
    }

    fun setRootStatusBarPadding() {
        setTopView(binding.root)
    }

    fun changeBarState(block: (BarState) -> BarState) {
        // block maps the current state to the next, e.g. changeBarState { it.copy(isStatusBarLight
        // = true) } gives dark icons for a light status bar.
        barState = block(barState)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            barState.isStatusBarLight
    }

    /**
     * lifecycleScope cancels these jobs when the activity is destroyed; without a dispatcher,
     * launch runs on the main thread.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

    // The four below may be called from any thread; the DialogX dialogs are shown on the main one.
    fun showLoading(text: String) = runOnUiThread { WaitDialog.show(this, text) }

    fun stopLoading() = runOnUiThread { WaitDialog.dismiss(this) }

    fun showSuccess(text: String) = runOnUiThread { TipDialog.show(this, text, WaitDialog.TYPE.SUCCESS) }

    fun showError(text: String) = runOnUiThread { TipDialog.show(this, text, WaitDialog.TYPE.ERROR) }
}
