/*
 * Filters download callbacks before they reach the superclass: most overrides drop a null download
 * info or one whose p() is true. u also calls TaskNotifier.notifyTask when hr() is true, and d()
 * returns the item from the second constructor or a new NotificationHelper.
 */
package app.image.cache;

import android.content.Context;

import app.image.download.TaskNotifier;

import com.ss.android.socialbase.downloader.c.u;
import com.ss.android.socialbase.downloader.downloader.b;
import com.ss.android.socialbase.downloader.notification.d;

public class NotificationTask extends u {
  public Context context;
  public d notification;

  public int downloadId;
  public String title;
  public String content;

  public String channelId;
  public String channelName;

  /**
   * Keeps the application context, or b.tr() when none is given.
   */
  public NotificationTask(Context context, int id, String title, String content, String channelId, String channelName) {
    if (context != null) {
      this.context = context.getApplicationContext();
    } else {
      this.context = b.tr();
    }
    this.downloadId = id;
    this.title = title;
    this.content = content;
    this.channelId = channelId;
    this.channelName = channelName;
  }


  @Override public void b(com.ss.android.socialbase.downloader.h.b downloadInfo) {
    if (downloadInfo == null || downloadInfo.p()) {
      return;
    }
    super.b(downloadInfo);
  }

  @Override public void c(com.ss.android.socialbase.downloader.h.b downloadInfo) {
    if (downloadInfo == null || downloadInfo.p()) {
      return;
    }
    super.c(downloadInfo);
  }

  @Override public void hc(com.ss.android.socialbase.downloader.h.b downloadInfo) {
    if (downloadInfo == null || downloadInfo.p()) {
      return;
    }
    super.hc(downloadInfo);
  }

  /**
   * The helper built here is not stored in the field, so each call creates a new one; with no
   * context it returns null.
   */
  @Override public d d() {
    if (this.notification == null) {
      Context ctx = context;
      if (ctx != null) {
        return new NotificationHelper(ctx, downloadId, title, content, channelId, channelName);
      }
    }
    return this.notification;
  }

  /**
   * The superclass runs only when tj() is true and p() and hr() are not both true; the
   * TaskNotifier call depends on hr() alone.
   */
  @Override public void u(com.ss.android.socialbase.downloader.h.b downloadInfo) {
    if (downloadInfo == null || context == null) {
      return;
    }
    if (downloadInfo.tj()) {
      if (!downloadInfo.p() || !downloadInfo.hr()) {
        super.u(downloadInfo);
      }
    }
    if(downloadInfo.hr()) {
      TaskNotifier.notifyTask(downloadInfo);
    }
  }

  @Override public void d(com.ss.android.socialbase.downloader.h.b downloadInfo) {
    if (downloadInfo == null || downloadInfo.p()) {
      return;
    }
    super.d(downloadInfo);
  }

  @Override public void d(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d extra) {

    // Unlike the single-argument callbacks, this one also needs a context and tj() to be true.
    if (downloadInfo == null || context == null || !downloadInfo.tj() || downloadInfo.p()) {
      return;
    }
    super.d(downloadInfo, extra);
  }

  /**
   * Leaves downloadId at 0 and the text and channel fields null.
   */
  public NotificationTask(d baseNotificationItem) {
    this.context = b.tr();
    this.notification = baseNotificationItem;
  }
}
