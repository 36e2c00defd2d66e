/*
 * Shows pending surveys as rows with a name and a formatted creation date, and passes the tapped
 * SurveyData and its position to an OnSurveyItemClick listener. The list arrives through setList
 * and the listener through setOnSurveyItemClick. Because dataList starts out null, setList has to
 * be called before the RecyclerView asks for the item count.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSurveyItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;

import java.util.ArrayList;

public class PendingSurveyAdapter extends RecyclerView.Adapter<PendingSurveyAdapter.CustomViewHolder> {
    private final Context mContext;
    private ArrayList<SurveyData> dataList;
    private SurveyData data;
    private Utility utility;
    private OnSurveyItemClick onSurveyItemClick;

    public PendingSurveyAdapter(Context context) {
        mContext = context;
        utility = new Utility(mContext);
    }

    /**
     * Stores the caller's list itself and does not notify the RecyclerView, so the caller must
     * refresh it after replacing the list.
     */
    public void setList(ArrayList<SurveyData> list) {
        dataList = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated without a parent, which drops the layout's root parameters; the next line
        // restores full width and wrapped height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_pending_survey_row, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);

    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        data = dataList.get(i);
        try {

            customViewHolder.tv_survey_title.setText(data.getS_surveyName());
            // Any exception while filling or tagging the row is printed and the row keeps whatever
            // text it had.
            customViewHolder.tv_date.setText(utility.getFormatDate(data.getD_createddate()));

            customViewHolder.tv_survey_title.setTag(customViewHolder);
            customViewHolder.lay_product.setTag(customViewHolder);
            customViewHolder.tv_date.setTag(customViewHolder);

        } catch (Exception e) {
            e.printStackTrace();
        }
        customViewHolder.lay_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current adapter position at tap time instead of the index
                // from binding, so a row that has moved since it was bound reports its present
                // item.
                int pos = customViewHolder.getAdapterPosition();
                data = dataList.get(pos);

                SurveyData surveyData = dataList.get(customViewHolder.getAdapterPosition());

                // A tap with no listener registered does nothing.
                if (null != onSurveyItemClick) {
                    onSurveyItemClick.surveyClick(surveyData, pos);
                }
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
     * Returns true only for non-blank text whose trimmed form is not the word "null"; for example
     * "  " and " null " both give false.
     */
    private boolean isEmptyString(String text) {
        return (text != null && !text.trim().equals("null") && text.trim().length() > 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_survey_title;
        final TextView tv_mandatory;
        final RelativeLayout lay_product;
        final ImageView img_pending;
        final TextView tv_date;

        CustomViewHolder(View view) {
            super(view);
            tv_survey_title = (TextView) view.findViewById(R.id.tv_survey_title);
            tv_mandatory = (TextView) view.findViewById(R.id.tv_mandatory);
            lay_product = (RelativeLayout) view.findViewById(R.id.lay_product);
            img_pending = (ImageView) view.findViewById(R.id.img_pending);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
