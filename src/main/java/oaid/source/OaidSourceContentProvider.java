/*
 * Reads an OAID from a fixed content URI, returning the "device_ids_grndid" column of the first
 * row, or null when the context is null, the query gives no cursor or the cursor has no rows.
 */
package oaid.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.sdk.device.oaid.api.OaidProvider;

public class OaidSourceContentProvider implements OaidProvider {
    @Override
    public String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");


        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            String oaid = null;
            // Only the first row is read.
            if (cursor.moveToNext()) {
                int index = cursor.getColumnIndex("device_ids_grndid");
                oaid = cursor.getString(index);
            }
            cursor.close();
            return oaid;
        }

        return null;
    }
}
