package app.download.manager;

public class MiscConfigCallback {
}
