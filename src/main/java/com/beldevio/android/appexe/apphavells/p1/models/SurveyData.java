/*
 * Holds one survey's record as text fields plus an int and two booleans, and can be passed around
 * as a Serializable object. Every accessor copies a value in or out unchanged. Dates and the
 * delete marker stay strings, so no format checks or parsing happen here.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so default Java serialization writes all of them without
 * extra code.
 */
public class SurveyData implements Serializable {
    private String d_modifiedDate;

    private String b_IsDelete;

    private String s_createdby;

    private String d_createddate;

    private String d_todate;

    private String s_SurveyCode;

    private String s_surveyName;

    private String s_modifyby;

    private String Pk_surveyID;

    private String d_fromdate;

    /**
     * Defaults to 0 until setType runs; toString does not print it.
     */
    private int type;

    /**
     * Starts false; within this class only isB_status and toString read it.
     */
    private boolean b_status;

    public boolean isB_IsMandatory() {
        return b_IsMandatory;
    }

    public boolean isB_status() {
        return b_status;
    }

    /**
     * Starts false until setB_IsMandatory changes it, and toString leaves it out.
     */
    private boolean b_IsMandatory;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setB_IsMandatory(boolean b_IsMandatory) {
        this.b_IsMandatory = b_IsMandatory;
    }

    public String getD_modifiedDate ()
    {
        return d_modifiedDate;
    }

    public void setD_modifiedDate (String d_modifiedDate)
    {
        this.d_modifiedDate = d_modifiedDate;
    }

    /**
     * Returns the marker as text, not as a boolean like b_status, so callers compare it as a
     * string.
     */
    public String getB_IsDelete ()
    {
        return b_IsDelete;
    }

    public void setB_IsDelete (String b_IsDelete)
    {
        this.b_IsDelete = b_IsDelete;
    }

    public String getS_createdby ()
    {
        return s_createdby;
    }

    public void setS_createdby (String s_createdby)
    {
        this.s_createdby = s_createdby;
    }

    public String getD_createddate ()
    {
        return d_createddate;
    }

    public void setD_createddate (String d_createddate)
    {
        this.d_createddate = d_createddate;
    }

    public String getD_todate ()
    {
        return d_todate;
    }

    public void setD_todate (String d_todate)
    {
        this.d_todate = d_todate;
    }

    public String getS_SurveyCode ()
    {
        return s_SurveyCode;
    }

    public void setS_SurveyCode (String s_SurveyCode)
    {
        this.s_SurveyCode = s_SurveyCode;
    }

    public String getS_surveyName ()
    {
        return s_surveyName;
    }

    public void setS_surveyName (String s_surveyName)
    {
        this.s_surveyName = s_surveyName;
    }

    public String getS_modifyby ()
    {
        return s_modifyby;
    }

    public void setS_modifyby (String s_modifyby)
    {
        this.s_modifyby = s_modifyby;
    }

    public String getPk_surveyID ()
    {
        return Pk_surveyID;
    }

    public void setPk_surveyID (String Pk_surveyID)
    {
        this.Pk_surveyID = Pk_surveyID;
    }

    public String getD_fromdate ()
    {
        return d_fromdate;
    }

    public void setD_fromdate (String d_fromdate)
    {
        this.d_fromdate = d_fromdate;
    }

    @Override
    public String toString()
    {
        // Null strings print as "null", and type and b_IsMandatory are omitted. For example, a
        // fresh instance gives "ClassPojo [d_modifiedDate = null, ..." ending in "b_status =
        // false]".
        return "ClassPojo [d_modifiedDate = "+d_modifiedDate+", b_IsDelete = "+b_IsDelete+", s_createdby = "+s_createdby+", d_createddate = "+d_createddate+", d_todate = "+d_todate+", s_SurveyCode = "+s_SurveyCode+", s_surveyName = "+s_surveyName+", s_modifyby = "+s_modifyby+", Pk_surveyID = "+Pk_surveyID+", d_fromdate = "+d_fromdate+", b_status = "+b_status+"]";
    }
}
