/*
 * One step of profile completion: the user picks an age on a wheel, and the choice moves on to
 * improveAvatarFragment. initView fills mDataList with the ages and binds it to the wheel, and
 * onClick reads the wheel's current index back from that same list. The gender received from the
 * previous step is passed along together with the chosen age.
 */
package com.fenlavia.moyan.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.tendcloud.dot.DotOnclickListener
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel

import com.contrarywind.view.WheelView

/**
 * desc   : 完善基本信息-选择年龄
 */
class ImproveAgeFragment : BaseFragment<NoViewModel>(), View.OnClickListener {
    /**
     * Each access looks the view up again through requireView, so these work only while the
     * fragment's view exists.
     */
    private val number_picker_view get() = requireView().findViewById<WheelView>(R.id.number_picker_view)
    private val btn_next_step_age get() = requireView().findViewById<View>(R.id.btn_next_step_age)

    private var mDataList = mutableListOf<String>()

    override fun viewModelClass(): Class<NoViewModel> {
        return NoViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The inclusive range gives 83 entries, so index 0 is "18" and index 82 is "100".
        for (index in 18..100) {
            mDataList.add(index.toString())
        }
        number_picker_view.adapter = ArrayWheelAdapter(mDataList)
        // Cyclic scrolling means scrolling past 100 wraps around to 18.
        number_picker_view.setCyclic(true)//是否可以循环滚动
        number_picker_view.currentItem = 0
        number_picker_view.setItemsVisibleCount(5)//显示条数
        number_picker_view.setTypeface(Typeface.DEFAULT_BOLD)//设置字体
        number_picker_view.setLineSpacingMultiplier(3f)//设置间距
        btn_next_step_age.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_step_age -> {
                val bundle = Bundle()
                // Bundle.getInt returns 0 for a missing key, so the fallback to 1 applies only
                // when arguments itself is null.
                val userGender = arguments?.getInt("userGender")
                bundle.putInt("userGender", userGender ?: 1)
                // The wheel index maps straight into mDataList, so item 7 sends "25", and the age
                // travels as a String.
                bundle.putString("userAge", mDataList[number_picker_view.currentItem])
                findNavController().navigate(R.id.improveAvatarFragment, bundle)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_age
    }

    override fun getPageName(): String {
        return "完善基本信息-选择年龄"
    }
}
