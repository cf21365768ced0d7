/*
 * Holds a serial value with its id and type, all three set together by the only constructor.
 */
package com.elsavex.account.Objects;

public class SerializeObject {

    public int serial_id;
    public int serial_type;
    public int serial;

    public SerializeObject(int serial_id, int serial_type, int serial) {
        this.serial_id = serial_id;
        this.serial_type = serial_type;
        this.serial = serial;
    }
}
