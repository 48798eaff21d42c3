// Stand-in for the Tencent COS Android SDK (CosXmlResult), which no registry serves under this package name.
// It never reaches the network: every upload or request answers failure through its callback.
package app.cloud.storage.sdk.model;

public class HttpResponse {
    public String body;
}
