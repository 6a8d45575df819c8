/*
 * Carries a request to switch the home page to a given index. Only actions built by
 * createHomePageJumper yield an index; getHomePageJumpIndex returns -1 for null or any other
 * action.
 */
package com.nc.lib_coremodel.action;

public class IndexJumpAction {
    /**
     * -1 means "unset"; the private constructor leaves both ids at -1 until a factory assigns
     * them.
     */
    private int actionId = -1;
    private int jumpIndex = -1;
    private String name;

    private IndexJumpAction() {
    }

    public static IndexJumpAction createHomePageJumper(String name, int jumpIndex) {
        IndexJumpAction action = new IndexJumpAction();
        action.actionId = ActionId.HOME_PAGE;
        action.name = name;
        action.jumpIndex = jumpIndex;
        return action;
    }


    public static int getHomePageJumpIndex(IndexJumpAction action) {
        if (action == null || action.actionId != ActionId.HOME_PAGE) {
            return -1;
        } else {
            return action.jumpIndex;
        }
    }

    private final class ActionId {

        static final int HOME_PAGE = 1;
    }
}
