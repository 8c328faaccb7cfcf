/*
 * Adapter that draws MultimatchPojo rows into the platform's two-line list item, with the title in
 * text1 and the joined details in text2. It keeps the caller's list rather than a copy, and
 * setMatches changes that list in place. A fragment that holds the same list therefore sees the
 * new contents, which lets a tapped position be mapped back to its match.
 */
package com.zaldero.manish.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldero.manish.model.newclasss.MultimatchPojo;

import java.util.List;

/**
 * One row a match: its title, then its type and format, and the result when there is one.
 */
public class MultipleMatchAdapter extends RecyclerView.Adapter<MultipleMatchAdapter.ViewHolder> {

    /**
     * Same list object the caller passed, so clear and addAll below also change the caller's list.
     */
    private final List<MultimatchPojo> matches;

    public MultipleMatchAdapter(List<MultimatchPojo> matches) {
        this.matches = matches;
    }

    /**
     * Replaces the rows with the given matches, in the list that the constructor was given.
     */
    public void setMatches(List<MultimatchPojo> newMatches) {
        // Clearing before addAll drops the old rows. notifyDataSetChanged then redraws every row,
        // because the size may change.
        matches.clear();
        matches.addAll(newMatches);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultimatchPojo match = matches.get(position);
        // Example: type Result, format ODI and result E won give "Result · ODI · E won". An empty
        // or null result drops the last part.
        String details = match.getMatch_type() + " · " + match.getMatch_t();
        if (!TextUtils.isEmpty(match.getResult())) {
            details += " · " + match.getResult();
        }
        holder.title.setText(match.getMatch());
        holder.details.setText(details);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Holds the two TextViews of simple_list_item_2 so that binding doesn't search the row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView details;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            details = itemView.findViewById(android.R.id.text2);
        }
    }
}
