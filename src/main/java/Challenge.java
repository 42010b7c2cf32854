/**
 * Builds one of twelve numbered puzzle layouts and wires them into paths for disks. setChallenge
 * first empties the static Switch, Disk and StartDot lists. It then creates a row of action dots
 * at y 20, each with its StartDot and waiting disk, the switches at their given positions, and a
 * row of end dots. Finally it joins them with the three link overloads: action dots to switch
 * tops, switch bottoms to switch tops, and switch bottoms to end dots. Each builder returns a
 * 1-based array whose slot 0 is null, and link picks entries by those indices.
 */
class Challenge {

    /**
     * Any challenge number outside 1 to 12 leaves the three lists empty, so nothing is drawn or
     * moved.
     */
    static void setChallenge(int challenge) {
        // The lists are cleared before any builder runs because each new StartDot checks
        // Disk.first for nearby disks before making its own, so disks left from an earlier layout
        // could stop a start disk from appearing.
        Switch.first = null;
        Disk.first = null;
        StartDot.first = null;
        if (challenge == 1) {
          // Challenge 1 has one action dot at (105, 20), one switch at (90, 106), and end dots at
          // x 75 and 105.
          ActionDot[] actionDot = actionDot(new double[]{105}, 20);
          Switch[] switches = switches(new double[]{90}, new double[]{106});
          // End dots sit 50 below the lowest switch row used, here 106 + 50 = 156; the later rows
          // are at 203, 300 and 397, giving 253, 350 or 447.
          EndDot[] endDot = endDot(new double[]{75,105}, 156);
          // actionDot[1] feeds the right top dot of switches[1] (code -1).
          link(actionDot, switches, new int[]{1}, new int[]{-1});
          // The left bottom of switches[1] (code 1) runs to endDot[1] and its right bottom (code
          // -1) to endDot[2].
          link(switches, endDot, new int[]{1,-1}, new int[]{1,2});
        }
        else if (challenge == 2) {
          ActionDot[] actionDot = actionDot(new double[]{75,135}, 20);
          Switch[] switches = switches(new double[]{90,120}, new double[]{106,203});
          EndDot[] endDot = endDot(new double[]{75,105,135}, 253);
          link(actionDot, switches, new int[]{1,2}, new int[]{1,-2});
          // Code -1 paired with 2 joins the right bottom dot of switches[1] to the left top dot of
          // switches[2].
          link(switches, new int[]{-1}, new int[]{2});
          link(switches, endDot, new int[]{1,2,-2}, new int[]{1,2,3});
        }
        else if (challenge == 3) {
          ActionDot[] actionDot = actionDot(new double[]{75,105}, 20);
          Switch[] switches = switches(new double[]{90,120,90}, new double[]{106,203,300});
          EndDot[] endDot = endDot(new double[]{75,105,135}, 350);
          link(actionDot, switches, new int[]{1,2}, new int[]{1,-1});
          link(switches, new int[]{1,-1,2}, new int[]{3,2,-3});
          link(switches, endDot, new int[]{3,-3,-2}, new int[]{1,2,3});
        }
        else if (challenge == 4) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135}, 20);
          Switch[] switches = switches(new double[]{90,60,120,90}, new double[]{106,203,203,300});
          EndDot[] endDot = endDot(new double[]{45,75,105,135}, 350);
          link(actionDot, switches, new int[]{1,2,3}, new int[]{1,-1,-3});
          link(switches, new int[]{1,-1,-2,3}, new int[]{-2,3,4,-4});
          link(switches, endDot, new int[]{2,4,-4,-3}, new int[]{1,2,3,4});
        }
        else if (challenge == 5) {
          // Action dots are at least 30 units apart, more than the 20-unit disk diameter, so every
          // StartDot gets its own disk.
          ActionDot[] actionDot = actionDot(new double[]{105,135,195}, 20);
          Switch[] switches = switches(new double[]{90,210,120,180,150},
                                       new double[]{106,106,203,203,300});
          EndDot[] endDot = endDot(new double[]{75,105,135,165,195,225}, 350);
          link(actionDot, switches, new int[]{1,2,3}, new int[]{-1,-3,2});
          link(switches, new int[]{-1,2,-3,4}, new int[]{3,-4,5,-5});
          link(switches, endDot, new int[]{1,3,5,-5,-4,-2}, new int[]{1,2,3,4,5,6});
        }
        else if (challenge == 6) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135}, 20);
          Switch[] switches = switches(new double[]{90,60,120,90,150,120},
                                       new double[]{106,203,203,300,300,397});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165}, 447);
          link(actionDot, switches, new int[]{1,2,3}, new int[]{1,-1,-3});
          link(switches, new int[]{1,-1,-2,3,-3,-4,5}, new int[]{-2,3,4,-4,5,6,-6});
          link(switches, endDot, new int[]{2,4,6,-6,-5}, new int[]{1,2,3,4,5});
        }
        else if (challenge == 7) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135,165}, 20);
          Switch[] switches = switches(new double[]{90,150,60,120,180,90,150},
                                       new double[]{106,106,203,203,203,300,300});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195}, 350);
          link(actionDot, switches, new int[]{1,2,3,4}, new int[]{1,-1,2,-2});
          link(switches, new int[]{1,-1,2,-2,-3,4,-4,5}, 
                         new int[]{-3,4,-4,5,6,-6,7,-7});
          link(switches, endDot, new int[]{3,6,-6,7,-7,-5}, new int[]{1,2,3,4,5,6});
        }
        else if (challenge == 8) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135,165}, 20);
          Switch[] switches = switches(new double[]{90,150,60,180,90,210,120,180},
                                       new double[]{106,106,203,203,300,300,397,397});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195,225}, 447);
          link(actionDot, switches, new int[]{1,2,3,4}, new int[]{1,-1,2,-2});
          link(switches, new int[]{1,-1,2,-2,-3,4,-4,-5,6}, 
                         new int[]{-3,-5,-7,4,5,8,6,7,-8});
          link(switches, endDot, new int[]{3,5,7,-7,8,-8,-6}, new int[]{1,2,3,4,5,6,7});
        }
        else if (challenge == 9) {
          ActionDot[] actionDot = actionDot(new double[]{105,135,165,195}, 20);
          Switch[] switches = switches(new double[]{90,150,210,120,180,150,60,120,180},
                                       new double[]{106,106,106,203,203,300,397,397,397});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195,225}, 447);
          link(actionDot, switches, new int[]{1,2,3,4}, new int[]{-1,2,-2,3});
          link(switches, new int[]{1,-1,2,-2,3,4,-4,5,-5,6,-6}, 
                         new int[]{-7,4,-4,5,-5,8,6,-6,-9,-8,9});
          link(switches, endDot, new int[]{7,-7,8,-8,9,-9,-3}, new int[]{1,2,3,4,5,6,7});
        }
        else if (challenge == 10) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135,165,195,225}, 20);
          Switch[] switches = switches(new double[]{90,150,210,60,120,180,240,90,150,210},
                                       new double[]{106,106,106,203,203,203,203,300,300,300});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195,225,255}, 350);
          link(actionDot, switches, new int[]{1,2,3,4,5,6}, new int[]{1,-1,2,-2,3,-3});
          link(switches, new int[]{1,-1,2,-2,3,-3,-4,5,-5,6,-6,7},
                         new int[]{-4,5,-5,6,-6,7,8,-8,9,-9,10,-10});
          link(switches, endDot, new int[]{4,8,-8,9,-9,10,-10,-7}, new int[]{1,2,3,4,5,6,7,8});
        }
        else if (challenge == 11) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,135,165,195}, 20);
          Switch[] switches = switches(new double[]{90,150,210,60,120,180,90,150,210,120,180},
                                       new double[]{106,106,106,203,203,203,300,300,300,397,397});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195,225}, 447);
          link(actionDot, switches, new int[]{1,2,3,4,5}, new int[]{1,-1,2,-2,3});
          link(switches, new int[]{1,-1,2,-2,3,-3,-4,5,-5,6,-6,-7,8,-8,9},
                         new int[]{-4,5,-5,6,-6,-9,7,-7,8,-8,9,10,-10,11,-11});
          link(switches, endDot, new int[]{4,7,10,-10,11,-11,-9}, new int[]{1,2,3,4,5,6,7});
        }
        else if (challenge == 12) {
          ActionDot[] actionDot = actionDot(new double[]{75,105,165,195,225}, 20);
          Switch[] switches = switches(new double[]{90,150,210,60,120,180,90,150,210,60,120,180},
                                       new double[]{106,106,106,203,203,203,300,300,300,397,397,397});
          EndDot[] endDot = endDot(new double[]{45,75,105,135,165,195,225}, 447);
          link(actionDot, switches, new int[]{1,2,3,4,5}, new int[]{1,-1,-2,3,-3});
          link(switches, new int[]{1,-1,2,-2,3,-3,4,-4,5,-5,6,-6,7,-7,8,-8,9},
                         new int[]{-4,5,-5,6,-6,-9,10,7,-7,8,-8,9,-10,11,-11,12,-12});
          link(switches, endDot, new int[]{10,-10,11,-11,12,-12,-9}, new int[]{1,2,3,4,5,6,7});
        }           
    }

    /**
     * Creates one ActionDot per x position at height y, each with a StartDot numbered by its
     * 1-based index. The StartDot constructor registers itself in StartDot.first and makes its own
     * disk, so the startDots array is not read after it is filled.
     */
    static ActionDot[] actionDot(double[] xa, double y) {
        ActionDot[] dots = new ActionDot[xa.length + 1]; // # 0 is a dummy
        StartDot[] startDots = new StartDot[xa.length + 1]; // # 0 is a dummy
        for (int i = 0; i < xa.length; i++) {
            dots[i + 1] = new ActionDot(xa[i], y);
            startDots[i + 1] = new StartDot(dots[i + 1], (i + 1));
        }
        return dots;
    }

    static EndDot[] endDot(double[] xa, double y) {
        EndDot[] dots = new EndDot[xa.length + 1]; // # 0 is a dummy
        for (int i = 0; i < xa.length; i++) dots[i + 1] = new EndDot(xa[i], y);
        return dots;
    }

    /**
     * Places switch i at (xa[i], ya[i]), so ya must be at least as long as xa. The third
     * constructor argument is a coin flip, so it can differ between runs.
     */
    static Switch[] switches(double[] xa, double[] ya) {
        Switch[] switches = new Switch[xa.length + 1]; // # 0 is a dummy
        for (int i = 0; i < xa.length; i++)
            switches[i + 1] = new Switch(xa[i], ya[i], Math.random() > 0.5);
        return switches;
    }

    /**
     * Codes pick switch ends by sign: k means the left dot and -k the right dot of switches[k], so
     * 0 cannot be used because slot 0 is null. downs[i] names a bottom dot and ups[i] a top dot,
     * and ups needs at least as many entries as downs.
     */
    static void link(Switch[] switches, int[] downs, int[] ups) { 
        for (int i = 0; i < downs.length; i++) {
            Dot dot1 = null;
            Dot dot2 = null;
            if (downs[i] < 0) dot1 = switches[-downs[i]].dotDownRight;
            else              dot1 = switches[downs[i]].dotDownLeft;
            if (ups[i] < 0) dot2 = switches[-ups[i]].dotUpRight;
            else            dot2 = switches[ups[i]].dotUpLeft;
            // Dot.link fills the gap with a straight chain of intermediate dots about two units
            // apart, ending at dot2.
            dot1.link(dot2);
        }
    }

    /**
     * Bottom dots use the same sign code, while ends[i] is a plain 1-based index into endDot.
     */
    static void link(Switch[] switches, EndDot[] endDot, int[] downs, int[] ends) {
        for (int i = 0; i < downs.length; i++) {
            Dot dot1 = null;
            if (downs[i] < 0) dot1 = switches[-downs[i]].dotDownRight;
            else              dot1 = switches[downs[i]].dotDownLeft;
            dot1.link(endDot[ends[i]]);
        }
    }    

    /**
     * ins[i] is a plain 1-based index into actionDot, and ups[i] uses the sign code for a switch's
     * top dot.
     */
    static void link(ActionDot[] actionDot, Switch[] switches, int[] ins, int[] ups) {
        for (int i = 0; i < ins.length; i++) {
            ActionDot dot2 = null;
            if (ups[i] < 0) dot2 = switches[-ups[i]].dotUpRight;
            else            dot2 = switches[ups[i]].dotUpLeft;
            // The action dot's next becomes the first dot of the new chain, which is where a
            // released disk heads.
            actionDot[ins[i]].link(dot2);
        }
    }
}
