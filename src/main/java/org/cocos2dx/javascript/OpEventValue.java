/*
 * Public constant int codes, one per tracked app event: launch, finishing a level, and a show and
 * a click for each ad format.
 */
package org.cocos2dx.javascript;

public class  OpEventValue {

    final static public int AppBoot  =61000;                // 启动

    /**
     * Each ad format gets its own ten-thousands digit, and the thousands digit is 1 for show and 2
     * for click, as in splash 11000 and 12000.
     */
    final static public int SplashAd_Show   =11000;         // 开屏广告展示
    final static public int SplashAd_Click  =12000;         // 开屏广告点击

    final static public int VideoAd_Show    =21000;         // 激励广告展示
    final static public int VideoAd_Click   =22000;         // 激励广告点击

    final static public int NativeAd_Show   =31000;         // Native广告展示
    final static public int NativeAd_Click  =32000;         // Native广告点击

    final static public int DialogAd_Show   =41000;         // 弹窗广告展示
    final static public int DialogAd_Click  =42000;         // 弹窗广告点击

    final static public int FinishLevel     =51000;         // 完成一关卡

    final static public int BannerAd_Show = 71000;         // Banner广告展示
    final static public int BannerAd_Click = 72000;         // Banner广告点击

}
