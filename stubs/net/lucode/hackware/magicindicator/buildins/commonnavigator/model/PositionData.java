// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central (JitPack only).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom;

    public int width() { return mRight - mLeft; }
}
