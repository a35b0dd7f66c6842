/*
 * Gson model for the object carried in ConfigEnvelope's "responce" field, which
 * AdsApi.getExtraData returns. Each field is a String bound to the JSON key of the same spelling.
 * A key missing from the response leaves its field null, so callers must null-check every getter.
 * Being Serializable, the whole object can be put into an Intent or Bundle.
 */
package ads.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdServerConfig implements Serializable{

    @SerializedName("ain")
    @Expose
    private String ain;

    @SerializedName("aid")
    @Expose
    private String aid;

    @SerializedName("aeyy")
    @Expose
    private String aeyy;

    @SerializedName("aey")
    @Expose
    private String aey;

    @SerializedName("aet")
    @Expose
    private String aet;

    @SerializedName("gid")
    @Expose
    private String gid;

    @SerializedName("cin")
    @Expose
    private String cin;


    /**
     * base, base1 and server1 through server4 are kept exactly as received. Nothing here validates
     * or joins them, so any URL handling is left to the caller.
     */
    @SerializedName("base")
    @Expose
    private String base;

    @SerializedName("base1")
    @Expose
    private String base1;

    @SerializedName("server1")
    @Expose
    private String server1;

    @SerializedName("server2")
    @Expose
    private String server2;

    @SerializedName("server3")
    @Expose
    private String server3;

    @SerializedName("server4")
    @Expose
    private String server4;

    public String getAin() {
        return this.ain;
    }

    public void setAin(String ain) {
        this.ain = ain;
    }

    public String getAid() {
        return this.aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAeyy() {
        return this.aeyy;
    }

    public void setAeyy(String aeyy) {
        this.aeyy = aeyy;
    }

    public String getAey() {
        return this.aey;
    }

    public void setAey(String aey) {
        this.aey = aey;
    }

    public String getAet() {
        return this.aet;
    }

    public void setAet(String aet) {
        this.aet = aet;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCin() {
        return this.cin;
    }

    public void setCin(String cin) {
        this.cin = cin;
    }

    public String getBase() {
        return this.base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getBase1() {
        return this.base1;
    }

    public void setBase1(String base1) {
        this.base1 = base1;
    }

    public String getServer1() {
        return this.server1;
    }

    public void setServer1(String server1) {
        this.server1 = server1;
    }

    public String getServer2() {
        return this.server2;
    }

    public void setServer2(String server2) {
        this.server2 = server2;
    }

    public String getServer3() {
        return this.server3;
    }

    public void setServer3(String server3) {
        this.server3 = server3;
    }

    public String getServer4() {
        return this.server4;
    }

    public void setServer4(String server4) {
        this.server4 = server4;
    }

}
