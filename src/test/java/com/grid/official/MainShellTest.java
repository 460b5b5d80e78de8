package com.grid.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.returningUser();
    }

    @Test
    public void mainStartsOnForYou() {
        MainActivity activity = TestSupport.launchMain(new Intent());
        assertNotNull(activity.getNavController().getCurrentDestination());
        assertEquals(R.id.foryouFragment, activity.getNavController().getCurrentDestination().getId());
    }
}
