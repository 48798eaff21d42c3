package app.service.connect.binding;

public class ServiceBinder {

    public BinderApi getBinder() {
        throw null;
    }

    public interface BinderApi {
    }
}
