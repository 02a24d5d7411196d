/*
 * Hosts the Unity player and links it to the Huawei game services and to the ad managers. onCreate
 * publishes the instance in gActivity and starts a one-second timer that drives banner refresh
 * while the activity is not paused. It then starts HMS init and ad loading. A successful init
 * checks for updates, shows the float window and, unless Strategy says otherwise, signs in. Silent
 * sign-in comes first, then the sign-in intent, whose result returns through onActivityResult
 * before the current player is fetched. Methods called from Unity mostly switch to the UI thread
 * before calling AdMgr or SingleVideoAd.
 */
package com.braverex.jieya

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.SignInCenter
import com.ads.HwResumeAdActivity
import com.ads.HwUpdateCallback
import com.ads.MyInterstitialAd
import com.ads.ResumeAdUtil
import com.ads.v2.AdMgr
import com.ads.v2.AdStatistics
import com.ads.v2.SingleVideoAd
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.jos.AntiAddictionCallback
import com.huawei.hms.jos.AppParams
import com.huawei.hms.jos.JosApps
import com.huawei.hms.jos.JosAppsClient
import com.huawei.hms.jos.games.Games
import com.huawei.hms.jos.games.player.Player
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AccountAuthResult
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.utils.ResourceLoaderUtil
import com.protol.PrivacyPolicyActivity
import com.protol.SharedInfoService
import com.protol.TermsActivity
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess
import org.cocos2dx.javascript.hwEvent
import org.json.JSONException

