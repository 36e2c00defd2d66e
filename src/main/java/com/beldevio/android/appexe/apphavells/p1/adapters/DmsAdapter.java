/*
 * Shows DmsItems as invoice rows. Each bind copies the distributor code, division name, quantity,
 * customer code and gross amount into text views, plus the invoice date with its midnight time
 * part removed. The list passed to the constructor is held by reference and read on every bind and
 * count, so it must be non-null.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.DmsItems;

import java.util.List;

public class DmsAdapter extends RecyclerView.Adapter<DmsAdapter.MyViewHolder> {
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    private List<DmsItems> Mylist;
    private Context mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView DistCode, DivName, InvSts, Quan, Gross_amt, IvsDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            DistCode = itemView.findViewById(R.id.textCode);
            DivName = itemView.findViewById(R.id.textdiv_name);
            InvSts = itemView.findViewById(R.id.textinv_sts);
            Quan = itemView.findViewById(R.id.textquan);
            Gross_amt = itemView.findViewById(R.id.textgross_amt);
            IvsDate = itemView.findViewById(R.id.textinvs_date);
        }
    }

    public DmsAdapter(Context context, List<DmsItems> list) {
        this.mContext = context;
        this.Mylist = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the parent's layout params, and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dms_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.DistCode.setText(Mylist.get(position).getDIST_CODE());
        holder.DivName.setText(Mylist.get(position).getDIV_NAME());
        holder.Quan.setText(Mylist.get(position).getQUAN());
        holder.InvSts.setText(Mylist.get(position).getCustCode());
        holder.Gross_amt.setText(Mylist.get(position).getGROSS_AMT());

        // Removes each "T00:00:00", so a date followed by that midnight time shows as just the
        // date, while a value with any other time, such as T10:30:00, is shown unchanged. The
        // getter must not return null.
        String currentDateTime = Mylist.get(position).getINV_DATE().replaceAll("T00:00:00", "");

        holder.IvsDate.setText(currentDateTime);



    }

    @Override
    public int getItemCount() {
        return Mylist.size();
    }
}
