/*
 * Carries one gift event for display: who sent which gift, its name and image, and timing and
 * counting values read through the BaseGiftBean methods it overrides. The constructor sets ids,
 * names, image and stay time. Sender avatar and barrage type stay unset until their setters run,
 * and the remaining fields start at the defaults in their initialisers. Instances can be copied
 * through clone.
 */
package com.fenlavia.moyan.bean.chat.hit;

public class SendGiftBean extends BaseGiftBean implements Cloneable {

    private int userId;

    private int giftId;

    private String userName;

    private String giftName;

    private String giftImg;

    private String senderAvatar;

    /**
     * This Boolean wrapper and singleCombo accept null through their setters; unboxing a null
     * result would throw NullPointerException.
     */
    private Boolean giftEnd = false;

    private long giftStayTime;

    /**
     * Starts at 400 unless setGiftNumTime changes it.
     */
    private long giftNumTime = 400;

    /**
     * Count of gifts sent, starting at 0; read and written through getTheSendGiftSize and
     * setTheSendGiftSize.
     */
    private int giftSendSize = 0;

    private Boolean singleCombo = true;

    private int barrageType;

    public SendGiftBean(int userId, int giftId, String userName, String giftName, String giftImg, long giftStayTime) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giftStayTime = giftStayTime;
    }

    @Override
    public int getTheUserId() {
        return userId;
    }

    @Override
    public void setTheUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int getTheGiftId() {
        return giftId;
    }

    @Override
    public void setTheGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public Boolean getGiftEnd() {
        return giftEnd;
    }

    public void setGiftEnd(Boolean giftEnd) {
        this.giftEnd = giftEnd;
    }

    public long getGiftNumTime() {
        return giftNumTime;
    }

    @Override
    public int getTheSendGiftSize() {
        return giftSendSize;
    }

    @Override
    public void setTheSendGiftSize(int giftSendSize) {
        this.giftSendSize = giftSendSize;
    }

    @Override
    public long getTheGiftStay() {
        return giftStayTime;
    }

    /**
     * Overwrites the stay time given to the constructor with the value passed in.
     */
    @Override
    public void setTheGiftStay(long newGiftStart) {
        this.giftStayTime = newGiftStart;
    }

    public void setGiftNumTime(long giftNumTime) {
        this.giftNumTime = giftNumTime;
    }

    public Boolean getSingleCombo() {
        return singleCombo;
    }

    public void setSingleCombo(Boolean singleCombo) {
        this.singleCombo = singleCombo;
    }

    public int getBarrageType() {
        return barrageType;
    }

    public void setBarrageType(int barrageType) {
        this.barrageType = barrageType;
    }

    /**
     * Delegates to the superclass clone and returns its result; the class implements Cloneable, so
     * Object.clone accepts it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
