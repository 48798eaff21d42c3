/*
 * Identifies the device ROM and brand, either by running a command and reading the first line of
 * its output or by matching Build.MANUFACTURER. readOutputLine is the shared command runner that
 * isSpecialRom, getVersionNumber and hasOutputLine build on, and any failure there comes back as
 * null. The brand checks are plain case-sensitive substring tests.
 */
package app.permission;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.device.util.DebugLog;
import app.util.strings.StringDecoder;

public class RomUtils {

  /**
   * 执行由固定前缀和参数组成的命令，返回输出的第一行，出错时返回 null
   */
  public static String readOutputLine(String arg) {
    String line;
    BufferedReader input = null;
    try {
      java.lang.Process p = Runtime.getRuntime()
          .exec(StringDecoder.decode("") + arg);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      // Only the first line is read; it is null when the command prints nothing.
      line = input.readLine();
      input.close();
    } catch (IOException ex) {
      DebugLog.debugIfValid(TAG, StringDecoder.decode("") + arg
          + StringDecoder.decode("") + ex);
      return null;
    } finally {
      // This second close also runs after a normal read; closing an already closed reader has no
      // effect.
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          DebugLog.debugIfValid(TAG, StringDecoder.decode("") + e);
        }
      }
    }
    return line;
  }


  public static boolean isSpecialRom() {
    String rom = readOutputLine(StringDecoder.decode(""));
    // A null result from a failed command and an empty line both count as false.
    if (TextUtils.isEmpty(rom)) {
      return false;
    } else {
      // The first test matches case-sensitively; the second matches against the lowercased output.
      if (rom.contains(StringDecoder.decode(""))
          || rom.toLowerCase().contains(StringDecoder.decode(""))) {
        return true;
      } else {
        return false;
      }
    }
  }

  public static boolean isBrandGroupA() {
    // MANUFACTURER is matched case-sensitively as a substring, so a different letter case does not
    // match.
    return Build.MANUFACTURER.contains(StringDecoder.decode("")) || Build.MANUFACTURER.contains(StringDecoder.decode(""));
  }

  public static boolean isBrandGroupB() {
    return Build.MANUFACTURER.contains(StringDecoder.decode(""));
  }

  public static boolean isBrandGroupC() {
    return Build.MANUFACTURER.contains(StringDecoder.decode("")) || Build.MANUFACTURER.contains(StringDecoder.decode(""));
  }

  public static boolean isBrandGroupD() {
    return Build.MANUFACTURER.contains(StringDecoder.decode("")) || Build.MANUFACTURER.contains(StringDecoder.decode(""));
  }

  public static double getVersionNumber() {
    try {
      String value = readOutputLine(StringDecoder.decode(""));
      // Parses the text after the first separator; if the separator is missing, indexOf gives -1,
      // so parsing starts at index 0 and covers the whole line.
      return Double.parseDouble(value.substring(value.indexOf(StringDecoder.decode("")) + 1));
    } catch (Exception e) {
      e.printStackTrace();
      // A null line, which causes a NullPointerException, or text that is not a number both lead
      // to 4.0.
      return 4.0;
    }
  }


  public static boolean hasOutputLine() {
    // True when the command prints a non-empty first line; false when it fails or prints nothing.
    return !TextUtils.isEmpty(readOutputLine(StringDecoder.decode("")));
  }

  public static final String TAG = StringDecoder.decode("");
}
