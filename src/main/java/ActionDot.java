/**
 * A Dot that, whenever a disk stands on it, passes its stored action number to a target Dot or
 * Switch; any other target is ignored.
 */
class ActionDot extends Dot {

    ActionDot(double tx, double ty) {
        super(tx, ty);
    }

    Object actionObject = null;
    int actionNumber = 0;

    void setAction(Object actionObject, int actionNumber){
        this.actionObject = actionObject;
        this.actionNumber = actionNumber;
    }

    void action() { 
        if (actionObject instanceof Dot) ((Dot) actionObject).action(actionNumber);
        else if (actionObject instanceof Switch) ((Switch) actionObject).action(actionNumber);
    }
}
