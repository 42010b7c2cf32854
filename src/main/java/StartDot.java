/*
 * Grey numbered start points, each holding one waiting disk at its ActionDot's position. Clicking
 * within 10 units, or pressing the matching number, moves the waiting disk onto that ActionDot
 * (dot1). Starts form a static singly linked list through nextStartDot.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

class StartDot extends Dot {
    int startNumber;
    Disk disk = null;
    static StartDot first = null;
    StartDot nextStartDot = null;

    StartDot(ActionDot actionDot, int startNumber) {
        super(actionDot.x, actionDot.y);
        this.startNumber = startNumber;
        diskColor = Color.lightGray;
        dot1 = actionDot;
        actionDot.setAction(this, 0);
        update();
        nextStartDot = first;
        first = this;
    }

    static void clickedAt(Point point) {
        StartDot startDot = first;
        while (startDot != null) {
            if (startDot.closeTo(point) == true && startDot.disk != null) {
                startDot.disk.move(startDot.dot1);
                startDot.disk = null;
            }
            startDot = startDot.nextStartDot;
        }
    }

    static void pressedAt(int startNumber) {
        StartDot startDot = first;
        while (startDot != null) {
            if (startDot.startNumber == startNumber && startDot.disk != null) {
                startDot.disk.move(startDot.dot1);
                startDot.disk = null;
            }
            startDot = startDot.nextStartDot;
        }
    }

    static void updateAll() {
        StartDot startDot = first;
        while (startDot != null) {
            startDot.update();
            startDot = startDot.nextStartDot;
        }
    }

    void update() {
        boolean ok = true;
        Disk disk = Disk.first;
        while (disk != null) {
            ok = ok && farEnoughFrom(disk);
            disk = disk.next;
        }
        // A waiting disk sits at distance 0 and blocks a duplicate; after release the disk is
        // still at distance 0 on the ActionDot, so a new one appears only once it is more than 20
        // units away.
        if (ok) this.disk = new Disk(this);
    }

    void paint(Graphics g) {
        super.paint(g);
        g.drawString("" + startNumber, (int) x - 3, (int) y+5);
    }

}
