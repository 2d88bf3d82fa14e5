/*
 * Holds one shard entry as a read-only, serializable value: id, name, image, description, type,
 * current and needed counts, and a link. Equality and hashing both depend only on the id compared
 * without regard to case, so two entries whose ids differ only in letter case count as the same,
 * for example as keys in a HashSet.
 */
package com.lanvalix.md.mall.model;

import java.io.Serializable;

public class ShardInfo implements Serializable {
    private String shardId;
    private String shardName;
    private String shardImage;
    private String shardDesc;
    private ShardType shardType;
    private long currentCount;
    private long needCount;
    private String shardLink;

    public ShardInfo(String shardId, String shardName, String shardImage, String shardDesc, ShardType shardType, long currentCount, long needCount, String shardLink){
        this.shardId = shardId;
        this.shardName = shardName;
        this.shardImage = shardImage;
        this.shardDesc = shardDesc;
        this.shardType = shardType;
        this.currentCount = currentCount;
        this.needCount = needCount;
        this.shardLink = shardLink;
    }

    public String getShardId(){
        return this.shardId;
    }

    public String getShardName(){
        return this.shardName;
    }

    public String getShardImage(){
        return this.shardImage;
    }

    public String getShardDesc(){
        return this.shardDesc;
    }

    public ShardType getShardType(){
        return this.shardType;
    }

    public long getCurrentCount(){
        return this.currentCount;
    }

    public long getNeedCount(){
        return this.needCount;
    }

    public String getShardLink(){
        return this.shardLink;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj instanceof ShardInfo){
            ShardInfo info = (ShardInfo) obj;
            // Only the id is compared, ignoring case; every other field is left out.
            return this.shardId.equalsIgnoreCase(info.shardId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        if (this.shardId == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < this.shardId.length(); i++) {
            // Folding each char to lower case keeps the hash consistent with the case-blind
            // equals; for id "Ab": h = 97, then 31*97 + 98 = 3105, the same as for "aB" or "ab".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.shardId.charAt(i)));
        }
        return h;
    }

    /**
     * Maps each shard type to a numeric code.
     */
    public enum ShardType implements Serializable {
        /**
         * 正常
         */
        NORMAL(1),
        /**
         * 跳转链接
         */
        LINK(2),
        /**
         * 未知
         */
        Unknown(0);
        private final int code;

        ShardType(int code) {
            this.code = code;
        }

        public int value() {
            return this.code;
        }

        /**
         * Linear search over the values; any code with no match, such as 5, gives Unknown rather
         * than an exception.
         */
        public static ShardType valueOf(int value) {
            for (ShardType light : ShardType.values()) {
                if (value == light.value()) {
                    return light;
                }
            }
            return ShardType.Unknown;
        }
    }
}
