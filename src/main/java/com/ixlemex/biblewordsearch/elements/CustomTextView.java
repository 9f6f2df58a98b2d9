package com.ixlemex.biblewordsearch.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.FontCache;

/**
 * A custom font textview that will attempt to load a custom font listed as a custom attribute in the layout xml file
 * The textview loads the font using the typeface cache
 */
public class CustomTextView extends TextView {

    private String fontName;

    public CustomTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    /**
     * Reads the font name from the first styled attribute; the cache is consulted only when a name
     * is present, and a null typeface keeps the default font.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
            fontName = a.getString(R.styleable.CustomTextView_fontName);


            if (fontName != null) {
                Typeface customFont = FontCache.loadFont(fontName, context);
                if (customFont != null) {
                    setTypeface(customFont);
                }
            }

            // Recycled on every path that obtained the array, including when no font attribute is
            // set.
            a.recycle();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

}
