package app.download.manager;

public class MiscConfigParser {
}
