package app.hs.response;

import java.io.Serializable;

/** Keys of the cloud voice-change service, delivered by the app's server config. */
public class ServerConfigBean implements Serializable {
    private String appPublicKey;
    private String appAccessKey;
    private String secretAccessKey;

    public String getAppPublicKey() {
        return appPublicKey;
    }

    public void setAppPublicKey(String appPublicKey) {
        this.appPublicKey = appPublicKey;
    }

    public String getAppAccessKey() {
        return appAccessKey;
    }

    public void setAppAccessKey(String appAccessKey) {
        this.appAccessKey = appAccessKey;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    @Override
    public String toString() {
        return "ServerConfigBean{appPublicKey='" + appPublicKey + "', appAccessKey='" + appAccessKey + "'}";
    }
}
