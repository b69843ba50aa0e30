/*
 * Each constructor passes its arguments to AppCompatTextView and then calls init, so views
 * inflated from XML and views built in code get the same bold typeface.
 */
package com.vallelio.moamaochistan.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.vallelio.moamaochistan.R;

/**
 * A TextView in the app's bold font (R.font.bold).
 */
public class TextBoldFont extends AppCompatTextView {

    public TextBoldFont(Context context) {
        super(context);
        init(context);
    }

    public TextBoldFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextBoldFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the super constructor has applied the XML attributes, so this typeface replaces
     * any font those attributes set.
     */
    private void init(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.bold));
    }
}
