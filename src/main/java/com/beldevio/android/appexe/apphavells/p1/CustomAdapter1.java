/*
 * Lists pins from a Model list with a remove button per row and keeps Ret_Acc's total-pins label
 * equal to the list size. A tap on remove deletes that pin from the DataBaseHelper store under
 * Ret_Acc.Scheme_Name, then drops it from the list and redraws.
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

public  class CustomAdapter1 extends BaseAdapter{

    Context context;
    private ArrayList<Model> modelList;
    public static String pin;
    private DataBaseHelper dbh;
    public static boolean isEnabled;

    public CustomAdapter1(Context applicationContext, ArrayList<Model> myList){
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
        // Rewritten on every row draw, so the label follows the list size.
        Ret_Acc.TotalPins.setText(context.getString(R.string.no_of_pins_scanned)+" "+String.valueOf(getCount()));

        dbh=new DataBaseHelper(context);

        Rm_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                    pin = modelList.get(position).getPin();
                    // If the delete throws, the exception leaves the click handler before the row
                    // is removed.
                    dbh.deleteSelectedPin(Ret_Acc.Scheme_Name,pin);

                // Only this adapter's list is changed; since the constructor holds the caller's
                // list rather than a copy, the caller's list shrinks as well.
                modelList.remove(position);

                if(modelList.isEmpty()){
                    Ret_Acc.TotalPins.setText(context.getString(R.string.no_of_pins_scanned)+" "+String.valueOf(0));
                }else {
                    Ret_Acc.TotalPins.setText(context.getString(R.string.no_of_pins_scanned) + " " + String.valueOf(modelList.size()));
                }
                // notifyDataSetChanged rebinds the rows so each handler's captured position
                // matches the shortened list.
                notifyDataSetChanged();

            }
        });

        return view;
    }
}
