package com.lanvalix.model.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Holds the rank list messages and enums; it is never instantiated.
 */
public final class PbRankList {
    private PbRankList() {}
    /**
     * No extensions are declared here, so nothing is registered.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     *<pre>
     * 排行榜类型
     *</pre>
     */
    public enum RankListType
            implements Internal.EnumLite {
        /**
         *<pre>
         *钻石
         *</pre>
         */
        kDiamond(0),
        /**
         * Numbers are the values carried as plain ints, so changing one changes how stored values
         * are read.
         */
        kCoin(1),
        kFollows(2),
        ;
        /**
         *<pre>
         *钻石
         *</pre>
         */
        public static final int kDiamond_VALUE = 0;
        public static final int kCoin_VALUE = 1;
        public static final int kFollows_VALUE = 2;

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RankListType valueOf(int value) {
            // Kept under the deprecated name; it behaves exactly like forNumber, null included.
            return forNumber(value);
        }

        /**
         * Returns null for any number without a constant, such as 3. Callers must handle null; no
         * exception is thrown.
         */
        public static RankListType forNumber(int value) {
            switch (value) {
                case 0: return kDiamond;
                case 1: return kCoin;
                case 2: return kFollows;
                default: return null;
            }
        }

        /**
         * Number-to-constant lookup in the shape Internal.EnumLiteMap expects. It answers exactly
         * as forNumber does.
         */
        public static Internal.EnumLiteMap<RankListType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RankListType> internalValueMap =
                new Internal.EnumLiteMap<RankListType>() {
                    @Override
                    public RankListType findValueByNumber(int number) {
                        return RankListType.forNumber(number);
                    }
                };


        private final int value;

        private RankListType(int value) {
            this.value = value;
        }
    }

    public enum RankListTimeType
            implements Internal.EnumLite {
        /**
         *<pre>
         *小时
         *</pre>
         */
        kHourly(0),
        /**
         *<pre>
         *天
         *</pre>
         */
        kDaily(1),
        /**
         *<pre>
         *周
         *</pre>
         */
        kWeekly(2),
        /**
         * 3 is the last number forNumber accepts.
         */
        kTotal(3),
        ;

        /**
         *<pre>
         *小时
         *</pre>
         */
        public static final int kHourly_VALUE = 0;
        /**
         *<pre>
         *天
         *</pre>
         */
        public static final int kDaily_VALUE = 1;
        /**
         *<pre>
         *周
         *</pre>
         */
        public static final int kWeekly_VALUE = 2;
        public static final int kTotal_VALUE = 3;


        /**
         * Returns the number fixed for each constant. It is the value carried in
         * LiveRankListReq.rankListTimeType.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RankListTimeType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0..3.
         */
        public static RankListTimeType forNumber(int value) {
            switch (value) {
                case 0: return kHourly;
                case 1: return kDaily;
                case 2: return kWeekly;
                case 3: return kTotal;
                default: return null;
            }
        }

        /**
         * Lookup that answers exactly as forNumber does, null for unknown numbers.
         */
        public static Internal.EnumLiteMap<RankListTimeType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                RankListTimeType> internalValueMap =
                new Internal.EnumLiteMap<RankListTimeType>() {
                    public RankListTimeType findValueByNumber(int number) {
                        return RankListTimeType.forNumber(number);
                    }
                };


        private final int value;

        private RankListTimeType(int value) {
            this.value = value;
        }
    }

