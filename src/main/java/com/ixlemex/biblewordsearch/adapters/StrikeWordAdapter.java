/*
 * Lists the words to find, drawing found words struck through in translucent white and the rest in
 * solid white. markFound adds one word and refreshes the list at once, while setFoundItems
 * replaces the whole set without refreshing, so callers must call notifyDataSetChanged after it.
 * Rows are disabled, so they are not clickable.
 */
package com.ixlemex.biblewordsearch.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixlemex.biblewordsearch.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StrikeWordAdapter extends BaseAdapter implements ListAdapter {
    private Context context;
    private List<String> items;
    private Set<String> foundItems;

    public StrikeWordAdapter(Context context, List<String> list){
        this.context = context;
        this.items = list;
        this.foundItems = new HashSet<>();
    }

    public void setFoundItems(Set<String> found){
        // The set is cleared and refilled from found, so later changes to the passed set are not
        // seen here.
        if (this.foundItems.size() > 0) this.foundItems.clear();
        this.foundItems.addAll(found);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // Inflated with no parent, so the row's root layout parameters are not applied.
            view = layoutInflater.inflate(R.layout.word_item, null);
        }
        String item = (String) getItem(i);
        TextView word = view.findViewById(R.id.WordView);

        view.setFocusable(false);
        word.setFocusable(false);

        word.setText(item);

        // Both branches set every style, since recycled rows may carry the other state; matching
        // is by exact string.
        if (!this.foundItems.contains(item)) {
            word.setTypeface(Typeface.DEFAULT_BOLD);
            word.setTextColor(Color.parseColor("#FFFFFFFF"));
            word.setPaintFlags(word.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            word.setTypeface(Typeface.DEFAULT_BOLD);
            // Alpha 0x99 is 153 of 255, about 60 percent opacity.
            word.setTextColor(Color.parseColor("#99FFFFFF"));
            word.setPaintFlags(word.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return view;
    }

    public void markFound(String word) {
        this.foundItems.add(word);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int pos) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }
}
