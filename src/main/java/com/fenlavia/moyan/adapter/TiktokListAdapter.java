/*
 * Feeds a ViewPager with one full-page card per VideoDatingListInfo, filling avatar, cover, name,
 * price, badges and monologue from the item at the page's position. Page views are recycled
 * through a pool: destroyItem detaches a view, cancels its video preload and parks it, and
 * instantiateItem takes the first parked view and its tag-held ViewHolder before inflating a new
 * one. Each bound page queues a preload of its video with PreloadManager. Chat and avatar taps
 * open activities directly, while call and follow taps go to the registered listener.
 */
package com.fenlavia.moyan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.bean.chat.ChatInfo;
import com.fenlavia.moyan.bean.videodating.VideoDatingListInfo;
import com.fenlavia.moyan.ui.activity.chat.ChatSingleActivity;
import com.fenlavia.moyan.ui.activity.mine.PersonalCenterActivity;
import com.fenlavia.moyan.utils.ImageLoaderUtil;
import com.fenlavia.moyan.utils.player.cache.PreloadManager;
import com.fenlavia.moyan.widget.controller.TikTokView;

import java.util.ArrayList;
import java.util.List;

public class TiktokListAdapter extends PagerAdapter {

    /**
     * Optional; while it is null, call and follow taps do nothing.
     */
    private onCallVideoDatingListener onCallVideoDatingListener;

    /**
     * Implemented by the host to start a video call with, or follow, the user shown on a card.
     */
    public interface onCallVideoDatingListener {

        void onCallVideoDating(VideoDatingListInfo datingInfo);

        void onVideoDatingFollow(VideoDatingListInfo datingInfo);

    }

    /**
     * Detached page views waiting for reuse; each keeps its ViewHolder as its tag, which the
     * ViewHolder constructor sets.
     */
    private final List<View> mViewPool = new ArrayList<>();
    /**
     * Shared by every card: when true, each bound page shows the dating-card tips badge.
     */
    private Boolean mHaveVideoDatingCard = false;
    /**
     * Backing list; getData returns it directly, so changes made through that reference skip
     * notifyDataSetChanged.
     */
    private final List<VideoDatingListInfo> mVideoBeans = new ArrayList<>();

