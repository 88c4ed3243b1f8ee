/*
 * The constructors that take attributes read a font name from the layout and pass it to
 * setCustomFont, which builds the typeface from the fonts folder in the assets; a missing name
 * falls back to OpenSans-Regular.ttf.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

import com.ixrino.circulation.R;

/**
 * Button that loads its typeface from a font file in the assets.
 */
public class CustomButton extends AppCompatButton {

    private static final String TAG = "TextView";

    /**
     * Without attributes no font is applied, so the button keeps its default typeface unless
     * setCustomFont is called.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        // Reuses the CustomTextView attribute set; index 0 is its first attribute, read as the
        // font file name.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String customFont = ta.getString(0);
        setCustomFont(context, customFont);
        ta.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        Typeface tf = null;
        try {
            if (asset == null) {
                asset = "OpenSans-Regular.ttf";
            }
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            Log.e(TAG, "Unable to load typeface: " + e.getMessage());
            // On failure, such as a missing font file, the current typeface is kept and false is
            // returned.
            return false;
        }

        setTypeface(tf);
        return true;
    }
}