class CusActivity : UnityPlayerActivity() {
    /**
     * Created in onCreate and handed to checkAppUpdate, so it is null until onCreate has run.
     */
    var callback: HwUpdateCallback? = null
    /**
     * Set true by either sign-in path; isHWLogin reports it unless Strategy.isCrazyAd() is true.
     */
    var bHwLoginOk = false
    var mAdStatistics = AdStatistics()
     var vibrator:Vibrator?=null
    companion object {
        @JvmStatic
        var gActivity: CusActivity? = null	//Corresponding activity
        /**
         * Uses !!, so calling this before any CusActivity has run onCreate throws
         * NullPointerException.
         */
        fun instance():CusActivity{
           return gActivity!!
        }
    }
    /**
     * Set when HMS init succeeds; the next onPause consumes it and leaves Const.isFromBack false
     * for that one pause.
     */
    var isWindowFromHw = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gActivity = this
        Const.isFromBack = false

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        //初始化ocpx
        hwEvent.getInstance().initOCPX(this);
        MyLog.info("App.instance().bSmallPhone:"+App.instance().bSmallPhone)
        //调用ads统计初始化
        mAdStatistics.Init(this)
        // The timer runs on its own thread, so each tick is posted to handler. tickMethod then
        // runs on the handler's looper. paused is checked here and again in tickMethod, because it
        // can change between the post and the run.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if(!paused){
                    handler.post(tickMethod)
                }
            }
        }, 0, 1000)

        // Creates the interstitial wrapper only when the field is still null.
        if (null == systemInterAd) {
            systemInterAd = MyInterstitialAd()
        }
        callback = HwUpdateCallback(this)

        hwInit()
        initAds()
    }

    fun hwInit(){
        val params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME
        val client: JosAppsClient = JosApps.getJosAppsClient(this)
        MyLog.info("my-hms init 1111")
        ResourceLoaderUtil.setmContext(this)
        // The anti-addiction callback ends the whole process with System.exit(0).
        val task: Task<Void> = client.init(AppParams(params, AntiAddictionCallback { System.exit(0) }))
        task.addOnSuccessListener(object : OnSuccessListener<Void?> {
            override fun onSuccess(aVoid: Void?) {
                MyLog.info("myhms init success")
                // Strategy.bHwHasInit must be set before checkHwLogin, because checkHwLogin
                // returns early while that flag is false.
                checkUpdate()
                Strategy.bHwHasInit = true

                // Marks the float-window display so the next onPause is not treated as a return
                // from the background.
                isWindowFromHw = true
                val buoyClient = Games.getBuoyClient(this@CusActivity)
                buoyClient.showFloatWindow()
                checkHwLogin()
            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                MyLog.info("myhms init failed")
                // Only ApiException is handled. Status 7401 is only logged, 7002 shows the retry
                // dialog, 907135003 calls hwInit again, and any other code ends the process. Other
                // exception types are only logged.
                if (e is ApiException) {
                    val code = e.statusCode
                    MyLog.info("myhms-error-code:$code")
                    if (code == 7401) {
                        // has reject the protocol
                        MyLog.info("has reject the protocol")
                    } else if (code == 7002) {
                        // network error
                        MyLog.info("network error")
                        hwShowNetWorkTipDialog()
                    } else if (code == 907135003) {
                        MyLog.info("init statusCode=$code")
                        hwInit()
                    } else {
                        exitProcess(0)
                    }
                }
            }
        })
        MyLog.info("my-hms init 2222")
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry hwInit or exit the process.
     */
    private fun hwShowNetWorkTipDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle("提示")
            .setCancelable(false)
            .setMessage("当前网络环境异常，无法正常登陆，请检查网络.")
            .setPositiveButton("重试",
                DialogInterface.OnClickListener { dialog, which -> hwInit() })
            .setNegativeButton("退出",
                DialogInterface.OnClickListener { dialog, which -> exitProcess(0) })
            .create()
        dialog.show()
    }



    /**
     * Posted each second by the timer; refreshes the banner through AdMgr only while the activity
     * is not paused.
     */
    private val tickMethod = Runnable {
        if(!paused){
            AdMgr.tickBanner()
        }
    }


    var systemInterAd: MyInterstitialAd? = null
    /**
     * Bound to the looper of the thread that constructs the activity; Looper.myLooper()!! throws
     * if that thread has no looper.
     */
    var handler: Handler = Handler(Looper.myLooper()!!)
    private val timer = Timer()

    /**
     * Cleared in onResume and set in onPause; gates the banner ticks.
     */
    private var paused = false
    var mIsPaidUser = false

    var bGetCurPlayerSuccess = false
    var hasResumeAd = false
    var hasVideoReward = false
    var adRemoved = false
    /**
     * The Unity GameObject and method that receive UnitySendMessage from checkResumeAd and
     * sendUnityMessage; both stay empty until setHostInfo is called.
     */
    var csObjName = ""
    var csMethodName = ""
    var csObjNameIAP = ""
    var csMethodNameIAP = ""

    fun setHostInfo(hostName: String, methodName: String) {
        csObjName = hostName
        csMethodName = methodName
    }
    fun setHostInfoIAP(hostName: String, methodName: String) {
        csObjNameIAP = hostName
        csMethodNameIAP = methodName
    }
    fun setPaidUser(paid:Boolean){
        mIsPaidUser = paid
    }
    /**
     * The float window is shown only after HMS init has succeeded, because Games.getBuoyClient is
     * reached only behind Strategy.bHwHasInit.
     */
    override fun onResume() {
        if(Strategy.bHwHasInit){
            // 显示浮标
            val buoyClient = Games.getBuoyClient(this)
            buoyClient.showFloatWindow()
        }

        Log.i("BackToCus", "backToCus")
        super.onResume()
        this.paused = false

    }

    override fun onPause() {
        if(Strategy.bHwHasInit){
            val buoyClient = Games.getBuoyClient(this)
            buoyClient.hideFloatWindow()//隐藏浮标
        }
        super.onPause()
        this.paused = true
        // The pause right after init leaves Const.isFromBack false and clears the marker; every
        // later pause sets Const.isFromBack true.
        if(isWindowFromHw){
            isWindowFromHw = false
            Const.isFromBack = false
        }else{
            Const.isFromBack = true
        }
    }

    override fun onStop() {
        super.onStop()
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick timer; a cancelled java.util.Timer cannot schedule tasks again.
        timer.cancel()
    }

    fun setAdRemove(flag: Boolean) {
        MyLog.info("===>setAdRemove  flag:" + flag)
        // Writes adRemoved on the UI thread and also persists the flag through SharedInfoService;
        // gActivity!! throws if no instance is set.
        gActivity!!.runOnUiThread(Runnable {
            adRemoved = flag
            SharedInfoService.getInstance(gActivity).SetAdRemoved(flag)
        })
    }

    fun report(key: String) {
        MyLog.info("[Android] report $key")
        // The report is sent by ReportRunnable on the UI thread; the two-argument overload uses
        // ReportValueRunnable with the value.
        runOnUiThread(ReportRunnable(key))
    }

    fun report(key: String, value:String) {
        MyLog.info("[Android] report $key")
        runOnUiThread(ReportValueRunnable(key,value))
    }

    fun initAds() {
        MyLog.info("[Android] initAds Called!")

        // Registers resume ads with the App instance, then loads the rewarded video 3000 ms later
        // through App's handler.
        runOnUiThread {
            ResumeAdUtil.registResumeAd(App.instance())
            App.instance().handler.postDelayed({
                SingleVideoAd.GetInstance().LoadVideo()
            }, 3000)
        }
    }


    fun showVideoAd(reason: String, ObjName: String) {
        runOnUiThread {
            // PlayVideo returns false when it cannot play, and a toast then asks the user to retry
            // later.
            if (!SingleVideoAd.GetInstance().PlayVideo(reason, ObjName)) {
                Toast.makeText(this, "视频还未准备好,请稍后重试!", Toast.LENGTH_SHORT).show()
            }

        }
    }

    fun showBigNativeAd() {
        // Each hide goes through runOnUiThread, as showBigBanner does. On the UI thread they run
        // inline; off it they are posted in order. Either way both hides come before the big
        // banner is shown.
        hideBigNativeAd()
        hideBanner()

        MyLog.info("[Android] showBigNativeAd")
        Log.e("开始尝试展示大banner", "开始尝试展示大banner")

        this@CusActivity.runOnUiThread {
            AdMgr.showBigBanner()
        }
    }

    fun hideBigNativeAd() {
        MyLog.info("[Android] hideBigNativeAd")

        runOnUiThread {
            AdMgr.hideBigBanner()
        }
    }


    fun showSingleDialogAd() {
        // All four dialog-ad show and hide methods do nothing while App.instance().bInExam is
        // true.
        if (isInExam()) return

        MyLog.info("[Android] showSingleDialogAd")

        runOnUiThread {
            AdMgr.showSingleDialogAd()
        }
    }

    fun hideSingleDialogAd() {
        if (isInExam()) return

        MyLog.info("[Android] hideSingleDialogAd")

        // Uses the same AdMgr.hideDialogAd call as hideDialogAd.
        runOnUiThread {
            AdMgr.hideDialogAd()
        }
    }

    fun showDialogAd() {
        if (isInExam()) return

        MyLog.info("[Android] showDialogAd")

        runOnUiThread {
            AdMgr.showDialogAd()
        }
    }

    fun hideDialogAd() {
        if (isInExam()) return

        MyLog.info("[Android] hideDialogAd")

        runOnUiThread {
            AdMgr.hideDialogAd()
        }
    }

    fun showBanner() {
        MyLog.info("[Android] showBanner")
        Log.e("展示小banner", "展示小banner")
        runOnUiThread {
            AdMgr.showBanner()
        }
    }

    fun hideBanner() {
        MyLog.info("[Android] hideBanner")
        Log.i("[Android] hideBanner","[Android] hideBanner")
        runOnUiThread {
            AdMgr.hideBanner()
        }
    }

    fun moreGames() {
        runOnUiThread { AdMgr.moreGames() }
    }

    fun showInterVideoAd() {
    }

    var lastBackTimeMs: Long = 0
    /**
     * Double-press exit with a 2000 ms window. From lastBackTimeMs 0, a press at 10000 shows the
     * toast and stores 10000. A press at 11500 (gap 1500) exits. A press at 12500 (gap 2500) would
     * show the toast again, and a gap of exactly 2000 exits.
     */
    fun xxBackPressed() {
        MyLog.info("androidBackPressed called!")
        runOnUiThread {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastBackTimeMs > 2000) {
                Toast.makeText(this, "再次返回退出游戏!", Toast.LENGTH_SHORT).show()
                lastBackTimeMs = nowTime
            } else {
                MyLog.info("退出游戏")

                finish()
                System.exit(0)
            }
        }
    }

    fun gotoYinsiActivity(){
        val i = Intent(this@CusActivity, PrivacyPolicyActivity::class.java)
        startActivity(i)
    }
    fun gotoFuwuxieyiActivity(){
        val i = Intent(this@CusActivity, TermsActivity::class.java)
        startActivity(i)
    }
    var bLoginClicked = false
    /**
     * Acts on two pending flags on the UI thread. A video reward goes to Unity with the stored
     * reason, and the reason is then cleared. If csObjName is empty, the flag is still cleared and
     * no message is sent. A resume ad starts HwResumeAdActivity unless ads were removed.
     * hasResumeAd and App.adClicked are reset in every case.
     */
    fun checkResumeAd() {
        MyLog.info("-------------------checkResumeAd 1111")
        this@CusActivity.runOnUiThread(Runnable {
            if (hasVideoReward) {
                hasVideoReward = false
                if (csObjName.isNotEmpty()) {
                    val reason: String = SingleVideoAd.GetInstance().GetReason()
                    MyLog.info("请求unity给与奖励:"+reason)
                    UnityPlayer.UnitySendMessage(csObjName, csMethodName, reason)
                    SingleVideoAd.GetInstance().SetReason("")
                }
            }

            if (hasResumeAd) {
                MyLog.info("====== 播放回到游戏的插屏....")
                if (!adRemoved) {
                    val mainIntent = Intent(
                        this@CusActivity, HwResumeAdActivity::class.java
                    )
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mainIntent.putExtra("ResumeAd", true)
                    this@CusActivity.startActivity(mainIntent)
                }

                hasResumeAd = false
            }

            App.instance().adClicked = false
        })
    }

    /**
     * Default length is 100 ms; nothing happens when the vibrator field is null.
     */
    fun vibrator(time: Long = 100) {
            // From API 26 a one-shot effect is used, with the default amplitude. Older
            // devices take the duration in ms directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator?.vibrate(time)
            }
    }

    /**
     * Reads App.instance().bInExam, which gates the dialog-ad methods.
     */
    fun isInExam() = App.instance().bInExam
    private var _playerId = ""
    /**
     * Replaced by the player's display name once getCurrentPlayer succeeds.
     */
    private var _playerName = "玩家"
    /**
     * Returns "" until getCurrentPlayer has stored a player ID.
     */
    fun getPlayerId() : String{
        if(_playerId.isEmpty()){
            return ""
        }

        return _playerId
    }

    fun getPlayerName() : String{

        return _playerName
    }

    private var view_login: View? = null
    /**
     * Called only from the init success path. It needs bHwHasInit, and it skips sign-in when
     * Strategy.isNoPrivacy() is true.
     */
    private fun checkHwLogin()
    {
        if(Strategy.bHwHasInit == false) {
            MyLog.info("华为初始化还未完成")
            return
        }

        if(!Strategy.isNoPrivacy()) {
            MyLog.info("===================开始华为登陆!")
            signIn()
        }
        else {
            MyLog.info("===================hw不需要登陆!")

        }
    }

    /**
     * Silent sign-in first. On success it hides the login layer, passes the account to
     * SignInCenter and fetches the player. An ApiException falls back to the interactive sign-in
     * intent, and any other failure is ignored.
     */
    fun signIn() {
        val authService = AccountAuthManager.getService(this, getHuaweiIdParams())
        val task = authService.silentSignIn()
        task.addOnSuccessListener(object : OnSuccessListener<AuthAccount> {
            override fun onSuccess(account: AuthAccount) {
                bHwLoginOk = true
                removeLoginLayer()
                // The sign-in is successful, and the user's ID information and ID token are obtained.
                MyLog.info("signIn success")
                MyLog.info("display:" + account.displayName)
                SignInCenter.get().updateAuthAccount(account)
                getCurrentPlayer()

            }
        }).addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                if (e is ApiException) {
                    // The sign-in fails. Find the failure cause from the status code.
                    MyLog.info("signIn failed:" + e.statusCode)
                    MyLog.info("start getSignInIntent")
                    signInNewWay()
                }
            }
        })
    }

    /**
     * Uses the default game auth parameters plus setId; both sign-in paths build their service
     * from these.
     */
    private fun getHuaweiIdParams(): AccountAuthParams {
        return AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
            .setId()
            .createParams()
    }

    private fun signInNewWay() {
        val authService = AccountAuthManager.getService(this, getHuaweiIdParams())
        val signInIntent = authService.signInIntent
        // The result comes back through onActivityResult, matched by SIGN_IN_INTENT.
        startActivityForResult(signInIntent, SIGN_IN_INTENT)
    }

    /**
     * Declared below its first use, but as a property it is set when the object is constructed, so
     * it holds 3000 whenever signInNewWay runs.
     */
    private val SIGN_IN_INTENT = 3000

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data)
        } else {
            MyLog.info("unknown requestCode in onActivityResult")
        }
    }

    private fun handleSignInResult(data: Intent?) {
        if (null == data) {
            MyLog.info("signIn inetnt is null")
            return
        }
        // The result arrives as a JSON string extra. Status code 0 is handled like silent success.
        // Any other code adds the login layer, while a JSONException is only logged and adds no
        // layer.
        val jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT")
        if (TextUtils.isEmpty(jsonSignInResult)) {
            MyLog.info("SignIn result is empty")
            return
        }
        try {
            val signInResult = AccountAuthResult().fromJson(jsonSignInResult)
            if (0 == signInResult.getStatus().getStatusCode()) {
                bHwLoginOk = true
                removeLoginLayer()
                MyLog.info("222 Sign in success.")
                MyLog.info("Sign in result: " + signInResult.toJson())
                SignInCenter.get().updateAuthAccount(signInResult.getAccount())
                getCurrentPlayer()
            } else {
                MyLog.info("222 Sign in failed: " + signInResult.getStatus().getStatusCode())
                addLoginLayer()
            }
        } catch (e: JSONException) {
            MyLog.info("Failed to convert json from signInResult.")
        }
    }

    private fun getCurrentPlayer() {
        val client = Games.getPlayersClient(this)
        val task: Task<Player> = client.currentPlayer
        // On success it marks bGetCurPlayerSuccess and stores the player ID and display name that
        // getPlayerId and getPlayerName return.
        task.addOnSuccessListener(object : OnSuccessListener<Player> {
            override fun onSuccess(player: Player) {
                bGetCurPlayerSuccess = true
                // Update success.
                val openId = player.openId
                val displayName = player.displayName
                val openIdSign = player.openIdSign
                val innerPlayerId = player.playerId
                val signTs = player.signTs
                val unionId = player.unionId
                _playerName = player.displayName
                MyLog.info("openId:" + openId + ",displayName:" + displayName
                        + ",openIdSign:" + openIdSign
                        + ",playerId:" + innerPlayerId + ",signTs:" + signTs + ",unionId:" + unionId)
                _playerId = innerPlayerId
            }
        })
        task.addOnFailureListener(object :
            OnFailureListener {
            override fun onFailure(e: Exception) {
                if (e is ApiException) {
                    val rtnCode = e.statusCode
                    MyLog.info("rtnCode:$rtnCode")
                    // A network error retries after 5 s. The other codes are left without action.
                    if (rtnCode == 7002) {
                        // network error
                        handler.postDelayed({ getCurrentPlayer() }, 5000)
                    }
                    if (7400 == rtnCode) {
                    } else if (7006 == rtnCode || 7008 == rtnCode) {
                    } else if (7602 == rtnCode) {
                    }
                }
            }
        })

    }

    /**
     * Inflates the blank layout once as a full-screen overlay and gives it
     * LoginLayerClickListener. While view_login exists, later calls do nothing.
     */
    private fun addLoginLayer() {
        if (view_login == null) {
            view_login = LayoutInflater.from(this).inflate(R.layout.blank, null)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addContentView(view_login, params)
            view_login!!.setOnClickListener(LoginLayerClickListener(this))
        }
    }

    private fun removeLoginLayer() {
        // Only hides the overlay with GONE; the view stays attached and stays referenced by
        // view_login.
        if (view_login != null) view_login!!.visibility = View.GONE
    }

    private fun checkUpdate() {
        // Update results go to the HwUpdateCallback created in onCreate.
        JosApps.getAppUpdateClient(this).checkAppUpdate(this, callback)
    }
    private fun tipUpdateSDK() {
        val dialog: AlertDialog = AlertDialog.Builder(this).setTitle("更新提示")
            .setMessage("你需要更新HMS CORE才能进入游戏，点击确认更新，点击取消退出游戏")
            .setPositiveButton("确认", DialogInterface.OnClickListener { dialog, which ->
                // 点击确认后再次初始化游戏
                hwInit()
            })
            .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> // 如果你选择不更新，点击退出游戏
                finish()
            }).setCancelable(false).create()
        dialog.show()
    }

    fun isHWLogin():Boolean{
        // Reports logged in whenever Strategy.isCrazyAd() is true, whatever the sign-in result.
        if(Strategy.isCrazyAd())
            return true

        return bHwLoginOk
    }

    /**
     * The four getters return values from App.instance().serverCfg unchanged.
     */
    fun getBannerPercentToggle():Int{
        return App.instance().serverCfg.bannerPercentToggle
    }

    fun getBannerAdsStartLevel():Int{
        return App.instance().serverCfg.bannerAdsStartLevel
    }

    fun getCpAdsPercentToggle():Int{
        return App.instance().serverCfg.cpAdsPercentToggle
    }

    fun getCpAdsStartLevel():Int{
        return App.instance().serverCfg.cpAdsStartLevel
    }


    /**
     * Shows the dialog ad on the UI thread; unlike showDialogAd it does not check isInExam.
     */
    fun openSplashAD(){
        runOnUiThread {
            AdMgr.showDialogAd()
        }
    }

    /**
     * Calls Unity on the calling thread with the target set by setHostInfo; both names stay empty
     * until then.
     */
    fun sendUnityMessage(msg:String){
        UnityPlayer.UnitySendMessage(csObjName, csMethodName, msg)
    }
    private fun showXieYi(){
        val i = Intent(this@CusActivity, TermsActivity::class.java)
        startActivity(i)
    }

    private fun showTiaoKuan(){
        val i = Intent(this@CusActivity, PrivacyPolicyActivity::class.java)
        startActivity(i)
    }
    private fun testShowBanner(){
        val i = Intent(this@CusActivity, PrivacyPolicyActivity::class.java)
        startActivity(i)
    }

    fun passLevelAds():Int{
        return 0
    }

    fun nextLevelCPAds():Int{
        return 0
    }

    fun showNextLevelAd() {

    }

    fun nextLevelCPAdsStart(): Int {
        return 0
    }

    fun gameRefreshCPAds(): Int {
        return 0
    }

    fun logPassLevelCount() {
    }

    fun log(msg:String){

    }

    fun isUiDebug():Boolean{
        return false
    }

    fun isLogDebug():Boolean{
        return false
    }

    fun iconAds(): Int {
        return 0
    }

}
