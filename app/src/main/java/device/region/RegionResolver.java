package device.region;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** The device's region: the SIM's country, else the country of the first configured locale. */
public class RegionResolver {
    public static String getRegion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm == null ? null : tm.getSimCountryIso();
        // The root locale keeps the upper-casing independent of the device language.
        if (!TextUtils.isEmpty(sim)) return sim.toUpperCase(Locale.ROOT);
        // Empty when the first locale has no country.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
