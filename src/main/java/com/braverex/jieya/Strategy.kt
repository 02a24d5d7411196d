package com.braverex.jieya

object Strategy {
    /** Set once HMS init has succeeded. */
    var bHwHasInit = false
    var crazyAd = false

    /** With no privacy agreement the player is not signed in. */
    fun isNoPrivacy() = false

    fun isCrazyAd() = crazyAd

    /** Top margin in dp of a native banner's content (re2) under the crazy-ad strategy. */
    fun getCrazyHeight() = 40

    fun getNormalHeight() = 10
}
