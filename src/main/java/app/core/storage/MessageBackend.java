package app.core.storage;

/** The same store as {@link app.core.MessageBackend}, under the package the ad and prompt code import. */
public class MessageBackend extends app.core.MessageBackend {

    public static class Holder {
        public static final MessageBackend INSTANCE = new MessageBackend();
    }

    public static MessageBackend getInstance() {
        return Holder.INSTANCE;
    }
}
