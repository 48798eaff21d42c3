/*
 * A ResponseCallback that also receives the values of the matched response header.
 */
package app.net.call.callback;

import java.util.ArrayList;

public abstract class HeaderCallback extends ResponseCallback {

    public abstract void onHeaders(ArrayList<String> headers);
}
