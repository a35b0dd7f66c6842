/*
 * Keeps ad and server settings as strings in one private SharedPreferences file so they survive
 * restarts and can be read anywhere a Context is available. The constructor opens the file and
 * creates one Editor. Every setter puts a single key through that shared editor and commits at
 * once, and every getter reads the same key back. Keys are held in instance fields, so a getter
 * and its setter stay matched only while both name the same field. Several keys are spelled the
 * same as JSON names in AppConfig.
 */
package ads.remote;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    public SharedPreferences appSharedPref;
    /**
     * Created once per instance and reused by every setter. Each setter commits right after its
     * put, so no edits are left pending between calls. Two AdPrefs instances have separate editors
     * but write the same file.
     */
    public SharedPreferences.Editor prefEditor;

    /**
     * File name passed to getSharedPreferences. Any code that opens this name sees the same
     * values, and renaming it leaves whatever was stored under the old name unreachable.
     */
    public static final String ADS_PREFS = "ADS PREFS";
    /**
     * The strings below are preference keys, not values. Changing one hides data already stored
     * under the old key, and the getter then falls back to its default.
     */
    private String InterstitialAdsType = "InterstitialAdsType";
    private String App_Name = "App_Name";

    private String FB_inter = "FB_inter";
    private String FB_native = "FB_native";
    private String FB_native_banner = "FB_native_banner";

    private String AM_native = "AM_native";
    private String AM_inter = "AM_inter";
    private String add_status = "add_status";


    private String AM_app_open = "AM_app_open";
    private String extra_id = "extra_id";
    private String ad_sequence = "ad_sequence";

    private String mo_inter_id = "mo_inter_id";
    private String mo_native_id = "mo_native_id";
    private String mo_banner_id = "mo_banner_id";

    private String URL = "url";

    private String Qstatus = "qstatus";
    private String Screen_status = "screen_status";
    private String Live_button = "live_button";
    private String Server_two = "server_two";
    private String Server_three = "server_three";
    private String Server_four = "server_four";
    private String Server_twonew = "server_twonew";
    private String Server_threenew = "server_threenew";
    private String Server_fournew = "server_fournew";
    private String Server_onenew = "server_onenew";
    private String Is_Count_Native = "is_count_native";


    /**
     * Constructor to initialize class
     */

    public AdPrefs(Context context) {

        // MODE_PRIVATE keeps the file readable only by this app. A null Context throws
        // NullPointerException here.
        appSharedPref = context.getSharedPreferences(ADS_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    /**
     * Returns an empty string, never null, when the key was never written, so a caller cannot tell
     * an unset value from a stored empty string. Every getter works this way except
     * getInterstitialAdsType. getString throws ClassCastException if something other than a String
     * was stored under the key.
     */
    public String getUrl() {
        return appSharedPref.getString(URL, "");
    }

    public void setUrl(String url) {
        // commit() writes synchronously on the calling thread, and its success flag is discarded.
        // Passing null removes the key, after which getUrl returns the "" default.
        prefEditor.putString(URL, url).commit();
    }


    public String getLive_button() {
        return appSharedPref.getString(Live_button, "");
    }

    public void setLive_button(String live_button) {
        prefEditor.putString(Live_button, live_button).commit();
    }

    public String getScreen_status() {
        return appSharedPref.getString(Screen_status, "");
    }

    public void setScreen_status(String screen_status) {
        prefEditor.putString(Screen_status, screen_status).commit();
    }

    public String getQstatus() {
        return appSharedPref.getString(Qstatus, "");
    }

    public void setQstatus(String qstatus) {
        prefEditor.putString(Qstatus, qstatus).commit();
    }

    public String getServer_two() {
        return appSharedPref.getString(Server_two, "");
    }

    public void setServer_two(String server_two) {
        prefEditor.putString(Server_two, server_two).commit();
    }

    public String getServer_three() {
        return appSharedPref.getString(Server_three, "");
    }

    public void setServer_three(String server_three) {
        prefEditor.putString(Server_three, server_three).commit();
    }

    public String getServer_four() {
        return appSharedPref.getString(Server_four, "");
    }

    public void setServer_four(String server_four) {
        prefEditor.putString(Server_four, server_four).commit();
    }

    public String getServer_twonew() {
        return appSharedPref.getString(Server_twonew, "");
    }

    /**
     * Writes the Server_twonew key even though the parameter is named server_two. It leaves the
     * Server_two entry untouched.
     */
    public void setServer_twonew(String server_two) {
        prefEditor.putString(Server_twonew, server_two).commit();
    }

    public String getServer_threenew() {
        return appSharedPref.getString(Server_threenew, "");
    }

    public void setServer_threenew(String server_three) {
        prefEditor.putString(Server_threenew, server_three).commit();
    }

    public String getServer_fournew() {
        return appSharedPref.getString(Server_fournew, "");
    }

    public void setServer_fournew(String server_four) {
        prefEditor.putString(Server_fournew, server_four).commit();
    }

    public String getServer_onenew() {
        return appSharedPref.getString(Server_onenew, "");
    }

    public void setServer_onenew(String server_one) {
        prefEditor.putString(Server_onenew, server_one).commit();
    }

    public String getFB_Native_Banner() {
        return appSharedPref.getString(FB_native_banner, "");
    }

    public void setFB_Native_Banner(String fb_native_banner) {
        prefEditor.putString(FB_native_banner, fb_native_banner).commit();
    }

    /**
     * The default differs from the other getters: with nothing stored, for example on a fresh
     * install, this returns "Your choice" rather than "".
     */
    public String getInterstitialAdsType() {
        return appSharedPref.getString(InterstitialAdsType, "Your choice");
    }

    /**
     * Stores its argument under the InterstitialAdsType key, whatever the parameter is called.
     */
    public void setInterstitialAdsType(String mobileNo) {
        prefEditor.putString(InterstitialAdsType, mobileNo).commit();
    }

    public String getApp_Name() {
        return appSharedPref.getString(App_Name, "");
    }

    public void setApp_Name(String userName) {
        prefEditor.putString(App_Name, userName).commit();
    }


    public String getAM_Native() {
        return appSharedPref.getString(AM_native, "");
    }

    public void setAM_Native(String AM_native) {
        // The this. qualifier is required because the parameter shadows the key field. Without it,
        // the incoming value would be used as both the key and the value. The setters below that
        // reuse field names as parameter names depend on the same qualifier.
        prefEditor.putString(this.AM_native, AM_native).commit();
    }

    public String getAM_Inter() {
        return appSharedPref.getString(AM_inter, "");
    }

    public void setAM_Inter(String AM_inter) {
        prefEditor.putString(this.AM_inter, AM_inter).commit();
    }

    public String getAdd_Status() {
        return appSharedPref.getString(add_status, "");
    }

    public void setAdd_Status(String add_status) {
        prefEditor.putString(this.add_status, add_status).commit();
    }

    public String getAM_App_Open() {
        return appSharedPref.getString(AM_app_open, "");
    }

    public void setAM_App_Open(String AM_app_open) {
        prefEditor.putString(this.AM_app_open, AM_app_open).commit();
    }

    public String getExtra_Id() {
        return appSharedPref.getString(extra_id, "");
    }

    public void setExtra_Id(String extra_id) {
        prefEditor.putString(this.extra_id, extra_id).commit();
    }

    public String getAd_Sequence() {
        return appSharedPref.getString(ad_sequence, "");
    }

    public void setAd_Sequence(String ad_sequence) {
        prefEditor.putString(this.ad_sequence, ad_sequence).commit();
    }

    public String getFB_Inter() {
        return appSharedPref.getString(FB_inter, "");
    }

    public void setFB_Inter(String FB_inter) {
        prefEditor.putString(this.FB_inter, FB_inter).commit();
    }

    public String getFB_Native() {
        return appSharedPref.getString(FB_native, "");
    }

    public void setFB_Native(String FB_native) {
        prefEditor.putString(this.FB_native, FB_native).commit();
    }

    public String getMo_Inter_Id() {
        return appSharedPref.getString(mo_inter_id, "");
    }

    public void setMo_Inter_Id(String mo_inter_id) {
        prefEditor.putString(this.mo_inter_id, mo_inter_id).commit();
    }

    public String getMo_Native_Id() {
        return appSharedPref.getString(mo_native_id, "");
    }

    public void setMo_Native_Id(String mo_native_id) {
        prefEditor.putString(this.mo_native_id, mo_native_id).commit();
    }

    public String getMo_Banner_Id() {
        return appSharedPref.getString(mo_banner_id, "");
    }

    public void setMo_Banner_Id(String mo_banner_id) {
        prefEditor.putString(this.mo_banner_id, mo_banner_id).commit();
    }

    public String getIs_Count_Native() {
        return appSharedPref.getString(Is_Count_Native, "");
    }

    /**
     * Stored as a string like every other entry. Callers needing a number or flag must parse it
     * themselves, and an unset key yields "".
     */
    public void setIs_Count_Native(String local_ads) {
        prefEditor.putString(Is_Count_Native, local_ads).commit();
    }

}