    /**
     *<pre>
     * 类的排行数据
     *</pre>
     */
    public  static final class RankEntity extends
            GeneratedMessageLite<
                    RankEntity, RankEntity.Builder> implements
            RankEntityOrBuilder {
        /**
         * user_ stays null until set; getUser substitutes the default instance.
         */
        private RankEntity() {
            user_ = null;
        }
        /**
         * Bit n-1 marks field n as set: 0x01 user, 0x02 receiveDiamond, 0x04 consumeCoin, 0x08
         * gainFollowNum, 0x10 isFollowing, 0x20 isliving, 0x40 anchorLevel.
         */
        private int bitField0_;
        public static final int USER_FIELD_NUMBER = 1;
        private PbCommon.UserInfo user_;
        public boolean hasUser() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public PbCommon.UserInfo getUser() {
            // Never returns null. An unset or cleared user reads as UserInfo's default instance,
            // so use hasUser to tell absent from empty.
            return user_ == null ? PbCommon.UserInfo.getDefaultInstance() : user_;
        }
        private void setUser(PbCommon.UserInfo value) {
            // Null is refused, so a field whose bit is set never holds null.
            if (value == null) {
                throw new NullPointerException();
            }
            user_ = value;
            bitField0_ |= 0x00000001;
        }
        private void setUser(
                PbCommon.UserInfo.Builder builderForValue) {
            user_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * If no real user is stored yet (null or the shared default), value is taken as is.
         * Otherwise the two are combined through a builder and buildPartial.
         */
        private void mergeUser(PbCommon.UserInfo value) {
            if (user_ != null &&
                    user_ != PbCommon.UserInfo.getDefaultInstance()) {
                user_ =
                        PbCommon.UserInfo.newBuilder(user_).mergeFrom(value).buildPartial();
            } else {
                user_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * Sets the field back to null, so getUser falls back to the default instance and hasUser
         * turns false.
         */
        private void clearUser() {  user_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int RECEIVE_DIAMOND_FIELD_NUMBER = 2;
        private int receiveDiamond_;
        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        public boolean hasReceiveDiamond() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        public int getReceiveDiamond() {
            return receiveDiamond_;
        }
        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        private void setReceiveDiamond(int value) {
            // The bit is set even for 0, so an explicit zero is still written.
            bitField0_ |= 0x00000002;
            receiveDiamond_ = value;
        }
        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        private void clearReceiveDiamond() {
            // Drops the bit and restores 0, so the field is neither reported nor written.
            bitField0_ = (bitField0_ & ~0x00000002);
            receiveDiamond_ = 0;
        }

        public static final int CONSUME_COIN_FIELD_NUMBER = 3;
        private int consumeCoin_;
        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        public boolean hasConsumeCoin() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        public int getConsumeCoin() {
            return consumeCoin_;
        }
        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        private void setConsumeCoin(int value) {
            bitField0_ |= 0x00000004;
            consumeCoin_ = value;
        }
        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        private void clearConsumeCoin() {
            bitField0_ = (bitField0_ & ~0x00000004);
            consumeCoin_ = 0;
        }

        public static final int GAIN_FOLLOW_NUM_FIELD_NUMBER = 4;
        private int gainFollowNum_;
        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        public boolean hasGainFollowNum() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        public int getGainFollowNum() {
            return gainFollowNum_;
        }
        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        private void setGainFollowNum(int value) {
            bitField0_ |= 0x00000008;
            gainFollowNum_ = value;
        }
        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        private void clearGainFollowNum() {
            bitField0_ = (bitField0_ & ~0x00000008);
            gainFollowNum_ = 0;
        }

        public static final int IS_FOLLOWING_FIELD_NUMBER = 5;
        private boolean isFollowing_;
        public boolean hasIsFollowing() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public boolean getIsFollowing() {
            return isFollowing_;
        }
        private void setIsFollowing(boolean value) {
            // setIsFollowing(false) still counts as present and is written as field 5.
            bitField0_ |= 0x00000010;
            isFollowing_ = value;
        }
        private void clearIsFollowing() {
            bitField0_ = (bitField0_ & ~0x00000010);
            isFollowing_ = false;
        }

        public static final int ISLIVING_FIELD_NUMBER = 6;
        private boolean isliving_;
        public boolean hasIsliving() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public boolean getIsliving() {
            return isliving_;
        }
        private void setIsliving(boolean value) {
            bitField0_ |= 0x00000020;
            isliving_ = value;
        }
        private void clearIsliving() {
            bitField0_ = (bitField0_ & ~0x00000020);
            isliving_ = false;
        }

        public static final int ANCHOR_LEVEL_FIELD_NUMBER = 7;
        private int anchorLevel_;
        public boolean hasAnchorLevel() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public int getAnchorLevel() {
            return anchorLevel_;
        }
        private void setAnchorLevel(int value) {
            bitField0_ |= 0x00000040;
            anchorLevel_ = value;
        }
        private void clearAnchorLevel() {
            bitField0_ = (bitField0_ & ~0x00000040);
            anchorLevel_ = 0;
        }

                        /**
         * Every parseFrom variant parses against DEFAULT_INSTANCE. Malformed input raises
         * InvalidProtocolBufferException, and stream variants may also raise IOException.
         */
        public static RankEntity parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RankEntity parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RankEntity parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RankEntity parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RankEntity parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RankEntity parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then a message of exactly that many bytes.
         */
        public static RankEntity parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RankEntity parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RankEntity parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RankEntity parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance. Every mutator calls copyOnWrite first, so the
         * default itself is not changed.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given message, so every field set there is set
         * in the builder.
         */
        public static Builder newBuilder(RankEntity rankEntity) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(rankEntity);
        }

        /**
         *<pre>
         * 类的排行数据
         *</pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RankEntity, Builder> implements
                RankEntityOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.RankEntity.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance. Each setter below calls
                // copyOnWrite before changing instance.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasUser() {
                return instance.hasUser();
            }
            public PbCommon.UserInfo getUser() {
                return instance.getUser();
            }
            public Builder setUser(PbCommon.UserInfo value) {
                // copyOnWrite runs before the change, so a message already returned by build()
                // keeps its state.
                copyOnWrite();
                instance.setUser(value);
                return this;
            }
            public Builder setUser(
                    PbCommon.UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setUser(builderForValue);
                return this;
            }
            public Builder mergeUser(PbCommon.UserInfo value) {
                copyOnWrite();
                instance.mergeUser(value);
                return this;
            }
            public Builder clearUser() {  copyOnWrite();
                instance.clearUser();
                return this;
            }

            /**
             *<pre>
             *收到钻石数
             *</pre>
             */
            public boolean hasReceiveDiamond() {
                return instance.hasReceiveDiamond();
            }
            /**
             *<pre>
             *收到钻石数
             *</pre>
             */
            public int getReceiveDiamond() {
                return instance.getReceiveDiamond();
            }
            /**
             *<pre>
             *收到钻石数
             *</pre>
             */
            public Builder setReceiveDiamond(int value) {
                copyOnWrite();
                instance.setReceiveDiamond(value);
                return this;
            }
            /**
             *<pre>
             *收到钻石数
             *</pre>
             */
            public Builder clearReceiveDiamond() {
                copyOnWrite();
                instance.clearReceiveDiamond();
                return this;
            }

            /**
             *<pre>
             *消耗金币数
             *</pre>
             */
            public boolean hasConsumeCoin() {
                return instance.hasConsumeCoin();
            }
            /**
             *<pre>
             *消耗金币数
             *</pre>
             */
            public int getConsumeCoin() {
                return instance.getConsumeCoin();
            }
            /**
             *<pre>
             *消耗金币数
             *</pre>
             */
            public Builder setConsumeCoin(int value) {
                copyOnWrite();
                instance.setConsumeCoin(value);
                return this;
            }
            /**
             *<pre>
             *消耗金币数
             *</pre>
             */
            public Builder clearConsumeCoin() {
                copyOnWrite();
                instance.clearConsumeCoin();
                return this;
            }

            /**
             *<pre>
             *获得粉丝数
             *</pre>
             */
            public boolean hasGainFollowNum() {
                return instance.hasGainFollowNum();
            }
            /**
             *<pre>
             *获得粉丝数
             *</pre>
             */
            public int getGainFollowNum() {
                return instance.getGainFollowNum();
            }
            /**
             *<pre>
             *获得粉丝数
             *</pre>
             */
            public Builder setGainFollowNum(int value) {
                copyOnWrite();
                instance.setGainFollowNum(value);
                return this;
            }
            /**
             *<pre>
             *获得粉丝数
             *</pre>
             */
            public Builder clearGainFollowNum() {
                copyOnWrite();
                instance.clearGainFollowNum();
                return this;
            }

            public boolean hasIsFollowing() {
                return instance.hasIsFollowing();
            }
            public boolean getIsFollowing() {
                return instance.getIsFollowing();
            }
            public Builder setIsFollowing(boolean value) {
                copyOnWrite();
                instance.setIsFollowing(value);
                return this;
            }
            public Builder clearIsFollowing() {
                copyOnWrite();
                instance.clearIsFollowing();
                return this;
            }

            public boolean hasIsliving() {
                return instance.hasIsliving();
            }
            public boolean getIsliving() {
                return instance.getIsliving();
            }
            public Builder setIsliving(boolean value) {
                copyOnWrite();
                instance.setIsliving(value);
                return this;
            }
            public Builder clearIsliving() {
                copyOnWrite();
                instance.clearIsliving();
                return this;
            }

            public boolean hasAnchorLevel() {
                return instance.hasAnchorLevel();
            }
            public int getAnchorLevel() {
                return instance.getAnchorLevel();
            }
            public Builder setAnchorLevel(int value) {
                copyOnWrite();
                instance.setAnchorLevel(value);
                return this;
            }
            public Builder clearAnchorLevel() {
                copyOnWrite();
                instance.clearAnchorLevel();
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.RankEntity();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "user_",
              "receiveDiamond_",
              "consumeCoin_",
              "gainFollowNum_",
              "isFollowing_",
              "isliving_",
              "anchorLevel_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
                "\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1007\u0004\u0006\u1007\u0005" +
                "\u0007\u1004\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.RankEntity> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.RankEntity.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.RankEntity>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * The shared empty message. It is returned for unset message fields, used as the starting
         * point of builders and as the parser's prototype. makeImmutable freezes it.
         */
        private static final RankEntity DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RankEntity();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RankEntity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<RankEntity> PARSER;

        public static Parser<RankEntity> parser() {
            // Delegates to the default instance, which creates the parser on first use through
            // GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by RankEntity and its Builder.
     */
    public interface RankEntityOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasUser();
        PbCommon.UserInfo getUser();

        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        boolean hasReceiveDiamond();
        /**
         *<pre>
         *收到钻石数
         *</pre>
         */
        int getReceiveDiamond();

        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        boolean hasConsumeCoin();
        /**
         *<pre>
         *消耗金币数
         *</pre>
         */
        int getConsumeCoin();

        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        boolean hasGainFollowNum();
        /**
         *<pre>
         *获得粉丝数
         *</pre>
         */
        int getGainFollowNum();

        boolean hasIsFollowing();
        boolean getIsFollowing();

        boolean hasIsliving();
        boolean getIsliving();

        boolean hasAnchorLevel();
        int getAnchorLevel();
    }
    /**
     *<pre>
     * 排行榜靠前用户的头像
     *</pre>
     */
    public  static final class RankTopAvatar extends
            GeneratedMessageLite<
                    RankTopAvatar, RankTopAvatar.Builder> implements
            RankTopAvatarOrBuilder {
        private RankTopAvatar() {
            // Starts with the shared empty list; the first add replaces it with a modifiable copy.
            avatar_ = GeneratedMessageLite.emptyProtobufList();
        }
        public static final int AVATAR_FIELD_NUMBER = 1;
        private Internal.ProtobufList<String> avatar_;
        /**
         * Returns the backing list itself, not a copy.
         */
        public java.util.List<String> getAvatarList() {
            return avatar_;
        }
        public int getAvatarCount() {
            return avatar_.size();
        }
        public String getAvatar(int index) {
            // An index outside 0..count-1 throws IndexOutOfBoundsException.
            return avatar_.get(index);
        }
        public ByteString
        getAvatarBytes(int index) {
            // Encodes the stored String to UTF-8 on every call and returns a new ByteString each
            // time.
            return ByteString.copyFromUtf8(
                    avatar_.get(index));
        }
        private void ensureAvatarIsMutable() {
            // A list that cannot be modified (the shared empty list, or one frozen by
            // makeImmutable) is replaced by a modifiable copy. The original list is left
            // untouched.
            if (!avatar_.isModifiable()) {
                avatar_ =
                        GeneratedMessageLite.mutableCopy(avatar_);

            }
        }
        /**
         * Replaces the entry at index; index must be within 0..count-1.
         */
        private void setAvatar(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAvatarIsMutable();
            avatar_.set(index, value);
        }
        private void addAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAvatarIsMutable();
            avatar_.add(value);
        }
        private void addAllAvatar(
                Iterable<String> values) {
            // The copy is made first, so the appended values land in this instance's own list, in
            // iteration order.
            ensureAvatarIsMutable();
            AbstractMessageLite.addAll(
                    values, avatar_);
        }
        /**
         * The shared empty list is put back instead of clearing in place. A list handed out
         * earlier by getAvatarList keeps its entries.
         */
        private void clearAvatar() {
            avatar_ = GeneratedMessageLite.emptyProtobufList();
        }
        private void addAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureAvatarIsMutable();
            // The bytes are decoded as UTF-8 and only the resulting String is kept.
            avatar_.add(value.toStringUtf8());
        }

                        public static RankTopAvatar parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RankTopAvatar parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RankTopAvatar parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RankTopAvatar parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RankTopAvatar parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RankTopAvatar parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes.
         */
        public static RankTopAvatar parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RankTopAvatar parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RankTopAvatar parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RankTopAvatar parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given message; its avatars are copied into the
         * builder's list.
         */
        public static Builder newBuilder(RankTopAvatar rankTopAvatar) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(rankTopAvatar);
        }

        /**
         *<pre>
         * 排行榜靠前用户的头像
         *</pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RankTopAvatar, Builder> implements
                RankTopAvatarOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.RankTopAvatar.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance; each mutator calls
                // copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            /**
             * The list is wrapped read-only so callers cannot change the builder's instance
             * without going through copyOnWrite.
             */
            public java.util.List<String> getAvatarList() {
                return Collections.unmodifiableList(
                        instance.getAvatarList());
            }
            public int getAvatarCount() {
                return instance.getAvatarCount();
            }
            public String getAvatar(int index) {
                return instance.getAvatar(index);
            }
            public ByteString
            getAvatarBytes(int index) {
                return instance.getAvatarBytes(index);
            }
            public Builder setAvatar(
                    int index, String value) {
                // copyOnWrite runs first, so an avatar list already built keeps its entries.
                copyOnWrite();
                instance.setAvatar(index, value);
                return this;
            }
            public Builder addAvatar(
                    String value) {
                copyOnWrite();
                instance.addAvatar(value);
                return this;
            }
            public Builder addAllAvatar(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllAvatar(values);
                return this;
            }
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            public Builder addAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addAvatarBytes(value);
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.RankTopAvatar();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "avatar_",
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.RankTopAvatar> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.RankTopAvatar.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.RankTopAvatar>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * Shared empty instance; makeImmutable freezes its list, so it cannot gain avatars.
         */
        private static final RankTopAvatar DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RankTopAvatar();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RankTopAvatar getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<RankTopAvatar> PARSER;

        public static Parser<RankTopAvatar> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by RankTopAvatar and its Builder.
     */
    public interface RankTopAvatarOrBuilder extends
            MessageLiteOrBuilder {

        java.util.List<String>
        getAvatarList();
        int getAvatarCount();
        String getAvatar(int index);
        ByteString
        getAvatarBytes(int index);
    }
    /**
     *<pre>
     * 获取直播排行榜
     *</pre>
     */
    public  static final class LiveRankListReq extends
            GeneratedMessageLite<
                    LiveRankListReq, LiveRankListReq.Builder> implements
            LiveRankListReqOrBuilder {
        /**
         * The strings start as "" and never become null, because the setters refuse null.
         */
        private LiveRankListReq() {
            mcc_ = "";
            country_ = "";
        }
        /**
         * Has bits: 0x01 mcc, 0x02 country, 0x04 rankListType, 0x08 rankListTimeType, 0x10 page,
         * 0x20 size.
         */
        private int bitField0_;
        public static final int MCC_FIELD_NUMBER = 1;
        private String mcc_;
        public boolean hasMcc() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getMcc() {
            return mcc_;
        }
        public ByteString
        getMccBytes() {
            return ByteString.copyFromUtf8(mcc_);
        }
        private void setMcc(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            mcc_ = value;
        }
        private void clearMcc() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // The field is reset to the default instance's value, so an unset field reads the same
            // as one never set. hasMcc turns false.
            mcc_ = getDefaultInstance().getMcc();
        }
        private void setMccBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // The bytes are decoded as UTF-8 and stored as a String; the bytes themselves are not
            // kept.
            mcc_ = value.toStringUtf8();
        }

        public static final int COUNTRY_FIELD_NUMBER = 2;
        private String country_;
        public boolean hasCountry() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getCountry() {
            return country_;
        }
        public ByteString
        getCountryBytes() {
            return ByteString.copyFromUtf8(country_);
        }
        private void setCountry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            country_ = value;
        }
        private void clearCountry() {
            bitField0_ = (bitField0_ & ~0x00000002);
            country_ = getDefaultInstance().getCountry();
        }
        private void setCountryBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            country_ = value.toStringUtf8();
        }

