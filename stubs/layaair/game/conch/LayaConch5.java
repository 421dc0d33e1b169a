// Stand-in for LayaAir's runtime, which is not served. Only its device ids are here, answered from
// what Android offers; an id that Android withholds is "".
package layaair.game.conch;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class LayaConch5 {
    public final DevID m_pDevID;

    public LayaConch5(Context context) {
        m_pDevID = new DevID(context);
    }

    public static class DevID {
        private final Context mContext;

        DevID(Context context) {
            mContext = context;
        }

        public String GetIMEI() {
            try {
                String imei = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
                return imei == null ? "" : imei;
            } catch (SecurityException e) {
                return "";
            }
        }

        public String GetAndroidID() {
            String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }
    }
}
