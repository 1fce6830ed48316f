package app.shared.core.ui.mine;

import com.evmetec.vtools.entity.UserResp;
import com.evmetec.vtools.ui.fragment.MineFragment;

import io.reactivex.functions.Function;

/** Stores the user of a user-info response (MineFragment.saveUserInfo) and passes it on. */
public final class ResponseMapper implements Function<UserResp, UserResp> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    @Override
    public UserResp apply(UserResp resp) throws Exception {
        // Whatever saveUserInfo returns goes downstream; an exception it throws becomes the
        // stream's error.
        return MineFragment.saveUserInfo(resp);
    }
}
