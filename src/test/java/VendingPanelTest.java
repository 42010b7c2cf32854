/*
 * Drives a VendingPanel by building AWT events and handing each one straight to the listeners
 * registered on its source, so no event queue or visible window takes part. After key, button and
 * choice events, halt clears the controls' runner field and joins the thread it named, leaving
 * update() and the keys to step the board. The board lives in static linked lists headed by
 * Switch.first, StartDot.first and Disk.first. The helpers walk those lists, and a change of
 * challenge replaces them, so tests read them right after acting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game through the listeners that VendingPanel registers. The controls' own thread is
 * stopped after every change of challenge, and the tests step the board by hand.
 */
public class VendingPanelTest {
    /**
     * Built fresh for every test by setUp.
     */
    VendingPanel panel;

    @Before
    public void setUp() throws InterruptedException {
        panel = new VendingPanel();
        // Whatever thread construction left running is stopped before a test touches the board.
        halt();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The board lists are static, so a thread left running here could change what the next
        // test reads.
        halt();
    }

    /**
     * The field is read once into a local, so the join waits on the thread that was running even
     * after the field is null; a null runner means there is nothing to wait for.
     */
    void halt() throws InterruptedException {
        Thread runner = panel.controls.runner;
        panel.controls.runner = null;
        if (runner != null) runner.join();
    }

