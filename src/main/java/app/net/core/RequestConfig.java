/*
 * Bundles a handler, a target class and a decrypt flag for one request; the two-argument
 * constructor leaves decrypt false.
 */
package app.net.core;

public class RequestConfig {
    public BaseHandler handler = null;
    public Class<?> type = null;
    public boolean decrypt = false;
    public RequestConfig(BaseHandler handler,Class<?> type){
        this.handler = handler;
        this.type = type;
    }
    public RequestConfig(BaseHandler handler,Class<?> type,boolean decrypt){
        this.handler = handler;
        this.type = type;
        this.decrypt = decrypt;
    }
}
