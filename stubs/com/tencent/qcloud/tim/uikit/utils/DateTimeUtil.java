// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a modified source module that is not in the project): message time text.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    // Today "HH:mm", yesterday "昨天 HH:mm", this year "MM/dd HH:mm", else "yyyy/MM/dd HH:mm".
    public static String getTimeFormatText(Date date) {
        Calendar c = Calendar.getInstance(), now = Calendar.getInstance();
        c.setTime(date);
        boolean sameYear = c.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
        String pattern = sameYear && days == 0 ? "HH:mm" : sameYear && days == 1 ? "昨天 HH:mm" : sameYear ? "MM/dd HH:mm" : "yyyy/MM/dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
