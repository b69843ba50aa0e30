/*
 * Wraps Android's CountDownTimer so the time left at each tick is stored for polling and also
 * passed to one optional listener. The base class calls onTick at each interval and onFinish at
 * the end, and both forward to the listener only when one has been set. With no listener, ticks
 * are still recorded.
 */
package com.vallelio.moamaochistan.Utils;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer {
    private static final String TAG = "MyCountDownTimer";
    private ICountDownTimerListener listener;
    private long mMillisUntilFinished;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public long getCurrentMs() {
        return mMillisUntilFinished;
    }

    /**
     * Integer division drops any part second, so 4500 ms remaining gives 4.
     */
    public int getCurrentSec() {
        return (int) mMillisUntilFinished / 1000;
    }

    public void setICountDownTimerListener(ICountDownTimerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mMillisUntilFinished = millisUntilFinished;
        if (listener != null)
            listener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (listener != null)
            listener.onFinished();
    }

    public interface ICountDownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinished();
    }
}
