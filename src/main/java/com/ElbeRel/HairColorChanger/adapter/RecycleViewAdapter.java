/*
 * Shows an array of names as plain text rows and colours the row whose index is in
 * selected_position. The caller sets that field and must rebind the rows for them to repaint; the
 * adapter itself never changes it.
 */
package com.ElbeRel.HairColorChanger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElbeRel.HairColorChanger.R;

/**
 * One row for each name of the list, the row at selected_position marked in the primary colour.
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {

    /**
     * Row the user tapped last, or -1 before any tap.
     */
    public int selected_position = -1;

    private final Context context;
    private final String[] names;

    public RecycleViewAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code with no layout file: a centred TextView that wraps its text in
        // width and fills the list's height.
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        // Side padding of 12 density-independent pixels, turned into pixels: on a screen of
        // density 2 this is 24.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean selected = position == selected_position;
        holder.name.setText(names[position]);
        // Both colours are set on every bind, so a recycled row that was selected loses its
        // highlight when it shows another name.
        holder.name.setBackgroundColor(context.getResources().getColor(selected ? R.color.colorPrimary : R.color.white));
        holder.name.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.orange));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
