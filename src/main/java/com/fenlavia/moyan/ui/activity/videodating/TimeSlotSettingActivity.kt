/*
 * Lists the host's do-not-disturb hours and lets them be edited. The list comes from the view
 * model, and every change reloads the whole list from the view model's callback. A row's delete
 * button removes that config. A row's edit button and the add button open one two-column hour
 * picker, with a start and an end hour from 00:00 to 23:00.
 */
package com.fenlavia.moyan.ui.activity.videodating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.videodating.TimeSlotInfo
import com.fenlavia.moyan.databinding.ActivityTimeSlotSettingBinding
import com.fenlavia.moyan.kt.createOptionsPickerView
import com.fenlavia.moyan.ui.viewmodel.VideoDatingViewModel

/** 接听时间设置: the time slots in which the host takes no video calls; add, change or delete one. */
class TimeSlotSettingActivity : BaseActivity<VideoDatingViewModel>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, TimeSlotSettingActivity::class.java))
        }
    }

    private val binding: ActivityTimeSlotSettingBinding by binding()
    /**
     * Hour labels by index: 0 gives "00:00" and 23 gives "23:00"; picker positions index straight
     * into this list.
     */
    private val mHours = (0..23).map { "%02d:00".format(it) }
    private val mAdapter = object : BaseQuickAdapter<TimeSlotInfo, BaseViewHolder>(R.layout.item_time_slot) {
        override fun convert(holder: BaseViewHolder, item: TimeSlotInfo) {
            holder.setText(R.id.tv_time_quantum, "${item.startTime}-${item.endTime}")
        }
    }

    override fun getLayoutId() = R.layout.activity_time_slot_setting

    override fun getPageName() = "接听时间设置"

    override fun viewModelClass() = VideoDatingViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarTimeSlot.setTitle(getPageName())
        binding.recyclerTimeSlot.layoutManager = LinearLayoutManager(this)
        binding.recyclerTimeSlot.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.action_delete_time, R.id.action_update_time)
        // The position comes from the adapter, so getItem gives the tapped slot. The delete button
        // removes that config; any other registered child (the update button) opens the picker for
        // that slot.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.action_delete_time) mViewModel.deleteVideoDatingTimeConfig(item.configId) { loadData() }
            else pickTime(item.configId)
        }
        binding.actionAddTimeSlot.setOnClickListener { pickTime(null) }
        loadData()
    }

    private fun loadData() = mViewModel.loadVideoDatingTimeConfig { mAdapter.setList(it) }

    /** Picks the start and end hour of a new slot (configId null) or of slot configId. */
    private fun pickTime(configId: Int?) {
        // lateinit lets the cancel and confirm lambdas refer to the picker while it is still being
        // built; they run only after it is assigned.
        lateinit var picker: OptionsPickerView<Any>
        picker = createOptionsPickerView(this, "免打扰时间段", { picker.dismiss() }, { picker.returnData(); picker.dismiss() }) { start, end, _ ->
            val params = hashMapOf<String, Any>("startTime" to mHours[start], "endTime" to mHours[end])
            // With configId the same request names an existing slot; without it only start and end
            // are sent.
            configId?.let { params["configId"] = it }
            mViewModel.updateVideoDatingTimeConfig(params) { loadData() }
        }
        // Every one of the 24 start hours gets the same 24-hour list as its second column, so any
        // end hour can pair with any start.
        picker.setPicker(mHours, List(24) { mHours })
        picker.show()
    }
}