    public List<VideoDatingListInfo> getData() {
        return mVideoBeans;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect here.
     */
    public void setList(List<VideoDatingListInfo> list) {
        mVideoBeans.clear();
        mVideoBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * PagerAdapter's default getItemPosition keeps existing pages, so the new flag reaches a page
     * when that page is next instantiated.
     */
    public void setHaveVideoDatingCard(Boolean mHaveVideoDatingCard) {
        this.mHaveVideoDatingCard = mHaveVideoDatingCard;
        notifyDataSetChanged();
    }

    public  void setOnCallVideoDatingListener(onCallVideoDatingListener onCallVideoDatingListener) {
        this.onCallVideoDatingListener = onCallVideoDatingListener;
    }

    public void addData(List<VideoDatingListInfo> list) {
        mVideoBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(VideoDatingListInfo based) {
        mVideoBeans.add(based);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public VideoDatingListInfo getItem(int position) {
        return mVideoBeans.get(position);
    }

    @Override
    public int getCount() {
        return mVideoBeans.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int mPosition) {
        Context context = container.getContext();
        // Reuses the first parked view if there is one; its holder still points at the previous
        // item until it is rebound below.
        View itemView = mViewPool.size() > 0 ? mViewPool.get(0) : null;
        if (itemView != null) {
            mViewPool.remove(0);
        }
        ViewHolder holder;
        if (itemView == null) {
            // The new ViewHolder tags itemView with itself, and pooling and destroyItem rely on
            // that tag.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tiktok_list, container, false);
            holder = new ViewHolder(itemView);

        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        VideoDatingListInfo info = mVideoBeans.get(mPosition);
        // Queues a preload of this page's video, keyed by position; destroyItem removes it again
        // by video.
        PreloadManager.getInstance(context).addPreloadTask(info.getVideo(), mPosition);
        ImageLoaderUtil.INSTANCE.loadImg(holder.mVideoAvatar, info.getAvatar(), true);
        ImageLoaderUtil.INSTANCE.loadImg(holder.mVideoThumb, info.getCover(), true);
        ImageLoaderUtil.INSTANCE.loadImg(holder.mVideoVip, info.getVipIcon(), false);
        holder.mVideoVip.setVisibility(TextUtils.isEmpty(info.getVipIcon()) ? View.GONE : View.VISIBLE);
        holder.mVideoTitle.setText(info.getNickname());
        // The price is inserted as text, e.g. a price of 30 gives 接通后30金币/分钟 (30 coins per minute
        // once connected).
        holder.mVideoPrice.setText(String.format("接通后%s金币/分钟", info.getPrice()));
        // The enabled state carries gender: the icon is enabled only when getGender() is 0.
        holder.mVideoGender.setEnabled(info.getGender() == 0);
        holder.mVideoRealPerson.setVisibility(info.getAuthentication() ? View.VISIBLE : View.GONE);
        holder.mVideoDatingTips.setVisibility(mHaveVideoDatingCard ? View.VISIBLE : View.GONE);
        holder.mVideoDes.setText(info.getMonologue());
        // The follow button shows only for users not yet followed.
        holder.mVideoFollow.setVisibility(info.getFollow() ? View.GONE : View.VISIBLE);
        holder.mPosition = mPosition;
        // Must be set on every bind, because destroyItem reads mInfo to cancel this page's
        // preload.
        holder.mInfo = info;
        // Listeners are replaced on each bind, dropping those of the view's previous item; each
        // lambda captures this bind's item and context.
        holder.mVideoChat.setOnClickListener(view -> {
            ChatInfo baseChatInfo = new ChatInfo();
            baseChatInfo.setId(String.valueOf(info.getUserId()));
            baseChatInfo.setChatName(info.getNickname());
            baseChatInfo.setAvatar(info.getAvatar());
            ChatSingleActivity.Companion.actionStart(context, baseChatInfo);
        });
        holder.mVideoAvatar.setOnClickListener(view -> {
            // Passes an empty string instead of a null or empty avatar.
            if (!TextUtils.isEmpty(info.getAvatar()))
                PersonalCenterActivity.Companion.actionStart(context, info.getUserId(), info.getAvatar());
            else PersonalCenterActivity.Companion.actionStart(context, info.getUserId(), "");

        });
        holder.mVideoVideoDating.setOnClickListener(v -> callVideoDating(info, v));
        holder.mVideoFollow.setOnClickListener(v -> followVideoDating(holder, info, v));
        container.addView(itemView);
        return itemView;
    }

    private void callVideoDating(VideoDatingListInfo datingInfo, View view) {
        if (onCallVideoDatingListener != null) {
            onCallVideoDatingListener.onCallVideoDating(datingInfo);
        }
    }

    /**
     * Hides the button before notifying the listener; with no listener registered, nothing
     * changes.
     */
    private void followVideoDating(ViewHolder holder, VideoDatingListInfo datingInfo, View view) {
        if (onCallVideoDatingListener != null) {
            holder.mVideoFollow.setVisibility(View.GONE);
            onCallVideoDatingListener.onVideoDatingFollow(datingInfo);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object itemView) {
        View view = (View) itemView;
        container.removeView(view);
        VideoDatingListInfo info = ((ViewHolder) view.getTag()).mInfo;
        PreloadManager.getInstance(container.getContext()).removePreloadTask(info.getVideo());
        mViewPool.add(view);
    }


    /**
     * Caches a page's child views, looked up under the TikTokView, except the player container,
     * which comes from the page root.
     */
    public static class ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public ImageView mVideoThumb;
        public ImageView mVideoFollow;
        public TextView mVideoChat;
        public ShapeableImageView mVideoAvatar;
        public ImageView mVideoGender;
        public ImageView mVideoVip;
        public ImageView mVideoRealPerson;
        public ImageView mVideoDatingTips;
        public TextView mVideoTitle;
        public TextView mVideoDes;
        public TextView mVideoPrice;
        public LinearLayout mVideoVideoDating;
        /**
         * Position and item last bound to this view, updated by instantiateItem.
         */
        public int mPosition;
        public VideoDatingListInfo mInfo;

        public ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mPlayerContainer = itemView.findViewById(R.id.container);
            mVideoThumb = mTikTokView.findViewById(R.id.iv_video_dating_thumb);
            mVideoChat = mTikTokView.findViewById(R.id.action_video_dating_chat);
            mVideoAvatar = mTikTokView.findViewById(R.id.civ_video_dating_avatar);
            mVideoFollow = mTikTokView.findViewById(R.id.iv_video_dating_add);
            mVideoGender = mTikTokView.findViewById(R.id.iv_video_dating_gender);
            mVideoVip = mTikTokView.findViewById(R.id.iv_video_dating_vip);
            mVideoRealPerson = mTikTokView.findViewById(R.id.iv_video_dating_real_person);
            mVideoDatingTips = mTikTokView.findViewById(R.id.iv_video_dating_tips);
            mVideoTitle = mTikTokView.findViewById(R.id.tv_video_dating_name);
            mVideoDes = mTikTokView.findViewById(R.id.tv_video_dating_des);
            mVideoPrice = mTikTokView.findViewById(R.id.tv_video_dating_price);
            mVideoVideoDating = mTikTokView.findViewById(R.id.action_begin_video_dating);
            itemView.setTag(this);
        }

    }

}
