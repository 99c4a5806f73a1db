/*
 * Lets the user read a random prompt aloud, record it as a 5–30 second voice signature, play it
 * back and submit it for review. initView loads the prompt list and wires the buttons. Taps on the
 * record button move mRecordStatus from idle (-1) to recording (0) to recorded (1), and each step
 * swaps the layout through voiceReset, voiceStart or voiceStop. A valid recording triggers a chain
 * of calls: upload token, then file upload, then saveFile, then a RefreshPageEvent, then finish.
 * The AudioPlayer singleton holds the recording path and duration shared by recording, playback
 * and upload.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.UploadViewModel
import com.fenlavia.moyan.bean.UploadFileInfo
import com.fenlavia.moyan.bean.login.UploadTokenInfo
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.ActivityVoiceSignatureBinding
import com.fenlavia.moyan.event.RefreshPageEvent
import com.fenlavia.moyan.kt.requestAppPermissions
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.VoiceSignatureViewModel
import com.fenlavia.moyan.utils.AudioPlayer
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.utils.TimeUtil
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.FileUtils

/**
 * 语音签名页面
 */
class VoiceSignatureActivity : BaseActivity<VoiceSignatureViewModel>(), View.OnClickListener {

    private val binding: ActivityVoiceSignatureBinding by binding()

    /**
     * Recording state used by doRecord and the next button: -1 idle, 0 recording, 1 recorded and
     * awaiting submit.
     */
    private var mRecordStatus = -1

    /**
     * Prompt texts shown in tvContent, filled from the server list or a single fallback prompt.
     */
    private val mContentList = mutableListOf<String>()

    /**
     * File ids returned by the upload for the current submit; cleared whenever a new token
     * arrives, so only this upload's ids go to saveFile.
     */
    private val mFidList = mutableListOf<String>()

    override fun getPageName(): String {
        return "语音签名"
    }

