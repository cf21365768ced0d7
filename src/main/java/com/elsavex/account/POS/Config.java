/*
 * Keeps the app's settings in Android SharedPreferences and adds a few number-parsing and
 * formatting helpers. Settings live in two scopes. Device-wide values such as server IP and port,
 * device ID, key, printer address, datasource list, selected datasource index and login status sit
 * in the default preferences. Everything else sits in a private file named "pref" plus the
 * selected index. Every per-datasource call reads getSelectedDatasource first, so changing that
 * index switches the file all later reads and writes use. getURL joins the stored IP and port with
 * a path from the nested URL class, and every setter commits synchronously.
 */
package com.elsavex.account.POS;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static android.content.Context.MODE_PRIVATE;

public class Config {


    /**
     * Server paths relative to the server root; getURL puts scheme, IP and port in front of them.
     * ImageFile and SETImageFile end in a query parameter with no value, so a file name has to be
     * appended after getURL.
     */
    public static class URL{

        public static String LOGIN = "/api/login";
        public static String UploadDb = "/api/syncUploadDb";
        public static String CatBasicSetsT = "/json/catBasicSetT.php";
        public static String CateSInvDocDetT = "/sync/CateSInvDocDet.php";
        public static String RecDocDetT = "/sync/RecDocDet.php";
        public static String CatPriceT = "/json/CatPriceT.php";
        public static String Inv = "/api/syncInv";
        public static String RecDocT = "/api/syncRecDoc";
        public static String RetInv = "/api/syncRetInv";
        public static String RetInvItem = "/sync/RetInvItem.php";
        public static String CategoryT="/json/CategoryT.php";
        public static String CurT="/json/CurT.php";
        public static String BankT="/json/BankT.php";
        public static String AccountT="/json/AccountT.php";
        public static String AreaT="/json/AreaT.php";
        public static String BankBranchT="/json/BankBranchT.php";
        public static String Acc_Stat = "/json/Acc_Stat.php";
        public static String CHEKUPDATE = "/CHEKUPDATE.php";
        public static String ImageFile = "/json/viewImage.php?file=";
        public static String SETImageFile = "/json/viewSETImage.php?file=";
        public static String  Tablet_LastSInvsP = "/json/Tablet_LastSInvsP.php";
        public static String  Tablet_LastCatSaleP = "/json/Tablet_LastCatSaleP.php";
        public static String  Tablet_LastRecsP = "/json/Tablet_LastRecsP.php";
        public static String  Tablet_LastSRetInvsP = "/json/Tablet_LastSRetInvsP.php";
        public static String  Tablet_AccChequeListV = "/json/Tablet_AccChequeListV.php";
        public static String getTotalByDocNo = "/json/getTotalByDocNo.php";
        public static String Images = "/json/readImages.php";
        public static String SETImages = "/json/readSETImages.php";
        public static String SERVERSTATUS="/api/status";
        public static String SelectSetsCategory ="/json/SelectSetsCategory.php";
        public static String databses="/api/databases";
        public static String bulidDatabase="/api/builed";

    }

    /**
     * Read from the default preferences, not the per-datasource file; false when nothing was ever
     * stored.
     */
    public static boolean getHiidenDataStatus(Context c){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getBoolean("hidden_data",false);
    }



    public static String getURL(Context c, String _api){
        String IP = Config.getIP(c);
        String Port = Config.getPortNumber(c);
        String URL = "http://" + IP + ":" +Port + _api ;
        Log.d("HTTP_URL", URL);
        return  URL;
    }

    /**
     * Looks up this package's own versionName through the PackageManager; returns "0" when the
     * lookup throws NameNotFoundException.
     */
    public static String getApkVersion(Context c){

        try {
            PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return  packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  "0";
    }

    /**
     * Returned as text, ready for getURL to concatenate; it is never parsed to a number here.
     */
    public static String getPortNumber(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);

        return preferences.getString("http_port","8888");
    }

    /**
     * Device-wide datasource list kept as one string; empty when never saved, otherwise exactly
     * what setDatasource_list was given.
     */
    public static String getDatasource_list(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);

