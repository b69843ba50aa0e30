package com.vallelio.moamaochistan.Views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list laid out from right to left, whatever the layout direction.
 */
public class RtlLinearLayoutManager extends LinearLayoutManager {

    public RtlLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
