/*
 * Lists the parts of the currently chosen story as RecyclerView rows and opens
 * SatyakPrayogDetailsActivity for the tapped row. It exchanges state with that activity only
 * through static fields in SatyakePrayogUtils: each row's subtitle reads satyakPrayogPos, and a
 * tap writes satyakPrayogPartPos before starting the activity, which reads both in onCreate.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.satyakeprayog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu.R;

public class SatyakPrayogListAdapter extends RecyclerView.Adapter<SatyakPrayogListAdapter.ViewHolder> {

    Context context;
    String[] titles;
    int[] itemIds;


    public SatyakPrayogListAdapter(Context context, String[] titles){

        this.context = context;
        this.titles = titles;

    }

    @Override
    public int getItemCount() {
        // The row count follows titles, so titles must not be null.
        return titles.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.titleView.setText(titles[position]);
        // Every row gets the same subtitle, the entry in part at the current satyakPrayogPos.
        holder.subtitleView.setText(SatyakePrayogUtils.part[SatyakePrayogUtils.satyakPrayogPos]);

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Written before the activity starts because the detail screen reads it once, in
                // onCreate.
                SatyakePrayogUtils.satyakPrayogPartPos = position;

                Intent intent = new Intent(context, SatyakPrayogDetailsActivity.class);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.godkatha_list_collection, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, subtitleView;
        RelativeLayout rowLayout;


        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            titleView = itemLayoutView.findViewById(R.id.txt_title1);
            subtitleView = itemLayoutView.findViewById(R.id.txt_title2);
            rowLayout = itemLayoutView.findViewById(R.id.rel);

        }
    }

}
