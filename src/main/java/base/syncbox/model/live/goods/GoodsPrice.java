package base.syncbox.model.live.goods;

/**
 * Goods for sale: its price and, when discounted, the price paid.
 */
public class GoodsPrice {
    public GoodsId goods;
    public int price;
    public boolean hasDiscount;
    public int discountPrice;
    /** how many of the goods the price buys */
    public int count;
}
