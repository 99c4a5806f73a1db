/*
 * Shows a bottom sheet where the user picks one of two payment ways for a target user and hands
 * the chosen item back through the callback. onCreate binds the layout, creates the view model,
 * requests the target user's info and fills the list. The avatar comes from observing that view
 * model, and a friend picker can swap the target user. Pressing pay fills in the donee from the
 * current target, invokes the callback and dismisses.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.fenlavia.moyan.App
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PayWayAdapter
import com.fenlavia.moyan.bean.PayWayInfo
import com.fenlavia.moyan.dao.MMKVUtils
import com.fenlavia.moyan.databinding.LayoutPaymentPopupBinding
import com.fenlavia.moyan.kt.setGone
import com.fenlavia.moyan.ui.viewmodel.TalkInfoViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.lxj.xpopup.XPopup

class PaymentPopup(context: Context) : BottomPopupView(context) {

    lateinit var binding: LayoutPaymentPopupBinding
    lateinit var mViewModel : TalkInfoViewModel
    private lateinit var mAdapter: PayWayAdapter
    private var mCallback: ((content: PayWayInfo) -> Unit)? = null
    private var mUserId: Int = 0
    private var mIsShowSelect: Boolean = false

    /**
     * The target defaults to the logged-in user, and the friend selector stays hidden unless
     * isShowSelect is true.
     */
    constructor(
        context: Context,
        userId: Int = MMKVUtils.userId,
        isShowSelect: Boolean = false,
        callBack: (content: PayWayInfo) -> Unit
    ) : this(context) {
        mCallback = callBack
        mUserId = userId
        mIsShowSelect = isShowSelect
    }

    private fun initObserver(){
        // The popup's context must be a FragmentActivity or this cast throws; the observer is tied
        // to the activity's lifecycle, not the popup's, so onDestroy removes it.
        mViewModel.userBasicLiveData.observe(context as FragmentActivity){
            ImageLoaderUtil.loadAvatar(binding.civUserAvatar, it.userBasic.avatar)
        }
    }

    private fun loadData(){
        val data = mutableListOf<PayWayInfo>()
        // The inclusive range 0..1 yields two entries, with indices 0 and 1.
        for (i in 0..1){
            data.add(PayWayInfo(i))
        }
        mAdapter.setList(data)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = LayoutPaymentPopupBinding.bind(popupImplView)
        // Calling create on the factory builds a new instance each time instead of fetching one
        // scoped to a ViewModelStore, so this view model is not shared with the host screen.
        mViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance).create(TalkInfoViewModel::class.java)
        mViewModel.loadTalkUserInfo(mUserId)

        binding.tvPaymentId.text = "ID:$mUserId"
        mAdapter = PayWayAdapter().apply {
            binding.recyclerPaymentWay.layoutManager = LinearLayoutManager(binding.recyclerPaymentWay.context)
            binding.recyclerPaymentWay.adapter = this
            setOnItemClickListener { _, _, position ->
                selectPayWay(position)
            }
        }

        loadData()

        // The view is hidden when isShowSelect is false.
        binding.actionSelectFriends.setGone(!mIsShowSelect)

        binding.actionCloseRecharge.setOnClickListener {
            dismiss()
        }

        binding.actionSelectFriends.setOnClickListener {
            MineFriendPopup(context,{ userId ->
                mUserId = userId
                mViewModel.loadTalkUserInfo(userId)

                binding.tvPaymentId.text = "ID:$userId"
            }).showPopup(context)
        }

        binding.actionPaymentNow.setOnClickListener {
           val payInfo = mAdapter.getItem(mAdapter.selectPay)
            // Paying for oneself carries no donee
            payInfo.doneeId = if(mUserId == MMKVUtils.userId) 0 else mUserId
            mCallback?.invoke(payInfo)
            dismiss()
        }

        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before onCreate has assigned the lateinit view model, and reading it
        // then would throw.
        if (::mViewModel.isInitialized) {
            mViewModel.userBasicLiveData.removeObservers(context as FragmentActivity)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_payment_popup
    }
}

fun PaymentPopup.showPopup(context: Context){
    // Destroying on dismiss makes onDestroy run after each close, which is what detaches the
    // activity-scoped observer.
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .asCustom(this)
        .show()
}
