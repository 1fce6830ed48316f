package com.evmetec.vtools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evmetec.vtools.TestServer;
import com.evmetec.vtools.ui.common.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static Intent nextScreen(WelcomeActivity welcome) {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherLeadsToTheMainScreenWithItsTabs() {
        TestServer.get().setAdSwitch("0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        Intent next = nextScreen(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewBinding.vpMain.getAdapter().getCount());
        main.viewBinding.rbMine.performClick();
        assertEquals(2, main.viewBinding.vpMain.getCurrentItem());
        main.viewBinding.rbCourse.performClick();
        assertEquals(1, main.viewBinding.vpMain.getCurrentItem());
        assertTrue(welcome.isFinishing());
    }
}
