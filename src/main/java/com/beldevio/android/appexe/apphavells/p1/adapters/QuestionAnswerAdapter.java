/*
 * Renders the answer choices of one question as rows and writes what the user enters back into
 * that question's AnswerOption objects. setList must run before the adapter is attached, because
 * getItemCount and onBindViewHolder both read questionData. onBindViewHolder picks the widget from
 * the answer type. It shows a text box, a checkbox per option, or a single-choice checkbox per
 * option; any other type gets one autocomplete dropdown row that holds all options. Each widget
 * listener changes the is_checked and useranswer fields of the options in place, then reports the
 * changed option through whichever of the four callbacks was set.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsChecked;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsDropdownSelected;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsRadioChecked;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnAnsTextChange;
import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;
import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;

import java.util.ArrayList;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<QuestionAnswerAdapter.CustomViewHolder> {
    private final Context mContext;
    /**
     * Options from the QuestionData given to setList. Every listener looks entries up here by the
     * holder's adapter position and changes their fields in place.
     */
    private ArrayList<AnswerOption> answerOptionArrayList;
    private QuestionData questionData;
    private OnAnsTextChange onAnsTextChange;
    private OnAnsChecked onAnsChecked;
    private OnAnsRadioChecked onAnsRadioChecked;
    private OnAnsDropdownSelected onAnsDropdownSelected;
    /**
     * Holds only the option of the most recently bound row. Listeners look their option up again
     * by holder position, because later binds overwrite this field.
     */
    private AnswerOption answerOption;

    public QuestionAnswerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the question and its option list. It must be called before the adapter is attached,
     * since getItemCount dereferences questionData.
     */
    public void setList(QuestionData list) {
        this.questionData = list;
        answerOptionArrayList = list.getAnswerOption();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_question_ans_row, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        // Sets the shared field that the checkbox and radio branches read for their label and
        // checked state.
        answerOption = answerOptionArrayList.get(holder.getAdapterPosition());

        try {
            // If the answer type is null, equalsIgnoreCase throws. The catch below then prints the
            // trace and leaves the row's widgets as they were.
            if (questionData.getS_AnswerType().equalsIgnoreCase("Textbox")) {
                holder.edt_ans.setVisibility(View.VISIBLE);
                holder.chk_ans.setVisibility(View.GONE);
                holder.rbtn_ans.setVisibility(View.GONE);
                holder.lay_dropdown.setVisibility(View.GONE);

                // A recycled holder still carries the watcher from its previous bind. Removing it
                // first keeps one watcher on the field, so each keystroke triggers one callback.
                if (holder.textWatcher != null) {
                    holder.edt_ans.removeTextChangedListener(holder.textWatcher);
                }
                holder.edt_ans.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // With no callback registered, typed text is not stored. With one, the
                        // option is marked checked and its useranswer is replaced by the full
                        // current text on every keystroke.
                        if (onAnsTextChange != null) {
                            answerOptionArrayList.get(holder.getAdapterPosition()).setIs_checked(true);
                            answerOptionArrayList.get(holder.getAdapterPosition()).setUseranswer(holder.edt_ans.getText().toString());
                            onAnsTextChange.ansTextChange(answerOptionArrayList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            } else if (questionData.getS_AnswerType().equalsIgnoreCase("Checkboxlist")) {
                holder.edt_ans.setVisibility(View.GONE);
                holder.rbtn_ans.setVisibility(View.GONE);
                holder.lay_dropdown.setVisibility(View.GONE);
                holder.chk_ans.setVisibility(View.VISIBLE);

                holder.chk_ans.setText(answerOption.getS_AnswerOption());
                // The checked state comes from the model, so a rebind after notifyDataSetChanged
                // redraws each box from is_checked.
                holder.chk_ans.setChecked(answerOption.isIs_checked());

                holder.chk_ans.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking sets useranswer to an empty string, so only checked options
                        // carry their label as the answer.
                        answerOptionArrayList.get(holder.getAdapterPosition()).setIs_checked(isChecked);
                        if (isChecked) {
                            answerOptionArrayList.get(holder.getAdapterPosition()).setUseranswer(holder.chk_ans.getText().toString());
                        } else {
                            answerOptionArrayList.get(holder.getAdapterPosition()).setUseranswer("");
                        }

                        if (onAnsChecked != null) {
                            onAnsChecked.ansChecked(answerOptionArrayList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                        // Rebinds every row so that all boxes reflect the model. Each rebind also
                        // attaches a new listener to its box.
                        notifyDataSetChanged();
                    }
                });
            } else if (questionData.getS_AnswerType().equalsIgnoreCase("RadioButtonList")) {
                holder.edt_ans.setVisibility(View.GONE);
                holder.rbtn_ans.setVisibility(View.VISIBLE);
                holder.lay_dropdown.setVisibility(View.GONE);
                holder.chk_ans.setVisibility(View.GONE);

                holder.rbtn_ans.setText(answerOption.getS_AnswerOption());
                holder.rbtn_ans.setChecked(answerOption.isIs_checked());

                // A CheckBox acting as a radio button. A click clears is_checked on every option
                // and then sets it for the clicked one only, so at most one option is selected.
                // Example: with options A, B and C and A checked, clicking C leaves the flags
                // false, false, true. The other options lose their flag, but their useranswer text
                // stays as it was.
                holder.rbtn_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click on the checked option toggles the box off; as with a radio
                        // button, it stays checked, and so keeps its answer below.
                        holder.rbtn_ans.setChecked(true);
                        for (int i = 0; i < answerOptionArrayList.size(); i++) {
                            answerOptionArrayList.get(i).setIs_checked(false);
                        }
                        answerOptionArrayList.get(holder.getAdapterPosition()).setIs_checked(true);

                        if (holder.rbtn_ans.isChecked()) {
                            answerOptionArrayList.get(holder.getAdapterPosition()).setUseranswer(holder.rbtn_ans.getText().toString());
                        } else {
                            answerOptionArrayList.get(holder.getAdapterPosition()).setUseranswer("");
                        }

                        if (onAnsRadioChecked != null) {
                            onAnsRadioChecked.ansRadioChecked(answerOptionArrayList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                        // Needed so the previously selected row is rebound and its box is drawn
                        // unchecked.
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.edt_ans.setVisibility(View.GONE);
                holder.rbtn_ans.setVisibility(View.GONE);
                holder.lay_dropdown.setVisibility(View.VISIBLE);
                holder.chk_ans.setVisibility(View.GONE);

                // Builds the dropdown labels from the question's options, in their list order.
                ArrayList<String> options = new ArrayList<>();
                for (int i = 0; i < questionData.getAnswerOption().size(); i++) {
                    options.add(questionData.getAnswerOption().get(i).getS_AnswerOption());
                }

                // Create the adapter and set it to the AutoCompleteTextView
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.select_dialog_item, options);
                holder.auto_ans.setThreshold(1);//will start working from first character
                holder.auto_ans.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView

                holder.auto_ans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The selection is found by an exact, case-sensitive text match against
                        // the option labels, taking the first match. Example: with labels Yes and
                        // No, picking No gives selectedPos 1, flags false and true, and useranswer
                        // "No". The callback then gets position 0, which is this single row's
                        // position, not 1.
                        for (int i = 0; i < answerOptionArrayList.size(); i++) {
                            answerOptionArrayList.get(i).setIs_checked(false);
                        }

                        int selectedPos = -1;
                        for (int i = 0; i < answerOptionArrayList.size(); i++) {
                            if (holder.auto_ans.getText().toString().equals(answerOptionArrayList.get(i).getS_AnswerOption())) {
                                answerOptionArrayList.get(i).setIs_checked(true);
                                selectedPos = i;
                                break;
                            }
                        }

                        answerOptionArrayList.get(selectedPos).setUseranswer(holder.auto_ans.getText().toString());
                        if (onAnsDropdownSelected != null) {
                            onAnsDropdownSelected.ansDropdownSelected(answerOptionArrayList.get(selectedPos), holder.getAdapterPosition());
                        }
                    }
                });
                // A click on the field, or on the button below, opens the full list without
                // typing, because the threshold otherwise waits for a character.
                holder.auto_ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.auto_ans.showDropDown();
                    }
                });
                holder.btnScheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.auto_ans.showDropDown();

                    }
                });
            }
            // Each child view carries its holder as its tag.
            holder.edt_ans.setTag(holder);
            holder.lay_product.setTag(holder);
            holder.chk_ans.setTag(holder);
            holder.rbtn_ans.setTag(holder);
            holder.auto_ans.setTag(holder);
            holder.lay_dropdown.setTag(holder);
            holder.btnScheme.setTag(holder);
            holder.spn_ans.setTag(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.lay_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickposition = holder.getAdapterPosition();
            }
        });
    }

    /**
     * The listeners read this field when an event fires, so setting it after binding still takes
     * effect.
     */
    public void setOnAnsTextChange(OnAnsTextChange onAnsTextChange) {
        this.onAnsTextChange = onAnsTextChange;
    }

    public void setOnAnsChecked(OnAnsChecked onAnsChecked) {
        this.onAnsChecked = onAnsChecked;
    }

    public void setOnAnsRadioChecked(OnAnsRadioChecked onAnsRadioChecked) {
        this.onAnsRadioChecked = onAnsRadioChecked;
    }

    public void setOnAnsDropdownSelected(OnAnsDropdownSelected onAnsDropdownSelected) {
        this.onAnsDropdownSelected = onAnsDropdownSelected;
    }

    @Override
    public int getItemCount() {
        // Only the type DropdownList, in any case, collapses to one row. Other unmatched types
        // also bind as a dropdown row, but they get one row per option.
        if (questionData.getS_AnswerType().equalsIgnoreCase("DropdownList")) {
            return 1;
        } else {
            return questionData.getAnswerOption().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    private boolean isEmptyString(String text) {
        // Returns true only for text that is non-null, not blank and not the word null after
        // trimming. For example, " null " gives false and "a" gives true.
        return (text != null && !text.trim().equals("null") && text.trim().length() > 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final EditText edt_ans;
        final CheckBox chk_ans;
        /**
         * A CheckBox used as a single-choice button. Its exclusive behaviour comes from the click
         * handler in onBindViewHolder, not from the widget.
         */
        final CheckBox rbtn_ans;
        final LinearLayout lay_product;
        final AutoCompleteTextView auto_ans;
        final LinearLayout lay_dropdown;
        final ImageButton btnScheme;
        final Spinner spn_ans;
        /**
         * The watcher last attached to edt_ans, kept so the next bind of this holder can remove
         * it.
         */
        TextWatcher textWatcher;

        CustomViewHolder(View view) {
            super(view);
            edt_ans = view.findViewById(R.id.edt_ans);
            lay_product = view.findViewById(R.id.lay_product);
            chk_ans = view.findViewById(R.id.chk_ans);
            rbtn_ans = view.findViewById(R.id.rbtn_ans);
            auto_ans = view.findViewById(R.id.auto_ans);
            lay_dropdown = view.findViewById(R.id.lay_dropdown);
            btnScheme = view.findViewById(R.id.btnScheme);
            spn_ans = view.findViewById(R.id.spn_ans);
        }
    }
}
