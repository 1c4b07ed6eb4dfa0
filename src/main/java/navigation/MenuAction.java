package navigation;

/**
 * What a game screen control asks its MenuActionListener to do. MENU leaves the game for the
 * screen that opened it.
 */
public enum MenuAction {
    MENU
}
