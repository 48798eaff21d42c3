package app.util;

/** common.util.TimeFormat under this package name. */
public class TimeFormat extends common.util.TimeFormat {
}
