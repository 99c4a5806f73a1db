/*
 * Connects the main screen to the real-time messaging service and passes incoming call invitations
 * on to subclasses. initChatManager either reuses an existing client and joins the channel again,
 * or creates a client, attaches the call listener and logs in with the stored token and uid. After
 * login, the channel join must succeed before offline push presence is handled and the caller's
 * callback runs. The activity registers itself with the application as a call handler, so
 * invitations reach onRemoteInvitationReceived. It can also queue one background work run.
 */
package com.fenlavia.moyan.ui.activity.main

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.kt.exitApp
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.rtmtutorial.ChatManager
import com.fenlavia.moyan.rtmtutorial.RtmCallEventHandler
import com.fenlavia.moyan.rtmtutorial.RtmEngineClientListener
import com.fenlavia.moyan.service.BackgroundTaskWork
import com.fenlavia.moyan.ui.viewmodel.MainViewModel
import io.agora.rtm.ErrorInfo
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback

abstract class MainChatActivity : MainPushActivity(), RtmCallEventHandler {
    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java
    override fun darkMode(): Boolean = true
    override fun translateStatus(): Boolean = true
    override fun useEventBus(): Boolean = true

    /**
     * callBack runs only when both login and the channel join succeed; a failed join skips it with
     * no message. The retry path passes the default empty lambda.
     */
    private fun loginRtm(callBack: () -> Unit = {}){
        ChatManager.getInstance().rtmClient?.run {
            login(MMKVUtils.rtmToken, MMKVUtils.rtmUid, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    ChatManager.getInstance().joinRtmChannel(ChatManager.getInstance().rtmChannel) {
                        if (it){
                            // Runs before the caller's callback, every time the join succeeds
                            // after a login.
                            mViewModel.handleOfflinePushPresent()
                            callBack()
                        }
                    }
                }
                override fun onFailure(errorInfo: ErrorInfo?) {
                    loge("RTM登录失败code=${errorInfo?.errorCode} errorInfo=${errorInfo?.errorDescription}")
                    when(errorInfo?.errorCode){
                        // Error code 9: retry the login
                        9 -> {
                            callBack()
                            loginRtm()
                        }
                        else -> {
                            // Any other code, including a null errorInfo, shows the toast and then
                            // exits the app.
                            showCenterToast("登录信息已过期，请重新登录")
                            exitApp()
                        }
                    }
                }
            })
        }
    }

    /**
     * Open so subclasses can replace it; each call queues one more single run of
     * BackgroundTaskWork, with no repeat schedule.
     */
    open fun doBackGroundService(){
        val repeatingRequest = OneTimeWorkRequest.Builder(BackgroundTaskWork::class.java)
            .build()
        WorkManager.getInstance(this).enqueue(repeatingRequest)
    }

    internal fun initChatManager(callBack: () -> Unit) {
        // An existing client is taken as already logged in: the call listener and handler that the last
        // main screen's destroy took off are attached again, and the channel join is repeated.
        if (ChatManager.getInstance().rtmClient != null) {
            ChatManager.getInstance().rtmClient?.rtmCallManager?.setEventListener(application().rtmCallHandlerProxy)
            application().addRtmCallHandler(this)
            ChatManager.getInstance().joinRtmChannel(ChatManager.getInstance().rtmChannel) {
                if (it){
                    callBack()
                }
            }
        } else {
            // If init returns null, no call listener is attached here, but the handler is still
            // added and login is still tried.
            ChatManager.getInstance().init(RtmEngineClientListener())?.run{
                rtmCallManager?.setEventListener(application().rtmCallHandlerProxy)
            }
            application().addRtmCallHandler(this)
            loginRtm(callBack)
        }
    }

    override fun onRemoteInvitationReceived(invitation: RemoteInvitation?) {
        // A null invitation is dropped without a call to the subclass.
        invitation?.run {
            receivedRemoteInvite(this)
        }
    }
    /**
     * 接收通话
     */
    abstract fun receivedRemoteInvite(invitation: RemoteInvitation)
}
