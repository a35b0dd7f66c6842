/*
 * Gson model for one element of ApiResponse's "response" list, holding app, server and ad-network
 * settings as strings. Each field is bound by @SerializedName to a server JSON key. Java field and
 * accessor names can change freely, but the annotation strings must match the server exactly.
 * Absent keys leave fields null. Keys such as url, qstatus, extra_id and mo_banner_id are spelled
 * the same as AdPrefs keys, though this class copies nothing between the two.
 */
package ads.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppConfig implements Serializable {

    /**
     * The key is capitalised "App_Name", unlike the lower-case keys below. Gson matches names
     * case-sensitively, so an "app_name" key from the server would leave this null.
     */
    @Expose
    @SerializedName("App_Name")
    private String App_Name;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("qstatus")
    private String qstatus;

    @Expose
    @SerializedName("screen_status")
    private String screen_status;

    @Expose
    @SerializedName("live_button")
    private String live_button;

    @Expose
    @SerializedName("server_two")
    private String server_two;

    @Expose
    @SerializedName("server_three")
    private String server_three;

    @Expose
    @SerializedName("server_four")
    private String server_four;

    /**
     * The accessors for this field are getServer_one and setServer_one, while its siblings use
     * names like getServerTwo. The JSON key is server_one either way.
     */
    @Expose
    @SerializedName("server_one")
    private String server_one;

    @Expose
    @SerializedName("av_status")
    private String av_status;

    /**
     * The key spelling "fb_interstial_add" must stay as the server sends it. The accessors are
     * getFbInterstialAdd and setFbInterstialAdd.
     */
    @Expose
    @SerializedName("fb_interstial_add")
    private String fb_interstial_add;

    @Expose
    @SerializedName("fb_native_add")
    private String fb_native_add;

    @Expose
    @SerializedName("am_app_id")
    private String am_app_id;

    @Expose
    @SerializedName("am_interstial_add")
    private String am_interstial_add;

    @Expose
    @SerializedName("am_native_add")
    private String am_native_add;

    @Expose
    @SerializedName("fb_native_banner")
    private String fb_native_banner;

    @Expose
    @SerializedName("most")
    private String most;

    @Expose
    @SerializedName("extra_id")
    private String extra_id;

    /**
     * admost_inter and admost_native are separate keys from mo_interstial_id and mo_native_id, and
     * each is read on its own.
     */
    @Expose
    @SerializedName("admost_inter")
    private String admost_inter;

    @Expose
    @SerializedName("admost_native")
    private String admost_native;

    @Expose
    @SerializedName("ad_sequence")
    private String ad_sequence;

    /**
     * Keeps the "interstial" spelling of the key mo_interstial_id, while the matching AdPrefs key
     * is mo_inter_id. Copying between them has to map the names by hand.
     */
    @Expose
    @SerializedName("mo_interstial_id")
    private String mo_interstial_id;

    @Expose
    @SerializedName("mo_native_id")
    private String mo_native_id;

    @Expose
    @SerializedName("mo_banner_id")
    private String mo_banner_id;

    /**
     * Held as a string, not a boolean or number. Gson keeps a JSON primitive's text, so a JSON 1
     * is read as "1".
     */
    @Expose
    @SerializedName("is_count_native")
    private String is_count_native;

    /**
     * If the payload has no reward_ads key, this stays null while the other fields still parse.
     */
    @Expose
    @SerializedName("reward_ads")
    private String reward_ads;

    /**
     * Getters return the raw field, so any of them may return null when the server omitted that
     * key.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getFbInterstialAdd() {
        return fb_interstial_add;
    }

    public void setFbInterstialAdd(String value) {
        this.fb_interstial_add = value;
    }

    public String getFbNativeAdd() {
        return fb_native_add;
    }

    public void setFbNativeAdd(String value) {
        this.fb_native_add = value;
    }

    public String getAmAppId() {
        return am_app_id;
    }

    public void setAmAppId(String value) {
        this.am_app_id = value;
    }

    public String getAmInterstialAdd() {
        return am_interstial_add;
    }

    public void setAmInterstialAdd(String value) {
        this.am_interstial_add = value;
    }

    public String getAmNativeAdd() {
        return am_native_add;
    }

    public void setAmNativeAdd(String value) {
        this.am_native_add = value;
    }

    public String getFbNativeBanner() {
        return fb_native_banner;
    }

    public void setFbNativeBanner(String value) {
        this.fb_native_banner = value;
    }

    public String getServerThree() {
        return server_three;
    }

    public void setServerThree(String value) {
        this.server_three = value;
    }

    public String getServerFour() {
        return server_four;
    }

    public void setServerFour(String value) {
        this.server_four = value;
    }

    public String getAvStatus() {
        return av_status;
    }

    public void setAvStatus(String value) {
        this.av_status = value;
    }

    public String getMost() {
        return most;
    }

    public void setMost(String value) {
        this.most = value;
    }

    public String getAppName() {
        return App_Name;
    }

    public void setAppName(String App_Name) {
        this.App_Name = App_Name;
    }

    public String getQstatus() {
        return qstatus;
    }

    public void setQstatus(String qstatus) {
        this.qstatus = qstatus;
    }

    public String getScreenStatus() {
        return screen_status;
    }

    public void setScreenStatus(String screen_status) {
        this.screen_status = screen_status;
    }

    public String getLiveButton() {
        return live_button;
    }

    public void setLiveButton(String live_button) {
        this.live_button = live_button;
    }

    public String getServerTwo() {
        return server_two;
    }

    public void setServerTwo(String server_two) {
        this.server_two = server_two;
    }

    public String getServer_one() {
        return server_one;
    }

    public void setServer_one(String value) {
        this.server_one = value;
    }

    public String getExtraId() {
        return extra_id;
    }

    public void setExtraId(String value) {
        this.extra_id = value;
    }

    public String getAdmost_inter() {
        return admost_inter;
    }

    public void setAdmost_inter(String value) {
        this.admost_inter = value;
    }

    public String getAdmost_native() {
        return admost_native;
    }

    public void setAdmost_native(String value) {
        this.admost_native = value;
    }

    public String getAdSequence() {
        return ad_sequence;
    }

    public void setAdSequence(String value) {
        this.ad_sequence = value;
    }

    public String getMoInterstialId() {
        return mo_interstial_id;
    }

    public void setMoInterstialId(String value) {
        this.mo_interstial_id = value;
    }

    public String getMoNativeId() {
        return mo_native_id;
    }

    public void setMoNativeId(String value) {
        this.mo_native_id = value;
    }


    public String getMoBannerId() {
        return mo_banner_id;
    }

    public void setMoBannerId(String value) {
        this.mo_banner_id = value;
    }


    public String getIs_count_native() {
        return is_count_native;
    }

    public void setIs_count_native(String is_count_native) {
        this.is_count_native = is_count_native;
    }

    public String getReward_ads() {
        return reward_ads;
    }

    public void setReward_ads(String reward_ads) {
        this.reward_ads = reward_ads;

    }
}
