/*
 * Lists numbered questions with their answers in a RecyclerView and marks the mandatory ones.
 * setList must be called before the list is laid out, because getItemCount reads dataList
 * directly. Each bind copies the row's item into the shared field data and then sets the marker,
 * the question and the answer. Every view is set on each bind, so a recycled holder shows nothing
 * from its previous row.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;

import java.util.ArrayList;

public class AnswersAdapter  extends RecyclerView.Adapter<AnswersAdapter.CustomViewHolder> {
    private final Context mContext;
    private ArrayList<QuestionData> dataList;
    private QuestionData data;

    private Utility utility;

    public AnswersAdapter( Context mContext) {
        this.mContext = mContext;
        utility=new Utility(mContext);

    }

    public void setList(ArrayList<QuestionData> List){
        dataList=List;

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so the next line sets full-width, content-height
        // layout params itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_detail_answer_row, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswersAdapter.CustomViewHolder holder, int position) {
        data = dataList.get(position);

        try {
            if (data.isB_IsMandatory()) {
                holder.tv_mandatory.setVisibility(View.VISIBLE);
            } else {
                holder.tv_mandatory.setVisibility(View.GONE);
            }
            // Numbering is one-based: position 0 shows as "1) " followed by the question text.
            holder.tv_question.setText((position + 1)+") "+data.getS_Question());
            // A null answer shows as empty text, so a recycled holder does not keep its old answer.
            holder.tv_answer.setText(data.getAnswer() == null ? "" : data.getAnswer().trim());

            // Each view is tagged with its holder, so code that has only the view can reach the
            // holder through getTag.
            holder.tv_mandatory.setTag(holder);
            holder.lay_product.setTag(holder);
            holder.tv_answer.setTag(holder);
            holder.tv_question.setTag(holder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns true only for text that is non-null, not blank and not the word "null" after
     * trimming; for example "Yes" gives true and " null " gives false.
     */
    private boolean isEmptyString(String value) {
        return value != null && !value.trim().equals("null") && value.trim().length() > 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_mandatory, tv_question;
        final RelativeLayout lay_product;
        final TextView tv_answer;

        CustomViewHolder(View view) {
            super(view);

            tv_mandatory = view.findViewById(R.id.tv_mandatory);
            tv_question = view.findViewById(R.id.tv_question);
            lay_product = view.findViewById(R.id.lay_product);
            tv_answer = view.findViewById(R.id.tv_answer);

        }
    }
}
