/*
 * Plain record of an invoice header: ids, value, discount value and percent, date, time, notes and
 * an int Sync field.
 */
package com.elsavex.account.POS.Objects;

public class InvObject {
	public int DocNo;
	public int Sync;
	public int VatType;
	public int AccountID;
	public double DocValue;
	public double DisCountV;
	public double DisCountP;
	public String DocDATE;
	public String ManualNo;
	public String Notes;
	public String NAME;
	public String DocTime;
	
}
