/*
 * Shows one love story post with a swipeable media gallery, its author and a paged list of
 * blessing comments, and lets the user comment, reply, delete comments and share. initView reads
 * the post id from the intent, sets up both lists and requests the detail; page 1 of the comments
 * is requested only from the detail callback. Comment pages, newly posted comments and share info
 * arrive through view model LiveData observed in initObserver, while detail and deletion results
 * come back through callbacks. mPage and mTargetUid are shared between the click handlers and the
 * observers.
 */
package com.fenlavia.moyan.ui.activity.lovestory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.dylanc.viewbinding.binding
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.PersonGalleryAdapter
import com.fenlavia.moyan.adapter.lovestory.LoveStoryCommentAdapter
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.bean.ItemBean
import com.fenlavia.moyan.bean.UserBasic
import com.fenlavia.moyan.bean.dynamic.Dynamic
import com.fenlavia.moyan.bean.lovestory.LoveInfo
import com.fenlavia.moyan.databinding.ActivityLoveStoryDetailBinding
import com.fenlavia.moyan.kt.isSelf
import com.fenlavia.moyan.kt.millis2StringFormat
import com.fenlavia.moyan.kt.showBaseBottomPopup
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.ui.activity.PicturePreviewActivity
import com.fenlavia.moyan.ui.activity.VideoPreviewActivity
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity
import com.fenlavia.moyan.ui.popup.SharePopup
import com.fenlavia.moyan.ui.popup.showPopup
import com.fenlavia.moyan.ui.viewmodel.LoveStoryViewModel
import com.fenlavia.moyan.ui.viewmodel.ShareViewModel
import com.fenlavia.moyan.utils.ImageLoaderUtil
import com.fenlavia.moyan.widget.EmptyView

/**
 * 爱情故事
 */
class LoveStoryDetailActivity : BaseActivity<LoveStoryViewModel>(), View.OnClickListener {

    private val binding: ActivityLoveStoryDetailBinding by binding()
    private lateinit var mImageAdapter: PersonGalleryAdapter
    private lateinit var mAdapter: LoveStoryCommentAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    override fun getLayoutId(): Int {
        return R.layout.activity_love_story_detail
    }

    override fun getPageName(): String {
        return "爱情故事详情"
    }

    override fun viewModelClass(): Class<LoveStoryViewModel> {
        return LoveStoryViewModel::class.java
    }

