// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

/** Values keyed by int. */
public interface ValueSet {
    SparseArray<Object> sparseArray();
}