    override fun darkMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_signature
    }

    override fun viewModelClass(): Class<VoiceSignatureViewModel> {
        return VoiceSignatureViewModel::class.java
    }

    /**
     * Stops any recording or playback on the shared AudioPlayer so it doesn't keep running after
     * the page is gone.
     */
    override fun destroy() {
        super.destroy()
        AudioPlayer.getInstance().stopRecord()
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.signatureListData.observe(this) {
            mContentList.clear()
            // The fallback keeps the list non-empty, because random() throws on an empty list.
            if (it.isNullOrEmpty()) {
                mContentList.add("想你所想,说你想说,Just do it")
            }
            for (signature in it) {
                mContentList.add(signature.text)
            }
            binding.tvContent.text = mContentList.random()
        }

        // Each token starts a new upload; the loading dialog shown here is dismissed in
        // uploadFile's callback on success or failure.
        mViewModel.uploadTokenData.observe(this) {
            mFidList.clear()
            mViewModel.defUI.showDialog.call()
            uploadFile(it)
        }

        mViewModel.saveFileData.observe(this) {
            showCenterToast("设置成功，请耐心等待审核ヾ(*´▽‘*)ﾉ")
            // Passes the local recording path along with the type constant so listeners can show
            // the new signature.
            EventBus.getDefault().post(RefreshPageEvent(TYPE_VOICE_SIGNATURE, AudioPlayer.getInstance().path))
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getSignatureList()

        // Asked once on entry; denial only warns, since the record button asks again before each
        // recording.
        requestAppPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            if (!it) {
                showCenterToast("录音权限未开启,录音功能将无法正常使用")
            }
        }

        ImageLoaderUtil.loadImg(binding.civAvatar, LitePalUtils.getUserDao().avatar)

        binding.actionNext.setOnClickListener(this)
        binding.actionRecord.setOnClickListener(this)
        binding.actionPlayVoice.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_next -> {
                // When idle the button shows another prompt; in any other state it acts as
                // re-record and returns the page to idle.
                if (mRecordStatus == -1) {
                    mContentList.randomOrNull()?.let { binding.tvContent.text = it }
                } else {
                    mRecordStatus = -1
                    voiceReset()
                }
            }
            R.id.action_record -> {
                requestAppPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO)) {
                    if (it) {
                        doRecord()
                    } else {
                        showCenterToast("录音权限未开启")
                    }
                }
            }
            R.id.action_play_voice -> {
                binding.ivPlayVoice.setImageResource(R.drawable.play_voice_message_normal)
                // Assumes the drawable just set is an AnimationDrawable; the stop callback is
                // posted to the view so the reset runs on the UI thread.
                val animationDrawable = binding.ivPlayVoice.drawable as AnimationDrawable
                animationDrawable.start()
                AudioPlayer.getInstance()
                    .startPlay(AudioPlayer.getInstance().path) {
                        binding.ivPlayVoice.post {
                            animationDrawable.stop()
                            binding.ivPlayVoice.setImageResource(R.drawable.voice_msg_playing_normal_3)
                        }
                    }
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Halts the recording progress animation whenever the page leaves the foreground.
        binding.progressVoiceRecording.cancelAnimate()
    }

    private fun commitVoice() {
        mViewModel.getUploadToken(UploadViewModel.UploadType.VOICE.type)
    }

    private fun doRecord() {
        // Duration is in milliseconds and integer division truncates, so 4999 ms gives 4 and is
        // rejected, while 30999 ms gives 30 and is accepted.
        val duration = AudioPlayer.getInstance().duration / 1000
        // At state 1 the status is never incremented, so it stays within -1..1; a valid length
        // submits and the when below re-applies the stopped state.
        if (mRecordStatus == 1 && (duration < 5 || duration > 30)) {
            showCenterToast("录音不能短于5秒或长于30秒")
            return
        } else if (mRecordStatus == 1 && duration in 5..30) {
            showCenterToast("录音上传中")
            commitVoice()
        } else {
            mRecordStatus++
        }

        when (mRecordStatus) {
            -1 -> {
                voiceReset()
                AudioPlayer.getInstance().stopPlay()
            }
            0 -> {
                voiceStart()
                // The lambda switches the UI to the recorded layout but leaves mRecordStatus at 0.
                AudioPlayer.getInstance().startRecord {
                    voiceStop()
                }
            }
            1 -> {
                voiceStop()
                AudioPlayer.getInstance().stopRecord()
            }
        }
    }

    /**
     * Idle layout: prompt tips and microphone visible, next button labelled to change the prompt,
     * timer and playback hidden.
     */
    private fun voiceReset() {
        binding.progressVoiceRecording.setGone(true)
        binding.chronometer.setGone(true)
        binding.chronometer.stop()
        binding.civAvatar.setGone(true)
        binding.actionPlayVoice.setGone(true)
        binding.tvRecordTips.setGone(false)
        binding.actionNext.apply {
            setGone(false)
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                resources.getDrawable(R.mipmap.img_voice_next, theme),
                null,
                null

            )
            text = "换一个"
        }
        binding.tvTips.setGone(false)
        binding.ivMicrophone.apply {
            setImageResource(R.mipmap.img_voice_recording_microphone)
            setGone(false)
        }
        binding.tvOperationTips.setGone(true)
    }

    /**
     * Resetting base to the current elapsedRealtime makes the chronometer count from zero for this
     * take.
     */
    private fun voiceStart() {
        binding.progressVoiceRecording.apply {
            setGone(false)
            runAnimate(100f)
        }
        binding.chronometer.apply {
            setGone(false)
            base = SystemClock.elapsedRealtime()
            start()
        }
        binding.civAvatar.setGone(true)
        binding.actionPlayVoice.setGone(true)
        binding.tvRecordTips.setGone(true)
        binding.actionNext.setGone(true)
        binding.tvTips.setGone(true)
        binding.ivMicrophone.setGone(true)
        binding.tvOperationTips.setGone(false)
        binding.tvOperationTips.text = "完成"
    }

    /**
     * Recorded layout: shows the formatted length, the playback button and a stop icon, and
     * relabels the next button as re-record.
     */
    private fun voiceStop() {
        binding.progressVoiceRecording.setGone(true)
        binding.chronometer.apply {
            setGone(true)
            stop()
        }
        binding.civAvatar.setGone(false)
        binding.ivPlayVoice.setImageResource(R.drawable.voice_msg_playing_normal_3)
        binding.actionPlayVoice.setGone(false)
        binding.tvVoiceTime.text =
            TimeUtil.getTimeSmartFormat(AudioPlayer.getInstance().duration)
        binding.tvRecordTips.setGone(true)
        binding.actionNext.apply {
            setGone(false)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.mipmap.img_voice_back,
                0,
                0
            )
            text = "重录"
        }
        binding.tvTips.setGone(true)
        binding.ivMicrophone.apply {
            setGone(false)
            setImageResource(R.mipmap.img_voice_recording_stop)
        }
        binding.tvOperationTips.setGone(true)
    }

    private fun uploadFile(info: UploadTokenInfo) {
        // The object key is fileDir plus "0." plus the recording's extension; for example, fileDir
        // "v/" and path "a.aac" give "v/0.aac".
        val upload = UploadFileInfo(
            info.bucketName,
            info.fileDir + "0." + FileUtils.getFileExtension(
                AudioPlayer.getInstance().path
            ),
            AudioPlayer.getInstance().path
        )

        // Callback fields from the token are passed with the upload so the storage service can
        // notify the server.
        val map = hashMapOf<String, String>()
        map["callbackUrl"] = info.ossCallback.callbackUrl
        map["callbackHost"] = info.ossCallback.callbackHost
        map["callbackBodyType"] = info.ossCallback.callbackBodyType
        map["callbackBody"] = info.ossCallback.callbackBody
        mViewModel.upload(info.credentials, upload, map) {
            // A non-empty id means success: it is stored and the ids are saved with the token's
            // bid. An empty or null result shows a failure toast.
            if (!TextUtils.isEmpty(it)) {
                if (it != null) {
                    mFidList.add(it)
                }
                if (mFidList.isNotEmpty()) {
                    mViewModel.defUI.dismissDialog.call()
                    uploadFile(info.bid)
                }
            } else {
                mViewModel.defUI.dismissDialog.call()
                showCenterToast("文件上传失败")
            }
        }
    }

    /**
     * Sends the collected file ids, the token's bid and the duration in milliseconds as ext;
     * success arrives through saveFileData.
     */
    private fun uploadFile(bid: String) {
        val map = hashMapOf<String, Any>()
        map["type"] = UploadViewModel.UploadType.VOICE.type
        map["fileIds"] = mFidList
        map["bid"] = bid
        map["ext"] = AudioPlayer.getInstance().duration
        mViewModel.saveFile(map)
    }

    companion object {
        /**
         * Event type carried by RefreshPageEvent to mark a voice-signature refresh.
         */
        const val TYPE_VOICE_SIGNATURE = 143656

        /**
         * Opens the page with no extras; all its data comes from the view model and the logged-in
         * user record.
         */
        fun actionStart(activity: Context) {
            val intent = Intent(activity, VoiceSignatureActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
