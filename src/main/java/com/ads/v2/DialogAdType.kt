/*
 * Names two dialog ad kinds, Default and Single.
 */
package com.ads.v2

enum class DialogAdType {
    Default,
    Single,
}
