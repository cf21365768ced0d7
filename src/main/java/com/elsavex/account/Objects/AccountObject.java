/*
 * Plain mutable holder for one account record; only chein, the three name fields and the
 * coordinates start with set values.
 */
package com.elsavex.account.Objects;

public class AccountObject {

    public int chein=0;
    public String NAME = "";
    public String NAMEE = "";
    public String NAMEH = "";
    public String ACCOUNTID;
    public String SETNON;
    public int accountClass;
    public String AACCBALANCE;
    public Double GPS_LAT;
    public Double GPS_LON;
    public double MAXDB;
    public String distance;
    public String CITYN;


    public AccountObject() {

        // Boxed Doubles would otherwise start as null.
        GPS_LAT = 0.0;
        GPS_LON = 0.0;
    }
}
