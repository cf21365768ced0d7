/*
 * Plain holder of an account's name, id, balance and location fields; accountClass starts at 0.
 */
package com.elsavex.account.POS.Objects;

public class AccountObject {
    public String CITYN;
    public String SETNON;
    public int accountClass = 0;
    public String NAME;
    public String ACCOUNTID;
    public String AACCBALANCE;

}
