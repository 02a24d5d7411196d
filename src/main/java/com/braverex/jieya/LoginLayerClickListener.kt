package com.braverex.jieya

import android.view.View

/** A tap on the login layer signs in again. */
class LoginLayerClickListener(private val activity: CusActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.signIn()
    }
}
