// Stand-in for the Tencent COS Android SDK (ShortTimeCredentialProvider), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.auth.core.provider;

public class Credential {
    public final String secretId;
    public final String secretKey;
    public final long duration;

    public Credential(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }
}