    //是否是自己故事
    private var mSelfLoveStory = false
    /**
     * Post id from the launching intent, 0 when the extra is absent; used for the detail, comment
     * and posting requests.
     */
    private var mPostId: Int = 0
    private var mUserBasic: UserBasic? = null
    /**
     * Reply target sent with a new comment: 0 for a plain blessing, otherwise the id of the user
     * being replied to.
     */
    private var mTargetUid: Int = 0
    /**
     * Id of the story's author, used by the share request and passed to the comment adapter.
     */
    private var mTargetUserId: Int = 0
    /**
     * Current comment page; the list observer replaces the list on page 1 and appends on any later
     * page.
     */
    private var mPage: Int = 1
    /**
     * True when the story type is 2; gallery taps then open the video preview instead of the
     * picture preview.
     */
    private var mOnlyVideo: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        mPostId = intent.getIntExtra(EXTRA_LOVE_ID, 0)
        binding.actionBackLoveStory.setOnClickListener(this)
        binding.actionShareLoveStory.setOnClickListener(this)
        binding.actionUserCenter.setOnClickListener(this)
        binding.actionPublish.setOnClickListener(this)
        binding.tvContent.setOnClickListener(this)
        initRecycler()
        initGallery()
        loadLoveStoryDetail()
    }


    private fun initGallery() {
        mImageAdapter = PersonGalleryAdapter()
        binding.vp2LoveGallery.apply {
            isNestedScrollingEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mImageAdapter
            registerOnPageChangeCallback(mPagerChangeCallback)
        }
        // A video-only story opens the tapped item as a video; otherwise every loaded URL is
        // passed with the tapped index, so swiping works across all pictures.
        mImageAdapter.setOnItemClickListener { _, _, position ->
            //如果只有视频，那么预览视频
            if (mOnlyVideo) {
                VideoPreviewActivity.actionStart(this, mImageAdapter.getItem(position))
            } else {
                val imgs = mImageAdapter.data as ArrayList<String>
                PicturePreviewActivity.actionStart(this, imgs, position)
            }
        }

    }

    private fun initRecycler() {
        mAdapter = LoveStoryCommentAdapter()
        mLayoutManager = LinearLayoutManager(this)
        binding.rvCommentList.apply {
            layoutManager = mLayoutManager
            adapter = mAdapter
        }

        // The page is advanced before the request so the list observer sees a page above 1 and
        // appends.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            loadLoveStoryCommentList()
        }

        //长安操作的popup
        mAdapter.setOnItemLongClickListener { _, _, position ->
            showActionMore(mAdapter.getItem(position), position)
            // Returns false so the long press is not reported as consumed.
            false
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.action_replay -> handleReplay(item)
                //跳转个人页
                R.id.civ_user_avatar -> PersonalCenterActivity.actionStart(
                    this,
                    item.userBasic.userId,
                    item.userBasic.avatar
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showActionMore(dynamic: Dynamic, position: Int) {
        // Reply is always index 0; delete is added as index 1 only for the story's owner or the
        // comment's author, so the index 1 branch can only be reached then.
        val list = arrayListOf(ItemBean(title = "回复"))
        //如果自己发的动态，或者回复自己的评论，自己可以删除该条动态
        if (mSelfLoveStory || dynamic.userBasic.userId.isSelf()) {
            list.add(ItemBean(title = "删除"))
        }
        showBaseBottomPopup(this, list) {
            when (it) {
                0 -> {
                    handleReplay(dynamic)
                }

                1 -> {
                    // On success the row is removed locally and the header count is recomputed
                    // from loaded rows, e.g. 5 loaded rows become "所有祝福（4）" even if the server
                    // total was higher.
                    mViewModel.deleteLoveStoryComment(dynamic.postCommentId) {
                        mAdapter.removeAt(position)
                        binding.tvComment.text = "所有祝福（${mAdapter.data.size}）"
                    }
                }

                else -> {}
            }
        }
    }

    private fun loadLoveStoryCommentList() {
        mViewModel.loadLoveStoryComments(mPostId, mPage)
    }

    @SuppressLint("SetTextI18n")
    private fun loadLoveStoryDetail() {
        // Comments are requested inside the callback, so the first comment page always follows a
        // loaded detail.
        mViewModel.loadLoveStoryDetail(mPostId) { loveInfo ->
            setLoveStoryDetail(loveInfo)
            //加载完故事详情后，再请求评论列表
            loadLoveStoryCommentList()
        }
    }

    /**
     * 处理回复
     */
    private fun handleReplay(dynamic: Dynamic) {
        // Switches the input to reply mode: the target is remembered for commitComment, and the
        // field is focused with the keyboard shown.
        mTargetUid = dynamic.userBasic.userId
        binding.etComment.apply {
            hint = "回复@" + dynamic.userBasic.name + "："
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            KeyboardUtils.showSoftInput(this)
        }
    }

    //监听图片滑动
    private val mPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the dot indicator in step with the swiped gallery page.
            binding.pageIndicatorView.setSelection(position)
        }
    }

    private fun commitComment() {
        val content = binding.etComment.text.toString().trim()
        // Only input that is empty after trimming is rejected here.
        if (TextUtils.isEmpty(content)) {
            showCenterToast("字数不能小于1或大于100")
            return
        }
        val params = HashMap<String, Any>()
        params["postId"] = mPostId
        params["content"] = content
        // 0, the plain blessing value, is sent too, since every value this activity assigns passes
        // this check.
        if (mTargetUid >= 0) {
            params["targetUid"] = mTargetUid
        }
        KeyboardUtils.hideSoftInput(binding.etComment)
        // The result arrives through loveStoryCommentLiveData, handled in
        // observerLoveStoryComment.
        mViewModel.operationDynamicComment(params)
    }

    override fun destroy() {
        super.destroy()
        // Removes the callback registered in initGallery.
        binding.vp2LoveGallery.unregisterOnPageChangeCallback(mPagerChangeCallback)
    }

    @SuppressLint("SetTextI18n")
    private fun setLoveStoryDetail(loveInfo: LoveInfo) {
        mOnlyVideo = loveInfo.type == 2
        mImageAdapter.updateHasVideo(mOnlyVideo)
        mTargetUserId = loveInfo.userBasic.userId
        mAdapter.setTargetUid(mTargetUserId)
        // The gallery list is set before the indicator count below, so itemCount reflects the new
        // URLs.
        mImageAdapter.setList(loveInfo.fileUrls)
        //是否是自己的故事
        mSelfLoveStory = loveInfo.userBasic.userId.isSelf()
        binding.pageIndicatorView.count = mImageAdapter.itemCount
        mUserBasic = loveInfo.userBasic
        binding.tvTitle.text = "#" + loveInfo.rateName
        ImageLoaderUtil.loadImg(binding.rivUserAvatar, loveInfo.userBasic.avatar, false)
        // Safe call because this binding field is nullable, meaning the view exists only in some
        // layout variants.
        binding.tvUserTitleName?.text = loveInfo.userBasic.name

        binding.tvUserName.text = loveInfo.userBasic.name
        binding.tvTime.text = loveInfo.timeCreated.millis2StringFormat("yyyy-MM-dd")
        binding.tvContent.text = loveInfo.content
        // With zero comments the header shows no count.
        binding.tvComment.text =
            if (loveInfo.totalComments > 0) "所有祝福（${loveInfo.totalComments}）" else "所有祝福"
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.action_back_love_story -> finish()
            // The share info comes back through shareData, where observerShareInfo opens the
            // popup.
            R.id.action_share_love_story -> mViewModel.getShareInfo(
                HashMap<String, Any>().apply {
                    put("type", ShareViewModel.ShareType.PERSONAL.type)
                    put("targetUserId", mTargetUserId)
                }
            )

            // mUserBasic is null until the detail loads, so a tap before then does nothing.
            R.id.action_user_center -> mUserBasic?.let {
                PersonalCenterActivity.actionStart(this, it.userId, it.avatar)
            }

            R.id.action_publish -> {
                commitComment()
            }

            R.id.tv_content -> {
                //发表祝福
                mTargetUid = 0
                binding.etComment.hint = "送出你的祝福吧"
            }

            else -> {}
        }
    }

    override fun initObserver() {
        observerLoveStoryCommentList()
        observerLoveStoryComment()
        observerShareInfo()
    }

    private fun observerShareInfo() {
        mViewModel.shareData.observe(this) { shareInfo ->
            SharePopup(this, shareInfo!!) {
                mViewModel.addShareLog(shareInfo.id)
            }.showPopup(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observerLoveStoryComment() {
        mViewModel.loveStoryCommentLiveData.observe(this) {
            //判断是回复还是评论
            mTargetUid = 0
            binding.etComment.text.clear()
            mAdapter.addData(0, it.postCommentItor)
            // The count again reflects loaded rows, not the server total.
            binding.tvComment.text = "所有祝福（${mAdapter.data.size}）"
            //如果没有滚动，那么滚动到第0个位置
            if (!binding.rvCommentList.canScrollVertically(-1)) {
                binding.rvCommentList.scrollToPosition(0)

            }
        }
    }

    private fun observerLoveStoryCommentList() {
        mViewModel.loveStoryCommentListData.observe(this) {
            // Page 1 replaces old rows, so a reload never duplicates them; later pages append.
            if (mPage == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // A null or empty page ends loading more; the empty placeholder is shown only when the
            // first page is empty, e.g. an empty page 3 only stops further loads.
            if (it.isNullOrEmpty()) {
                if (mPage == 1) {
                    mAdapter.setEmptyView(EmptyView(this).apply { setEmptyText("快来抢沙发吧O(∩_∩)O~") })
                }
                // Passing true hides the end-of-list footer.
                mAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    companion object {

        private const val EXTRA_LOVE_ID = "EXTRA_LOVE_ID"

        /**
         * Starts this screen for the given story id, which initView reads back from the same extra
         * key.
         */
        fun actionStart(context: Context, loveId: Int) {
            val intent = Intent(context, LoveStoryDetailActivity::class.java)
            intent.putExtra(EXTRA_LOVE_ID, loveId)
            context.startActivity(intent)
        }
    }
}
