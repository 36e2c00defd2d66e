/*
 * Shows a numbered list of questions, each row holding a nested list of that question's answer
 * choices. Each holder owns a QuestionAnswerAdapter. Binding gives it the question through
 * setList, attaches it to the nested RecyclerView again and registers four answer callbacks. Every
 * answer event, like a click on the row itself, is forwarded to the single OnQuestionItemClick
 * along with the question at the holder's current position. setList must be called before the
 * adapter is attached, since getItemCount reads the list.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsChecked;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsDropdownSelected;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsRadioChecked;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsTextChange;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnQuestionItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;
import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.CustomViewHolder> {
    private final Context mContext;
    private Activity activity;
    private ArrayList<QuestionData> dataList;
    /**
     * Overwritten by each bind and each row click, so it holds whichever question was handled
     * last.
     */
    private QuestionData data;
    private OnQuestionItemClick onQuestionItemClick;

    public QuestionsAdapter(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
    }

    public void setList(ArrayList<QuestionData> list) {
        this.dataList = list;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_question_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // The holder's adapter is reused across binds. setList below replaces its question before
        // setAdapter attaches it.
        final QuestionAnswerAdapter questionsAdapter = holder.answerAdapter;
        data = dataList.get(position);

        try {
            questionsAdapter.setList(data);
            // Setting the adapter again makes the nested list drop its views and rebind all answer
            // rows for the new question.
            holder.recycler_view.setAdapter(questionsAdapter);

            if (data.isB_IsMandatory()) {
                holder.tv_mandatory.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the question text lines
                // up whether or not the question is mandatory.
                holder.tv_mandatory.setVisibility(View.INVISIBLE);
            }
            // Numbering is one-based: position 0 shows as "1) " followed by the question.
            holder.tv_question.setText((position + 1) + ") " + data.getS_Question());
            holder.tv_question.setTag(holder);
            holder.tv_mandatory.setTag(holder);
            holder.recycler_view.setTag(holder);
            holder.lay_product.setTag(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.lay_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, so the callback gets the row's current index
                // even after items move.
                int clickposition = holder.getAdapterPosition();
                data = dataList.get(clickposition);
                QuestionData clickQueData = dataList.get(holder.getAdapterPosition());
                if (onQuestionItemClick != null) {
                    onQuestionItemClick.questionClick(clickQueData, clickposition);
                }
            }
        });


        // Here pos is the answer row's index within the nested list. The row click above passes
        // the question's index instead.
        questionsAdapter.setOnAnsTextChange(new OnAnsTextChange() {
            @Override
            public void ansTextChange(AnswerOption answerOption, int pos) {
                QuestionData clickQueData = dataList.get(holder.getAdapterPosition());
                if (onQuestionItemClick != null) {
                    onQuestionItemClick.questionClick(clickQueData, pos);
                }
            }
        });

        // Example: checking the second option of the third question calls questionClick with the
        // question at index 2 and pos 1.
        questionsAdapter.setOnAnsChecked(new OnAnsChecked() {
            @Override
            public void ansChecked(AnswerOption answerOption, int pos) {
                QuestionData clickQueData = dataList.get(holder.getAdapterPosition());
                if (onQuestionItemClick != null) {
                    onQuestionItemClick.questionClick(clickQueData, pos);
                }
            }
        });

        questionsAdapter.setOnAnsRadioChecked(new OnAnsRadioChecked() {
            @Override
            public void ansRadioChecked(AnswerOption answerOption, int pos) {
                QuestionData clickQueData = dataList.get(holder.getAdapterPosition());
                if (onQuestionItemClick != null) {
                    onQuestionItemClick.questionClick(clickQueData, pos);
                }
            }
        });


        // For dropdown questions pos is always 0, because the nested list then has a single row.
        questionsAdapter.setOnAnsDropdownSelected(new OnAnsDropdownSelected() {
            @Override
            public void ansDropdownSelected(AnswerOption answerOption, int pos) {
                QuestionData clickQueData = dataList.get(holder.getAdapterPosition());
                if (onQuestionItemClick != null) {
                    onQuestionItemClick.questionClick(clickQueData, pos);
                }
            }
        });
    }

    public void setOnQuestionItemClick(OnQuestionItemClick onQuestionItemClick) {
        this.onQuestionItemClick = onQuestionItemClick;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder and its nested adapter are reused only for the
        // same question index.
        return position;
    }

    private boolean isEmptyString(String text) {
        // Returns true only for non-null, non-blank text that is not the word null after trimming.
        return (text != null && !text.trim().equals("null") && text.trim().length() > 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_mandatory;
        final TextView tv_question;
        final LinearLayout lay_product;
        final RecyclerView recycler_view;
        final QuestionAnswerAdapter answerAdapter;

        CustomViewHolder(View view) {
            super(view);
            tv_mandatory = view.findViewById(R.id.tv_mandatory);
            tv_question = view.findViewById(R.id.tv_question);
            lay_product = view.findViewById(R.id.lay_product);
            recycler_view = view.findViewById(R.id.recycler_view);

            // The layout manager is set once per holder; binding only swaps the nested adapter's
            // data.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycler_view.setLayoutManager(layoutManager);
            // Each holder gets its own nested adapter, which binding uses for this row's question.
            answerAdapter = new QuestionAnswerAdapter(mContext);
        }
    }
}