        /**
         * Stored as a plain int, not as RankListType. The comment's numbers match that enum. A
         * value outside 0..2 is kept and sent as is, and RankListType.forNumber returns null for
         * it.
         */
        public static final int RANKLISTTYPE_FIELD_NUMBER = 3;
        private int rankListType_;
        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        public boolean hasRankListType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        public int getRankListType() {
            return rankListType_;
        }
        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        private void setRankListType(int value) {
            bitField0_ |= 0x00000004;
            rankListType_ = value;
        }
        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        private void clearRankListType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            rankListType_ = 0;
        }

        /**
         * Also a plain int. 0..3 match RankListTimeType kHourly..kTotal; any other value has no
         * constant.
         */
        public static final int RANKLISTTIMETYPE_FIELD_NUMBER = 4;
        private int rankListTimeType_;
        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        public boolean hasRankListTimeType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        public int getRankListTimeType() {
            return rankListTimeType_;
        }
        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        private void setRankListTimeType(int value) {
            bitField0_ |= 0x00000008;
            rankListTimeType_ = value;
        }
        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        private void clearRankListTimeType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            rankListTimeType_ = 0;
        }

        /**
         * No bounds are checked; any int32 is stored and sent.
         */
        public static final int PAGE_FIELD_NUMBER = 5;
        private int page_;
        public boolean hasPage() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public int getPage() {
            return page_;
        }
        private void setPage(int value) {
            bitField0_ |= 0x00000010;
            page_ = value;
        }
        private void clearPage() {
            bitField0_ = (bitField0_ & ~0x00000010);
            page_ = 0;
        }

        /**
         * The value is not checked. An unset size also reads as 0, so use hasSize to tell the two
         * apart.
         */
        public static final int SIZE_FIELD_NUMBER = 6;
        private int size_;
        /**
         *<pre>
         *页大小
         *</pre>
         */
        public boolean hasSize() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         *<pre>
         *页大小
         *</pre>
         */
        public int getSize() {
            return size_;
        }
        /**
         *<pre>
         *页大小
         *</pre>
         */
        private void setSize(int value) {
            bitField0_ |= 0x00000020;
            size_ = value;
        }
        /**
         *<pre>
         *页大小
         *</pre>
         */
        private void clearSize() {
            bitField0_ = (bitField0_ & ~0x00000020);
            size_ = 0;
        }

                        public static LiveRankListReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankListReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankListReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankListReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankListReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankListReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankListReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LiveRankListReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankListReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankListReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given request, so every field set there is set
         * in the builder.
         */
        public static Builder newBuilder(LiveRankListReq liveRankListReq) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(liveRankListReq);
        }

        /**
         *<pre>
         * 获取直播排行榜
         *</pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LiveRankListReq, Builder> implements
                LiveRankListReqOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.LiveRankListReq.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance; each mutator calls
                // copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasMcc() {
                return instance.hasMcc();
            }
            public String getMcc() {
                return instance.getMcc();
            }
            public ByteString
            getMccBytes() {
                return instance.getMccBytes();
            }
            public Builder setMcc(
                    String value) {
                copyOnWrite();
                instance.setMcc(value);
                return this;
            }
            public Builder clearMcc() {
                copyOnWrite();
                instance.clearMcc();
                return this;
            }
            public Builder setMccBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMccBytes(value);
                return this;
            }

            public boolean hasCountry() {
                return instance.hasCountry();
            }
            public String getCountry() {
                return instance.getCountry();
            }
            public ByteString
            getCountryBytes() {
                return instance.getCountryBytes();
            }
            public Builder setCountry(
                    String value) {
                copyOnWrite();
                instance.setCountry(value);
                return this;
            }
            public Builder clearCountry() {
                copyOnWrite();
                instance.clearCountry();
                return this;
            }
            public Builder setCountryBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCountryBytes(value);
                return this;
            }

            /**
             *<pre>
             * 0 钻石 1金币 2沸萍
             *</pre>
             */
            public boolean hasRankListType() {
                return instance.hasRankListType();
            }
            /**
             *<pre>
             * 0 钻石 1金币 2沸萍
             *</pre>
             */
            public int getRankListType() {
                return instance.getRankListType();
            }
            /**
             *<pre>
             * 0 钻石 1金币 2沸萍
             *</pre>
             */
            public Builder setRankListType(int value) {
                copyOnWrite();
                instance.setRankListType(value);
                return this;
            }
            /**
             *<pre>
             * 0 钻石 1金币 2沸萍
             *</pre>
             */
            public Builder clearRankListType() {
                copyOnWrite();
                instance.clearRankListType();
                return this;
            }

            /**
             *<pre>
             *0 Hourly 1 Daily 2 Weekly 3 total
             *</pre>
             */
            public boolean hasRankListTimeType() {
                return instance.hasRankListTimeType();
            }
            /**
             *<pre>
             *0 Hourly 1 Daily 2 Weekly 3 total
             *</pre>
             */
            public int getRankListTimeType() {
                return instance.getRankListTimeType();
            }
            /**
             *<pre>
             *0 Hourly 1 Daily 2 Weekly 3 total
             *</pre>
             */
            public Builder setRankListTimeType(int value) {
                copyOnWrite();
                instance.setRankListTimeType(value);
                return this;
            }
            /**
             *<pre>
             *0 Hourly 1 Daily 2 Weekly 3 total
             *</pre>
             */
            public Builder clearRankListTimeType() {
                copyOnWrite();
                instance.clearRankListTimeType();
                return this;
            }

            public boolean hasPage() {
                return instance.hasPage();
            }
            public int getPage() {
                return instance.getPage();
            }
            public Builder setPage(int value) {
                copyOnWrite();
                instance.setPage(value);
                return this;
            }
            public Builder clearPage() {
                copyOnWrite();
                instance.clearPage();
                return this;
            }

            /**
             *<pre>
             *页大小
             *</pre>
             */
            public boolean hasSize() {
                return instance.hasSize();
            }
            /**
             *<pre>
             *页大小
             *</pre>
             */
            public int getSize() {
                return instance.getSize();
            }
            /**
             *<pre>
             *页大小
             *</pre>
             */
            public Builder setSize(int value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }
            /**
             *<pre>
             *页大小
             *</pre>
             */
            public Builder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.LiveRankListReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "mcc_",
              "country_",
              "rankListType_",
              "rankListTimeType_",
              "page_",
              "size_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008\u0000\u0002" +
                "\u1008\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005" +
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.LiveRankListReq> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.LiveRankListReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.LiveRankListReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * Shared empty instance, used for unset values and as the starting point of builders.
         */
        private static final LiveRankListReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new LiveRankListReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LiveRankListReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LiveRankListReq> PARSER;

        public static Parser<LiveRankListReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by LiveRankListReq and its Builder.
     */
    public interface LiveRankListReqOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasMcc();
        String getMcc();
        ByteString
        getMccBytes();

        boolean hasCountry();
        String getCountry();
        ByteString
        getCountryBytes();

        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        boolean hasRankListType();
        /**
         *<pre>
         * 0 钻石 1金币 2沸萍
         *</pre>
         */
        int getRankListType();

        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        boolean hasRankListTimeType();
        /**
         *<pre>
         *0 Hourly 1 Daily 2 Weekly 3 total
         *</pre>
         */
        int getRankListTimeType();

        boolean hasPage();
        int getPage();

        /**
         *<pre>
         *页大小
         *</pre>
         */
        boolean hasSize();
        /**
         *<pre>
         *页大小
         *</pre>
         */
        int getSize();
    }
    /**
     * A response that holds a head and the entities of the requested page, in list order.
     */
    public  static final class LiveRankListRsp extends
            GeneratedMessageLite<
                    LiveRankListRsp, LiveRankListRsp.Builder> implements
            LiveRankListRspOrBuilder {
        private LiveRankListRsp() {
            // rspHead_ stays null until set. The entity list starts as the shared empty list.
            rspHead_ = null;
            entity_ = emptyProtobufList();
        }
        /**
         * Only rspHead_ has a bit (0x01); the entity list has none.
         */
        private int bitField0_;
        /**
         * -1 means not yet checked, 1 initialized, 0 not. It is filled only when IS_INITIALIZED is
         * asked to memoize.
         */
        private byte memoizedIsInitialized = -1;
        public static final int RSP_HEAD_FIELD_NUMBER = 1;
        private PbCommon.RspHead rspHead_;
        public boolean hasRspHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public PbCommon.RspHead getRspHead() {
            // Never null; an absent head reads as RspHead's default instance.
            return rspHead_ == null ? PbCommon.RspHead.getDefaultInstance() : rspHead_;
        }
        private void setRspHead(PbCommon.RspHead value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rspHead_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * build() is called on the given builder here, so the stored head is what that builder
         * holds at this moment.
         */
        private void setRspHead(
                PbCommon.RspHead.Builder builderForValue) {
            rspHead_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        /**
         * Takes value as is when nothing real is stored; otherwise merges it into the stored head
         * through buildPartial.
         */
        private void mergeRspHead(PbCommon.RspHead value) {
            if (rspHead_ != null &&
                    rspHead_ != PbCommon.RspHead.getDefaultInstance()) {
                rspHead_ =
                        PbCommon.RspHead.newBuilder(rspHead_).mergeFrom(value).buildPartial();
            } else {
                rspHead_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearRspHead() {  rspHead_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int ENTITY_FIELD_NUMBER = 2;
        private Internal.ProtobufList<RankEntity> entity_;
        /**
         * Returns the backing list itself, not a copy.
         */
        public java.util.List<RankEntity> getEntityList() {
            return entity_;
        }
        /**
         * The same list as getEntityList, typed as the read-only interface.
         */
        public java.util.List<? extends RankEntityOrBuilder>
        getEntityOrBuilderList() {
            return entity_;
        }
        public int getEntityCount() {
            return entity_.size();
        }
        public RankEntity getEntity(int index) {
            return entity_.get(index);
        }
        public RankEntityOrBuilder getEntityOrBuilder(
                int index) {
            return entity_.get(index);
        }
        private void ensureEntityIsMutable() {
            // Copy-before-change for entities: an unmodifiable list is replaced, never changed in
            // place.
            if (!entity_.isModifiable()) {
                entity_ =
                        GeneratedMessageLite.mutableCopy(entity_);
            }
        }

        private void setEntity(
                int index, RankEntity value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityIsMutable();
            entity_.set(index, value);
        }
        private void setEntity(
                int index, RankEntity.Builder builderForValue) {
            // build() is called here, so the stored entity is whatever the builder holds at this
            // moment.
            ensureEntityIsMutable();
            entity_.set(index, builderForValue.build());
        }
        private void addEntity(RankEntity value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityIsMutable();
            entity_.add(value);
        }
        private void addEntity(
                int index, RankEntity value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntityIsMutable();
            // Inserts at index and shifts later entries up. index may equal the count, which
            // appends.
            entity_.add(index, value);
        }
        private void addEntity(
                RankEntity.Builder builderForValue) {
            ensureEntityIsMutable();
            entity_.add(builderForValue.build());
        }
        private void addEntity(
                int index, RankEntity.Builder builderForValue) {
            ensureEntityIsMutable();
            entity_.add(index, builderForValue.build());
        }
        private void addAllEntity(
                Iterable<? extends RankEntity> values) {
            ensureEntityIsMutable();
            AbstractMessageLite.addAll(
                    values, entity_);
        }
        private void clearEntity() {
            // The shared empty list is put back instead of clearing in place. A list obtained
            // earlier by getEntityList keeps its entries.
            entity_ = emptyProtobufList();
        }
        private void removeEntity(int index) {
            // Removes the entry and shifts later entries down. An index outside 0..count-1 throws.
            ensureEntityIsMutable();
            entity_.remove(index);
        }

                        public static LiveRankListRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankListRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankListRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankListRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankListRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankListRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes.
         */
        public static LiveRankListRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LiveRankListRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankListRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankListRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given response; its entities are copied into
         * the builder's list.
         */
        public static Builder newBuilder(LiveRankListRsp liveRankListRsp) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(liveRankListRsp);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LiveRankListRsp, Builder> implements
                LiveRankListRspOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.LiveRankListRsp.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance; each mutator calls
                // copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasRspHead() {
                return instance.hasRspHead();
            }
            public PbCommon.RspHead getRspHead() {
                return instance.getRspHead();
            }
            public Builder setRspHead(PbCommon.RspHead value) {
                copyOnWrite();
                instance.setRspHead(value);
                return this;
            }
            public Builder setRspHead(
                    PbCommon.RspHead.Builder builderForValue) {
                copyOnWrite();
                instance.setRspHead(builderForValue);
                return this;
            }
            public Builder mergeRspHead(PbCommon.RspHead value) {
                copyOnWrite();
                instance.mergeRspHead(value);
                return this;
            }
            public Builder clearRspHead() {  copyOnWrite();
                instance.clearRspHead();
                return this;
            }

            public java.util.List<RankEntity> getEntityList() {
                // The list is wrapped read-only so entities can only be changed through the
                // builder methods, which call copyOnWrite.
                return Collections.unmodifiableList(
                        instance.getEntityList());
            }
            public int getEntityCount() {
                return instance.getEntityCount();
            }
            public RankEntity getEntity(int index) {
                return instance.getEntity(index);
            }
            public Builder setEntity(
                    int index, RankEntity value) {
                // copyOnWrite runs first, so a response already built keeps its entities.
                copyOnWrite();
                instance.setEntity(index, value);
                return this;
            }
            public Builder setEntity(
                    int index, RankEntity.Builder builderForValue) {
                copyOnWrite();
                instance.setEntity(index, builderForValue);
                return this;
            }
            public Builder addEntity(RankEntity value) {
                copyOnWrite();
                instance.addEntity(value);
                return this;
            }
            public Builder addEntity(
                    int index, RankEntity value) {
                copyOnWrite();
                instance.addEntity(index, value);
                return this;
            }
            public Builder addEntity(
                    RankEntity.Builder builderForValue) {
                copyOnWrite();
                instance.addEntity(builderForValue);
                return this;
            }
            public Builder addEntity(
                    int index, RankEntity.Builder builderForValue) {
                copyOnWrite();
                instance.addEntity(index, builderForValue);
                return this;
            }
            public Builder addAllEntity(
                    Iterable<? extends RankEntity> values) {
                copyOnWrite();
                instance.addAllEntity(values);
                return this;
            }
            public Builder clearEntity() {
                copyOnWrite();
                instance.clearEntity();
                return this;
            }
            public Builder removeEntity(int index) {
                copyOnWrite();
                instance.removeEntity(index);
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.LiveRankListRsp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "rspHead_",
              "entity_",
              com.lanvalix.model.protobuf.PbRankList.RankEntity.class,
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1009\u0000\u0002" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.LiveRankListRsp> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.LiveRankListRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.LiveRankListRsp>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * Shared empty instance; makeImmutable freezes its entity list.
         */
        private static final LiveRankListRsp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new LiveRankListRsp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LiveRankListRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LiveRankListRsp> PARSER;

        public static Parser<LiveRankListRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by LiveRankListRsp and its Builder.
     */
    public interface LiveRankListRspOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasRspHead();
        PbCommon.RspHead getRspHead();

        java.util.List<RankEntity>
        getEntityList();
        RankEntity getEntity(int index);
        int getEntityCount();
    }
    /**
     *<pre>
     * 获取直播排行榜靠前用户
     *</pre>
     */
    public  static final class LiveRankTopReq extends
            GeneratedMessageLite<
                    LiveRankTopReq, LiveRankTopReq.Builder> implements
            LiveRankTopReqOrBuilder {
        /**
         * The strings start as "" and the setters refuse null.
         */
        private LiveRankTopReq() {
            mcc_ = "";
            country_ = "";
        }
        /**
         * Has bits: 0x01 mcc, 0x02 country.
         */
        private int bitField0_;
        public static final int MCC_FIELD_NUMBER = 1;
        private String mcc_;
        public boolean hasMcc() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getMcc() {
            return mcc_;
        }
        public ByteString
        getMccBytes() {
            return ByteString.copyFromUtf8(mcc_);
        }
        private void setMcc(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            mcc_ = value;
        }
        private void clearMcc() {
            bitField0_ = (bitField0_ & ~0x00000001);
            mcc_ = getDefaultInstance().getMcc();
        }
        private void setMccBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            mcc_ = value.toStringUtf8();
        }

        public static final int COUNTRY_FIELD_NUMBER = 2;
        private String country_;
        public boolean hasCountry() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getCountry() {
            return country_;
        }
        public ByteString
        getCountryBytes() {
            return ByteString.copyFromUtf8(country_);
        }
        private void setCountry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            country_ = value;
        }
        private void clearCountry() {
            bitField0_ = (bitField0_ & ~0x00000002);
            country_ = getDefaultInstance().getCountry();
        }
        private void setCountryBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            country_ = value.toStringUtf8();
        }

                        public static LiveRankTopReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankTopReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankTopReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankTopReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankTopReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankTopReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankTopReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given request.
         */
        public static Builder newBuilder(LiveRankTopReq liveRankTopReq) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(liveRankTopReq);
        }

        /**
         *<pre>
         * 获取直播排行榜靠前用户
         *</pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LiveRankTopReq, Builder> implements
                LiveRankTopReqOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.LiveRankTopReq.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance; each mutator calls
                // copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasMcc() {
                return instance.hasMcc();
            }
            public String getMcc() {
                return instance.getMcc();
            }
            public ByteString
            getMccBytes() {
                return instance.getMccBytes();
            }
            public Builder setMcc(
                    String value) {
                copyOnWrite();
                instance.setMcc(value);
                return this;
            }
            public Builder clearMcc() {
                copyOnWrite();
                instance.clearMcc();
                return this;
            }
            public Builder setMccBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMccBytes(value);
                return this;
            }

            public boolean hasCountry() {
                return instance.hasCountry();
            }
            public String getCountry() {
                return instance.getCountry();
            }
            public ByteString
            getCountryBytes() {
                return instance.getCountryBytes();
            }
            public Builder setCountry(
                    String value) {
                copyOnWrite();
                instance.setCountry(value);
                return this;
            }
            public Builder clearCountry() {
                copyOnWrite();
                instance.clearCountry();
                return this;
            }
            public Builder setCountryBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCountryBytes(value);
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.LiveRankTopReq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "mcc_",
              "country_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002" +
                "\u1008\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.LiveRankTopReq> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.LiveRankTopReq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.LiveRankTopReq>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * Shared empty instance, used for unset values and as the starting point of builders.
         */
        private static final LiveRankTopReq DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new LiveRankTopReq();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LiveRankTopReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LiveRankTopReq> PARSER;

        public static Parser<LiveRankTopReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by LiveRankTopReq and its Builder.
     */
    public interface LiveRankTopReqOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasMcc();
        String getMcc();
        ByteString
        getMccBytes();

        boolean hasCountry();
        String getCountry();
        ByteString
        getCountryBytes();
    }
    /**
     * A response that holds a head and one RankTopAvatar per rank kind: diamond (field 2), coin
     * (field 3) and follows (field 4).
     */
    public  static final class LiveRankTopRsp extends
            GeneratedMessageLite<
                    LiveRankTopRsp, LiveRankTopRsp.Builder> implements
            LiveRankTopRspOrBuilder {
        private LiveRankTopRsp() {
            // All four message fields start as null, and their getters substitute default
            // instances.
            rspHead_ = null;
            diamond_ = null;
            coin_ = null;
            follows_ = null;
        }
        /**
         * Has bits: 0x01 rspHead, 0x02 diamond, 0x04 coin, 0x08 follows.
         */
        private int bitField0_;
        /**
         * Same three-state cache as in LiveRankListRsp.
         */
        private byte memoizedIsInitialized = -1;
        public static final int RSP_HEAD_FIELD_NUMBER = 1;
        private PbCommon.RspHead rspHead_;
        public boolean hasRspHead() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public PbCommon.RspHead getRspHead() {
            return rspHead_ == null ? PbCommon.RspHead.getDefaultInstance() : rspHead_;
        }
        private void setRspHead(PbCommon.RspHead value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rspHead_ = value;
            bitField0_ |= 0x00000001;
        }
        private void setRspHead(
                PbCommon.RspHead.Builder builderForValue) {
            rspHead_ = builderForValue.build();
            bitField0_ |= 0x00000001;
        }
        private void mergeRspHead(PbCommon.RspHead value) {
            if (rspHead_ != null &&
                    rspHead_ != PbCommon.RspHead.getDefaultInstance()) {
                rspHead_ =
                        PbCommon.RspHead.newBuilder(rspHead_).mergeFrom(value).buildPartial();
            } else {
                rspHead_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        private void clearRspHead() {  rspHead_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        /**
         * Diamond list, matching RankListType kDiamond.
         */
        public static final int DIAMOND_FIELD_NUMBER = 2;
        private RankTopAvatar diamond_;
        public boolean hasDiamond() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public RankTopAvatar getDiamond() {
            // Never null. An absent list reads as the default RankTopAvatar with no avatars, so
            // use hasDiamond to tell absent from empty.
            return diamond_ == null ? RankTopAvatar.getDefaultInstance() : diamond_;
        }
        private void setDiamond(RankTopAvatar value) {
            if (value == null) {
                throw new NullPointerException();
            }
            diamond_ = value;
            bitField0_ |= 0x00000002;
        }
        private void setDiamond(
                RankTopAvatar.Builder builderForValue) {
            diamond_ = builderForValue.build();
            bitField0_ |= 0x00000002;
        }
        /**
         * When a non-default list is stored, it is merged with value through a builder, so the
         * avatars of both end up in one list.
         */
        private void mergeDiamond(RankTopAvatar value) {
            if (diamond_ != null &&
                    diamond_ != RankTopAvatar.getDefaultInstance()) {
                diamond_ =
                        RankTopAvatar.newBuilder(diamond_).mergeFrom(value).buildPartial();
            } else {
                diamond_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * Clearing sets null, so getDiamond returns the default instance again.
         */
        private void clearDiamond() {  diamond_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        /**
         * Coin list, matching RankListType kCoin.
         */
        public static final int COIN_FIELD_NUMBER = 3;
        private RankTopAvatar coin_;
        public boolean hasCoin() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public RankTopAvatar getCoin() {
            return coin_ == null ? RankTopAvatar.getDefaultInstance() : coin_;
        }
        private void setCoin(RankTopAvatar value) {
            if (value == null) {
                throw new NullPointerException();
            }
            coin_ = value;
            bitField0_ |= 0x00000004;
        }
        private void setCoin(
                RankTopAvatar.Builder builderForValue) {
            coin_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }
        /**
         * Same merge rule as mergeDiamond, applied to the coin list.
         */
        private void mergeCoin(RankTopAvatar value) {
            if (coin_ != null &&
                    coin_ != RankTopAvatar.getDefaultInstance()) {
                coin_ =
                        RankTopAvatar.newBuilder(coin_).mergeFrom(value).buildPartial();
            } else {
                coin_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        private void clearCoin() {  coin_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        /**
         * Follows list, matching RankListType kFollows.
         */
        public static final int FOLLOWS_FIELD_NUMBER = 4;
        private RankTopAvatar follows_;
        public boolean hasFollows() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public RankTopAvatar getFollows() {
            return follows_ == null ? RankTopAvatar.getDefaultInstance() : follows_;
        }
        private void setFollows(RankTopAvatar value) {
            if (value == null) {
                throw new NullPointerException();
            }
            follows_ = value;
            bitField0_ |= 0x00000008;
        }
        private void setFollows(
                RankTopAvatar.Builder builderForValue) {
            follows_ = builderForValue.build();
            bitField0_ |= 0x00000008;
        }
        /**
         * Same merge rule as mergeDiamond, applied to the follows list.
         */
        private void mergeFollows(RankTopAvatar value) {
            if (follows_ != null &&
                    follows_ != RankTopAvatar.getDefaultInstance()) {
                follows_ =
                        RankTopAvatar.newBuilder(follows_).mergeFrom(value).buildPartial();
            } else {
                follows_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        private void clearFollows() {  follows_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

                        public static LiveRankTopRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankTopRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankTopRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static LiveRankTopRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static LiveRankTopRsp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes.
         */
        public static LiveRankTopRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static LiveRankTopRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static LiveRankTopRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default instance.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The default instance plus a merge of the given response.
         */
        public static Builder newBuilder(LiveRankTopRsp liveRankTopRsp) {
            return (Builder)  DEFAULT_INSTANCE.toBuilder().mergeFrom(liveRankTopRsp);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        LiveRankTopRsp, Builder> implements
                LiveRankTopRspOrBuilder {
            // Construct using com.lanvalix.model.protobuf.PbRankList.LiveRankTopRsp.newBuilder()
            private Builder() {
                // The builder starts on the shared default instance; each mutator calls
                // copyOnWrite first.
                super(DEFAULT_INSTANCE);
            }


            public boolean hasRspHead() {
                return instance.hasRspHead();
            }
            public PbCommon.RspHead getRspHead() {
                return instance.getRspHead();
            }
            public Builder setRspHead(PbCommon.RspHead value) {
                copyOnWrite();
                instance.setRspHead(value);
                return this;
            }
            public Builder setRspHead(
                    PbCommon.RspHead.Builder builderForValue) {
                copyOnWrite();
                instance.setRspHead(builderForValue);
                return this;
            }
            public Builder mergeRspHead(PbCommon.RspHead value) {
                copyOnWrite();
                instance.mergeRspHead(value);
                return this;
            }
            public Builder clearRspHead() {  copyOnWrite();
                instance.clearRspHead();
                return this;
            }

            public boolean hasDiamond() {
                return instance.hasDiamond();
            }
            public RankTopAvatar getDiamond() {
                return instance.getDiamond();
            }
            public Builder setDiamond(RankTopAvatar value) {
                copyOnWrite();
                instance.setDiamond(value);
                return this;
            }
            public Builder setDiamond(
                    RankTopAvatar.Builder builderForValue) {
                copyOnWrite();
                instance.setDiamond(builderForValue);
                return this;
            }
            public Builder mergeDiamond(RankTopAvatar value) {
                copyOnWrite();
                instance.mergeDiamond(value);
                return this;
            }
            public Builder clearDiamond() {  copyOnWrite();
                instance.clearDiamond();
                return this;
            }

            public boolean hasCoin() {
                return instance.hasCoin();
            }
            public RankTopAvatar getCoin() {
                return instance.getCoin();
            }
            public Builder setCoin(RankTopAvatar value) {
                copyOnWrite();
                instance.setCoin(value);
                return this;
            }
            public Builder setCoin(
                    RankTopAvatar.Builder builderForValue) {
                copyOnWrite();
                instance.setCoin(builderForValue);
                return this;
            }
            public Builder mergeCoin(RankTopAvatar value) {
                copyOnWrite();
                instance.mergeCoin(value);
                return this;
            }
            public Builder clearCoin() {  copyOnWrite();
                instance.clearCoin();
                return this;
            }

            public boolean hasFollows() {
                return instance.hasFollows();
            }
            public RankTopAvatar getFollows() {
                return instance.getFollows();
            }
            public Builder setFollows(RankTopAvatar value) {
                copyOnWrite();
                instance.setFollows(value);
                return this;
            }
            public Builder setFollows(
                    RankTopAvatar.Builder builderForValue) {
                copyOnWrite();
                instance.setFollows(builderForValue);
                return this;
            }
            public Builder mergeFollows(RankTopAvatar value) {
                copyOnWrite();
                instance.mergeFollows(value);
                return this;
            }
            public Builder clearFollows() {  copyOnWrite();
                instance.clearFollows();
                return this;
            }
        }

        @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvalix.model.protobuf.PbRankList.LiveRankTopRsp();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "rspHead_",
              "diamond_",
              "coin_",
              "follows_",
            };
            java.lang.String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
                "\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvalix.model.protobuf.PbRankList.LiveRankTopRsp> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvalix.model.protobuf.PbRankList.LiveRankTopRsp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbRankList.LiveRankTopRsp>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


        /**
         * Shared empty instance, returned by getters of absent LiveRankTopRsp fields.
         */
        private static final LiveRankTopRsp DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new LiveRankTopRsp();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LiveRankTopRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<LiveRankTopRsp> PARSER;

        public static Parser<LiveRankTopRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by LiveRankTopRsp and its Builder.
     */
    public interface LiveRankTopRspOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasRspHead();
        PbCommon.RspHead getRspHead();

        boolean hasDiamond();
        RankTopAvatar getDiamond();

        boolean hasCoin();
        RankTopAvatar getCoin();

        boolean hasFollows();
        RankTopAvatar getFollows();
    }
}
