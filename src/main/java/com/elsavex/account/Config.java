package com.elsavex.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;

public class Config {

    /**
     * Returns the raw stored "lang" code, or "ar" when none is stored. Unlike setLocal it does not
     * map a stored "1" or "" to "ar", so callers can receive those values.
     */
    public static String getLocal(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String str = "lang";
        String language = "ar";
        return preferences.getString(str, language);
    }

    /**
     * Applies the stored language to the context's Resources so later string and layout lookups
     * use it. It reads the same "lang" key and default as getLocal.
     */
    public static void setLocal(Context context) {
        String language = "ar";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String str = "lang";
        String localStr = preferences.getString(str, language);
        // "1" and "" are treated as unset and replaced with "ar", so new Locale is never built
        // from them.
        if (localStr.equals("1") || localStr.equals("")) {
            localStr = language;
        }
        Locale locale = new Locale(localStr);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Sets the locale on the current configuration and pushes it through updateConfiguration,
        // so this context's Resources resolve strings in the chosen language right away.
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
        Configuration config = context.getResources().getConfiguration();
        // Layout direction follows the locale, so a right-to-left language such as "ar" mirrors
        // layouts.
        config.setLayoutDirection(new Locale(localStr));
        conf.setLocale(locale);
        // Above API level N the configuration goes to createConfigurationContext on the
        // application context. On N and below, the Resources configuration is updated a second
        // time with config.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.getApplicationContext().createConfigurationContext(conf);
        } else {
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }


    }

    /**
     * Chooses one of three texts by language code, with arStr as the fallback. Examples: ("a", "",
     * "b", "en") gives "a" because enStr is empty; ("a", "x", "b", "fr") gives "a" because the
     * code is unknown. language must not be null, since equals is called on it.
     */
    public static String getStr(String arStr, String enStr, String iwStr, String language) {
        if (language.equals("ar"))
            return arStr;
        else if (language.equals("en")) {
            // For "en", both null and empty count as missing.
            if (enStr != null && !enStr.equals(""))
                return enStr;
            else
                return arStr;
        } else if (language.equals("iw")) {
            // For "iw" only null falls back, so an empty iwStr is returned as an empty string.
            if (iwStr == null)
                return arStr;
            else
                return iwStr;
        } else
            return arStr;
    }

    /**
     * Relative endpoint paths. None carries a scheme, host or port; getURL prepends those. The
     * fields are public static and not final, so any code can reassign them while the app runs.
     */
    public static class URL {
        /**
         * List requests
         **/

        public static String getTotalByDocNo = "/json/getTotalByDocNo.php";
        public static String Acc_Stat = "/json/Acc_Stat.php";
        public static String MoveDoc = "/api/syncNewMoveDoc";


        public static String Inv = "/api/syncInv";
        public static String syncChekin = "/api/syncChekin";
        public static String CateSInvDocDetT = "/sync/CateSInvDocDet.php";
        public static String StockTaking = "/api/syncStockTaking";
        public static String syncSerialize = "/api/syncSerialize";
        public static String CHEKUPDATE = "/CHEKUPDATE.php";
        public static String Tablet_LastCatSaleP = "/json/Tablet_LastCatSaleP.php";
        public static String Tablet_LastRecsP = "/json/Tablet_LastRecsP.php";
        public static String Tablet_LastSInvsP = "/json/Tablet_LastSInvsP.php";
        public static String Tablet_LastSRetInvsP = "/json/Tablet_LastSRetInvsP.php";
        public static String RECDOC_NETWORK_PRINT = "/network_printer/recdoc_print.php";
        public static String RETINV_NETWORK_PRINT = "/network_printer/retinvoice_print.php";
        public static String INV_NETWORK_PRINT = "/network_printer/invoice_print.php";
        public static String syncLocations = "/api/syncLocations";



        public static String RetInv = "/api/syncRetInv";
        public static String PInv = "/api/syncPInv";
        public static String PRETInv = "/api/syncPRetInv";
        public static String RecDocT = "/api/syncRecDoc";
        public static String Images = "/api/readImages";
        public static String updateBarcode = "/api/updateBarcode";
        /**
         * Ends with "/" so that a caller can append a file name directly.
         */
        public static String ImageFile = "/api/readImages/";
        public static String ZipImages = "/api/readImages/zipfile";
        public static String SETImages = "/json/readSETImages.php";
        public static String getserial = "/api/getserial";

        public static String AccountT = "/json/AccountT.php";
        /**
         * Ends with a query parameter so that a caller can append a file name as its value.
         */
        public static String SETImageFile = "/json/viewSETImage.php?file=";
        public static String Tablet_AccChequeListV = "/json/Tablet_AccChequeListV.php";


        public static String CategoryT = "/json/CategoryT.php";
        public static String CatPriceT = "/json/CatPriceT.php";
        public static String RecDocDetT = "/sync/RecDocDet.php";

        public static String RetInvItem = "/sync/RetInvItem.php";
        public static String CatSerials = "/api/genserial";
        public static String CatBasicSetsT = "/json/catBasicSetT.php";

        public static String CurT = "/json/CurT.php";
        public static String BankBranchT = "/json/BankBranchT.php";
        public static String BankT = "/json/BankT.php";
        public static String AreaT = "/json/AreaT.php";
        public static String databses = "/api/databases";

        public static String LOGIN = "/api/login";

        public static String UpdatePrices = "/api/syncUpdatePrice";
        public static String UpdateCostPrices = "/api/syncUpdateCostPrice";
        public static String bulidDatabase = "/api/builed";
        public static String SelectSetsCategory = "/json/SelectSetsCategory.php";

        public static String PrintLabels = "/api/printLabels";

        public static String syncSOrder = "/api/syncSOrder";
        public static String sync\u064dSOrder = "/api/sync\u064dSOrder";

        public static String syncUploadOldDB = "/api/syncUploadOldDb";


        public static String SERVERSTATUS = "/api/status";

        public static String CHEK_FREIGHT = "/api/getFreightNo";
        public static String syncFreight = "/api/syncFreight";


    }


    public static String getURL(Context context, String URL) {
        String URL_NEW = "http://" + getIP(context) + ":" + getPortNumber(context) + URL;
        Log.d("HTTP_URL", URL_NEW);
        return URL_NEW;
    }

    /**
     * Same as the one-host overload, but takes the host from the IP argument and still reads the
     * port from preferences.
     */
    public static String getURL(Context context, String IP, String URL) {
        String URL_NEW = "http://" + IP + ":" + getPortNumber(context) + URL;
        Log.d("HTTP_URL", URL_NEW);
        return URL_NEW;
    }

    /**
     * Builds exactly the same string as getURL(context, URL).
     */
    public static String getURL2(Context context, String URL) {
        String URL_NEW = "http://" + getIP(context) + ":" + getPortNumber(context) + URL;
        Log.d("HTTP_URL", URL_NEW);
        return URL_NEW;
    }

    /**
     * Returns the installed package's versionName. If the package lookup throws
     * NameNotFoundException, the stack trace is printed and "0" is returned.
     */
    public static String getApkVersion(Context context) {
        String version = "0";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    // Builds a code from the device id digits combined with today's date (MMddyy) and compares it with ACTIVE_CODE.
    public static boolean getActiveCode(String S, String ACTIVE_CODE, String DEVID) {
        // S is appended to the device id. Each character of the result is paired with the date
        // character at the same index. The date string has six characters, so a combined id longer
        // than six makes charAt throw StringIndexOutOfBoundsException, which this method does not
        // catch.
        String newDevID = DEVID + S;
        // The code depends on the device's current date, so the same inputs match on one day and
        // not on another. The fixed locale keeps the date format independent of the device locale.
        String DATETIME = new SimpleDateFormat("MMddyy", new Locale("en", "US")).format(new java.util.Date());
        Log.d("ERERER", DATETIME);
        String newStr = "";
        for (int i = 0; i < newDevID.length(); i++) {
            // For digit values a and b it computes a + b + a*b. toInt turns a non-digit character
            // into 0. Example: '3' with '1' gives 3+1+3=7, and '9' with '9' gives 9+9+81=99.
            String x = (toInt("" + newDevID.charAt(i)) + toInt("" + DATETIME.charAt(i)) + (toInt("" + newDevID.charAt(i)) * toInt("" + DATETIME.charAt(i)))) + "";
            // Values run from 0 to 99, so x has one or two characters, and both branches append
            // all of x.
            if (x.length() > 1)
                newStr = newStr + "" + x.charAt(0) + "" + x.charAt(1);
            else
                newStr = newStr + "" + x.charAt(0);
        }
        // The whole built string must equal ACTIVE_CODE, with case and length both counting. A
        // null ACTIVE_CODE gives false.
        return newStr.equals(ACTIVE_CODE);
    }

    /**
     * Flag from default preferences; false when unset.
     */
    public static boolean getHiidenDataStatus(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean older_enabled = preferences.getBoolean("hidden_data", false);
        return older_enabled;
    }

    /**
     * Flag from default preferences; true when unset.
     */
    public static boolean getSearchStringReplace(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean older_enabled = preferences.getBoolean("search_string_replace", true);
        return older_enabled;
    }

    /**
     * Port is kept as a string, "8888" when unset, and is inserted into URLs without validation.
     */
    public static String getPortNumber(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String str = "http_port";
        String defaultText = "8888";
        return preferences.getString(str, defaultText);
    }

    /**
     * Generic string read from default preferences; a missing key yields "2", not "".
     */
    public static String getValueM(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(key, "2");
    }

    /**
     * commit writes to disk before returning, unlike the apply used by several per-datasource
     * setters.
     */
    public static void setValueM(Context context, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value).commit();
    }

    /**
     * Generic flag read from default preferences; false when unset.
     */
    public static boolean getBoolValueM(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    /**
     * Raw stored string, "" when unset; no parsing happens here.
     */
    public static String getDatasource_list(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("datasource_list", "");
    }

    public static String getKey_show_datafiles(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("key_show_datafiles", "");
    }

    public static void setDatasource_list(Context context, String pref_links) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("datasource_list", pref_links).commit();
    }

    /**
     * Index of the active datasource, 0 when unset. It forms the suffix of the per-datasource file
     * name, so 0 selects "pref0". Any int is accepted.
     */
    public static int getSelectedDatasource(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("selectedDatasource", 0);
    }

    /**
     * Every per-datasource getter and setter re-reads this value, so a switch takes effect on
     * their next call.
     */
    public static void setSelectedDatasource(Context context, int selectedDatasource) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("selectedDatasource", selectedDatasource).commit();
    }

    /**
     * Stored int, 0 when unset.
     */
    public static int getLoginStatus(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("LoginStatus", 0);
    }

    public static void setLoginStatus(Context context, int LoginStatus) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("LoginStatus", LoginStatus).commit();
    }

    /**
     * Host used by getURL and getURL2; a fixed default is returned when "IP" is unset.
     */
    public static String getIP(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("IP", "192.168.1.50");
    }

    /**
     * getString throws ClassCastException if "IP2" holds a non-string value. That failure, and any
     * other, returns "".
     */
    public static String getIP2(Context context) {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            return sp.getString("IP2", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void setIP(Context context, String IP) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("IP", IP).commit();
    }

    public static String getPrinterAddress(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PrinterAddress", "");
    }

    public static String getPrinterLabelAddress(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PrinterLabelAddress", "");
    }

    public static void setPrinterAddress(Context context, String printerAddress) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("PrinterAddress", printerAddress).commit();
    }

    /**
     * Returns the value stored under "KEY", "" when unset.
     */
    public static String getKey(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("KEY", "");
    }

    /**
     * Despite the parameter name, the value is stored under "KEY".
     */
    public static void setKey(Context context, String printerAddress) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("KEY", printerAddress).commit();
    }

    /**
     * Returns "0" when no device id has been stored.
     */
    public static String getDevID(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("DEVICE", "0");
    }

    /**
     * Kept as a string, "0" when unset.
     */
    public static String getImageOverride(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("image_override", "0");
    }

    /**
     * Printer types are strings, "0" when unset.
     */
    public static String getPrinterType(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PRINTER_TYPE", "0");
    }

    public static String getPrinterLabelType(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PRINTER_LABEL_TYPE", "0");
    }

    public static String getNetworkPrinterIP(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("PRINTER_IP", "0.0.0.0");
    }

    /**
     * Writes the "DEVICE" key read by getDevID.
     */
    public static void setDeviceID(Context context, String DEVID) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("DEVICE", DEVID).commit();
    }

    /**
     * Returns a fixed default when no setting password has been stored.
     */
    public static String getSettingPassword(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("passwordSetting", "123");
    }

    public static void setSettingPassword(Context context, String password) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("passwordSetting", password).commit();
    }


    /**
     * Takes the datasource index explicitly instead of reading getSelectedDatasource, so callers
     * can read the user name kept for a datasource other than the active one.
     */
    public static String getUsername(Context context, int USERDB) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + USERDB, Context.MODE_PRIVATE);
        return prefs.getString("Username", "");
    }


    /**
     * apply updates the in-memory value at once and writes to disk in the background.
     */
    public static void setUsername(Context context, String Username, int USERDB) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + USERDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("Username", Username);
        edit.apply();
    }


    public static String getPassword(Context context, int USERDB) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + USERDB, Context.MODE_PRIVATE);
        String PASSWORD = prefs.getString("PASSWORD", "");
        // The log shows the file for the selected datasource, which may differ from the USERDB
        // file actually read.
        Log.v("DB", "pref" + Config.getSelectedDatasource(context));
        return PASSWORD;
    }


    public static void setPassword(Context context, String Password, int USERDB) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + USERDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PASSWORD", Password);
        edit.apply();
        Log.v("DB", "pref" + Config.getSelectedDatasource(context));
    }


    /**
     * Kept inside the active datasource's own file, so each datasource has its own value.
     */
    public static String getSelectedDatasourceN(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("selectedDatasourceN", "");
    }


    public static void setSelectedDatasourceN(Context context, String selectedDatasourceN) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("selectedDatasourceN", selectedDatasourceN).commit();
    }


    public static String getUName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("UName", "");
    }


    public static void setUName(Context context, String UName) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("UName", UName).commit();
    }

    /**
     * Generic string read from the active datasource's file; "" when the key is missing.
     */
    public static String getValue(Context context, String Key) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString(Key, "");
    }

    /**
     * Generic flag from the active datasource's file; false when missing.
     */
    public static boolean getBool(Context context, String Key) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean(Key, false);
    }


    /**
     * Writes with apply, so a following getValue in the same process already sees the new value.
     */
    public static void setValue(Context context, String Key, String Value) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(Key, Value);
        edit.apply();
    }

    /**
     * Reports whether "INV" appears in the active datasource's MODULES value, a JSON array of
     * strings that defaults to "[]". Gson parses it into String[], and the loop stops at the first
     * exact, case-sensitive match. Example: ["INV","GPS"] gives true, ["inv"] gives false. A
     * stored value that Gson cannot turn into a non-null String[] ends in an exception, which is
     * not caught. The other getModule_ methods repeat this steps with their own token.
     */
    public static boolean getModule_INV(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;
        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("INV")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_RETINV(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("RETINV")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_RECDOC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("RECDOC")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_PINV(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("PINV")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_RETPINV(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("RETPINV")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_PAYDOC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("PAYDOC")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_MOVEDOC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("MOVEDOC")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_GPS(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("GPS")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_TASK(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("TASK")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Matches the token spelled exactly "FRIGTH", and logs the raw MODULES string under "modules"
     * before parsing.
     */
    public static boolean getModule_FRIGTH(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Log.d("modules", MODULES);
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;
        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("FRIGTH")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }


    public static boolean getModule_POS(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Log.d("modules", MODULES);
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;
        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("POS")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }


    public static boolean getModule_STOCKDOC(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Log.d("modules", MODULES);
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;
        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("STOCKDOC")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    public static boolean getModule_RFID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;
        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("RFID")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }


    public static boolean getModule_PRODUCTION(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        String MODULES = prefs.getString("MODULES", "[]");
        Gson gson = new Gson();
        String[] mod = gson.fromJson(MODULES, String[].class);
        boolean isFound = false;

        for (int i = 0; i < mod.length; i++) {
            if (mod[i].equals("PRODUCTION")) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }


    /**
     * Returns the ResalerID of the active datasource, "" when unset.
     */
    public static String getResaler(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("ResalerID", "");
    }


    public static void setResaler(Context context, String ResalerID) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("ResalerID", ResalerID);
        edit.apply();
    }


    public static boolean getloadAccstat(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("loadAccstat", false);
    }


    /**
     * "allow_inv" and "ALLOW_INVOICE" are separate keys; the key case counts.
     */
    public static boolean getAllowOpenInv(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("allow_inv", false);
    }

    public static boolean getAllowOpenInvoice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("ALLOW_INVOICE", false);
    }

    /**
     * This flag is stored as the string "1" or "0", not as a boolean; only "1" gives true. A
     * boolean stored under this key would make getString throw ClassCastException.
     */
    public static boolean getAllowOpenInvDispatch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("allow_inv_dispatch", "0").equals("1");
    }
    public static boolean getAllowOpenPInvDispatch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("allow_pinv_dispatch", "0").equals("1");
    }


    public static boolean getAllowOpenPInv(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("allow_pinv", false);
    }

    /**
     * Defaults to true when unset, unlike most flags here.
     */
    public static boolean groupInvItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("groupInvItems", true);
    }

    public static boolean getOpenRecDoct(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("allow_recodc", false);
    }

    public static boolean getOpenStores(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("ALLOW_SHOW_STOREQTY", false);
    }

    public static boolean getOpenMovedoc(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("ALLOW_MOVEDOC", false);
    }

    /**
     * Defaults to true when unset, unlike the other allow_ flags.
     */
    public static boolean getAllowOpenRetInv(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("allow_retinv", true);
    }


    /**
     * commit writes synchronously, so the value is on disk when this returns.
     */
    public static void setloadAccstat(Context context, boolean loadAccstat) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("loadAccstat", loadAccstat).commit();
    }

    public static boolean getloadDetAccstat(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("loadDetAccstat", false);
    }


    public static void setloadDetAccstat(Context context, boolean loadDetAccstat) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("loadDetAccstat", loadDetAccstat).commit();
    }

    public static boolean getLoadCostPrice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("show_cost_price", false);

    }


    public static boolean getShowItemNo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("show_item_no", false);

    }

    public static void setPriceType(Context context, int priceType) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("priceType", priceType).commit();
    }

    /**
     * Defaults to 1 when no price type is stored.
     */
    public static int getPriceType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getInt("priceType", 1);
    }

    /**
     * Defaults to the string "NONE".
     */
    public static String getGroupItems(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("GROUP_ITEMS", "NONE");
    }

    /**
     * Separate int key for purchase-side price type, 1 when unset.
     */
    public static int getPINV_PriceType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getInt("PINV_PRICE_TYPE", 1);
    }

    public static boolean getloadBalance(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("loadBalance", false);
    }

    public static void setloadBalance(Context context, boolean loadBalance) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("loadBalance", loadBalance);
        edit.apply();
    }

    /**
     * Reads the default preferences, not the per-datasource file its neighbours use; true when
     * unset.
     */
    public static boolean getSearch_on_type(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("search_on_type", true);

    }

    public static boolean getloadItems0(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("loadItems0", false);
    }


    public static void setloadItems0(Context context, boolean loadItems0) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("loadItems0", loadItems0);
        edit.apply();
    }
    public static boolean get_show_image_in_items(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getBoolean("show_image_in_items", false);
    }

    /**
     * Turns the loadItems0 flag into "1" or "0" (false when unset gives "0").
     */
    public static String getloadItems0_Str(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        if (prefs.getBoolean("loadItems0", false)) {
            return "1";
        } else {
            return "0";
        }
    }


    /**
     * Flattens the "catSets" string set into a comma list. Example: {"3","7"} prints as "[3, 7]",
     * which becomes "3,7". The order follows HashSet iteration, not insertion. An empty set gives
     * "". Spaces inside elements are removed too.
     */
    public static String getSetsSelected(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getStringSet("catSets", new HashSet<String>()).toString().replace("[", "").replace("]", "").replaceAll(" ", "").trim();
    }

    /**
     * Stores a plain string under "SetsSelected".
     */
    public static void setSetsSelected(Context context, String SetsSelected) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("SetsSelected", SetsSelected);
        edit.apply();
    }

    /**
     * Returns a fixed default when no login password has been stored for the active datasource.
     */
    public static String getLoginPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getString("passwordLogin", "123456");
    }

    public static void setLoginPassword(Context context, String LoginPassword) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("passwordLogin", LoginPassword);
        edit.apply();
    }

    /**
     * Computes the same comma list from "catSets" as getSetsSelected.
     */
    public static String getSetNo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        return prefs.getStringSet("catSets", new HashSet<String>()).toString().replace("[", "").replace("]", "").replaceAll(" ", "").trim();
    }

    public static void setSetNo(Context context, String setNo) {
        SharedPreferences prefs = context.getSharedPreferences("pref" + getSelectedDatasource(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("setNo", setNo);
        edit.apply();
    }

    /**
     * Formats a numeric string with up to two decimals and returns "" for zero or unparseable
     * input. A null input becomes "" and then "0", so it returns "".
     */
    public static String getValueDecemal(String num) {
        if (num == null)
            num = "";
        if (num.equals("") || num == null)
            num = "0";
        // Removes every "null" substring. The input "null" becomes "", which parseDouble rejects,
        // so the result is "".
        num = num.replaceAll("null", "");
        try {
            DecimalFormat numberformat = numberformat = (DecimalFormat) NumberFormat
                    .getNumberInstance(new Locale("en", "UK"));
            // Up to two fraction digits and no grouping. Examples: 3.456 gives "3.46", 12.50 gives
            // "12.5", 7.0 gives "7". The English number symbols give '.' as the separator.
            numberformat.applyPattern("#.##");
            numberformat.setDecimalSeparatorAlwaysShown(false);
            double x = Double.parseDouble(num);
            // Exact zero is shown as blank rather than "0".
            if (x == 0)
                return "";
            return numberformat.format(x);
        } catch (NumberFormatException e) {

            // num is not a number
            e.printStackTrace();
            Log.d("ERROR___RRRRR", e.getMessage());
        } catch (Exception e) {
            Log.d("ERROR___RRRRR", e.getMessage());
            e.printStackTrace();
        }
        return "";
    }
    public static String getValueDecemal(String num, Context mContext) {
        String digits = "";
        if (num == null)
            num = "";
        if (num.equals("") || num == null)
            num = "0";
        num = num.replaceAll("null", "");
        // The digit count comes from the active datasource's DECIMAL_DIGIT value. Missing or
        // non-integer gives 0, which is raised to 1. Example: "3" builds "#.###", so 2.71828 gives
        // "2.718".
        int myDecnum = Config.toInt(getValue(mContext,"DECIMAL_DIGIT"));
        if (myDecnum < 1)
            myDecnum = 1;
        for(int i = 0; i< myDecnum; i++) {
            digits += "#";
        }
        try {
            DecimalFormat numberformat = numberformat = (DecimalFormat) NumberFormat
                    .getNumberInstance(new Locale("en", "UK"));
            numberformat.applyPattern("#."+digits);
            numberformat.setDecimalSeparatorAlwaysShown(false);
            double x = Double.parseDouble(num);
            if (x == 0)
                return "";
            return numberformat.format(x);
        } catch (NumberFormatException e) {

            // num is not a number
            e.printStackTrace();
            Log.d("ERROR___RRRRR", e.getMessage());
        } catch (Exception e) {
            Log.d("ERROR___RRRRR", e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    public static String round(String num1) {
        Double num = toDouble(num1);
        try {
            DecimalFormat numberformat = (DecimalFormat) NumberFormat
                    .getNumberInstance(Locale.US);
            numberformat.applyPattern("########.#");

            return numberformat.format(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num1;
    }

    /**
     * Formats to at most four decimals using the default locale's symbols. Example: "3.14159265"
     * gives "3.1416" where '.' is the separator. Input goes straight to parseDouble without
     * numberReplace, so "1,5" or null fails and is returned unchanged.
     */
    public static String round4(String num) {
        try {
            DecimalFormat df4 = new DecimalFormat("######.####");
            num = df4.format(Double.parseDouble(num));
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * Any parse failure gives 0. Examples: "12.5" gives 0, " 7" gives 0 because no trimming is
     * done, and null gives 0.
     */
    public static int toInt(String num) {
        int n = 0;
        try {
            n = Integer.parseInt(num);
        } catch (Exception ex) {

        }
        return n;
    }

    /**
     * Normalises digits and separators through numberReplace, then parses. Examples: "1,5" becomes
     * "1.5" and gives 1.5. "1,234.5" becomes "1.234.5", which parseDouble rejects; toInt then
     * yields 0. A null input becomes "" and ends as 0.
     */
    public static double toDouble(String num1) {
        double n = 0;
        String num = numberReplace(num1);
        try {
            n = Double.parseDouble(num);
        } catch (NumberFormatException e) {
            // When parseDouble rejects the string, toInt gets one more try and returns 0 if that
            // fails too.
            n = toInt(num);
        } catch (Exception ex) {
            n = toInt(num);
        }
        // num cannot be null here, because numberReplace returns "" for null.
        Log.d("NNN", num);
        return n;
    }

    /**
     * Returns "" for null. Otherwise it maps the Arabic-Indic digits and the Arabic decimal
     * separator to ASCII, and turns every comma into '.'. Each pattern is a single character with
     * no regex meaning, so the replacements are literal. Example: "2,75" becomes "2.75".
     */
    public static String numberReplace(String num) {
        if (num != null) {
            String str = num.replaceAll("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3").replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6").replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9").replaceAll("\u0660", "0").replaceAll("\u066b", ".").replaceAll(",",".");
            Log.d("STR_REPLACE", str);
            return str;
        } else
            return "";
    }
}