        return preferences.getString("datasource_list","");
    }
    public static String getKey_show_datafiles(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);

        return preferences.getString("key_show_datafiles","");
    }

    public static  void setDatasource_list(Context context,String S){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("datasource_list",S);
        editor.commit();
    }

    /**
     * Index that picks the per-datasource file "pref" + index; it defaults to 0, so a fresh
     * install uses "pref0". Every per-datasource getter and setter below calls this first.
     */
    public static int getSelectedDatasource(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getInt("selectedDatasource",0);
    }

    /**
     * Changing the index moves every later per-datasource read and write to another file, e.g. 2
     * selects "pref2"; values in the previous file stay there untouched. Set the index before
     * storing values meant for a datasource.
     */
    public static  void setSelectedDatasource(Context context,int S){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("selectedDatasource",S);
        editor.commit();
    }


    /**
     * Integer login state in the default preferences; 0 when never set.
     */
    public static int getLoginStatus(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getInt("LoginStatus",0);
    }

    public static  void setLoginStatus(Context context,int S){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LoginStatus",S);
        editor.commit();
    }

    /**
     * Device-wide, so all datasources share one server address; a built-in default is returned
     * when nothing is stored.
     */
    public static String getIP(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("IP","192.168.1.50");
    }

    /**
     * commit writes synchronously, so a getURL call right after this already sees the new IP.
     */
    public static void setIP(Context c,String value){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("IP",value);
        editor.commit();
    }
    /**
     * Device-wide printer address; empty string when none was saved.
     */
    public static String getPrinterAddress(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("PrinterAddress","");
    }

    public static void setPrinterAddress(Context c,String value){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PrinterAddress",value);
        editor.commit();
    }
    public static String getKey(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("KEY","");
    }


    public static void setKey(Context c, String key)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY",key);
        editor.commit();
    }

    /**
     * Device ID as text, "0" when never stored; setDeviceID writes the same "DEVICE" key.
     */
    public static String getDevID(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("DEVICE","0");
    }

    public static void setDeviceID(Context c,String value){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DEVICE",value);
        editor.commit();
    }

    /**
     * Kept in the default preferences, unlike getLoginPassword, which is per datasource; a fixed
     * fallback is returned when unset.
     */
    public static String getSettingPassword(Context c)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        return preferences.getString("passwordSetting","123");
    }

    public static void setSettingPassword(Context c,String value){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("passwordSetting",value);
        editor.commit();
    }

    /**
     * Read from the current datasource's file, so each datasource keeps its own value.
     */
    public static String getSelectedDatasourceN(Context c)
    {

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("selectedDatasourceN","");
    }

    public static void setSelectedDatasourceN(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("selectedDatasourceN",value);
        editor.commit();
    }

    /**
     * UName and Username are two separate keys in the same per-datasource file.
     */
    public static String getUName(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("UName","");
    }

    public static void setUName(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("UName",value);
        editor.commit();

    }

    public static String getUsername(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("Username","");
    }

    public static void setUsername(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Username",value);
        editor.commit();
    }

    /**
     * Stored under "PASSWORD" in the current datasource's file; empty string when unset.
     */
    public static String getPassword(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("PASSWORD","");
    }

    public static void setPassword(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PASSWORD",value);
        editor.commit();
    }


    /**
     * Generic string lookup in the current datasource's file for any caller-chosen key, "" when
     * absent. SharedPreferences throws ClassCastException if that key holds a non-string value.
     */
    public static String getValue(Context c,String key)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString(key,"");
    }

    /**
     * Boolean counterpart of getValue for the same file; false when the key is absent.
     */
    public static boolean getBool(Context c,String key)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean(key,false);
    }

    /**
     * Writes only to the current datasource's file; getValue returns this value only while the
     * selected index stays the same.
     */
    public static void setValue(Context c,String key,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        editor.commit();

    }
    /**
     * Per-datasource ResalerID; empty string when unset.
     */
    public static String getResaler(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("ResalerID","");
    }

    public static void setResaler(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ResalerID",value);
        editor.commit();
    }

    /**
     * Several flags default to true: this one, allow_inv, groupInvItems, allow_recodc,
     * allow_retinv and search_on_type. Those features stay on until false is stored.
     */
    public static boolean getloadAccstat(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("loadAccstat",true);
    }
    public static boolean getAllowOpenInv(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("allow_inv",true);
    }
    public static boolean groupInvItems(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("groupInvItems",true);
    }

    public static boolean getOpenRecDoct(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("allow_recodc",true);
    }

    public static boolean getAllowOpenRetInv(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("allow_retinv",true);
    }


    /**
     * Writes the same "loadAccstat" key that getloadAccstat reads, in the current datasource's
     * file.
     */
    public static  void setloadAccstat(Context c,boolean bool){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("loadAccstat",bool);
        editor.commit();

    }
    public static boolean getloadDetAccstat(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("loadDetAccstat",false);
    }

    public static  void setloadDetAccstat(Context c,boolean bool){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("loadDetAccstat",bool);
        editor.commit();

    }

    public static boolean getLoadCostPrice(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("show_cost_price",false);
    }

    public static boolean getShowItemNo(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("show_item_no",false);
    }

    /**
     * Stored as an int in the current datasource's file; getPriceType returns 1 until this is
     * called.
     */
    public static void setPriceType(Context c,int priceType){
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("priceType",priceType);
        editor.commit();
    }

    public static int getPriceType(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getInt("priceType",1);
    }


    public static boolean getloadBalance(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("loadBalance",false);
    }
    public static void setloadBalance(Context c,boolean bool)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("loadBalance",bool);
        editor.commit();
    }

    public static boolean getSearch_on_type(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("search_on_type",true);
    }

    /**
     * Defaults to false; getloadItems0_Str reads the same key.
     */
    public static boolean getloadItems0(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("loadItems0",false);
    }
    public static void setloadItems0(Context c,boolean bool)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("loadItems0",bool);
        editor.commit();
    }

    public static boolean get_show_image_in_items(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getBoolean("show_image_in_items",false);
    }
    /**
     * Same "loadItems0" flag as getloadItems0, returned as text: "1" for true, "0" for false or
     * unset.
     */
    public static String getloadItems0_Str(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        if(preferences.getBoolean("loadItems0",false)  == true)
            return  "1";
        else
            return "0";
    }

    /**
     * Reads the "catSets" string set and turns it into a comma list. Set.toString gives "[3, 7]",
     * and removing brackets and all spaces yields "3,7"; an empty or missing set yields "". Spaces
     * inside an element are removed too, and the order follows the returned set's iteration order,
     * not insertion order.
     */
    public static String getSetsSelected(Context c){
        SharedPreferences prefs =c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        Set<String> x =  prefs.getStringSet("catSets",new HashSet<String>());
        String sets = x.toString().replace("[","").replace("]","").replaceAll(" ","").trim();
        return sets;
    }

    public static void setSetsSelected(Context c, String setsNameSets){
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SetsSelected",setsNameSets);
        editor.commit();

    }

    /**
     * Per-datasource login password; a fixed fallback is returned when none is stored.
     */
    public static String getLoginPassword(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        return preferences.getString("passwordLogin","123456");
    }

    public static void setLoginPassword(Context c,String value){

        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("passwordLogin",value);
        editor.commit();
    }
    /**
     * Same result as getSetsSelected: the "catSets" set as a comma list with brackets and spaces
     * removed.
     */
    public static String getSetNo(Context c){
        SharedPreferences prefs =c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        Set<String> x =  prefs.getStringSet("catSets",new HashSet<String>());
        String sets = x.toString().replace("[","").replace("]","").replaceAll(" ","").trim();
        return sets;
    }

    public static void setSetNo(Context c, String value){
        SharedPreferences preferences = c.getSharedPreferences("pref" + getSelectedDatasource(c),MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("setNo",value);
        editor.commit();

    }

    /**
     * Formats a numeric string with at most one decimal place and no trailing zeros: "3.0" gives
     * "3", and "2.75" gives "2.8" under DecimalFormat's default HALF_EVEN rounding. Unparsable or
     * null input is logged and returns "".
     */
    public  static  String getValueDecemal(String val){

        try {
            // getNumberInstance yields a DecimalFormat, and the cast allows applyPattern to
            // replace its pattern. The pattern has no grouping separator, so 1234567.0 prints as
            // "1234567".
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "UK"));
            df.applyPattern("######.#");
            double value = Double.parseDouble(val);

            // Any value equal to zero, including "-0.0", returns "0" before formatting.
            if (value == 0){
                return "0";
            }else{
                return df.format(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.d("ERROR___RRRRR",e.getMessage());
            return "";
        }catch (Exception e) {
            Log.d("ERROR___RRRRR",String.valueOf(e.getMessage()));
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Two decimal places, trailing zeros dropped: "3.14159" gives "3.14", "5.10" gives "5.1" and
     * "7" gives "7". On any parse failure, including null, the input comes back unchanged, so the
     * result is not always numeric.
     */
    public static String round(String value){
        try {
            DecimalFormat df = new DecimalFormat("######.##");
            double X = Double.parseDouble(value);
            return  df.format(X);
        }catch (Exception e){

        }

        return value;
    }

    /**
     * Whole numbers only: "12" gives 12, while "12.5", "", null or a value beyond int range gives
     * 0.
     */
    public static int toInt(String value){
        int val = 0;
        try {
            val = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return val;
    }
    /**
     * Parses a double and falls back to toInt when that throws. toInt only succeeds on plain
     * integers, which parseDouble already accepts, so unparsable or null input ends as 0. Example:
     * "12.5" gives 12.5, "abc" gives 0.
     */
    public static double toDouble(String value){
        double val = 0;
        try {
            val = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            val = toInt(value);
        }catch (Exception e) {
            val = toInt(value);
        }
        return val;
    }

}
