package com.bun.miitmdid.interfaces;

/** Stand-in (MSA OAID SDK, not served): the device's advertising ids. */
public interface IdSupplier {
    String getOAID();
}
