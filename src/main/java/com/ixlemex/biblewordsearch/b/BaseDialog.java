package com.ixlemex.biblewordsearch.b;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ixlemex.biblewordsearch.R;

/**
 * The dialog base class to extend.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Public so subclasses and callers can start activities and show toasts from the context this
     * dialog was created with.
     */
    public Context context;

    /**
     * The default constructor for the class.
     * Will always recieve a context from the calling screen.
     * @param c The Context.
     */
    public BaseDialog(Context c) {
        // Steal activity context and save it
        super(c, R.style.ump_dialog);
        //Set the background drawable.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must be called before the dialog's content is set, which is why it sits in the base
        // constructor ahead of any subclass setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = c;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.dismiss();
    }
}
