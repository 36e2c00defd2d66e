/*
 * Reads every row of the notification table into five parallel arrays and hands them to
 * NotifAdapater. A tap writes "read" into that row's status by its id and refreshes the activity's
 * counter from DBhelper.CountNotification(). It then swaps the list for a padded text view inside
 * the same FrameLayout. NotoficationActivity.DetailView is a shared static flag: this code sets it
 * false when the list is built and true once the detail replaces it.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.NotifAdapater;
import com.beldevio.android.appexe.apphavells.p1.NotoficationActivity;

/**
 * The notifications kept on the device (DBhelper's notification table), newest first. Tapping
 * one marks it read and shows its whole text; NotoficationActivity's Back then brings the list
 * back.
 */
public class Notification extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NotoficationActivity.DetailView = false;
        DBhelper dbHelper = new DBhelper(getActivity());
        // Ordering by rowid descending puts the last inserted row at index 0. The arrays keep that
        // order, so list position p is array index p.
        Cursor cursor = dbHelper.getReadableDatabase().query(DBhelper.Table_Notification, null, null, null, null, null, "rowid DESC");
        int count = cursor.getCount();
        // The arrays are sized from the cursor's count before reading. With no rows they are empty
        // and the list shows nothing.
        String[] id = new String[count], msg = new String[count], status = new String[count], doc = new String[count], date = new String[count];
        for (int i = 0; cursor.moveToNext(); i++) {
            id[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBhelper.col_NOTI_ID));
            msg[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBhelper.col_NOTI_MSG));
            status[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBhelper.col_NOTI_STATUS));
            doc[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBhelper.col_NOTI_DOC));
            date[i] = cursor.getString(cursor.getColumnIndexOrThrow(DBhelper.col_NOTI_DATE));
        }
        cursor.close();
        dbHelper.close();

        FrameLayout root = new FrameLayout(requireContext());
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new NotifAdapater(getActivity(), id, msg, status, doc, date));
        listView.setOnItemClickListener((parent, view, position, rowId) -> {
            ContentValues values = new ContentValues();
            values.put(DBhelper.col_NOTI_STATUS, "read");
            // Matches on the id stored at the tapped position, which relies on the arrays staying
            // in display order.
            dbHelper.getWritableDatabase().update(DBhelper.Table_Notification, values, DBhelper.col_NOTI_ID + " = ?", new String[]{id[position]});
            if (NotoficationActivity.CountNot != null) {
                // CountNot is a static view owned by the activity and may not be set, hence the
                // null check.
                NotoficationActivity.CountNot.setText(dbHelper.CountNotification());
            }
            // The helper was closed after the first read. getWritableDatabase() opened it again
            // for this update, and it is closed again until the next tap.
            dbHelper.close();
            NotoficationActivity.DetailView = true;
            TextView detail = new TextView(getActivity());
            // Converts 16 dp to pixels, truncated by the cast: at density 2.625 this gives 42 px.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            detail.setPadding(padding, padding, padding, padding);
            detail.setText(msg[position] + "\n\n" + date[position]);
            // Replaces the list with the detail text in the same root, so the fragment's view
            // changes without a new transaction.
            root.removeAllViews();
            root.addView(detail);
        });
        root.addView(listView);
        return root;
    }
}
