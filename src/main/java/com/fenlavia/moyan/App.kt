/*
 * Sets up the app process and holds state shared across screens. onCreate first publishes the
 * instance and application context, then sets up storage, logging, the base URL, the Agora RTC
 * engine, a background camera and beauty pipeline, the HTTP client, instant messaging, the local
 * database, SVGA caching, sharing, screen scaling, WebView and the video player. Screens reach the
 * RTC engine, the RTM call proxy and the pending call invitations through App.instance, and they
 * register event handlers on the proxies. App can also pin a passive view over the top activity
 * and later remove it from whichever activity holds it.
 */
package com.fenlavia.moyan

import android.app.Activity
import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.faceunity.nama.FURenderer
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.framework.PreprocessorFaceUnity
import com.fenlavia.moyan.kt.getCachePath
import com.fenlavia.moyan.kt.getChannelId
import com.fenlavia.moyan.kt.openLog
import com.fenlavia.moyan.net.HeaderInterceptor
import com.fenlavia.moyan.net.NetUrl
import com.fenlavia.moyan.rtmtutorial.RtcEngineEventHandler
import com.fenlavia.moyan.rtmtutorial.RtcEngineEventHandlerProxy
import com.fenlavia.moyan.rtmtutorial.RtmCallEventHandler
import com.fenlavia.moyan.rtmtutorial.RtmCallEventHandlerProxy
import com.fenlavia.moyan.tencent.TencentManager
import com.fenlavia.moyan.utils.SensitiveWordUtil
import com.fenlavia.moyan.widget.HeartHeartRefreshView

import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ProcessUtils

import io.agora.capture.video.camera.CameraVideoManager
import io.agora.rtc.RtcEngine
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation

import java.io.File
import java.net.Proxy
import java.util.HashSet
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import me.jessyan.autosize.AutoSizeConfig

import okhttp3.OkHttpClient

import org.litepal.LitePal

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

open class App : MultiDexApplication(), CameraXConfig.Provider {

