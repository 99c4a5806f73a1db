/*
 * Builds a centered popup that shares an invite either as a web link or as a poster image, with
 * each choice shown on its own page of a ViewPager that follows a tab indicator. onCreate binds
 * the layout, builds one RecyclerView page per title and then wires the buttons. Each page's
 * layout manager writes the centred item's index into mSelectLinkPosition or
 * mSelectPosterPosition. Changing page sets mShareType, which onClick reads to send either a UMWeb
 * or a UMImage to the platform of the tapped button. The popup is also the share listener, so a
 * successful result shows a toast and passes the shared item's id to the callback.
 */
package com.fenlavia.moyan.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.CenterPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.fenlavia.moyan.R
import com.fenlavia.moyan.adapter.NavigationAdapter
import com.fenlavia.moyan.adapter.ShareLinkAdapter
import com.fenlavia.moyan.adapter.SharePosterAdapter
import com.fenlavia.moyan.bean.share.ShareInfo
import com.fenlavia.moyan.bean.share.SharePoster
import com.fenlavia.moyan.databinding.LayoutShareInvitePopupBinding
import com.fenlavia.moyan.jpush.AnalyticsHelper
import com.fenlavia.moyan.kt.copyText
import com.fenlavia.moyan.kt.loge
import com.fenlavia.moyan.kt.showCenterToast
import com.fenlavia.moyan.widget.recyclerview.CenterSnapHelper
import com.fenlavia.moyan.widget.recyclerview.PickerLayoutManager
import com.fenlavia.moyan.widget.recyclerview.ScaleLayoutManager
import com.fenlavia.moyan.widget.recyclerview.ViewPagerLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 分享邀请好友 弹框
 */
