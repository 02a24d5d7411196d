/*
 * Names two logic variants, A and B.
 */
package com.ads.v2

enum class LogicType {
    A,
    B
}
