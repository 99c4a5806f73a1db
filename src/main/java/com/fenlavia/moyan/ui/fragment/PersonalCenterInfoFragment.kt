/*
 * Shows a person's profile tags as a vertical list. newInstance stores the PersonalInfo as a
 * Serializable in the fragment arguments. When the base class calls initView, initRecycler reads
 * it back, attaches an InfoTagListAdapter with a fade-in animation and appends the brief, dating
 * and interests groups. The fragment only displays data, so it is typed on NoViewModel.
 */
package com.fenlavia.moyan.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.InfoTagListAdapter
import com.fenlavia.moyan.base.BaseFragment
import com.fenlavia.moyan.base.NoViewModel
import com.fenlavia.moyan.bean.mine.PersonalInfo

/**
 * 个人主页-资料
 */
class PersonalCenterInfoFragment : BaseFragment<NoViewModel>() {

    companion object {
        /**
         * Key shared by newInstance and initRecycler; both must use the same value, or the read
         * finds nothing and the cast fails.
         */
        private const val EXTRA_PERSONAL_INFO = "extra_personal_info"

        @JvmStatic
        fun newInstance(personalInfo: PersonalInfo): PersonalCenterInfoFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PERSONAL_INFO, personalInfo)
            val fragment = PersonalCenterInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: InfoTagListAdapter

    override fun getLayoutId(): Int = R.layout.fragment_recycler_view

    override fun getPageName(): String = "个人主页-资料"

    override fun viewModelClass(): Class<NoViewModel> = NoViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
    }

    private fun initRecycler() {
        // Throws if the fragment was built without newInstance: requireArguments fails when there
        // are no arguments, and the non-null cast fails when the entry is missing.
        val info = requireArguments().getSerializable(EXTRA_PERSONAL_INFO) as PersonalInfo

        mAdapter = InfoTagListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
            mAdapter.adapterAnimation = AlphaInAnimation()
            // Groups are appended in the fixed order brief, dating, interests, and an empty group
            // is skipped.
            if (info.tags.brief.isNotEmpty()) {
                mAdapter.addData(info.tags.brief)
            }
            if (info.tags.dating.isNotEmpty()) {
                mAdapter.addData(info.tags.dating)
            }
            if (info.tags.interests.isNotEmpty()) {
                mAdapter.addData(info.tags.interests)
            }
        }
    }
}
