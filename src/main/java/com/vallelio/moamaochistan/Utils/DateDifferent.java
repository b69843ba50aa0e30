package com.vallelio.moamaochistan.Utils;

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

            Date d1 = null;
            Date d2 = null;

            d1 = format.parse(dateStart);
            d2 = format.parse(dateStop);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            // The whole difference in minutes: 125 minutes apart gives 125.
            long diffMinutes = diff / (60 * 1000);
            int diffDays = (int) (diff / (24 * 60 * 60 * 1000));

            // Miutes Exchange
            int mMin = (int) diffMinutes;
            // Hours Exchange
            int mHour = (int) ((diff - ((24 * 60 * 60 * 1000L) * diffDays)) / (60 * 60 * 1000));

            // Days and hours are only logged, never returned.
            Log.i("======= Hours", " :: " + mHour);

            // A stop before start gives a negative difference, which is flipped.
            if (mMin < 0) {
                mMin = 0 - mMin;
            }

            return mMin;
        } catch (Exception e) {
            e.printStackTrace();
            // -1 means parsing failed.
            return -1;
        }
    }
}
