/*
 * Shows completed surveys in a RecyclerView, one row per SurveyData with its survey name and
 * formatted creation date, and passes row taps to an OnSurveyItemClick listener. The caller must
 * call setList before the list is laid out, because getItemCount and onBindViewHolder read
 * dataList without a null check. The Utility built in the constructor formats every row's date.
 * Each tap reads the listener afresh, so it may be set or replaced at any time.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSurveyItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;

import java.util.ArrayList;

public class CompletedSurveyAdapter extends RecyclerView.Adapter<CompletedSurveyAdapter.CustomViewHolder> {

    private final Context mContext;
    private OnSurveyItemClick onSurveyItemClick;
    private ArrayList<SurveyData> dataList;
    /**
     * Built once from the constructor's context and reused for every row's date formatting.
     */
    private Utility utility;

    public CompletedSurveyAdapter(Context context) {
        mContext = context;
        utility = new Utility(mContext);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear on the next bind; this method does not notify the adapter itself.
     */
    public void setList(ArrayList<SurveyData> dataList){
        this.dataList = dataList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root's own layout params, so the next lines give
        // the row full width and wrapped height explicitly.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.list_completed_survey_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    /**
     * Shared by all rows, so it holds whichever item was bound or tapped last and does not belong
     * to any one row.
     */
    private SurveyData data;

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        data = dataList.get(i);
        // Any exception while filling the row, for example from date formatting, is printed, and
        // the row keeps whatever text its recycled views already held.
        try {
            customViewHolder.tv_survey_title.setText(data.getS_surveyName());
            customViewHolder.tv_date.setText(utility.getFormatDate(data.getD_createddate()));
            customViewHolder.tv_survey_title.setTag(customViewHolder);
            customViewHolder.lay_product.setTag(customViewHolder);
            customViewHolder.tv_date.setTag(customViewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        customViewHolder.lay_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped rather than taken from the bind argument, so it
                // follows the row if items shift after binding.
                int i = customViewHolder.getAdapterPosition();
                data = dataList.get(i);
                int position = customViewHolder.getAdapterPosition();
                SurveyData surveyData = dataList.get(position);
                // The listener receives the tapped item and its adapter position; taps do nothing
                // while no listener is set.
                if (onSurveyItemClick!=null)
                onSurveyItemClick.surveyClick(surveyData,i);
            }
        });

    }

    public void setOnSurveyItemClick(OnSurveyItemClick onSurveyItemClick) {
        this.onSurveyItemClick = onSurveyItemClick;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the row's views once per inflated row, so binding only sets text and tags.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_survey_title;
        final TextView tv_mandatory;
        final RelativeLayout lay_product;
        final TextView tv_date;

        CustomViewHolder(View view) {
            super(view);
            tv_survey_title = (TextView) view.findViewById(R.id.tv_survey_title);
            tv_mandatory = (TextView) view.findViewById(R.id.tv_mandatory);
            lay_product = (RelativeLayout) view.findViewById(R.id.lay_product);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Returns true only when str is non-null and, after trimming, is neither empty nor the literal
     * text "null".
     */
    private boolean isEmptyString(String str) {
        return str != null && !str.trim().equals("null") && str.trim().length() > 0 ? true : false;
    }
}
