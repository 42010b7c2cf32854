import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

class Dot {
    double x, y;
    Dot next = null;
    Polygon poly;
    Dot dot1, dot2; // possible targets selected by action
    int diam = 20;
    Color diskColor = Color.cyan;

    Dot(double tx, double ty) {
        x = tx;
        y = ty;
        // The extra vertex repeats the first one, closing the outline. The radius is diam / 2 = 10
        // in integer division.
        int n = 60; // number of polygon vertices per circle
        int[] xpoly = new int[n + 1];
        int[] ypoly = new int[n + 1];
        for (int i = 0; i < n + 1; i++) {
            xpoly[i] = (int) Math.round(x + diam / 2 * Math.cos(Math.PI * 2 * i / n));
            ypoly[i] = (int) Math.round(y + diam / 2 * Math.sin(Math.PI * 2 * i / n));
        }
        poly = new Polygon(xpoly, ypoly, n + 1);
    }
  
    /**
     * This replaces this.next, dropping any earlier path. The steps are just over 2 units long. A
     * distance of 31 gives n = 15: 14 intermediate dots, each step about 2.07 long.
     */
    void link(Dot dot) { //  add a straight list of dots up to the given one
        int n = (int) Math.floor(distance(dot.x, dot.y) / 2); // one step per two units of distance
        // Targets closer than 2 units are linked directly.
        if (n >= 1) { // must make intermediate dots
            Dot d2 = this;
            double xn = (dot.x - x) / n;
            double yn = (dot.y - y) / n;
            for (int i = 1; i < n; i++) {
                Dot d3 = new Dot(x + i * xn, y + i * yn);
                d2.next = d3;
                d2 = d3;
            }
            d2.next = dot;
        }
        else this.next = dot;
    }

    /**
     * phi runs from 0 to π/2, so x moves mostly early and y mostly late. At phi = π/4 the dot is
     * 0.71 of the way across in x and 0.29 in y. The step count uses straight-line distance, so
     * arc steps are slightly longer than 2.
     */
    void linkRound(Dot dot) { //  add a curved list of dots up to the given one
        int n = (int) Math.floor(distance(dot.x, dot.y) / 2); // one step per two units of distance
        if (n >= 1) { // must make "round" dots
            Dot d2 = this;
            double xd = dot.x - x;
            double yd = dot.y - y;
            for (int i = 1; i < n; i++) {
                double phi = i * Math.PI / (2 * n);
                double x1 = x + Math.sin(phi) * xd;
                double y1 = y + (1 - Math.cos(phi)) * yd;
                Dot d3 = new Dot(x1, y1);
                d2.next = d3;
                d2 = d3;
            }
            d2.next = dot;
        }
        else next = dot;
    }

    boolean farEnoughFrom(Disk d) {
        // The limit is strict and equals the diameter, so touching disks count as too close.
        return distance(d.dot.x, d.dot.y) > diam;
    }

    /**
     * A click counts if it falls inside the dot's radius of 10.
     */
    boolean closeTo(Point point) {
        return distance(point.x, point.y) < 10;
    }

    double distance(double tx, double ty) {
        return Math.pow((tx - x) * (tx - x) + (ty - y) * (ty - y), 0.5);
    }

    /**
     * Numbers other than 0, 1 and 2 leave next unchanged.
     */
    void action(int actionNumber) {
        if (actionNumber == 0) next = null;
        else if (actionNumber == 1) next = dot1;
        else if (actionNumber == 2) next = dot2;
    }

    void paint(Graphics g) {
        g.setColor(diskColor);
        g.fillPolygon(poly);
        g.setColor(Color.black);
        g.drawPolygon(poly);
    }
}
