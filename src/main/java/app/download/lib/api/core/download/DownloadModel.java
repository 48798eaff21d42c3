package app.download.lib.api.core.download;

public interface DownloadModel {
}
