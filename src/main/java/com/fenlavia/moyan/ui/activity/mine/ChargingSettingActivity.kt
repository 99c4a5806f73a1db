/*
 * Shows and edits the user's coin prices for private messages, voice calls and video calls.
 * initView wires the clicks and asks the view model to load settings. The observer copies the
 * loaded prices and option lists into fields, and handleChargePlan renders the labels and marks
 * the matching options. Tapping a row opens VideoVoiceAnswerActivity with a type code and that
 * row's list. onActivityResult then applies the returned price and renders again, while the two
 * switches report their changes to the view model.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.setting.ChargePrice
import com.fenlavia.moyan.common.Constants
import com.fenlavia.moyan.databinding.ActivityChargingSettingBinding
import com.fenlavia.moyan.ui.activity.WebViewActivity
import com.fenlavia.moyan.ui.viewmodel.ChargingSetViewModel

/**
 * 收费设置页面
 */
class ChargingSettingActivity : BaseActivity<ChargingSetViewModel>(), View.OnClickListener {

    /**
     * Current prices in coins. They stay 0 until settings load, and a picker result replaces one
     * of them.
     */
    private var mVideoPrice = 0
    private var mVoicePrice = 0
    private var mPmPrice = 0

    private val binding by binding<ActivityChargingSettingBinding>()

    /**
     * Option lists handed to the picker. handleChargePlan flags every entry whose price equals the
     * current price, so duplicate prices would all be flagged.
     */
    private var mVideoPriceList = arrayListOf<ChargePrice>()
    private var mVoicePriceList = arrayListOf<ChargePrice>()
    private var mPmPriceList = arrayListOf<ChargePrice>()

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ChargingSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_charging_setting

    override fun viewModelClass() = ChargingSetViewModel::class.java

    @SuppressLint("SetTextI18n")
    private fun handleChargePlan() {
        binding.tvChatPrice.text = "${mPmPrice}金币/条"
        binding.tvAudioPrice.text = "${mVoicePrice}金币/分钟"
        binding.tvVideoPrice.text = "${mVideoPrice}金币/分钟"
        // For example, if mVideoPrice is 30 and the list holds 20, 30 and 50, only the 30 entry
        // gets isSelect true and the others get false.
        mVideoPriceList.forEach {
            it.isSelect = it.price == mVideoPrice
        }
        mVoicePriceList.forEach {
            it.isSelect = it.price == mVoicePrice
        }
        mPmPriceList.forEach {
            it.isSelect = it.price == mPmPrice
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionChatContainer.setOnClickListener(this)
        binding.actionVideoPriceContainer.setOnClickListener(this)
        binding.actionAudioPriceContainer.setOnClickListener(this)
        binding.actionImproveCharm.setOnClickListener(this)
        mViewModel.loadChargeSetting()
    }

    override fun initObserver() {
        mViewModel.chargeSettingData.observe(this) {
            // Clearing before addAll keeps the lists from growing with duplicates when settings
            // are delivered more than once.
            mVideoPriceList.clear()
            mVoicePriceList.clear()
            mPmPriceList.clear()

            binding.switchAudioAccept.isChecked = it.voiceInvisible
            binding.switchVideoAccept.isChecked = it.videoInvisible
            mVideoPriceList.addAll(it.videoPriceList)
            mVoicePriceList.addAll(it.voicePriceList)
            mPmPriceList.addAll(it.pmPriceList)

            mVideoPrice = it.videoPrice
            mVoicePrice = it.voicePrice
            mPmPrice = it.pmPrice

            handleChargePlan()

            // These listeners are set after isChecked, so the assignments above don't reach the
            // view model on the first delivery.
            binding.switchAudioAccept.setOnCheckedChangeListener { _, isChecked ->
                mViewModel.switchVoiceAccept(isChecked)
            }
            binding.switchVideoAccept.setOnCheckedChangeListener { _, isChecked ->
                mViewModel.switchVideoAccept(isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        // answer types: 34569 video, 34576 voice, 34577 private message
        when (v?.id) {
            // The type code tells the picker which price it edits, and onActivityResult reads the
            // same code back to choose which field to update.
            R.id.action_chat_container -> VideoVoiceAnswerActivity.actionStart(this, 34577, mPmPriceList)
            R.id.action_audio_price_container -> VideoVoiceAnswerActivity.actionStart(this, 34576, mVoicePriceList)
            R.id.action_video_price_container -> VideoVoiceAnswerActivity.actionStart(this, 34569, mVideoPriceList)
            R.id.action_improve_charm -> WebViewActivity.actionStart(this, Constants.URL_MY_LEVEL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 6598 and result code 6599 is applied. Any other result
        // leaves the prices as they are.
        if (requestCode == 6598
            && resultCode == 6599
        ) {
            // A missing type falls back to the video code, and a missing price falls back to 0. A
            // type outside the three codes changes no price, but the labels are still redrawn.
            val type = data!!.getIntExtra("extra_answer_type", 34569)
            val price = data.getIntExtra("extra_price", 0)
            when (type) {
                34569 -> mVideoPrice = price
                34576 -> mVoicePrice = price
                34577 -> mPmPrice = price
            }
            handleChargePlan()
        }
    }

    override fun getPageName() = "收费设置"


}