@SuppressLint("ViewConstructor")
class ShareInvitePopup(context: Context) : CenterPopupView(context),
    View.OnClickListener, UMShareListener {
    /**
     * Assigned in onCreate; every later method, including onClick and onDestroy, reads it, so none
     * may run before onCreate.
     */
    private lateinit var binding: LayoutShareInvitePopupBinding
    /**
     * Pager pages in the order initAdapter creates them: index 0 is the link list and index 1 the
     * poster list. The PagerAdapter reuses these views and never inflates new ones.
     */
    private var pages: ArrayList<View> = arrayListOf()
    private var mTitleList: List<String> = listOf("链接分享", "海报分享")
    private var mShareLinkList: List<ShareInfo> = arrayListOf() //链接分享，分享信息
    private var mSharePosterList: List<SharePoster> = arrayListOf() //海报分享
    private lateinit var mCommonNavigator: CommonNavigator
    private lateinit var mShareLinkAdapter: ShareLinkAdapter
    private lateinit var mSharePosterAdapter: SharePosterAdapter
    private lateinit var mPickerLayoutManager: PickerLayoutManager
    private lateinit var mScaleLayoutManager: ScaleLayoutManager
    /**
     * Starts at 1. onClick resets it to 0 when the link list has zero or one entry, so getItem
     * never asks for index 1 of a one-item list.
     */
    private var mSelectLinkPosition: Int = 1 //选中 分享链接的item位置
    private var mSelectPosterPosition: Int = 0 //选中 分享海报的item位置
    /**
     * Called with mShareId after a successful share; stays null when only the one-argument
     * constructor is used.
     */
    private var mCallBck: ((Int) -> Unit)? = null
    /**
     * Set in shareLink or sharePoster just before ShareAction runs, so onResult reports the item
     * that was actually sent.
     */
    private var mShareId: Int = 0
    /**
     * Starts equal to SHARE_TYPE_WEB to match page 0, because setShareStyle only runs when the
     * pager reports a page change.
     */
    private var mShareType: Int = 89

    /**
     * The lists must be set here, before onCreate, because initPager reads them once. With the
     * primary constructor alone, both pages stay empty.
     */
    constructor(
        context: Context,
        shareLinkList: List<ShareInfo>,
        sharePosterList: List<SharePoster>,
        callBack: (Int) -> Unit
    ) : this(context) {
        this.mCallBck = callBack
        this.mShareLinkList = shareLinkList
        this.mSharePosterList = sharePosterList
    }

    override fun getMaxWidth(): Int {
        // Width is capped at nine tenths of ScreenUtils.getScreenWidth(), using integer division. For example, 1080
        // gives 972.
        return ScreenUtils.getScreenWidth() * 9 / 10
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_share_invite_popup
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout returned by getImplLayoutId, bound before initPager touches
        // its views.
        binding = LayoutShareInvitePopupBinding.bind(popupImplView)
        // Creates both adapters that onClick reads, so it has to run before the click listeners
        // exist.
        initPager()
        setOnClickListener()
    }

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    /**
     * mCallBck gets mShareId only on success; errors and cancels just show a toast.
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        showCenterToast("分享成功")
        mCallBck?.invoke(mShareId)
    }

    /**
     * A null error or message still shows the toast, with "null" at the end of the text.
     */
    override fun onError(platform: SHARE_MEDIA?, error: Throwable?) {
        showCenterToast("分享失败:" + error?.message)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        showCenterToast("取消分享")
    }

    /**
     * Inflates one page without attaching it, because the PagerAdapter adds it to the container
     * later. Position 0 fills the link list and position 1 fills the poster list. Any other index
     * would add a page with no adapter. Appending to pages makes the call order the page index.
     */
    private fun initAdapter(position: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_share_invite_pager, binding.shareViewpager, false)
        val holder = PageViewHolder(view)
        when (position) {
            0 -> {
                holder.ivSelect.visibility = View.VISIBLE
                // The select marker is hidden when there is no link to pick.
                if (mShareLinkList.isEmpty()) {
                    holder.ivSelect.visibility = View.GONE
                }

                //链接
                mShareLinkAdapter = ShareLinkAdapter()
                mShareLinkAdapter.setList(mShareLinkList)
                // A vertical picker showing at most three rows, with scaled and faded neighbours.
                mPickerLayoutManager = PickerLayoutManager(
                    context = context,
                    mRecyclerView = holder.rvContent,
                    orientation = RecyclerView.VERTICAL,
                    reverseLayout = false,
                    mMaxItem = 3,
                    viewScale = 0.9f,
                    isAlpha = true
                )
                holder.rvContent.apply {
                    layoutManager = mPickerLayoutManager
                    adapter = mShareLinkAdapter
                }
                // The only place the link selection changes after start-up; onClick reads the
                // value later.
                mPickerLayoutManager.setOnSelectedViewListener(object :
                    PickerLayoutManager.OnSelectedViewListener {
                    override fun onSelectedView(view: View?, position: Int) {
                        mSelectLinkPosition = position
                        loge("链接-选中的当前位置为：$mSelectLinkPosition")
                    }
                })
            }

            1 -> {
                holder.ivSelect.visibility = View.GONE

                //海报
                mSharePosterAdapter = SharePosterAdapter()
                mSharePosterAdapter.setList(mSharePosterList)
                mScaleLayoutManager = ScaleLayoutManager(context, SizeUtils.dp2px(-16f))
                holder.rvContent.apply {
                    layoutManager = mScaleLayoutManager
                    adapter = mSharePosterAdapter
                }
                CenterSnapHelper().attachToRecyclerView(holder.rvContent) //将recyclerview加入Recycler
                mScaleLayoutManager.setOnPageChangeListener(object :
                    ViewPagerLayoutManager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    // Stores the poster index that onClick passes to getItem.
                    override fun onPageSelected(position: Int) {
                        mSelectPosterPosition = position
                        loge("海报-选中的当前位置为：$mSelectPosterPosition")
                    }
                })

            }
        }
        pages.add(view)
    }

    /**
     * Pages must be built first, because the PagerAdapter's count comes from pages.size.
     */
    private fun initPager() {
        for (i in mTitleList.indices) {
            initAdapter(i)
        }
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator.isAdjustMode = true
        mCommonNavigator.setAdapter(
            NavigationAdapter(
                mTitleList.toMutableList(),
                selectColor = R.color.colorAccent,
                normalColor = R.color.color_999,
                indicatorColor = R.color.colorAccent,
                selectSize = 15f,
                normalSize = 15f
            ) {
                // Tapping a tab moves the pager; ViewPagerHelper below moves the tabs when the
                // pager is swiped.
                binding.shareViewpager.currentItem = it
            }
        )
        binding.shareIndicator.navigator = mCommonNavigator

        // Serves the prebuilt views instead of creating them, so the same View object is returned
        // for a position every time.
        binding.shareViewpager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(pages[position])
            }

            override fun getCount(): Int {
                return pages.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: View = pages[position]
                (view.parent as? ViewGroup)?.removeAllViews()
                container.addView(view)
                return view
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // instantiateItem returns the view itself as the key, so an identity check is
                // enough.
                return view === `object`
            }
        }
        ViewPagerHelper.bind(binding.shareIndicator, binding.shareViewpager)
        // With two titles this is 2, which keeps both pages alive and keeps each RecyclerView's
        // scroll and selection.
        binding.shareViewpager.offscreenPageLimit = mTitleList.size

        binding.shareViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Keeps mShareType, the indicator background and the copy/save label in step with the
            // visible page.
            override fun onPageSelected(position: Int) {
                setShareStyle(position)
            }
        })

        // The page listener is registered before this jump, so moving to page 1 also runs
        // setShareStyle(1) and switches mShareType to image.
        if (mShareLinkList.isEmpty()) {
            //默认显示 第二页签
            binding.shareViewpager.currentItem = 1
        }
    }

    private fun setOnClickListener() {
        binding.actionShareWechat.setOnClickListener(this)
        binding.actionShareFavorite.setOnClickListener(this)
        binding.actionShareQq.setOnClickListener(this)
        binding.actionShareQqzone.setOnClickListener(this)
        binding.actionShareCopyOrSave.setOnClickListener(this)
    }

    /**
     * 设置分享样式
     */
    private fun setShareStyle(position: Int) {
        //切换事件
        //根据分享类型，设置背景
        mShareType = if (position == 0) {
            //链接分享
            SHARE_TYPE_WEB
        } else {
            //海报分享
            SHARE_TYPE_IMAGE
        }
        //更改pagerPlaque 背景
        binding.shareIndicator.setBackgroundResource(if (position == 0) R.mipmap.img_share_invite_link_bg else R.mipmap.img_share_invite_poster_bg)
        // Only the label changes here; onClick chooses copy or save from the pager's currentItem,
        // not from this text.
        binding.actionShareCopyOrSave.text = (if (position == 0) "复制链接" else "保存图片")
    }

    /**
     * 分享链接
     */
    private fun shareLink(share_media: SHARE_MEDIA, mShareInfo: ShareInfo) {
        // Recorded before sharing so the later onResult can pass it to the callback.
        mShareId = mShareInfo.id

        //分享网页
        val web = UMWeb(mShareInfo.url)
        web.title = mShareInfo.title//标题
        web.description = mShareInfo.text//描述
        // Uses sourceUrl as the thumbnail, which is separate from the page url being shared.
        val umImage = UMImage(context, mShareInfo.sourceUrl)
        web.setThumb(umImage);  //设置分享图片

        // Requires the popup's context to be an Activity, or this cast throws ClassCastException.
        ShareAction((context as Activity))
            .withMedia(web)
            .setPlatform(share_media)
            .setCallback(this)
            .share()
        // Dismisses straight away; the result still arrives through this object's UMShareListener
        // methods.
        dismiss()
    }

    /**
     * 分享海报-网络图片
     */
    @SuppressLint("CheckResult")
    private fun sharePoster(share_media: SHARE_MEDIA, mSharePoster: SharePoster) {
        val umImage = UMImage((context as Activity), mSharePoster.imgUrl)//网络图片
        //压缩格式设置
        umImage.compressStyle = UMImage.CompressStyle.SCALE
        // Set in the same place as in shareLink, so onResult reports the poster's id.
        mShareId = mSharePoster.id
        ShareAction((context as Activity))
            .withMedia(umImage)
            .setPlatform(share_media)
            .setCallback(this)
            .share()
        dismiss()
    }

    /**
     * Resolves the selected link and poster first, then either runs copy/save or maps the button
     * to a platform and shares according to mShareType.
     */
    override fun onClick(v: View?) {
        var mShareLink: ShareInfo?
        if (mShareLinkAdapter.data.size == 0) mSelectLinkPosition = 0
        if (mShareLinkAdapter.data.size == 1) mSelectLinkPosition = 0

        // Example: with three links and the picker on index 2, getItem(2) is used; with one link
        // the reset above makes it getItem(0).
        val linkSize = mShareLinkAdapter.data.size
        mShareLink =
            if (linkSize > 0) mShareLinkAdapter.getItem(mSelectLinkPosition) else null
        val posterSize = mSharePosterAdapter.data.size
        val mSharePoster =
            if (posterSize > 0) mSharePosterAdapter.getItem(mSelectPosterPosition) else null
        // Used for any view id not matched below.
        var share_media: SHARE_MEDIA = SHARE_MEDIA.QQ //默认QQ
        when (v?.id) {
            R.id.action_share_wechat -> share_media = SHARE_MEDIA.WEIXIN
            R.id.action_share_favorite -> share_media = SHARE_MEDIA.WEIXIN_CIRCLE
            R.id.action_share_qq -> share_media = SHARE_MEDIA.QQ
            R.id.action_share_qqzone -> share_media = SHARE_MEDIA.QZONE
            R.id.action_share_copy_or_save -> {
                // Copy or save is decided by the visible page: 0 copies the link and 1 saves the
                // poster.
                val currentItem: Int = binding.shareViewpager.currentItem
                //复制链接
                if (currentItem == 0) {
                    // The toast and early return happen only when copyText reports success.
                    if (mShareLink != null && mShareLink.url.copyText()) {
                        showCenterToast("复制成功(*^▽^*)")
                        return
                    }
                }
                //保存图片
                if (currentItem == 1) {
                    if (mSharePoster == null) return
                    // The download is asynchronous. save2Album returning non-null counts as
                    // success. No failure lambda is passed, so a failed download shows nothing.
                    fetchBitmap(mSharePoster.imgUrl, {
                        when (ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG) != null) {
                            true -> {
                                showCenterToast("保存相册成功(*^▽^*)")
                            }

                            false -> showCenterToast("保存相册失败")
                        }
                    })
                    // Returns at once, because saving finishes later in the Glide callback.
                    return
                }
            }
        }
        //设备是否安装该应用
        if (!UMShareAPI.get(context).isInstall(
                context as Activity,
                share_media
            )
        ) {
            // Only SHARE_MEDIA.QQ gets the QQ wording; every other platform gets the 微信 wording.
            showCenterToast(
                "请安装${if (share_media == SHARE_MEDIA.QQ) "QQ" else "微信"}客户端"
            )
            return
        }
        // The share is logged only after the install check passes.
        AnalyticsHelper.eventShare(share_media)
        // A missing item for the current type returns silently, with no toast.
        when (mShareType) {
            SHARE_TYPE_WEB -> {
                if (mShareLink == null) return
                shareLink(share_media, mShareLink)
            }
            SHARE_TYPE_IMAGE -> {
                if (mSharePoster == null) return
                sharePoster(share_media, mSharePoster)
            }

        }

    }

    /**
     * 辅助函数：
     * 使用 Glide 请求获取 Bitmap 对象
     */
    private fun fetchBitmap(
        url: String?,
        success: (resource: Bitmap) -> Unit,
        failure: () -> Unit = {}
    ) {
        // Loads the bitmap at its original size, because CustomTarget's no-argument constructor
        // uses SIZE_ORIGINAL.
        Glide.with(context).asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    success(resource)
                }

                // Nothing to clear, because the bitmap is used at once in success and is not kept.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    failure()
                }
            })
    }

    /**
     * Removes the pager listeners and releases the UMShareAPI instance for this context when the
     * popup is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.shareViewpager.clearOnPageChangeListeners()
        UMShareAPI.get(context).release()
    }

    /**
     * The shared type codes; the initial mShareType of 89 equals SHARE_TYPE_WEB.
     */
    companion object {
        private const val SHARE_TYPE_WEB = 89
        private const val SHARE_TYPE_IMAGE = 88

    }

    /**
     * Looks up each page's list and select marker once, right after inflation.
     */
    class PageViewHolder(view: View) {
        var rvContent: RecyclerView = view.findViewById(R.id.rv_share_invite)
        var ivSelect: ImageView = view.findViewById(R.id.iv_share_invite_select)
    }
}
