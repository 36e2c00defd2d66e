/*
 * Builds one notification_items row per notification from five parallel arrays indexed by
 * position: id, status, file, date and message text. The message is cut to its first 55
 * characters, and the date is passed through Utility.getFormatDate. The status text decides the
 * row's icon and background. The count comes from Notification, so every other array must be at
 * least that long.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.beldevio.android.appexe.apphavells.p1.services.Utility;

public class NotifAdapater extends ArrayAdapter {

    private final String[] ID;
    private final String[] File;
    private final String[] Status;

    private Activity context;
    private final String[] Notification;
    private final String[] Date;
    private Utility utility;

    public NotifAdapater(Activity context, String[] ID, String[] Notification, String[] Status, String[] File, String[] Date) {
        super(context, R.layout.notification_items, Notification);

        this.context = context;
        this.Notification = Notification;
        this.ID = ID;
        this.Status = Status;
        this.File=File;
        this.Date=Date;
        // One Utility is built per adapter, with the activity as its context, and it is reused for
        // every row's date.
        utility=new Utility(context);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call, so no colors or icons carry over between
        // positions.
        View rowView = inflater.inflate(R.layout.notification_items, null, true);

        TextView textID=(TextView)rowView.findViewById(R.id.textID);
        TextView textNot=(TextView)rowView.findViewById(R.id.textNoti);
        TextView textStatus=(TextView)rowView.findViewById(R.id.textStutas);
        TextView textFile=(TextView)rowView.findViewById(R.id.textDoc);
        TextView textDate=(TextView)rowView.findViewById(R.id.textnotdate);
        ImageView unread=(ImageView)rowView.findViewById(R.id.img_is_read);
        LinearLayout layout=(LinearLayout)rowView.findViewById(R.id.notiLayout);


        textID.setText(ID[position]);
        textStatus.setText(Status[position]);
        textFile.setText(File[position]);
        textDate.setText(utility.getFormatDate(Date[position]));

        String readstring="";
        // A 70-character message shows characters 0 to 54, while one of 55 characters or fewer is
        // shown whole.
        if(Notification[position].length()>55)
        {
            readstring=Notification[position].substring(0,55);
        }
        else
        {
            readstring=Notification[position];
        }

        String html ="<a>" + readstring + "<font color='red'><u>...Read More</u></font> </a>";

            textNot.setText(readstring);


        // The test reads back the status just set and is exact and case-sensitive: only "unread"
        // gets ic_unread and colorRead, and any other value gets white and the completed icon.
        if(textStatus.getText().toString().equals("unread"))
        {
            unread.setImageResource(R.drawable.ic_unread);
            layout.setBackgroundColor(context.getResources().getColor(R.color.colorRead));

        }
        else
        {
            layout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            unread.setImageResource(R.drawable.ic_survey_complited);

        }



        return rowView;
    }

}
