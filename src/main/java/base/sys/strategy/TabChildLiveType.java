package base.sys.strategy;

/**
 * The live list that the home page opens on.
 */
public enum TabChildLiveType {
    HOT,
    GAME,
    FOLLOW
}
