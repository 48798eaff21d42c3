/*
 * A BaseHandler subtype whose subclasses must accept a string list through handleList.
 */
package app.net.core;

import java.util.ArrayList;

/**
 * 网络请求返回的消息
 */

public abstract class ListHandler extends BaseHandler {
    abstract public void handleList(ArrayList<String> list);
}
