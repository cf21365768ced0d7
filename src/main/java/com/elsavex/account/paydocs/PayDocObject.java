/*
 * Plain data holder for a payment document header, with a currency id and currency value of 1 and
 * empty text fields by default.
 */
package com.elsavex.account.paydocs;

public class PayDocObject {
    public int DOCNO,CURID=1,CLASS=1,ACCSUBID=0;
    public String MANUALNO="",DOCDATE="",DOCTIME="",ACCOUNTID="",NAME="",NAMEE="",NAMEH="",CURNAMEE="",
            CURNAME="",CURNAMEH="",RECPERNAME="'";
    public String FORWHAT="",NOTES="";
    public double DOCVALUE=0,CURVALUE=1;
    public int sync=0;
}
