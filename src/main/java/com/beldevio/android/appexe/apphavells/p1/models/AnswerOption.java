/*
 * Holds one answer choice for a question as plain strings (its display text, its code and its
 * sequence), together with two per-user fields, a checked flag and a user answer. Every field is
 * written only through its own setter, and no method derives one field from another.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class AnswerOption {
    private String s_AnswerOption;
    private String s_Answercode;
    /**
     * The sequence is kept as a String, so any text comparison puts "10" before "9"; convert it to
     * a number before sorting numerically.
     */
    private String n_sequence;

    /**
     * Starts as false and changes only when setIs_checked is called; nothing here keeps it
     * consistent with Useranswer.
     */
    private boolean is_checked;
    private String Useranswer;


    public String getUseranswer() {
        return Useranswer;
    }

    public void setUseranswer(String useranswer) {
        Useranswer = useranswer;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public String getS_Answercode() {
        return s_Answercode;
    }

    public void setS_Answercode(String s_Answercode) {
        this.s_Answercode = s_Answercode;
    }


    public String getS_AnswerOption() {
        return s_AnswerOption;
    }

    public void setS_AnswerOption(String s_AnswerOption) {
        this.s_AnswerOption = s_AnswerOption;
    }

    public String getN_sequence() {
        return n_sequence;
    }

    public void setN_sequence(String n_sequence) {
        this.n_sequence = n_sequence;
    }


    @Override
    public String toString() {
        // Prints only the code, the text and the sequence. Two options that differ only in
        // is_checked or Useranswer print the same.
        return "ClassPojo [" +
                "s_Answercode = " + s_Answercode +
                ", s_AnswerOption = " + s_AnswerOption +
                ", n_sequence = " + n_sequence + "]";
    }
}
