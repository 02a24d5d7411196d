package com.braverex.jieya

object Const {
    /** Set when CusActivity pauses for the background, cleared when a splash resumes. */
    var isFromBack = false
}
