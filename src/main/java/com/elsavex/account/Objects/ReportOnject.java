/*
 * Holds one report layout: header, body and footer text plus dpi and width_mm, set through the
 * full constructor or field by field.
 */
package com.elsavex.account.Objects;

public class ReportOnject {
    public int id;
    public String header;
    public String body;
    public String footer;
    public String name;
    public int dpi;
    public int width_mm;

    public ReportOnject(int id, String name ,String header, String body, String footer,int dpi,int width_mm) {
        this.id = id;
        this.name = name;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.dpi = dpi;
        this.width_mm = width_mm;
    }

    /**
     * Leaves every field at its Java default for filling one by one.
     */
    public ReportOnject(){

    }
}
