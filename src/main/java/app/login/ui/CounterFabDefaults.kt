/*
 * Shared CounterFab values: a state key built from its class name, a translucent black shadow
 * color and one overshoot interpolator.
 */
package app.login.ui

import android.graphics.Color
import android.view.animation.OvershootInterpolator
import com.torberia.ar.modules.view.CounterFab

object CounterFabDefaults {

    val stateKey = "${CounterFab::class.java.name}.STATE"

    val shadowColor = Color.parseColor("#33000000")

    val overshootInterpolator = OvershootInterpolator()
}
