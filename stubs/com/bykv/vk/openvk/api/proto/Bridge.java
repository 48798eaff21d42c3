// Stand-in for the GroMore (CSJ mediation) adapter SDK, which no registry serves: only the members the app calls.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet input, Class<T> output);

    ValueSet values();
}
