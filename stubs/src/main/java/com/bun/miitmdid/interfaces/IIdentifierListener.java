package com.bun.miitmdid.interfaces;

/** Stand-in (MSA OAID SDK, not served): told whether ids are supported, with their supplier. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
