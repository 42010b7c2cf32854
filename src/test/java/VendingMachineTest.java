/*
 * Checks that init and start, called in the order the viewer calls them, place the panel as the
 * applet's first component and build challenge one: one switch, and start dot 1 holding its disk.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Starts the applet as a host does. */
public class VendingMachineTest {
    @Test
    public void initShowsTheFirstChallenge() throws InterruptedException {
        VendingMachine applet = new VendingMachine();
        applet.init();
        applet.start();
        VendingControls controls = applet.vendingPanel.controls;
        // The thread is read into a local and the field cleared before the join, so the checks
        // below read a board that thread is no longer changing.
        Thread runner = controls.runner;
        controls.runner = null;
        runner.join();
        assertSame(applet.vendingPanel, applet.getComponent(0));
        assertEquals(1, controls.challengeNumber);
        assertNotNull(Switch.first);
        assertNull(Switch.first.next);
        assertEquals(1, StartDot.first.startNumber);
        assertNotNull(StartDot.first.disk);
        applet.stop();
    }
}
