package app.net.core;

public class RequestConfig {
    public BaseHandler params = null;
    public Class<?> type = null;
    public boolean enabled = false;
    public RequestConfig(BaseHandler params,Class<?> type){
        this.params = params;
        this.type = type;
    }
    public RequestConfig(BaseHandler params,Class<?> type,boolean enabled){
        this.params = params;
        this.type = type;
        this.enabled = enabled;
    }
}