    void type(Component component, char key) throws InterruptedException {
        // A KEY_PRESSED event carrying only the character; VendingPanel registers the controls on
        // the board and on every side control, so typing on any of them reaches the same listener.
        KeyEvent event = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, key);
        for (KeyListener listener : component.getKeyListeners()) listener.keyPressed(event);
        // A key can change the challenge, so any new thread is stopped before the caller checks
        // the board.
        halt();
    }

    /**
     * Only mouseReleased is called, and no halt follows, since the tests use clicks only to
     * release disks.
     */
    void click(int x, int y) {
        MouseEvent event = new MouseEvent(panel.drawPanel, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false);
        for (MouseListener listener : panel.drawPanel.getMouseListeners()) listener.mouseReleased(event);
    }

    void push(Button button) throws InterruptedException {
        ActionEvent event = new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel());
        for (ActionListener listener : button.getActionListeners()) listener.actionPerformed(event);
        halt();
    }

    /**
     * Selecting first keeps getSelectedIndex in step with the event; index 0 is challenge 1, so
     * choose(4) gives challenge 5.
     */
    void choose(int index) throws InterruptedException {
        panel.choice.select(index);
        ItemEvent event = new ItemEvent(panel.choice, ItemEvent.ITEM_STATE_CHANGED,
                panel.choice.getItem(index), ItemEvent.SELECTED);
        for (ItemListener listener : panel.choice.getItemListeners()) listener.itemStateChanged(event);
        halt();
    }

    /**
     * Walks the nextStartDot chain and returns null when no start dot has that number.
     */
    static StartDot startDot(int number) {
        for (StartDot startDot = StartDot.first; startDot != null; startDot = startDot.nextStartDot)
            if (startDot.startNumber == number) return startDot;
        return null;
    }

    /**
     * Only the three board classes are counted; any other class gives 0.
     */
    static int count(Class<?> kind) {
        int n = 0;
        if (kind == Switch.class) for (Switch s = Switch.first; s != null; s = s.next) n++;
        if (kind == StartDot.class) for (StartDot s = StartDot.first; s != null; s = s.nextStartDot) n++;
        if (kind == Disk.class) for (Disk d = Disk.first; d != null; d = d.next) n++;
        return n;
    }

    /** A released disk sits on the start dot's action dot and the start dot holds none. */
    static boolean released(int number) {
        StartDot startDot = startDot(number);
        for (Disk disk = Disk.first; disk != null; disk = disk.next)
            if (disk.dot == startDot.dot1) return startDot.disk == null;
        return false;
    }

    @Test
    public void choosingAChallengeBuildsItsBoard() throws InterruptedException {
        // Index 4 is challenge 5, whose board has 5 switches and 3 start dots, each still holding
        // one of the 3 disks.
        choose(4);
        assertEquals(5, panel.controls.challengeNumber);
        assertEquals(5, count(Switch.class));
        assertEquals(3, count(StartDot.class));
        for (int number = 1; number <= 3; number++) assertNotNull(startDot(number).disk);
        assertEquals(3, count(Disk.class));
    }

    @Test
    public void aClickOrANumberKeyReleasesThatDisk() throws InterruptedException {
        // Index 1 is challenge 2; the click lands 3 right of and 4 above (75, 20) and frees start
        // dot 1 alone, then key '2' frees start dot 2.
        choose(1);
        click(75 + 3, 20 - 4);
        assertTrue(released(1));
        assertFalse(released(2));
        type(panel.drawPanel, '2');
        assertTrue(released(2));
    }

    @Test
    public void numberKeysAndClicksWithNoStartDotReleaseNothing() throws InterruptedException {
        // The panel starts on challenge 1, so after these keys and clicks its one disk must still
        // be held by start dot 1.
        type(panel.drawPanel, '9');
        type(panel.drawPanel, '0');
        click(105 + 10, 20);
        click(200, 300);
        assertFalse(released(1));
        assertEquals(1, count(Disk.class));
    }

    @Test
    public void disksRunThroughTheSwitchUntilChallengeOneIsSolved() throws InterruptedException {
        // The background is expected white while the switch is unsolved and pink once it is.
        DrawPanel.repaintAll();
        assertFalse(Switch.isSolved());
        assertEquals(Color.white, panel.drawPanel.backgroundColor);
        // A switch that starts turned left needs one disk to turn it before a second one halts.
        for (int releases = 0; releases < 2 && !Switch.isSolved(); releases++) {
            type(panel.drawPanel, '1');
            // At most two releases, each followed by up to 1000 updates until the disks are
            // stable, so the test ends even if they never settle.
            for (int steps = 0; steps < 1000 && !Disk.stable(); steps++) panel.controls.update();
        }
        assertSame(Color.red, Switch.first.switchColor);
        assertTrue(Switch.isSolved());
        assertEquals(Color.pink, panel.drawPanel.backgroundColor);
    }

    @Test
    public void resetRebuildsTheCurrentChallenge() throws InterruptedException {
        // Index 2 is challenge 3; reset keeps the number but builds new switches and puts the
        // released disk back on start dot 1.
        choose(2);
        type(panel.drawPanel, '1');
        Switch before = Switch.first;
        push(panel.reset);
        assertEquals(3, panel.controls.challengeNumber);
        assertFalse(released(1));
        assertNotSame(before, Switch.first);
        // Keys typed on the reset button and the choice reach the controls too; 'r' after '2'
        // restores the board, leaving two held disks.
        type(panel.reset, '2');
        type(panel.choice, 'r');
        assertFalse(released(2));
        assertEquals(2, count(Disk.class));
    }

    @Test
    public void startPreviousAndNextMoveThroughTheListAndStopAtItsEnds() throws InterruptedException {
        // Previous and 'p' on challenge 1 stay there; two nexts reach 3, 'p' goes back to 2, and
        // start returns to the first list entry.
        push(panel.previous);
        assertEquals(1, panel.controls.challengeNumber);
        type(panel.slider, 'p');
        assertEquals(1, panel.controls.challengeNumber);
        push(panel.next);
        type(panel.next, 'n');
        assertEquals(3, panel.controls.challengeNumber);
        assertEquals(3, count(Switch.class));
        type(panel.drawPanel, 'p');
        assertEquals(2, panel.controls.challengeNumber);
        push(panel.start);
        assertEquals(0, panel.choice.getSelectedIndex());
        assertEquals(1, count(Switch.class));
        // Index 11 is challenge 12, the last, so next and 'n' stay there, while 's' goes to
        // challenge 1.
        choose(11);
        push(panel.next);
        type(panel.drawPanel, 'n');
        assertEquals(12, panel.controls.challengeNumber);
        type(panel.drawPanel, 's');
        assertEquals(1, panel.controls.challengeNumber);
    }

    @Test
    public void theSliderSetsTheDelay() {
        // The slider's two ends: 0 gives a delay of 100 and 6 gives 0.
        for (int value : new int[] {0, 6}) {
            AdjustmentEvent event = new AdjustmentEvent(panel.slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                    AdjustmentEvent.TRACK, value);
            for (AdjustmentListener listener : panel.slider.getAdjustmentListeners())
                listener.adjustmentValueChanged(event);
            assertEquals(value == 0 ? 100 : 0, panel.controls.delay);
        }
    }

    @Test
    public void spaceMovesAReleasedDiskOneStep() throws InterruptedException {
        type(panel.drawPanel, '1');
        Dot actionDot = startDot(1).dot1;
        // Space steps the board once, so the released disk should sit on the dot after the action
        // dot; the search ends at null if none does.
        type(panel.drawPanel, ' ');
        Disk moved = Disk.first;
        while (moved != null && moved.dot != actionDot.next) moved = moved.next;
        assertNotNull(moved);
    }

    @Test
    public void aChallengeNumberWithNoBoardLeavesItEmpty() {
        // Called directly, with 13 past the twelve listed challenges, which leaves all three lists
        // empty.
        Challenge.setChallenge(13);
        assertNull(Switch.first);
        assertNull(StartDot.first);
        assertNull(Disk.first);
    }
}
