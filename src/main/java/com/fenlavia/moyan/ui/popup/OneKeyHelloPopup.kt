/*
 * Shows a centered popup listing users in a three-column grid. Tapping a cell toggles its checked
 * flag, and the confirm button passes the adapter's id string to the caller's callback. On
 * creation the popup records the current time through LitePalUtils, binds the layout, builds the
 * view model, wires the three buttons and fills the grid. The switch button asks the view model
 * for another batch to replace the list.
 */
package com.fenlavia.moyan.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.BatchUpAdapter
import com.fenlavia.moyan.bean.BatchChatData
import com.fenlavia.moyan.dao.LitePalUtils
import com.fenlavia.moyan.databinding.LayoutOneKeyHelloBinding
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.viewmodel.BatchChatUpViewModel
import com.fenlavia.moyan.widget.CommonItemDecoration
import com.blankj.utilcode.util.ScreenUtils

@Deprecated(message = "已过时,替代类:OneKeyHelloDialog")
class OneKeyHelloPopup(context: Context) : CenterPopupView(context), View.OnClickListener {
    private lateinit var mAdapter: BatchUpAdapter
    private lateinit var mCallBack: (String) -> Unit
    private lateinit var mDataList: List<BatchChatData>
    private lateinit var binding: LayoutOneKeyHelloBinding
    private lateinit var mViewModel: BatchChatUpViewModel

    /**
     * Only this constructor sets mCallBack and mDataList. onCreate reads mDataList and the confirm
     * button invokes mCallBack, so the popup must be built through this constructor.
     */
    constructor(
        context: Context,
        dataList: List<BatchChatData>,
        callBack: (String) -> Unit
    ) : this(context) {
        this.mCallBack = callBack
        this.mDataList = dataList
    }

    private fun initRecycler() {
        mAdapter = BatchUpAdapter()
        mAdapter.setList(mDataList)
        // Change animations are turned off so a cell redrawn by notifyItemChanged updates in place
        // instead of cross-fading. The cast assumes the RecyclerView still has its default
        // SimpleItemAnimator.
        val recyclerAccostUser = binding.recyclerAccostUser
        (recyclerAccostUser.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerAccostUser.layoutManager = GridLayoutManager(recyclerAccostUser.context, 3)
        recyclerAccostUser.addItemDecoration(
            CommonItemDecoration(
                20,
                38965
            )
        )
        recyclerAccostUser.adapter = mAdapter
        // Each tap flips the checked flag of that position and rebinds only that row, so tapping
        // the same cell twice deselects it.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].checked = !mAdapter.data[position].checked
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The grid is replaced with the view model's result. An empty result leaves the current list
     * and its checked flags as they were.
     */
    private fun loadData() {
        mViewModel.loadBatchChat {
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
            }
        }
    }

    override fun getMaxWidth(): Int {
        // Nine tenths of ScreenUtils.getScreenWidth(), rounded down by integer division: 1080 gives 972.
        return ScreenUtils.getScreenWidth() * 9 / 10
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_one_key_hello
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_accost -> {
                dismiss()
            }
            R.id.action_onekey_accost -> {
                val accostIds = mAdapter.getAccostIds()
                // An empty id string shows the toast and returns early, so the popup stays open
                // and the callback is not called.
                if (TextUtils.isEmpty(accostIds)) {
                    showCenterToast("请至少选择一个搭讪对象")
                    return
                }
                mCallBack.invoke(accostIds)
                dismiss()
            }
            R.id.tv_switch_accost -> {
                //换一换
                loadData()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initRecycler, which reads binding.recyclerAccostUser.
        binding = LayoutOneKeyHelloBinding.bind(popupImplView)
        // The time is stored on every creation of the popup, whether or not the user later
        // confirms.
        LitePalUtils.saveAccostTime(System.currentTimeMillis())
        // The view model is created directly from NewInstanceFactory rather than through a
        // ViewModelStoreOwner, so each popup gets its own instance outside any ViewModelStore.
        mViewModel =
            ViewModelProvider.NewInstanceFactory().create(BatchChatUpViewModel::class.java)
        binding.ivCloseAccost.setOnClickListener(this)
        binding.actionOnekeyAccost.setOnClickListener(this)
        binding.tvSwitchAccost.setOnClickListener(this)
        initRecycler()
    }
}
