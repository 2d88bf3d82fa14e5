package base.sys.strategy;

/**
 * The pages of the main screen that the server's tab config names: in "startPage", the first
 * tab of each section ("userFT", "liveFT", "momentFT") and the pages it hides ("invisiblePage").
 */
public enum FuncTabType {
    userOnline,
    userNew,
    userMatch,
    userTravel,
    userHotcity,
    liveHot,
    liveGame,
    liveCeleb,
    liveRisingStar,
    liveUnionHall,
    momentNearby
}
