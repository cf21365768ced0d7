/*
 * Plain record of one invoice detail line, with numeric quantity, price, bonus, discount and count
 * fields and an int Sync field.
 */
package com.elsavex.account.POS.Objects;

public class InvDetObject {

	public int DocNo;
	public int Serial;
	public String CatID;
	public String CatName;
	public String CatUnit;
	public double PackQty;
	public double CatQty;
	public double CatPrice;
	public double CatBonus;
	public double CatDiscount;
	public double CatCount;
	public String CatNote;
	public int Sync;
}
