/*
 * Lists Eligible entries, one row per division, with two read-only check boxes for the ST20 and
 * SWB flags and a coloured border on the SWB area chosen from the pair. The flags arrive as
 * strings: Boolean.parseBoolean turns them into check states, and case-insensitive comparisons
 * pick the border. The constructor's list is used directly, so it must be non-null for
 * getItemCount and binding.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.Eligible;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {
    Context context;
    List<Eligible> eligibleList;


    public DetailAdapter(Context context, List<Eligible> eligibleList) {
        this.context = context;
        this.eligibleList = eligibleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheme_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Eligible eligible = eligibleList.get(position);

        holder.divName.setText(eligibleList.get(position).getDivName());
        // Without this, taps would toggle the boxes and show states that differ from the data.
        holder.swbValue.setClickable(false);
        holder.st20Value.setClickable(false);

        // parseBoolean is true only for "true" in any case, so values such as "yes" or "1" leave
        // the box unchecked.
        holder.swbValue.setChecked(Boolean.parseBoolean(eligible.getSwbValue()));
        holder.st20Value.setChecked(Boolean.parseBoolean(eligible.getSt20Value()));

        // The border colour depends on the pair of values. ST20 true with SWB false gives red,
        // ST20 false with SWB true gives green, and both false gives yellow. Both true keeps the
        // row's inflated background. Both values must be non-null here.
        holder.swbLay.setBackground(holder.defaultBg);
        // The reset to defaultBg above matters because holders are recycled; without it, a row
        // with both flags true would keep a colour left by an earlier row. Values other than
        // "true" or "false" match none of the three checks and also keep the default.
        if(eligible.getSt20Value().equalsIgnoreCase("true") && eligible.getSwbValue().equalsIgnoreCase("false")) {
            holder.swbLay.setBackground(context.getResources().getDrawable(R.drawable.border_red));
        }
        if(eligible.getSt20Value().equalsIgnoreCase("false") && eligible.getSwbValue().equalsIgnoreCase("true")) {
            holder.swbLay.setBackground(context.getResources().getDrawable(R.drawable.border_green));
        }
        if(eligible.getSt20Value().equalsIgnoreCase("false") && eligible.getSwbValue().equalsIgnoreCase("false")) {
            holder.swbLay.setBackground(context.getResources().getDrawable(R.drawable.border_yellow));
        }


    }

    @Override
    public int getItemCount() {
        return eligibleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView divName;
        CheckBox st20Value, swbValue;
        LinearLayout swbLay;
        /**
         * Read in the constructor, before any bind changes the border, so it is always the
         * inflated background that rows return to.
         */
        Drawable defaultBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            divName = itemView.findViewById(R.id.txtDiv);
            st20Value = itemView.findViewById(R.id.txtst20);
            swbValue = itemView.findViewById(R.id.txtSwb);
            swbLay=itemView.findViewById(R.id.lnrSWB);
            defaultBg = swbLay.getBackground();
        }
    }
}
