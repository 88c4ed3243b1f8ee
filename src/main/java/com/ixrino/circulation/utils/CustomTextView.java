/*
 * Gives a text view a typeface from a font file under the assets' fonts folder. Both attribute
 * constructors read the font name from the layout and pass it to the public setCustomFont.
 */
package com.ixrino.circulation.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrino.circulation.R;

/**
 * TextView that loads its typeface from a font file in the assets, named by the customFont
 * attribute or by setCustomFont; the same convention as CustomButton.
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * Reads no attributes, so the view keeps its default typeface until setCustomFont is called.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Index 0 of the styleable; when the layout sets no name this is null, and
        // OpenSans-Regular.ttf is loaded.
        String customFont = ta.getString(0);
        setCustomFont(context, customFont);
        ta.recycle();
    }

    /**
     * Returns false and leaves the current typeface unchanged when the asset can't be loaded.
     */
    public boolean setCustomFont(Context context, String asset) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + (asset == null ? "OpenSans-Regular.ttf" : asset));
        } catch (Exception e) {
            Log.e("TextView", "Unable to load typeface: " + e.getMessage());
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
