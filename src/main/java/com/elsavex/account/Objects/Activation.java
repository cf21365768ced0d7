/*
 * Decides whether this device is activated by deriving four expected codes from a device
 * identifier and comparing them with values decrypted from Config storage. The constructor
 * computes the codes once into fields, so each check on the same instance compares against the
 * same codes. The date and day-count checks decrypt stored start and end dates and require the
 * current moment to lie strictly between them. The status check accepts only the decrypted word
 * active.
 */
package com.elsavex.account.Objects;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.elsavex.account.Config;
import com.elsavex.account.ThiredParty.AesCipher;

import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Activation {
    private final String secretKey = "YOUR_SECRET_KEY";
    private final Context context;

    /**
     * Code X is nX_1 + nX_2 + nX_3, each piece two characters, all filled by the constructor.
     */
    String n1_1, n1_2, n1_3;
    String n2_1, n2_2, n2_3;
    String n3_1, n3_2, n3_3;
    String n4_1, n4_2, n4_3;

    public Activation(Context context) {
        this.context = context;
        // Derive the four expected activation codes from the device identifier
        String macAddres = getMacAddr(context);
        // Without colons a MAC address is exactly twelve hex characters; an identifier shorter
        // than twelve, such as the empty string returned when wlan0 has no address, makes the
        // substring calls below throw StringIndexOutOfBoundsException.
        macAddres = macAddres.replace(":", "");
        // Character i has its code point multiplied by 1.5 + 0.5 * i, and only the first two
        // printed characters are kept: '0' (48) at index 0 gives 72.0, kept as "72", and 'A' (65)
        // at index 1 gives 130, kept as "13".
        String n1 = "" + (macAddres.substring(0, 1).codePointAt(0) * 1.5);
        n1 = n1.substring(0, 2);
        String n2 = "" + (macAddres.substring(1, 2).codePointAt(0) * 2);
        n2 = n2.substring(0, 2);
        String n3 = "" + (macAddres.substring(2, 3).codePointAt(0) * 2.5);
        n3 = n3.substring(0, 2);
        String n4 = "" + (macAddres.substring(3, 4).codePointAt(0) * 3);
        n4 = n4.substring(0, 2);
        String n5 = "" + (macAddres.substring(4, 5).codePointAt(0) * 3.5);
        n5 = n5.substring(0, 2);
        String n6 = "" + (macAddres.substring(5, 6).codePointAt(0) * 4);
        n6 = n6.substring(0, 2);
        String n7 = "" + (macAddres.substring(6, 7).codePointAt(0) * 4.5);
        n7 = n7.substring(0, 2);
        String n8 = "" + (macAddres.substring(7, 8).codePointAt(0) * 5);
        n8 = n8.substring(0, 2);
        String n9 = "" + (macAddres.substring(8, 9).codePointAt(0) * 5.5);
        n9 = n9.substring(0, 2);
        String n10 = "" + (macAddres.substring(9, 10).codePointAt(0) * 6);
        n10 = n10.substring(0, 2);
        String n11 = "" + (macAddres.substring(10, 11).codePointAt(0) * 6.5);
        n11 = n11.substring(0, 2);
        String n12 = "" + (macAddres.substring(11, 12).codePointAt(0) * 7);
        n12 = n12.substring(0, 2);
        // Code 1 scales pieces n4, n8 and n12 after Config.toInt and again keeps two printed
        // characters; if toInt yields 19, 19 * 1.3 prints starting 24.7 and the piece is "24".
        String num1 = (Config.toInt(n4) * 1.3) + "";
        num1 = num1.substring(0, 2);
        String num2 = (Config.toInt(n8) * 2.4) + "";
        num2 = num2.substring(0, 2);
        String num3 = (Config.toInt(n12) * 3.2) + "";
        num3 = num3.substring(0, 2);
        n1_1 = num1;
        n1_2 = num2;
        n1_3 = num3;
        // Code 2 uses n1, n5 and n9, code 3 uses n2, n6 and n10, and code 4 uses n3, n7 and n11,
        // so each piece feeds exactly one code.
        String num4 = (Config.toInt(n1) * 1.5) + "";
        num4 = num4.substring(0, 2);
        String num5 = (Config.toInt(n5) * 2.6) + "";
        num5 = num5.substring(0, 2);
        String num6 = (Config.toInt(n9) * 2.5) + "";
        num6 = num6.substring(0, 2);
        n2_1 = num4;
        n2_2 = num5;
        n2_3 = num6;
        String num7 = (Config.toInt(n2) * 1.7) + "";
        num7 = num7.substring(0, 2);
        String num8 = (Config.toInt(n6) * 2.8) + "";
        num8 = num8.substring(0, 2);
        String num9 = (Config.toInt(n10) * 3.7) + "";
        num9 = num9.substring(0, 2);
        n3_1 = num7;
        n3_2 = num8;
        n3_3 = num9;
        String num10 = (Config.toInt(n3) * 1.9) + "";
        num10 = num10.substring(0, 2);
        String num11 = (Config.toInt(n7) * 2.2) + "";
        num11 = num11.substring(0, 2);
        String num12 = (Config.toInt(n11) * 3.9) + "";
        num12 = num12.substring(0, 2);
        n4_1 = num10;
        n4_2 = num11;
        n4_3 = num12;
    }

    /**
     * True only when all four stored activation values decrypt to their six-character codes; all
     * four are decrypted first, then the comparison stops at the first mismatch.
     */
    public boolean chekActive(Context context) throws ParseException {
        AesCipher.decrypt(secretKey, Config.getValue(context,"start_date"));
        AesCipher.decrypt(secretKey, Config.getValue(context,"end_date"));
        AesCipher.decrypt(secretKey, Config.getValue(context,"status"));
        AesCipher acti1 = AesCipher.decrypt(secretKey, Config.getValue(context,"activation1"));
        AesCipher acti2 = AesCipher.decrypt(secretKey, Config.getValue(context,"activation2"));
        AesCipher acti3 = AesCipher.decrypt(secretKey, Config.getValue(context,"activation3"));
        AesCipher acti4 = AesCipher.decrypt(secretKey, Config.getValue(context,"activation4"));

        return acti1.getData().equals(n1_1 + n1_2 + n1_3) &&
                acti2.getData().equals(n2_1 + n2_2 + n2_3) &&
                acti3.getData().equals(n3_1 + n3_2 + n3_3) &&
                acti4.getData().equals(n4_1 + n4_2 + n4_3);

    }

    /**
     * False when either decrypted date is empty; otherwise dates parse as yyyy-MM-dd at midnight
     * in the default time zone, so a start date of today passes while an end date of today already
     * fails, and an unparseable date throws ParseException.
     */
    public boolean chekActivationDate(Context context) throws ParseException {
        AesCipher start = AesCipher.decrypt(secretKey, Config.getValue(context, "start_date"));
        AesCipher end = AesCipher.decrypt(secretKey, Config.getValue(context, "end_date"));
        if (start.getData().equals("") | end.getData().equals("")) return false;
        final String OLD_FORMAT = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date startDate = sdf.parse(start.getData());
        Date endDate = sdf.parse(end.getData());
        Date toDay = new Date();
        Log.d("DDD", sdf.format(toDay));
        if (startDate.compareTo(toDay) != -1) return false;
        if (endDate.compareTo(toDay) <= 0) return false;
        return true;
    }

    public boolean chekActivationStatus(Context context) {

        // Lookup and decryption run outside the try, but any exception while reading or comparing
        // the result, such as from a null result, yields false.
        AesCipher s1 = AesCipher.decrypt(secretKey, Config.getValue(context, "status"));
        try {
            if (s1.getData().equals("active"))
                return true;
            else
                return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Gives ANDROID_ID from API level 28 on; otherwise it gives the wlan0 address (name matched
     * ignoring case) as colon-separated uppercase hex pairs, an empty string if that interface has
     * no address, or 02:00:00:00:00:00 when no wlan0 exists or listing fails.
     */
    public static String getMacAddr(Context context) {
        if (Build.VERSION.SDK_INT > 27) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";

                StringBuilder buf = new StringBuilder();
                // %02X writes each byte, negative ones as unsigned, as two hex digits followed by
                // a colon; the trailing colon is removed next.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) { }
        return "02:00:00:00:00:00";
    }

    /**
     * Whole days left before the end date, or 0 when a decrypted value or the start data is null,
     * a date is empty, or now is outside the window; the division truncates, so 200,000,000 ms
     * left gives 2.
     */
    public long chekActivationDays(Context context) throws Exception{
        AesCipher start = AesCipher.decrypt(secretKey, Config.getValue(context, "start_date"));
        AesCipher end = AesCipher.decrypt(secretKey, Config.getValue(context, "end_date"));
        if (start ==  null || end == null){
            return 0;
        }
        else {
            if(start.getData() == null){
                return 0;
            }
            if (!start.getData().equals("") && !end.getData().equals("")) {
                final String OLD_FORMAT = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
                Date startDate = sdf.parse(start.getData());
                Date endDate = sdf.parse(end.getData());
                Date toDay = new Date();
                Log.d("DDD", sdf.format(toDay));
                if (startDate.compareTo(toDay) != -1) return 0;
                if (endDate.compareTo(toDay) <= 0) return 0;
                return (int) ((endDate.getTime() - toDay.getTime()) / (1000 * 60 * 60 * 24));
            }
            return 0;
        }
    }
}
