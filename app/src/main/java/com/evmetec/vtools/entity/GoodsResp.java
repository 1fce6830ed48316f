/*
 * Holds a goods response. Goods adds the user's level to VTBase's common fields, together with
 * lists of goods and payment types that both start empty. Every nested class is Serializable.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class GoodsResp {

    public String  error;
    public String  msg;
    public Goods data;

    public static class Goods extends VTBase implements Serializable {
        public static final long serialVersionUID = 7129944276047941559L;
        public GUser        user;
        public List<Good>   goods    = new ArrayList<>();
        public List<PayType> pay_type = new ArrayList<>();
    }


    public static class GUser implements Serializable {
        public String level;
    }

    public static class Good implements Serializable {
        public static final long serialVersionUID = 5617956742469631574L;
        public int    id;
        public String name;
        public String market_price = "1";
        public String price;
        public String describe;
    }

    public static class PayType implements Serializable {
        public static final long serialVersionUID = -936064197570043924L;
        public String id;
        public String name;
        /**
         * is_default and market_price are strings, with defaults "0" and "1" respectively.
         */
        public String is_default = "0";
    }
}
