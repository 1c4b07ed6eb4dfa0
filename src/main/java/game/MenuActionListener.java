package game;

import navigation.MenuAction;

/**
 * Receives the choice made in the pause dialog or the game-over menu (the game screen is one).
 */
public interface MenuActionListener {
    void onMenuAction(MenuAction action);
}
