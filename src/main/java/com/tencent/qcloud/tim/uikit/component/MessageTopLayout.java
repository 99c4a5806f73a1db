/*
 * Shows a message header made of the sender's avatar, gender, name and message text. Every
 * constructor chains to the three-argument one, which inflates the layout and finds the child
 * views, so the setters can be called right after construction. Callers fill the header through
 * the setters and clear it with resetView. The gender view is handed out directly for callers to
 * style.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

/**
 * 文件名：MessageTopLayout<br>
 * 功能描述：消息顶部显示布局<br>
 */
public class MessageTopLayout extends FrameLayout {

    private ImageView mUserAvatar;
    private TextView mUserGender;
    private TextView mUserName;
    private TextView mMessageContent;

    public MessageTopLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
       // Passing this as the root attaches the inflated views straight into this FrameLayout, so
       // the findViewById calls below look inside this view's own children.
       View view = LayoutInflater.from(context).inflate(R.layout.layout_message_top,this);
        mUserAvatar = view.findViewById(R.id.iv_user_avatar);
        mUserGender = view.findViewById(R.id.tv_user_gender);
        mUserName = view.findViewById(R.id.tv_user_name);
        mMessageContent = view.findViewById(R.id.tv_message_content);
    }

    public void setUserAvatar(String avatar) {
        GlideEngine.loadCircleImage(mUserAvatar, avatar);
    }

    /**
     * Gender has no setter and is styled by the caller, including its compound drawables, which
     * resetView clears again.
     */
    public TextView getGenderView() {
        return mUserGender;
    }

    public void setUserName(String userName) {
        mUserName.setText(userName);
    }

    public void setMessageContent(String content) {
        // The text goes through FaceManager rather than setText, so emoji in the content are
        // handled by that class; the false flag is passed through unchanged.
        FaceManager.handlerEmojiText(mMessageContent, content, false);
    }

    /**
     * Blanks all four views so the header can be reused for another message without old data
     * showing.
     */
    public void resetView() {
        setUserName("");
        setMessageContent("");
        setUserAvatar("");
        mUserGender.setText("");
        // Removes any gender icon a caller set on the side of the text; clearing the text alone
        // would leave the icon visible.
        mUserGender.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
    }
}
