package com.ixrino.circulation.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixrino.circulation.R;

/**
 * EditText that loads its typeface from the font file in the assets named by the customFont
 * attribute (OpenSans-Regular.ttf when none is given); the same convention as CustomButton.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String asset = ta.getString(0);
        ta.recycle();
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + (asset == null ? "OpenSans-Regular.ttf" : asset)));
        } catch (Exception e) {
            Log.e("EditText", "Unable to load typeface: " + e.getMessage());
        }
    }
}
