// Stand-in for the MSA OAID SDK (com.bun.miitmdid) identifier supplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
