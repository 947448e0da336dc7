/*
 * Shows a single-row error section built from an error code and a message. The init block chooses
 * the title, detail text, icon and retry flag once, based on the code. e() then copies those
 * values onto the inflated binding on each bind, hiding empty texts and the retry button when it
 * is not wanted.
 */
package app.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ItemActionBinding
import com.cruxlab.sectionedrecyclerview.lib.a_2
import com.cruxlab.sectionedrecyclerview.lib.h_2
import com.torberia.ar.R

internal class ErrorSection(private val errorCode: Int, private val msg: String) :
    h_2<ErrorSection.ErrorViewHolder>() {
    private var title: String
    private var detail: String
    private var iconRes = 0
    private var showRetry = false

    init {
        // Only -4001 shows the retry button. For -5001 and any unknown code, showRetry keeps its
        // default false and the title stays empty, so e() hides the title text.
        if (errorCode == -4001) {
            title = "网络异常"
            detail = "请检查网络或点击重试"
            iconRes = R.drawable.wlyc
            showRetry = true
        } else if (errorCode == -4002) {
            title = "无可用网络"
            detail = "请检查网络权限是否打开"
            iconRes = R.drawable.wkywl
            showRetry = false
        } else if (errorCode == -5001) {
            title = ""
            detail =
                "服务器异常，请稍候再试(C{code})".replace("{code}", errorCode.toString() + "", false)
            iconRes = R.drawable.fwqyc
        } else {
            title = ""
            // Operator precedence applies replace to the suffix only, so msg "x" with code -9
            // gives "x(C-9)".
            detail = msg + "(C{code})".replace("{code}", errorCode.toString() + "", false)
            iconRes = R.drawable.fwqyc
        }
    }

    /**
     * Returns 1 no matter which code was passed, so this section always has a single row.
     */
    override fun a(): Int {
        return 1
    }

    override fun f(parent: ViewGroup, viewType: Short): ErrorViewHolder {
        val binding = DataBindingUtil.inflate<ItemActionBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_error, parent, false
        )
        return ErrorViewHolder(binding)
    }

    override fun e(holder: ErrorViewHolder, position: Int) {
        holder.binding.actionText.text = title
        holder.binding.nameText.text = detail
        holder.binding.avatarImage.setImageResource(iconRes)
        // All visibilities are set on every bind, so a reused holder carries nothing over from
        // earlier binds.
        holder.binding.actionText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.nameText.visibility = if (detail.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.actionButton.visibility = if (showRetry) View.VISIBLE else View.GONE
    }

    internal class ErrorViewHolder(val binding: ItemActionBinding) : a_2.b(binding.root)
}
