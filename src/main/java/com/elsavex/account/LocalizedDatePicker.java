/*
 * Declares an empty class, LocalizedDatePicker, with no members.
 */
package com.elsavex.account;

public class LocalizedDatePicker {
}
