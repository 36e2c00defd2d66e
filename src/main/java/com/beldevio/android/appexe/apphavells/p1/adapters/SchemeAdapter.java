/*
 * Binds a list of GetScheme records into rows that show the scheme name, start date, end date and
 * status. The status text is green when it reads "running" in any case and colorPrimary otherwise.
 * Tapping the name, status or either date passes the bound position to the OnSchemeClick callback,
 * so OnSchemeClick(...) must be called before a row is tapped. Tapping the download image opens
 * the attachment URL in an outside viewer when the host BaseActivity reports a network, and shows
 * a connectivity alert when it does not. When there is no attachment, a toast says so.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSchemeClick;
import com.beldevio.android.appexe.apphavells.p1.models.GetScheme;

import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.CustomeviewHolder> {
    List<GetScheme> listScheme;
    Context context;
    /**
     * Stays null until the OnSchemeClick method stores a callback. Every tap on a text view goes
     * through it.
     */
    OnSchemeClick onSchemeClick;
    /**
     * Keeps the caller's list reference rather than a copy. Changes the caller makes to that list
     * appear here after a notify call.
     */
    public SchemeAdapter(Context context,List<GetScheme> listscheme) {
        this.listScheme = listscheme;
        this.context = context;
    }
    public void OnSchemeClick(OnSchemeClick onSchemeClickCustome){
        this.onSchemeClick=onSchemeClickCustome;
    }

    @Override
    public SchemeAdapter.CustomeviewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent, the root layout params from the XML are not applied, so the next line
        // sets a full-width, wrap-content size.
        View view = inflater.inflate(R.layout.scheme_items,null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CustomeviewHolder viewHolder = new CustomeviewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SchemeAdapter.CustomeviewHolder holder, final int position) {

        holder.Status.setText(listScheme.get(position).getStatus());
        holder.Attachement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null, an empty string and the literal text "null" in any case all count as no
                // attachment. For example, a value of "NULL" gives the toast.
                if (listScheme.get(position).getAttachment()==null||listScheme.get(position).getAttachment().equalsIgnoreCase("")||listScheme.get(position).getAttachment().equalsIgnoreCase("null")) {
                    Toast.makeText(context, "No Attachment Found", Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the URL only when the host reports online. Otherwise an alert asks
                    // for connectivity.
                    BaseActivity status = (BaseActivity) context;
                    if (status.isNetworkConnected(context)) {
                        // ACTION_VIEW with the parsed URI lets the system pick a handling app,
                        // such as a browser for an http link.
                        Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(listScheme.get(position).getAttachment()));
                        context.startActivity(intent);
                    } else {
                        showAlert(context.getString(R.string.need_internet_connectivity_scheme_details));
                    }
                }
            }
        });
        // Both branches set a color, so a recycled row never keeps the previous row's status
        // color. "Running" and "RUNNING" give green. Any other value, such as "expired", gets
        // colorPrimary.
        if(listScheme.get(position).getStatus().equalsIgnoreCase("running")){
            holder.Status.setTextColor(context.getResources().getColor(R.color.green));
        }else{
            holder.Status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        holder.Scheme.setText(listScheme.get(position).getSchemeName());
        holder.Sdate.setText(listScheme.get(position).getSdate());
        holder.Edate.setText(listScheme.get(position).getEdate());
        // The same callback is wired to the name, status and both dates. Each listener sends the
        // position captured when the row was bound.
        holder.Scheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSchemeClick.onSchemeClick(position);

            }
        });
        holder.Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSchemeClick.onSchemeClick(position);

            }
        });
        holder.Edate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSchemeClick.onSchemeClick(position);

            }
        });
        holder.Sdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSchemeClick.onSchemeClick(position);

            }
        });
    }
    @Override
    public int getItemCount() {
        return listScheme.size();
    }
    /**
     * Looks up the five child views once per inflated row, so binding does not search the layout
     * again.
     */
    class CustomeviewHolder extends RecyclerView.ViewHolder {
        TextView Status, Scheme, Edate, Sdate;
        ImageView Attachement;

        public CustomeviewHolder(@NonNull View itemView) {
            super(itemView);

            Scheme = itemView.findViewById(R.id.textScheme);
            Sdate = itemView.findViewById(R.id.textSdate);
            Edate = itemView.findViewById(R.id.txtEdate);
            Status = itemView.findViewById(R.id.textStatus);
            Attachement = itemView.findViewById(R.id.imgDownload);
        }
    }
    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open. Only the Exit
     * button dismisses it.
     */
    public void showAlert(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);

        builder.setTitle("Error Message");
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.exit),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
