/*
 * Holds one invoice summary row for listing; every field is a string except the int DocType.
 */
package com.elsavex.account.POS.Objects;

public class InvItem {

	public String DocNo;
	
	public String DocDate;
	
	public String Name;
	
	public String DocTypeN;
	
	public String Cur;
	
	public String DocValue;
	public String DocTotal;
	public String DocTime;
	public int DocType;

}
