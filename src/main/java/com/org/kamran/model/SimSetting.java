/*
 * Holds a location's SIM credit settings, fixed at construction: a report period, an amount
 * formula and a charge formula for each of mtn, tci and rightel, a minimum charge, and simType.
 */
package com.org.kamran.model;

/** The SIM credit settings of a location: report period, each operator's formulas, minimum charge. */
public class SimSetting {
    private int id;
    private int locationID;
    private String reportPeriod;
    /**
     * Amount formulas, one per operator, kept as text and not parsed here.
     */
    private String mtnAmountFormol;
    private String tciAmountFormol;
    private String rightelAmountFormol;
    /**
     * Charge formulas, one per operator, also kept as text.
     */
    private String mtnChargeFormol;
    private String tciChargeFormol;
    private String rightelChargeFormol;
    /**
     * chargeMin and reportPeriod are strings, so any numeric check falls to the code that reads
     * them.
     */
    private String chargeMin;
    private int simType;

    /**
     * Eleven positional arguments, eight of them consecutive strings between locationID and
     * simType; swapping two formulas compiles silently and stores them under the wrong operator.
     */
    public SimSetting(int id, int locationID, String reportPeriod, String mtnAmountFormol, String tciAmountFormol,
                      String rightelAmountFormol, String mtnChargeFormol, String tciChargeFormol,
                      String rightelChargeFormol, String chargeMin, int simType) {
        this.id = id;
        this.locationID = locationID;
        this.reportPeriod = reportPeriod;
        this.mtnAmountFormol = mtnAmountFormol;
        this.tciAmountFormol = tciAmountFormol;
        this.rightelAmountFormol = rightelAmountFormol;
        this.mtnChargeFormol = mtnChargeFormol;
        this.tciChargeFormol = tciChargeFormol;
        this.rightelChargeFormol = rightelChargeFormol;
        this.chargeMin = chargeMin;
        this.simType = simType;
    }

    public String getReportPeriod() { return reportPeriod; }
    public String getMtnAmountFormol() { return mtnAmountFormol; }
    public String getTciAmountFormol() { return tciAmountFormol; }
    public String getRightelAmountFormol() { return rightelAmountFormol; }
    public String getMtnChargeFormol() { return mtnChargeFormol; }
    public String getTciChargeFormol() { return tciChargeFormol; }
    public String getRightelChargeFormol() { return rightelChargeFormol; }
    public String getChargeMin() { return chargeMin; }
    public int getSimType() { return simType; }
    public int getId() { return id; }
    public int getLocationID() { return locationID; }
}
