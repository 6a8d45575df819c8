package com.nc.lib_coremodel.action;

/**
 * A one-off event on RxBus, told apart by its id: 0 logout, 1 user info changed, 2 login,
 * 3 open the download dialog.
 */
public class SingleEventAction {
    private final int actionId;

    private SingleEventAction(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Each call makes a new object and equals is not overridden, so compare events by getActionId,
     * not by reference.
     */
    public static SingleEventAction create(int actionId) {
        return new SingleEventAction(actionId);
    }

    public int getActionId() {
        return actionId;
    }
}
