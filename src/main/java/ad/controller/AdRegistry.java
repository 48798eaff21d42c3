/*
 * Holds one static, mutable list of ad load tasks shared process-wide.
 */
package ad.controller;

import java.util.ArrayList;

import ads.loader.core.AdLoadTask;

public class AdRegistry {

    public static ArrayList<AdLoadTask> adList = new ArrayList<>();

}
