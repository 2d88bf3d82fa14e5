/*
 * One game prize as shown: its image and how many.
 */
package base.syncbox.model.live.msg;

public class LiveGamePrizeItem {
    public String image;
    public int num;

    public LiveGamePrizeItem(String image, int num) {
        this.image = image;
        this.num = num;
    }
}
