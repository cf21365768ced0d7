/*
 * Plain record linking an int currency id to a category name and a double factor.
 */
package com.elsavex.account.POS.Objects;

public class CurDetObject {
    public int CURID;
    public String CATEGORYNAME;
    public double FACTOR;

}
