/*
 * Turns a document-provider Uri into a filesystem path by branching on the Uri authority.
 * External-storage documents get a path by joining the external storage root and the document id.
 * Downloads and media documents are turned into content Uris and looked up through getDataColumn,
 * which queries a single column through the ContentResolver. An exception in any branch is
 * reported to StatisticsHelper and gives null, and Uris that are not document Uris or match no
 * branch also give null.
 */
package app.ads.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import app.device.util.StatisticsHelper;
import app.reflect.StringResources;

public class UriPathResolver {

    /*
     * 把文档类型的 Uri 解析为文件的绝对路径，无法解析时返回 null。
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri)
    {
        // 把绝对路径赋值给path
        String path1=null;
        try {
            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // The id is split on a decoded separator; an id without it gives a one-element
                    // array, so split[1] throws ArrayIndexOutOfBoundsException, which is caught
                    // below and gives null.
                    final String[] split = docId.split(StringResources.StringDecoder.decode(""));
                    final String type = split[0];
                    // Only a matching type builds a path; any other type leaves the result null.
                    if (StringResources.StringDecoder.decode("").equalsIgnoreCase(type)) {
                        path1 = Environment.getExternalStorageDirectory() + StringResources.StringDecoder.decode("") + split[1];
                    }
                }
                else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // Long.valueOf throws NumberFormatException for a non-numeric id, which is
                    // caught below and gives null.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringResources.StringDecoder.decode("")), Long.valueOf(id));
                    path1 = getDataColumn(context, contentUri, null, null);
                }
                else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(StringResources.StringDecoder.decode(""));
                    final String type = split[0];
                    Uri contentUri = null;
                    if (StringResources.StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringResources.StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringResources.StringDecoder.decode("").equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    final String selection = StringResources.StringDecoder.decode("");
                    // split[1] is the only selection argument.
                    final String[] selectionArgs = new String[] {
                            split[1]
                    };
                    path1 = getDataColumn(context, contentUri, selection, selectionArgs);
                }
            }

        } catch (Exception e) {
            // Exceptions are reported, not thrown, so the caller only sees null.
            StatisticsHelper.reportError(e);
        }

        return path1;
    }

    public static boolean isMediaDocument(final Uri uri) {
        // A Uri with a null authority gives false, since equals(null) is false.
        return StringResources.StringDecoder.decode("").equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(final Uri uri) {
        return StringResources.StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * Only the first row is read; a null cursor or an empty result gives null, and the cursor is
     * closed in the finally block on every path. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is missing; this method does not catch it, and
     * getPath catches it.
     */
    public static String getDataColumn(final Context context, final Uri uri, final String selection,
                                        final String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringResources.StringDecoder.decode("");
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isDownloadsDocument(final Uri uri) {
        // Like the other authority checks, this compares the whole authority with a decoded
        // constant, so a null authority gives false.
        return StringResources.StringDecoder.decode("").equals(uri.getAuthority());
    }

}