    /**
     * Runs when the Application object is constructed, before onCreate, so every
     * SmartRefreshLayout created later gets HeartHeartRefreshView as its default header.
     */
    init {
        //全局设置(布局统一)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            HeartHeartRefreshView(context, null, 0)
        }
    }

    var showPopup = false

    /**
     * Stays uninitialised if RtcEngine.create throws in initRtcEngine, which is why rtcEngine()
     * checks isInitialized instead of reading it directly.
     */
    private lateinit var mRtcEngine: RtcEngine
    /**
     * Assigned only in initRtcEngine, so addRtcHandler and removeRtcHandler throw if called before
     * onCreate has run it.
     */
    private lateinit var mRtcEventHandler: RtcEngineEventHandlerProxy
    /**
     * Nullable so getRtmCallHandlerProxy can create it on demand if it is read before
     * initRtcEngine runs.
     */
    private var mRtmCallEventHandlerProxy: RtmCallEventHandlerProxy? = null

    /**
     * 当前Rtc模式
     */
    var currentRtcScene: Int = -1

    /**
     * 发起连接请求时的邀请实例
     */
    private var mLocalInvitation: LocalInvitation? = null

    /**
     * 接收到连接请求时的邀请实例
     */
    private var mRemoteInvitation: RemoteInvitation? = null

    /**
     * Written from the background thread started in initVideoCaptureAsync, so it stays null until
     * that thread finishes.
     */
    private var mVideoManager: CameraVideoManager? = null

    companion object {
        /**
         * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException,
         * and the private setter leaves App as the only writer.
         */
        @JvmStatic
        @get:JvmName("instance")
        var instance: App by Delegates.notNull()
            private set
        @JvmStatic
        fun getInstance(): App = instance
        /**
         * Holds the application context under the same rule: it is readable only after onCreate
         * and writable only by App.
         */
        @JvmStatic
        var context: Context by Delegates.notNull()
            private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before onCreate runs any library setup code.
        MultiDex.install(this)
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX asks this provider for its configuration, and here it gets the stock Camera2
        // backend.
        return Camera2Config.defaultConfig()
    }

    /** 速配类型、当前打开的群聊/单聊 id("-1" 为无)、当前查看的聊天图片 */
    var speedType: Int = 0
    /**
     * The string "-1" means no group chat is open, and currentChatId below uses the same marker
     * for single chats.
     */
    var currentGroupId: String = "-1"
    var currentChatId: String = "-1"
    var currentV2TIMImage: V2TIMImage? = null

    var localInvitation: LocalInvitation?
        @JvmName("localInvitation") get() = mLocalInvitation
        @JvmName("localInvitation") set(value) { mLocalInvitation = value }

    var remoteInvitation: RemoteInvitation?
        @JvmName("remoteInvitation") get() = mRemoteInvitation
        @JvmName("remoteInvitation") set(value) { mRemoteInvitation = value }

    /**
     * Computed on every read from the activity stack, so it can be null when no activity is alive.
     */
    val topActivity: Activity? @JvmName("topActivity") get() = getTopActivity()

    /**
     * Goes through getRtmCallHandlerProxy, so reading it creates the proxy if none exists yet.
     */
    val rtmCallHandlerProxy: RtmCallEventHandlerProxy @JvmName("rtmCallHandlerProxy") get() = getRtmCallHandlerProxy()

    fun getLocalInvitation(): LocalInvitation? {
        return mLocalInvitation
    }

    fun setLocalInvitation(localInvitation: LocalInvitation?) {
        mLocalInvitation = localInvitation
    }

    fun getRemoteInvitation(): RemoteInvitation? {
        return mRemoteInvitation
    }

    fun setRemoteInvitation(remoteInvitation: RemoteInvitation?) {
        mRemoteInvitation = remoteInvitation
    }

    //自动适配布局
    private fun initAutoSize() {
        // Layouts are scaled against a 375 × 667 dp design; excluding font scale stops text sizes
        // from following the system font setting.
        AutoSizeConfig.getInstance().apply {
            setUseDeviceSize(true)
            setExcludeFontScale(true)
            setDesignWidthInDp(375)
            setDesignHeightInDp(667)
        }
    }

    //初始化播放器
    private fun initDKPlayer() {
        // The IJK engine plays video on mobile data too, follows device orientation and doesn't
        // request audio focus.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setEnableOrientation(true)
                .setEnableAudioFocus(false)
                .setPlayOnMobileNetwork(true)
                .setScreenScaleType(5)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    //初始化LitePal
    private fun initLitePal() {
        LitePal.initialize(this)
    }

    //log
    private fun initLogger() {
        // A methodCount of 0 drops the call-stack lines, so each entry shows only the thread and
        // the message under the tag "MoYan".
        val config = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(0)
            .methodOffset(7)
            .tag("MoYan")
            .build()
        Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter(config))
    }

    //初始化mmkv
    private fun initMMKV() {
        MMKV.initialize(this)
    }

    //init rx http
    private fun initRxHttp() {
        // Each request times out after 60 s of read or write inactivity, is retried on connection
        // failure and passes through HeaderInterceptor.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().readTimeout(
            60, TimeUnit.SECONDS
        ).writeTimeout(
            60, TimeUnit.SECONDS
        ).retryOnConnectionFailure(true).addInterceptor(HeaderInterceptor())

        builder.apply {
            // NO_PROXY makes the client ignore any system proxy setting.
            this.proxy(Proxy.NO_PROXY)
        }

        val okHttpClient = builder.build()

        // The cache holds 1024*1024*10 = 10,485,760 bytes in RxHttpCache; each request goes to the
        // network first and reads the cache only on failure, and 1000L*60 = 60,000 ms keeps cached
        // entries valid for one minute.
        RxHttpPlugins.init(okHttpClient).setDebug(openLog(), true).setCache(
            File(getCachePath(), "RxHttpCache"),
            1024 * 1024 * 10,
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
            1000L * 60
        )//设置缓存
    }

    private fun initSensitiveWord(): Set<String> {
        val set = HashSet<String>()
        // Each line of the asset becomes one word, and the HashSet drops duplicate lines.
        assets.open("sensitive_word.txt").bufferedReader().forEachLine {
            set.add(it)
        }
        return set
    }

    private fun initSvg() {
        // 128*1024*1024 = 134,217,728 bytes; HttpResponseCache.install sets a process-wide cache
        // for HttpURLConnection in the .svgCache folder.
        val cacheSize = (128 * 1024 * 1024).toLong()
        HttpResponseCache.install(File(getCachePath(), ".svgCache"), cacheSize)
        SVGAParser.shareParser()
            .init(this, getCachePath())

        // The FILE type keeps parsed SVGA resources as files under the cache path.
        SVGACache.onCreate(
            this, SVGACache.Type.FILE,
            getCachePath()
        )

        SVGALogger.setLogEnabled(
            false
        )
    }

    private fun initTIM() {
        val config = V2TIMSDKConfig()
        config.logLevel = 4
        // toInt() throws NumberFormatException if the configured app ID is not a plain integer,
        // and the exception leaves onCreate.
        TencentManager.initTIMSDK(applicationContext, Constants.TENCENT_SDKAPPID.toInt(), config)
    }

    //初始化友盟
    private fun initUM() {
        //使用UMShareAPI需要先在UMConfigure.preInit里添加的调用
        UMConfigure.preInit(applicationContext, getString(R.string.um_appid), getChannelId())
        //获取当前包名
        val packName = packageName
        //获取完整fileProvider路径
        val fileProviderName = "$packName.file.provider"
        //添加各个平台的appid
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        // WeChat and QQ share one FileProvider authority, built as the package name plus
        // ".file.provider".
        PlatformConfig.setWXFileProvider(fileProviderName)
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider(fileProviderName)
    }

    //android 9/P webview需要作多进程适配
    private fun initWebView() {
        // Since API 28, WebView data directories can't be shared across processes; this sets the
        // suffix only in the process named after the package.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = ProcessUtils.getCurrentProcessName()
            if (packageName == processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code called during the setup steps below can already use App.instance
        // and App.context.
        instance = this
        context = applicationContext
        initMMKV()
        // Errors that RxJava can't deliver to a subscriber are printed here and don't crash the
        // process.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { it.printStackTrace() }
        val rtcBaseUrl = resources.getString(R.string.base_url)
        // The room API and the main API use the same base URL from resources.
        NetUrl.BASE_URL = rtcBaseUrl
        NetUrl.BASE_URL_ROOM = rtcBaseUrl
        initLogger()
        Utils.init(this)
        initRtcEngine()
        // Returns at once, so videoManager() may still return null for a while after onCreate.
        initVideoCaptureAsync()
        initRxHttp()
        initTIM()
        initLitePal()
        initSvg()
        initUM()
        initAutoSize()
        initWebView()
        initDKPlayer()
        // The word set is built from assets and then handed to SensitiveWordUtil.
        initSensitiveWord().apply {
            SensitiveWordUtil.init(this)
        }
    }

    open fun initRtcEngine() {
        val rtcAppId = resources.getString(R.string.agora_appid)
        // The proxies are created before the engine so handlers can register even if engine
        // creation fails.
        mRtcEventHandler = RtcEngineEventHandlerProxy()
        mRtmCallEventHandlerProxy = RtmCallEventHandlerProxy()
        try {
            // If create throws, the catch prints the error, mRtcEngine stays unset and rtcEngine()
            // returns null.
            mRtcEngine = RtcEngine.create(baseContext, rtcAppId, mRtcEventHandler)
            // Sets the channel profile of the Agora RtcEngine.
            // CHANNEL_PROFILE_COMMUNICATION(0): (Default) The Communication profile.
            // Use this profile in one-on-one calls or group calls, where all users can talk freely.
            // CHANNEL_PROFILE_LIVE_BROADCASTING(1): The Live-Broadcast profile. Users in a live-broadcast
            // channel have a role as either broadcaster or audience. A broadcaster can both send and receive streams;
            // an audience can only receive streams.
            mRtcEngine.enableVideo()
            mRtcEngine.enableAudio()
            mRtcEngine.setChannelProfile(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initVideoCaptureAsync() {
        Thread {
            // FaceUnity is set up before the camera manager is built with a FaceUnity
            // preprocessor; mVideoManager is written without synchronization.
            FURenderer.setup(this)
            mVideoManager = CameraVideoManager(this, PreprocessorFaceUnity(this))
        }.start()
    }

    /**
     * 注册自己的handler
     */
    open fun addRtcHandler(handler: RtcEngineEventHandler) {
        mRtcEventHandler.addEventHandler(handler)
    }

    /**
     * 解绑handler
     */
    open fun removeRtcHandler(handler: RtcEngineEventHandler) {
        mRtcEventHandler.removeEventHandler(handler)
    }

    open fun addRtmCallHandler(handler: RtmCallEventHandler) {
        // The ?. call does nothing while the proxy is null; getRtmCallHandlerProxy creates the
        // proxy instead.
        mRtmCallEventHandlerProxy?.addEventHandler(handler)
    }

    open fun removeRtmCallHandler(handler: RtmCallEventHandler) {
        mRtmCallEventHandlerProxy?.removeEventHandler(handler)
    }

    /**
     * 获取顶部activity
     */
    open fun getTopActivity(): Activity? {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity()
    }

    open fun getRtmCallHandlerProxy(): RtmCallEventHandlerProxy {
        // Creates the proxy on first use when initRtcEngine hasn't run yet, so callers always get
        // an instance.
        if (mRtmCallEventHandlerProxy == null) {
            mRtmCallEventHandlerProxy = RtmCallEventHandlerProxy()
        }
        return mRtmCallEventHandlerProxy!!
    }

    open fun rtcEngine(): RtcEngine? {
        // Returns null when RtcEngine.create failed or hasn't been called yet.
        return if (::mRtcEngine.isInitialized) mRtcEngine else null
    }

    open fun videoManager(): CameraVideoManager? {
        return mVideoManager
    }

    override fun onTerminate() {
        //The onTerminate() callback is only triggered for emulators.
        //This will never be called on production devices.
        super.onTerminate()
        // Frees the RTC engine and the FaceUnity renderer together.
        RtcEngine.destroy()
        FURenderer.release()
    }

    fun showView(
        view: View,
        params: FrameLayout.LayoutParams? = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ),
        gravity: Int? = Gravity.CENTER
    ) {
        // Nothing is shown when there is no top activity or it is destroyed; the view is added
        // straight to the activity's decor view.
        getTopActivity()?.let { activity ->
            if (activity.isDestroyed) return
            val vRoot: ViewGroup = activity.window?.decorView as ViewGroup
            // The gravity positions the view inside the decor FrameLayout; the defaults give a
            // centred wrap-content view.
            params?.gravity = gravity!!
            view.layoutParams = params
            // Making the view unfocusable, unclickable and disabled keeps it from taking focus or
            // handling input.
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            view.isClickable = false
            view.isEnabled = false
            vRoot.addView(view)
        }
    }

    fun hideView(view: View?) {
        // Checks every live activity, because the top activity may have changed since showView
        // ran.
        com.blankj.utilcode.util.ActivityUtils.getActivityList().forEach {
            if (it == null) return@forEach
            if (it.isDestroyed) return@forEach
            val vRoot: ViewGroup = it.window?.decorView as ViewGroup
            // indexOfChild returns -1 when the view is not a direct child of this decor view, so
            // that activity is skipped.
            if (vRoot.indexOfChild(view) == -1) return@forEach
            vRoot.removeView(view)
        }
    }

}
