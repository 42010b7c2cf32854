/*
 * Tracks every disk in a static doubly linked list headed by first, with each disk standing on one
 * Dot of a path. Each call of updateAll advances every disk one dot, unless its next dot lies
 * within 20 units of another disk. It also fires the action of any ActionDot a disk stands on and
 * drops disks that reach an EndDot. paintAll draws each disk by painting the dot it stands on.
 */
import java.awt.Graphics;

class Disk { // dot.next tells us where the disk can move to, if anywhere
    Disk(Dot dot) {  
        this.dot = dot;
        add();
    }

    Dot dot;
    static Disk first = null;
    Disk next = null;
    Disk previous = null;

    void add() {
        next = first;
        if (next != null) next.previous = this;
        first = this;
    }

    /**
     * next is left intact so that updateAll can keep walking from a disk removed during its own
     * update.
     */
    void remove() {
        if (next != null) next.previous = this.previous;
        if (previous != null) previous.next = this.next;
        if (first == this) first = first.next;
    }

    void move(Dot dot) {
        this.dot = dot;
    }

    boolean canMove() {
        boolean canMove = dot.next != null;
        if (canMove == true) {
            Disk walk = first;
            while (walk != null) {
                if (walk != this) canMove = canMove && dot.next.farEnoughFrom(walk);
                walk = walk.next;
            }
        }
        return canMove;
    }

    void update() {
        if (dot instanceof EndDot) remove(); // disks disappear after reaching the end
        else {
            if (canMove() == true) dot = dot.next;
            if (dot instanceof ActionDot) ((ActionDot) dot).action();
        }
    }

    static void updateAll() {
        Disk disk = first;
        while (disk != null) {
            disk.update();
            disk = disk.next;
        }
    }

    static boolean stable() { // no disk has anywhere left to move?
        boolean stable = true;
        Disk disk = first;
        while (disk != null) {
            if (disk.dot.next != null) stable = false;
            disk = disk.next;
        }
        return stable;
    }

    void paint(Graphics g) {
        dot.paint(g);
    }

    static void paintAll(Graphics g) {
        Disk disk = first;
        while (disk != null) {
            disk.paint(g);
            disk = disk.next;
        }
    }
}
