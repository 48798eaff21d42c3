// Stand-in for the Tencent COS Android SDK (CosXmlRequest), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.model;

public class HttpRequest {
    public String bucket;
    public String key;
}
