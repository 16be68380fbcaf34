/*
 * Holds three fee tiers, rapid, fast and standard, each made of an amount string, a long time
 * value and a priority string, plus a separate suggest string. Amounts start as "0" and priorities
 * start with preset numeric strings, so a freshly built object already carries a value for every
 * tier. Time fields start at 0 and suggest starts as null. All values stay as text, and nothing
 * here parses or compares them.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class FeeBen implements Serializable {
    /**
     * A fixed serialVersionUID keeps objects serialized earlier readable as long as the field
     * layout stays compatible; changing the number makes them unreadable.
     */
    private static final long serialVersionUID = -2841516618534847513L;

    private String rapid = "0";
    private long rapidTime;
    /**
     * The rapid tier starts with its own preset priority, while fast and standard share a
     * different preset string; any setter may overwrite them.
     */
    private String rapidPriority = "2000000000";
    private String fast = "0";
    private long fastTime;
    private String fastPriority = "1000000000";
    private String standard = "0";
    private long standardTime;
    private String standardPriority = "1000000000";
    private String suggest;

    public String getFast() {
        return fast;
    }

    public void setFast(String fast) {
        this.fast = fast;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getRapidPriority() {
        return rapidPriority;
    }

    public void setRapidPriority(String rapidPriority) {
        this.rapidPriority = rapidPriority;
    }

    public String getFastPriority() {
        return fastPriority;
    }

    public void setFastPriority(String fastPriority) {
        this.fastPriority = fastPriority;
    }

    public String getStandardPriority() {
        return standardPriority;
    }

    public void setStandardPriority(String standardPriority) {
        this.standardPriority = standardPriority;
    }

    public long getFastTime() {
        return fastTime;
    }

    public void setFastTime(long fastTime) {
        this.fastTime = fastTime;
    }

    public String getRapid() {
        return rapid;
    }

    public void setRapid(String rapid) {
        this.rapid = rapid;
    }

    public long getRapidTime() {
        return rapidTime;
    }

    public void setRapidTime(long rapidTime) {
        this.rapidTime = rapidTime;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public long getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(long standardTime) {
        this.standardTime = standardTime;
    }

}
