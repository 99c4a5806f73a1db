/*
 * Lets the user pick a profession from a fixed list and hands the choice back to the launching
 * activity. initView sets up the RecyclerView and its adapter, initObserver fills the adapter from
 * the professionArray string resource, and tapping an entry's choose button returns that entry as
 * a result extra and closes the screen.
 */
package com.fenlavia.moyan.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.ProfessionListAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.picker.PickerData
import com.fenlavia.moyan.databinding.ActivityBaseRecyclerBinding
import com.fenlavia.moyan.ui.viewmodel.EditProfileViewModel

class ChooseProfessionActivity : BaseActivity<EditProfileViewModel>() {

    companion object {
        /**
         * Callers should match REQUEST_CODE in onActivityResult; the reply carries RESULT_CODE
         * rather than RESULT_OK.
         */
        const val REQUEST_CODE = 63481
        const val RESULT_CODE = 76324
        const val KEY_PROFESSION_ENTITY = "key_profession_entity"

        fun actionStart(activity: Activity) {
            val intent = Intent(activity, ChooseProfessionActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val binding: ActivityBaseRecyclerBinding by binding()
    private lateinit var mProfessionListAdapter: ProfessionListAdapter

    override fun getPageName(): String {
        return "选择职业"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mProfessionListAdapter = ProfessionListAdapter()
        binding.rvProfessionList.apply {
            layoutManager = LinearLayoutManager(this@ChooseProfessionActivity)
            adapter = mProfessionListAdapter
        }
        // Only taps on the child view action_choose_profession return a result; other child clicks
        // leave the page open.
        mProfessionListAdapter.setOnItemChildClickListener { _, view, position ->
            val professionEntity = mProfessionListAdapter.data[position]

            if (view.id == R.id.action_choose_profession) {
                // This Intent only carries the extra back through setResult; the activity class it
                // names is never launched.
                val data = Intent(this, ChooseProfessionActivity::class.java).apply {
                    putExtra(KEY_PROFESSION_ENTITY, professionEntity)
                }
                setResult(RESULT_CODE, data)
                finish()
            }
        }
    }

    /**
     * Reads the lateinit adapter, so it must run after initView. Each name is paired with its
     * zero-based index as a string, so the third array entry becomes PickerData(name, "2").
     */
    override fun initObserver() {
        val professionList = arrayListOf<PickerData>()
        val professionArray = resources.getStringArray(R.array.professionArray)
        for (i in professionArray.indices) {
            val profession = professionArray[i]
            professionList.add(PickerData(profession, i.toString()))
        }
        mProfessionListAdapter.setList(professionList)
    }

    override fun darkMode() = true

    override fun getLayoutId() = R.layout.activity_base_recycler

    override fun viewModelClass(): Class<EditProfileViewModel> = EditProfileViewModel::class.java
}
