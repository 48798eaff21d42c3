// Stand-in for the Tencent COS Android SDK (CosXmlResult), which no registry serves under this package name.
// Objects are kept as files of this machine (app.cos.client.core.CosClient), not sent to the network.
package app.cos.model;

public class HttpResponse {
    public String accessUrl;
}
