/*
 * Builds notification rows from four parallel string lists, showing the title, message, attachment
 * name and date for each index. When a row has an attachment name, a view-more label and an icon
 * appear. Tapping either one opens the attachment in an external viewer, but only while the
 * hosting BaseActivity reports a network connection.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.R;

import java.util.ArrayList;

/**
 * The row count comes from Title, the list handed to the superclass, so Msg, File and Date must
 * each hold at least as many entries.
 */
public class PopAdapter extends ArrayAdapter {
    private final ArrayList<String> Title;
    private final ArrayList<String> Msg;
    private final ArrayList<String> File;
    private final ArrayList<String> Date;
    public String URL = "https://notifications.example/NotificationUpload/";
private Activity context;
    /**
     * The Activity passed in is cast to BaseActivity on every tap, so it must be one.
     */
    public PopAdapter(Activity context, ArrayList<String> Title, ArrayList<String> Msg, ArrayList<String> File, ArrayList<String> Date) {
        super(context, R.layout.pop_items, Title);
        this.context = context;

        this.Title = Title;
        this.Msg = Msg;
        this.File = File;
        this.Date = Date;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Every call inflates a fresh row and ignores the recycled view.
        View rowView = inflater.inflate(R.layout.pop_items, null, true);

        TextView Title1= rowView.findViewById(R.id.textPop);
        TextView MSG= rowView.findViewById(R.id.msgPop);
        final TextView TEXTDOC = rowView.findViewById(R.id.textFilePop);
        TextView viewmore= rowView.findViewById(R.id.textFilePop1);
        TextView DATE= rowView.findViewById(R.id.textDATEpop);
        ImageView view1= rowView.findViewById(R.id.imgPop);


        Title1.setText(Title.get(position));
        MSG.setText(Msg.get(position));
        TEXTDOC.setText(File.get(position));
        viewmore.setText("VIEW MORE");

        // The link and icon are shown only when the attachment name is non-empty and is not the
        // text "null" in any letter case.
        if (File.get(position).length()>0 && !File.get(position).equals("") && File.get(position) !=null && !File.get(position).equalsIgnoreCase("null")) {

            viewmore.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }else {
            viewmore.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
        DATE.setText(Date.get(position));

        viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) context).isNetworkConnected(context)) {
                    // Checks the text in the attachment view rather than the list, so a row with
                    // an empty name shows a toast instead of opening anything.
                    if (TEXTDOC.getText().toString().equals("")) {
                        Toast.makeText(context, "NO ATTACHMENT FOUND", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d("Attachment", TEXTDOC.getText().toString());
                        // The attachment name is appended to a fixed base address, passed through
                        // ServiceHandler.at, and the result is parsed as a Uri for an ACTION_VIEW
                        // intent.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://notifications.example/NotificationUpload/" + TEXTDOC.getText().toString())));
                        context.startActivity(i);
                    }
                } else {
                    Toast.makeText(context, "NEED INTERNT CONNECTIVITY TO VIEW/DOWNLOD ATTACHEMENT", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // The icon runs the same network check and opens the same address as the view-more label,
        // without the log line.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) context).isNetworkConnected(context)) {
                    if (TEXTDOC.getText().toString().equals("")) {
                        Toast.makeText(context, "NO ATTACHMENT FOUND", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://notifications.example/NotificationUpload/" + TEXTDOC.getText().toString())));
                        context.startActivity(i);
                    }
                } else {
                    Toast.makeText(context, "NEED INTERNT CONNECTIVITY TO VIEW/DOWNLOD ATTACHEMENT", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rowView;
    }
}
