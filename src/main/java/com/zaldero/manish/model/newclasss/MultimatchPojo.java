/*
 * Gson model of one entry in the matches answer. Gson fills its fields from the JSON keys of the
 * same names, and other code only reads them through the getters.
 */
package com.zaldero.manish.model.newclasss;

/**
 * One match: match_type is Live, Upcoming or Result, match_t is Test, ODI or T20.
 */
public class MultimatchPojo {

    private String matchid;
    private String match;
    private String match_type;
    private String match_t;
    /**
     * Absent for matches without a result, in which case the adapter leaves it out of the details.
     */
    private String result;

    public String getMatchid() {
        return matchid;
    }

    public String getMatch() {
        return match;
    }

    public String getMatch_type() {
        return match_type;
    }

    public String getMatch_t() {
        return match_t;
    }

    public String getResult() {
        return result;
    }
}
