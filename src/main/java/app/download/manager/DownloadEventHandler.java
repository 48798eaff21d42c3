package app.download.manager;

public class DownloadEventHandler {
    private static final DownloadEventHandler INSTANCE = new DownloadEventHandler();

    public static DownloadEventHandler getInstance() {
        return INSTANCE;
    }
}
