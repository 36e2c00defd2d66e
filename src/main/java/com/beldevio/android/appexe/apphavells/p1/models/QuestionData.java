/*
 * Holds one survey question row as plain mutable fields: text values, a mandatory flag and a list
 * of AnswerOption entries. Each field is read and written through a getter and setter that copy
 * the value with no checks. There is no explicit constructor, so every string and the list start
 * null until a setter runs.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.util.ArrayList;

public class QuestionData {
   private String Answer;
    private String n_sequence;

    /**
     * This field shares its name with its element type. In declarations the name resolves as the
     * type, and in expressions such as the setter's assignment it resolves as this field.
     */
    private ArrayList<AnswerOption> AnswerOption;
    private String s_Answercode;

    private String Answer_Sequence;

    private String s_AnswerOption;

    private String s_SurveyCode;

    private String s_AnswerType;

    private String Question_Sequence;

    private String s_Question;

    /**
     * The return type is spelled fully qualified and names the same models.AnswerOption class as
     * the field's element type. The caller gets the stored list itself, so changes made through it
     * show up in this object.
     */
    public ArrayList<com.beldevio.android.appexe.apphavells.p1.models.AnswerOption> getAnswerOption() {
        return AnswerOption;
    }

    public void setAnswerOption(ArrayList<com.beldevio.android.appexe.apphavells.p1.models.AnswerOption> answerOption) {
        AnswerOption = answerOption;
    }

    public String getN_sequence() {
        return n_sequence;
    }

    public void setN_sequence(String n_sequence) {
        this.n_sequence = n_sequence;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getS_surveyName() {
        return s_surveyName;
    }

    public void setS_surveyName(String s_surveyName) {
        this.s_surveyName = s_surveyName;
    }

    /**
     * Declared below its accessors, which Java allows because methods may use instance fields
     * declared later in the class.
     */
    private String s_surveyName;

    public boolean isB_IsMandatory() {
        return b_IsMandatory;
    }

    public void setB_IsMandatory(boolean b_IsMandatory) {
        this.b_IsMandatory = b_IsMandatory;
    }

    /**
     * Primitive, so it reads false until setB_IsMandatory is called.
     */
    private boolean b_IsMandatory;


    public String getS_Answercode ()
    {
        return s_Answercode;
    }

    public void setS_Answercode (String s_Answercode)
    {
        this.s_Answercode = s_Answercode;
    }

    public String getAnswer_Sequence ()
    {
        return Answer_Sequence;
    }

    public void setAnswer_Sequence (String Answer_Sequence)
    {
        this.Answer_Sequence = Answer_Sequence;
    }

    public String getS_AnswerOption ()
    {
        return s_AnswerOption;
    }

    public void setS_AnswerOption (String s_AnswerOption)
    {
        this.s_AnswerOption = s_AnswerOption;
    }

    public String getS_SurveyCode ()
    {
        return s_SurveyCode;
    }

    public void setS_SurveyCode (String s_SurveyCode)
    {
        this.s_SurveyCode = s_SurveyCode;
    }

    public String getS_AnswerType ()
    {
        return s_AnswerType;
    }

    public void setS_AnswerType (String s_AnswerType)
    {
        this.s_AnswerType = s_AnswerType;
    }

    public String getQuestion_Sequence ()
    {
        return Question_Sequence;
    }

    public void setQuestion_Sequence (String Question_Sequence)
    {
        this.Question_Sequence = Question_Sequence;
    }

    public String getS_Question ()
    {
        return s_Question;
    }

    public void setS_Question (String s_Question)
    {
        this.s_Question = s_Question;
    }

    private String s_QueCode;

    public String getS_QueCode()
    {
        return s_QueCode;
    }

    public void setS_QueCode (String s_QueCode)
    {
        this.s_QueCode = s_QueCode;
    }

    @Override
    public String toString()
    {
        // Null fields appear as the text "null". Answer, n_sequence, the option list, s_surveyName
        // and the mandatory flag are left out of this text.
        return "ClassPojo [s_Answercode = "+s_Answercode+", Answer_Sequence = "+Answer_Sequence+", s_AnswerOption = "+s_AnswerOption+", s_SurveyCode = "+s_SurveyCode+", s_AnswerType = "+s_AnswerType+", Question_Sequence = "+Question_Sequence+", s_Question = "+s_Question+", s_QueCode = "+s_QueCode+"]";
    }
}
