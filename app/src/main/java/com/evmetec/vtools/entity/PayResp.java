/*
 * Holds a payment response. VOPay extends VTBase with mobile, scene and ver_code fields, the goods
 * id and pay type, and the values of a pay call such as pay_url, appid, prepay_id, nonce fields,
 * timestamp, sign and paystring.
 */
package com.evmetec.vtools.entity;

import androidx.annotation.Keep;

@Keep
public class PayResp {

    public String error;
    public String msg;
    public VOPay  data;

    public static class VOPay extends VTBase {
        public String mobile  = "";
        public String scene   = "bindmobile";
        public String ver_code = "";

        public String pay_url    = "";
        public int goods_id;
        public int    pay_type;
        public String appid      = "";
        public String mch_id;
        public String partnerId  = "";
        public String prepay_id  = "";
        public String noncestr;
        public String name;
        public String nonce_str = "";
        public String timestamp = "";

        public String packageValue= "";
        public String use_ticket  = "0";
        public String sign        = "";
        public String paystring   = "";


        /**
         * isSelected starts false, and no code in this class changes it.
         */
        public boolean isSelected = false;
    }
}
