/*
 * A dialog for greeting several users at once. Once the view exists, it stores the show time,
 * loads a batch of candidates into a three-column grid, and lets each tap toggle a candidate's
 * checked flag. Confirming sends the adapter's ids as the "accostIds" fragment result and closes
 * the dialog. The switch button loads another batch into the same grid.
 */
package com.fenlavia.moyan.ui.popup

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BatchUpAdapter
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutOneKeyHelloBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.BatchChatUpViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration

/**
 * 一键搭讪：选中的用户 id 以 "accostIds" 结果返回
 */
class OneKeyHelloDialog : DialogFragment(), View.OnClickListener {

    private val mViewModel: BatchChatUpViewModel by viewModels()
    /**
     * _binding lives from onCreateView to onDestroyView, and binding throws if it is read outside
     * that span.
     */
    private var _binding: LayoutOneKeyHelloBinding? = null
    private val binding get() = _binding!!
    private val mAdapter = BatchUpAdapter()

    companion object {
        private const val TAG = "OneKeyHelloDialog"
        private const val KEY_ACCOST_IDS = "accostIds"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, listener: FragmentResultListener) {
            // queryAccostShow 为 false 时不弹，弹出后记录时间
            if (fragmentManager.isDestroyed || !LitePalUtils.queryAccostShow() || fragmentManager.findFragmentByTag(TAG) != null) return
            // The listener is registered before the dialog shows and is tied to lifecycleOwner's
            // lifecycle.
            fragmentManager.setFragmentResultListener(KEY_ACCOST_IDS, lifecycleOwner, listener)
            OneKeyHelloDialog().show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutOneKeyHelloBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The time is saved as soon as the view is built, so a dialog that is closed at once still
        // counts as shown.
        LitePalUtils.saveAccostTime(System.currentTimeMillis())
        binding.recyclerAccostUser.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerAccostUser.addItemDecoration(CommonItemDecoration(20, 38965))
        binding.recyclerAccostUser.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].checked = !mAdapter.data[position].checked
            mAdapter.notifyItemChanged(position)
        }
        binding.ivCloseAccost.setOnClickListener(this)
        binding.actionOnekeyAccost.setOnClickListener(this)
        binding.tvSwitchAccost.setOnClickListener(this)
        loadData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // Width is nine tenths of the app width, so 1080 px gives 972, and the height follows
            // the content.
            setLayout(ScreenUtils.getAppScreenWidth() * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view be released while the fragment itself may
        // outlive it.
        _binding = null
    }

    private fun loadData() {
        // An empty batch keeps the current list instead of clearing the grid.
        mViewModel.loadBatchChat { if (it.isNotEmpty()) mAdapter.setList(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_accost -> dismiss()
            R.id.tv_switch_accost -> loadData()
            R.id.action_onekey_accost -> {
                val accostIds = mAdapter.getAccostIds()
                // Returning with the toast keeps the dialog open, and the result is set only when
                // the ids are not empty.
                if (TextUtils.isEmpty(accostIds)) return showCenterToast("请至少选择一个搭讪对象")
                // This setFragmentResult extension goes through parentFragmentManager, the manager
                // on which show registered the listener.
                setFragmentResult(KEY_ACCOST_IDS, bundleOf(KEY_ACCOST_IDS to accostIds))
                dismiss()
            }
        }
    }
}
