/*
 * Gson wrapper for the extradata.php reply. The AdServerConfig sits under the key spelled
 * "responce" and is null if that key is missing.
 */
package ads.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigEnvelope implements Serializable {

    @SerializedName("responce")
    @Expose
    private AdServerConfig responce;

    public AdServerConfig getResponce() {
        return this.responce;
    }

    public void setResponce(AdServerConfig responce) {
        this.responce = responce;
    }

}
