/*
 * Builds a looping scale pulse for any view; the caller must start the returned animator, and
 * cancel it to stop the pulse.
 */
package com.braverex.jieya

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object MyAnimUtil {
    /** Pulses the view's scale, over and over, once started. */
    fun scaleAnim(view: View): Animator {
        // Both axes go 1 to 1.1 and back to 1 in each 1000 ms cycle, so every cycle ends at the
        // view's original size.
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        )
        anim.duration = 1000
        anim.repeatCount = ValueAnimator.INFINITE
        return anim
    }
}
