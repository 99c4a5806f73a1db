package com.fenlavia.moyan.bean.chat.hit;

/**
 * A gift shown in the gift barrage: who sent which gift, how often (count) and how long it stays.
 */
public abstract class BaseGiftBean implements Cloneable {

    private int theGiftCount;

    public abstract int getTheUserId();

    public abstract void setTheUserId(int userId);

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int giftId);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int giftSendSize);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long giftStay);

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
