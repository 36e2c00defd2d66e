/*
 * Lists pins from a Model list, one row per pin with a remove button, and keeps the Eplus screen's
 * pin count label in step. Removing a pin is allowed only while the static isEnabled is true. It
 * deletes the pin from the local DataBaseHelper store under Eplus.Scheme_Name1 and drops the same
 * position from both this list and Eplus.myList.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public  class CustomAdapter extends BaseAdapter{

    Context context;
    ArrayList<Model> modelList;
    public static String pin;
    DataBaseHelper dbh;
    public static boolean isEnabled;

    public CustomAdapter(Context applicationContext, ArrayList<Model> myList){
        this.context=applicationContext;
        this.modelList=myList;
    }

    @Override
    public int getCount(){
        return modelList.size();
    }
    @Override
    public Object getItem(int pos){
        return modelList.get(pos);
    }
    @Override
    public long getItemId(int pos) {
        return pos;
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater.from(context));
        view = inflater.inflate(R.layout.items, null);
        TextView email = (TextView) view.findViewById(R.id.name);
        ImageButton Rm_Btn = (ImageButton) view.findViewById(R.id.rm_btn);
        email.setText(modelList.get(position).getPin());
        // Every row draw rewrites the count label with the current list size.
        Eplus.PinCount.setText(context.getString(R.string.no_of_pins_scanned)+" "+String.valueOf(getCount()));

        dbh=new DataBaseHelper(context);

        Rm_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if(isEnabled){
                pin = modelList.get(position).getPin();

                    // A failed database delete is only logged, so the row is still removed from
                    // the screen.
                    try {
                        dbh.deleteSelectedPin(Eplus.Scheme_Name1,pin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                // Both lists are trimmed by the same index, so they must stay in the same order.
                modelList.remove(position);
                    Eplus.myList.remove(position);

                    if(modelList.isEmpty()){
                        Eplus.PinCount.setText(context.getString(R.string.no_of_pins_scanned)+" "+String.valueOf(0));
                    }else {
                        Eplus.PinCount.setText(context.getString(R.string.no_of_pins_scanned) + " " + String.valueOf(modelList.size()));
                    }
                    // Redrawing rebinds every row, so each click handler gets its fresh position
                    // after a removal.
                    notifyDataSetChanged();
            }


            }
        });

        return view;
    }
}
