/*
 * Adds the chosen goods id and payment type id to VTBase's common request fields.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class GoodsPay extends VTBase {
    public int pay_goods;
    public int pay_type;
}
