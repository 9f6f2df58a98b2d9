/*
 * Renders each string of the list into the R.id.label TextView of the given row layout, in opaque
 * black.
 */
package com.ixlemex.biblewordsearch.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlemex.biblewordsearch.R;

import java.util.ArrayList;

/**
 * Label Adapter for list items
 */
public class LabelListAdapter extends ArrayAdapter<String>
{
    private Context context;
    private int layoutResource;
    private ArrayList<String> items;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater.
     */
    public LabelListAdapter(Context context, int layoutResource,
            ArrayList<String> items){
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows are reused; a new row is inflated only when none is offered, using parent
        // for its layout params but not attaching to it.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(this.layoutResource, parent, false);
        }

        String item = this.items.get(position);

        TextView textLabel = (TextView) convertView.findViewById(R.id.label);
        // Alpha 255 with zero RGB is opaque black, set on every call so recycled rows match.
        int color = Color.argb(255, 0, 0 , 0);
        textLabel.setTextColor(color);
        textLabel.setText(item);

        return convertView;
    }
}
