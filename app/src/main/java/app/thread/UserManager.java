package app.thread;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evmetec.vtools.ui.common.LoginActivity;
import com.evmetec.vtools.ui.common.PayActivity;

import java.io.File;

/**
 * Keys are overwritten with empty strings rather than removed. isMember and ensureLogin treat an
 * empty value as absent.
 */
public class UserManager {

    /**
     * 清除登录数据
     */
    public static void clearUserInfo() {
        SpUtils.putString("user.mobile", "");

        SpUtils.putString("user.level", "");
        SpUtils.putString("user.maturity_time", "");

        SpUtils.putString("user.is_vip", "");

        SpUtils.putString("user.qq", "");
        SpUtils.putString("user.phone", "");
        SpUtils.putString("user.uid", "");//我的用户id
        SpUtils.putString("user.show_im", "");
        SpUtils.putString("user.show_wechat", "");//是否显示微信
        SpUtils.putString("user.worker_order", "");//工单数量
        SpUtils.putString("user.wechat_num", "");//微信号
        SpUtils.putString("user.wechat_qrcode", "");//微信二维码
        SpUtils.putString("user.show_ticket", "");//是否显示卡券

        //登录凭证
        SpUtils.putString("user.token", "");
    }

    /**
     * Membership is checked only after login succeeds. At most one screen opens: LoginActivity or
     * PayActivity.
     */
    public static boolean ensureLoginAndMembership(Context context) {
        if (UserManager.ensureLogin(context)) {
            return UserManager.ensureMembership(context);
        } else {
            return false;
        }
    }

    /**
     * 是否是会员
     */
    public static boolean ensureMembership(Context context) {
        if (!isMember()) {
            Intent intent = new Intent();
            try {
                intent.setClass(context, PayActivity.class);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否会员
     */
    public static boolean isMember() {
        // A null or empty level means not a member. Any other value except "0" counts as a member.
        if (TextUtils.isEmpty(SpUtils.getString("user.level"))) {
            return false;
        } else {
            return !"0".equals(SpUtils.getString("user.level"));
        }
    }

    /**
     * Any non-empty token counts as logged in. The token itself is not validated here.
     */
    public static boolean ensureLogin(Context context) {
        if (!TextUtils.isEmpty(SpUtils.getString("user.token"))) {
            return true;
        } else {
            Intent intent = new Intent();
            try {
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Logged in when a token is stored; unlike ensureLogin it opens no screen.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtils.getString("user.token"));
    }

    /**
     * Strips every space from the whole path, directory names included, making the folders that
     * are missing. For example, "/a b/c d.png" becomes "/ab/cd.png". The old path is returned when
     * the new one is taken or the move fails.
     */
    public static String renameWithoutSpaces(String filePath) {
        File file = new File(filePath);
        File newFile = new File(filePath.replace(" ", ""));
        newFile.getParentFile().mkdirs();
        return !newFile.exists() && file.renameTo(newFile) ? newFile.getPath() : filePath;
    }

}
