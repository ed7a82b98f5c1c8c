/*
 * Holds six string fields named by state code, STATE_0 through STATE_50 in steps of ten, with a
 * getter and a setter for each.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class StateValue implements Serializable {
    /**
     * The fields are package-private and untyped beyond String. The class does not map a code to a
     * field; callers pick the getter.
     */
    String STATE_0;
    String STATE_10;
    String STATE_20;
    String STATE_30;
    String STATE_40;

    public String getSTATE_0() {
        return STATE_0;
    }

    public void setSTATE_0(String STATE_0) {
        this.STATE_0 = STATE_0;
    }

    public String getSTATE_10() {
        return STATE_10;
    }

    public void setSTATE_10(String STATE_10) {
        this.STATE_10 = STATE_10;
    }

    public String getSTATE_20() {
        return STATE_20;
    }

    public void setSTATE_20(String STATE_20) {
        this.STATE_20 = STATE_20;
    }

    public String getSTATE_30() {
        return STATE_30;
    }

    public void setSTATE_30(String STATE_30) {
        this.STATE_30 = STATE_30;
    }

    public String getSTATE_40() {
        return STATE_40;
    }

    public void setSTATE_40(String STATE_40) {
        this.STATE_40 = STATE_40;
    }

    public String getSTATE_50() {
        return STATE_50;
    }

    public void setSTATE_50(String STATE_50) {
        this.STATE_50 = STATE_50;
    }

    /**
     * STATE_50 is declared after its accessors. Java allows that, so it behaves like the other
     * five fields.
     */
    String STATE_50;
}
