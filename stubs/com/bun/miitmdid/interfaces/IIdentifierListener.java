// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves: only the called members.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
