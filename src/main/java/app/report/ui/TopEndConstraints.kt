package app.report.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * helper: 右上角 (右 + 上) 锚定
 */
internal fun ConstrainScope.constrainTopEnd() {
    // Start and bottom stay unlinked, so only the top-end corner is pinned.
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
