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
    /** the price in silver coins, and when discounted, the silver coins paid */
    public int silverPrice;
    public boolean silverHasDiscount;
    public int silverDiscountPrice;
    /** the noble level the goods ask for */
    public int nobleLevel;
    /** a renewal is discounted */
    public boolean renewHasDiscount;
}
