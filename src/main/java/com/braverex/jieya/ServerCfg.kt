package com.braverex.jieya

/**
 * The ad settings. Nothing fetches them, so these defaults are the ones in force.
 */
class ServerCfg {
    var bannerPercentToggle = 100
    var bannerAdsStartLevel = 1
    var cpAdsPercentToggle = 100
    var cpAdsStartLevel = 1
    /** Seconds a banner shows before it refreshes. */
    var bannerRefreshTime = 30
    /** Seconds after a dialog ad before the next one shows on time alone. */
    var cpAdsTimeFrequence = 30
    /** Inside that time, every cpAdsNumFrequence-th call shows. */
    var cpAdsNumFrequence = 3
    /** Percent of dialog ads that take logic B, the system interstitial first. */
    var systemCpAdsRate = 30
    /** Scale of a dialog ad's close icon. */
    var crazyAdsCpAdsXScaleRate = 0.7f
    /** Seconds before a dialog ad's close icon shows under the crazy-ad strategy. */
    var crazyAdsXDelayTime = 2
}
