/*
 * Each of the three constructors hands its arguments to AppCompatTextView and then calls init, so
 * the regular typeface applies alike to views inflated from layouts and to views created in code.
 */
package com.vallelio.moamaochistan.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.vallelio.moamaochistan.R;

/**
 * A TextView in the app's regular font (R.font.regular).
 */
public class TextRegularFont extends AppCompatTextView {

    public TextRegularFont(Context context) {
        super(context);
        init(context);
    }

    public TextRegularFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextRegularFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called last in every constructor, after the attributes are applied, so R.font.regular
     * replaces any typeface set in XML.
     */
    private void init(Context context) {
        setTypeface(ResourcesCompat.getFont(context, R.font.regular));
    }
}
