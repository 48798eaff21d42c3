// Stand-in for the MSA OAID SDK (com.bun.miitmdid) listener interface.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
