package com.vallelio.moamaochistan.Utils;

import android.text.format.DateUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Works on strings in the "yyyy-MM-dd HH:mm:ss" form below; a string that does not fit ends in the
 * -1 path.
 */
public class DateDifferent {
    String dateStart;
    String dateStop;

    public DateDifferent(String dateStart, String dateStop) {
        this.dateStart = dateStart;
        this.dateStop = dateStop;
    }

    public int getDifferent_Min() {
        try {
            //HH converts hour in 24 hours format (0-23), day calculation
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // The whole difference in minutes: 125 minutes apart gives 125.
            int minutes = (int) (diff / DateUtils.MINUTE_IN_MILLIS);
            int diffDays = (int) (diff / DateUtils.DAY_IN_MILLIS);

            // Hours Exchange
            int hours = (int) ((diff - DateUtils.DAY_IN_MILLIS * diffDays) / DateUtils.HOUR_IN_MILLIS);

            // Days and hours are only logged, never returned.
            Log.i("======= Hours", " :: " + hours);

            // A stop before start gives a negative difference, which is flipped.
            if (minutes < 0) {
                minutes = 0 - minutes;
            }

            return minutes;
        } catch (Exception e) {
            e.printStackTrace();
            // -1 means parsing failed.
            return -1;
        }
    }
}
