package app.hs.response;

import java.io.Serializable;

/** Access token of the cloud voice-change service, with its expiry time (epoch seconds). */
public class HsTokenInfoBean implements Serializable {
    private String token;
    private long expireTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return "HsTokenInfoBean{token='" + token + "', expireTime=" + expireTime + '}';
    }
}
