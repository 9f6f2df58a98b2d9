package com.ixlemex.biblewordsearch.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.FontCache;

/**
 * A custom font button that will attempt to load a custom font listed as a custom attribute in the layout xml file
 * The button loads the font using the typeface cache
 */
public class CustomButton extends Button {

    private String fontName;

    public CustomButton(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    /**
     * Reads the font name from the first styled attribute and applies it only when a typeface is
     * loaded; with null attrs nothing changes and the platform default font stays.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);
            // Unlike CustomTextView, a null name is passed straight to the font cache, so its null
            // handling decides what happens when the attribute is absent.
            fontName = a.getString(R.styleable.CustomButton_fontName);

            Typeface customFont = FontCache.loadFont(fontName, context);
            if (customFont != null) {
                setTypeface(customFont);
            }

            // Recycle only after the font name has been read, since the typed array is not used
            // once it is returned.
            a.recycle();
        }
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

}
