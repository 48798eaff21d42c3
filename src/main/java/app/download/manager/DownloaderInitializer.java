package app.download.manager;

public class DownloaderInitializer {
}
