/*
 * An exception that carries a numeric code and arbitrary data; toString joins both with
 * StringTable text, and getDataText turns null data into an empty string.
 */
package app.net.error;

import app.client.sdk.main.StringTable;

public class ApiException extends Exception {

    public int code;
    public Object data;
    public ApiException(int code, Object data){
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringTable.getString("") + code + StringTable.getString("") + data + "";
    }

    public String getDataText() {
        if(data == null){
            return "";
        }
        return data.toString();
    }
}
