/*
 * Exercises UserManager, whose state lives in SpUtils strings. "user.token" decides being logged
 * in and "user.level" decides membership, and ensureLoginAndMembership checks them in that order,
 * starting LoginActivity or PayActivity from the given activity and returning false when either is
 * lacking. renameWithoutSpaces moves a file to a path with spaces taken out of both its name and
 * its folder, returning the path that now holds the file.
 */
package app.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.evmetec.vtools.ui.common.LoginActivity;
import com.evmetec.vtools.ui.common.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A real activity set up through its lifecycle, so shadowOf(screen) can report the intents it
     * starts.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void membershipNeedsALevelOtherThanZero() {
        // No level stored at all counts as no membership, and so does the string "0".
        assertFalse(UserManager.isMember());
        SpUtils.putString("user.level", "0");
        assertFalse(UserManager.isMember());
        SpUtils.putString("user.level", "1");
        assertTrue(UserManager.isMember());
    }

    @Test
    public void loggedOutUserIsSentToLoginAndNotToPay() {
        assertFalse(UserManager.isLoggedIn());
        assertFalse(UserManager.ensureLoginAndMembership(screen));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Once the login intent is taken the queue is empty, so only one activity was started and
        // PayActivity was not launched as well.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loggedInNonMemberIsSentToPay() {
        SpUtils.putString("user.token", "t");
        assertTrue(UserManager.isLoggedIn());
        assertFalse(UserManager.ensureLoginAndMembership(screen));
        assertEquals(PayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With the token still stored, a non-zero level makes the same check return true.
        SpUtils.putString("user.level", "2");
        assertTrue(UserManager.ensureLoginAndMembership(screen));
    }

    @Test
    public void clearUserInfoLogsOut() {
        SpUtils.putString("user.token", "t");
        SpUtils.putString("user.level", "2");
        UserManager.clearUserInfo();
        assertFalse(UserManager.isLoggedIn());
        assertFalse(UserManager.isMember());
        // Clearing also drops the mobile number, which reads back as an empty string.
        assertEquals("", SpUtils.getString("user.mobile"));
    }

    @Test
    public void renameWithoutSpacesMovesTheFile() throws Exception {
        File dir = app.getCacheDir();
        File spaced = new File(dir, "my clip.mp4");
        assertTrue(spaced.createNewFile());
        // "my clip.mp4" becomes "myclip.mp4" in the same folder; the returned path is the new one
        // and the old file is gone.
        String renamed = UserManager.renameWithoutSpaces(spaced.getPath());
        assertEquals(new File(dir, "myclip.mp4").getPath(), renamed);
        assertTrue(new File(renamed).exists());
        assertFalse(spaced.exists());

        // a spaced folder is made anew without its spaces; a name already taken is left as it is
        File inFolder = new File(dir, "my clips/a b.mp4");
        assertTrue(inFolder.getParentFile().mkdirs() && inFolder.createNewFile());
        String moved = UserManager.renameWithoutSpaces(inFolder.getPath());
        // Both the folder "my clips" and the name "a b.mp4" lose their spaces, giving
        // "myclips/ab.mp4".
        assertEquals(new File(dir, "myclips/ab.mp4").getPath(), moved);
        assertTrue(new File(moved).exists());
        File again = new File(dir, "my clip.mp4");
        assertTrue(again.createNewFile());
        // "my clip.mp4" exists again while "myclip.mp4" is already taken, so the input path comes
        // back unchanged and both files remain.
        assertEquals(again.getPath(), UserManager.renameWithoutSpaces(again.getPath()));
        assertTrue(again.exists() && new File(renamed).exists());
    }
}
