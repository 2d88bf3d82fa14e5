package base.syncbox.model.live.luckydraw;

/** How many plays one draw of the turnplate takes. */
public enum LuckyDrawPlayTimes {
    PlayTimes1,
    PlayTimes10,
    PlayTimes100
}
