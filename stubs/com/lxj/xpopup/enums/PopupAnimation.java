// Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central (JitPack only): popups shown as views on the activity window.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation, ScrollAlphaFromBottom }
