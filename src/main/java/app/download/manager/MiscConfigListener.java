package app.download.manager;

public class MiscConfigListener {
}
