package com.lanvalix.model.protobuf;

public final class PbSysNotify {
  private PbSysNotify() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code Biz}
   */
  public enum Biz
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *业务透传消息
     * </pre>
     *
     * <code>kPassthroughMsg = 1;</code>
     */
    kPassthroughMsg(1),
    /**
     * <pre>
     *控制指令
     * </pre>
     *
     * <code>kCtrlInstruction = 2;</code>
     */
    kCtrlInstruction(2),
    /**
     * <pre>
     *直播业务
     * </pre>
     *
     * <code>kLive = 3;</code>
     */
    kLive(3),
    /**
     * <code>kGroup = 4;</code>
     */
    kGroup(4),
    /**
     * <pre>
     *Tbh 系统通知消息
     * </pre>
     *
     * <code>kTbhSysNtfMsg = 5;</code>
     */
    kTbhSysNtfMsg(5),
    /**
     * <pre>
     *余额变动
     * </pre>
     *
     * <code>kBalanceChanged = 6;</code>
     */
    kBalanceChanged(6),
    /**
     * <code>kStarId = 7;</code>
     */
    kStarId(7),
    /**
     * <code>kOneCoinTreasure = 8;</code>
     */
    kOneCoinTreasure(8),
    /**
     * <code>kIm = 9;</code>
     */
    kIm(9),
    /**
     * <code>kFamily = 10;</code>
     */
    kFamily(10),
    /**
     * <code>kMedal = 11;</code>
     */
    kMedal(11),
    /**
     * <code>kPay = 12;</code>
     */
    kPay(12),
    /**
     * <code>kGuild = 13;</code>
     */
    kGuild(13),
    /**
     * <code>kBramevik = 14;</code>
     */
    kBramevik(14),
    /**
     * <code>kSocial = 15;</code>
     */
    kSocial(15),
    ;

    /**
     * <pre>
     *业务透传消息
     * </pre>
     *
     * <code>kPassthroughMsg = 1;</code>
     */
    public static final int kPassthroughMsg_VALUE = 1;
    /**
     * <pre>
     *控制指令
     * </pre>
     *
     * <code>kCtrlInstruction = 2;</code>
     */
    public static final int kCtrlInstruction_VALUE = 2;
    /**
     * <pre>
     *直播业务
     * </pre>
     *
     * <code>kLive = 3;</code>
     */
    public static final int kLive_VALUE = 3;
    /**
     * <code>kGroup = 4;</code>
     */
    public static final int kGroup_VALUE = 4;
    /**
     * <pre>
     *Tbh 系统通知消息
     * </pre>
     *
     * <code>kTbhSysNtfMsg = 5;</code>
     */
    public static final int kTbhSysNtfMsg_VALUE = 5;
    /**
     * <pre>
     *余额变动
     * </pre>
     *
     * <code>kBalanceChanged = 6;</code>
     */
    public static final int kBalanceChanged_VALUE = 6;
    /**
     * <code>kStarId = 7;</code>
     */
    public static final int kStarId_VALUE = 7;
    /**
     * <code>kOneCoinTreasure = 8;</code>
     */
    public static final int kOneCoinTreasure_VALUE = 8;
    /**
     * <code>kIm = 9;</code>
     */
    public static final int kIm_VALUE = 9;
    /**
     * <code>kFamily = 10;</code>
     */
    public static final int kFamily_VALUE = 10;
    /**
     * <code>kMedal = 11;</code>
     */
    public static final int kMedal_VALUE = 11;
    /**
     * <code>kPay = 12;</code>
     */
    public static final int kPay_VALUE = 12;
    /**
     * <code>kGuild = 13;</code>
     */
    public static final int kGuild_VALUE = 13;
    /**
     * <code>kBramevik = 14;</code>
     */
    public static final int kBramevik_VALUE = 14;
    /**
     * <code>kSocial = 15;</code>
     */
    public static final int kSocial_VALUE = 15;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Biz valueOf(int value) {
      return forNumber(value);
    }

    public static Biz forNumber(int value) {
      switch (value) {
        case 1: return kPassthroughMsg;
        case 2: return kCtrlInstruction;
        case 3: return kLive;
        case 4: return kGroup;
        case 5: return kTbhSysNtfMsg;
        case 6: return kBalanceChanged;
        case 7: return kStarId;
        case 8: return kOneCoinTreasure;
        case 9: return kIm;
        case 10: return kFamily;
        case 11: return kMedal;
        case 12: return kPay;
        case 13: return kGuild;
        case 14: return kBramevik;
        case 15: return kSocial;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Biz>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Biz> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Biz>() {
            public Biz findValueByNumber(int number) {
              return Biz.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return BizVerifier.INSTANCE;
    }

    private static final class BizVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BizVerifier();
            public boolean isInRange(int number) {
              return Biz.forNumber(number) != null;
            }
          };

    private final int value;

    private Biz(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Biz)
  }

  public interface S2CSysNotifyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:S2CSysNotify)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    boolean hasFlags();
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    ServiceInnerFlag getFlags();

    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    java.util.List<SingleSysNotify> 
        getNotifyListList();
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    SingleSysNotify getNotifyList(int index);
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    int getNotifyListCount();
  }
  /**
   * <pre>
   *服务端推送消息
   * </pre>
   *
   * Protobuf type {@code S2CSysNotify}
   */
  public static final class S2CSysNotify extends
      com.google.protobuf.GeneratedMessageLite<
          S2CSysNotify, S2CSysNotify.Builder> implements
      // @@protoc_insertion_point(message_implements:S2CSysNotify)
      S2CSysNotifyOrBuilder {
    private S2CSysNotify() {
      notifyList_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int NOTIFY_LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SingleSysNotify> notifyList_;
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    public java.util.List<SingleSysNotify> getNotifyListList() {
      return notifyList_;
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    public java.util.List<? extends SingleSysNotifyOrBuilder> 
        getNotifyListOrBuilderList() {
      return notifyList_;
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    public int getNotifyListCount() {
      return notifyList_.size();
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    public SingleSysNotify getNotifyList(int index) {
      return notifyList_.get(index);
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    public SingleSysNotifyOrBuilder getNotifyListOrBuilder(
        int index) {
      return notifyList_.get(index);
    }
    private void ensureNotifyListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SingleSysNotify> tmp = notifyList_;
      if (!tmp.isModifiable()) {
        notifyList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void setNotifyList(
        int index, SingleSysNotify value) {
      value.getClass();
  ensureNotifyListIsMutable();
      notifyList_.set(index, value);
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void addNotifyList(SingleSysNotify value) {
      value.getClass();
  ensureNotifyListIsMutable();
      notifyList_.add(value);
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void addNotifyList(
        int index, SingleSysNotify value) {
      value.getClass();
  ensureNotifyListIsMutable();
      notifyList_.add(index, value);
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void addAllNotifyList(
        Iterable<? extends SingleSysNotify> values) {
      ensureNotifyListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, notifyList_);
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void clearNotifyList() {
      notifyList_ = emptyProtobufList();
    }
    /**
     * <code>repeated .SingleSysNotify notify_list = 1;</code>
     */
    private void removeNotifyList(int index) {
      ensureNotifyListIsMutable();
      notifyList_.remove(index);
    }

    public static final int FLAGS_FIELD_NUMBER = 2;
    private ServiceInnerFlag flags_;
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    public boolean hasFlags() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    public ServiceInnerFlag getFlags() {
      return flags_ == null ? ServiceInnerFlag.getDefaultInstance() : flags_;
    }
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    private void setFlags(ServiceInnerFlag value) {
      value.getClass();
  flags_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeFlags(ServiceInnerFlag value) {
      value.getClass();
  if (flags_ != null &&
          flags_ != ServiceInnerFlag.getDefaultInstance()) {
        flags_ =
          ServiceInnerFlag.newBuilder(flags_).mergeFrom(value).buildPartial();
      } else {
        flags_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    /**
     * <code>optional .ServiceInnerFlag flags = 2;</code>
     */
    private void clearFlags() {  flags_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static S2CSysNotify parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static S2CSysNotify parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CSysNotify parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static S2CSysNotify parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CSysNotify parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static S2CSysNotify parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static S2CSysNotify parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static S2CSysNotify parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CSysNotify parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static S2CSysNotify parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static S2CSysNotify parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static S2CSysNotify parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(S2CSysNotify prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *服务端推送消息
     * </pre>
     *
     * Protobuf type {@code S2CSysNotify}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          S2CSysNotify, Builder> implements
        // @@protoc_insertion_point(builder_implements:S2CSysNotify)
        S2CSysNotifyOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public java.util.List<SingleSysNotify> getNotifyListList() {
        return java.util.Collections.unmodifiableList(
            instance.getNotifyListList());
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public int getNotifyListCount() {
        return instance.getNotifyListCount();
      }/**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public SingleSysNotify getNotifyList(int index) {
        return instance.getNotifyList(index);
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder setNotifyList(
          int index, SingleSysNotify value) {
        copyOnWrite();
        instance.setNotifyList(index, value);
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder setNotifyList(
          int index, SingleSysNotify.Builder builderForValue) {
        copyOnWrite();
        instance.setNotifyList(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder addNotifyList(SingleSysNotify value) {
        copyOnWrite();
        instance.addNotifyList(value);
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder addNotifyList(
          int index, SingleSysNotify value) {
        copyOnWrite();
        instance.addNotifyList(index, value);
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder addNotifyList(
          SingleSysNotify.Builder builderForValue) {
        copyOnWrite();
        instance.addNotifyList(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder addNotifyList(
          int index, SingleSysNotify.Builder builderForValue) {
        copyOnWrite();
        instance.addNotifyList(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder addAllNotifyList(
          Iterable<? extends SingleSysNotify> values) {
        copyOnWrite();
        instance.addAllNotifyList(values);
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder clearNotifyList() {
        copyOnWrite();
        instance.clearNotifyList();
        return this;
      }
      /**
       * <code>repeated .SingleSysNotify notify_list = 1;</code>
       */
      public Builder removeNotifyList(int index) {
        copyOnWrite();
        instance.removeNotifyList(index);
        return this;
      }

      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public boolean hasFlags() {
        return instance.hasFlags();
      }
      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public ServiceInnerFlag getFlags() {
        return instance.getFlags();
      }
      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public Builder setFlags(ServiceInnerFlag value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
        }
      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public Builder setFlags(
          ServiceInnerFlag.Builder builderForValue) {
        copyOnWrite();
        instance.setFlags(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public Builder mergeFlags(ServiceInnerFlag value) {
        copyOnWrite();
        instance.mergeFlags(value);
        return this;
      }
      /**
       * <code>optional .ServiceInnerFlag flags = 2;</code>
       */
      public Builder clearFlags() {  copyOnWrite();
        instance.clearFlags();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:S2CSysNotify)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new S2CSysNotify();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "notifyList_",
              SingleSysNotify.class,
              "flags_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u1009" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<S2CSysNotify> parser = PARSER;
          if (parser == null) {
            synchronized (S2CSysNotify.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<S2CSysNotify>(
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


    // @@protoc_insertion_point(class_scope:S2CSysNotify)
    private static final S2CSysNotify DEFAULT_INSTANCE;
    static {
      S2CSysNotify defaultInstance = new S2CSysNotify();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        S2CSysNotify.class, defaultInstance);
    }

    public static S2CSysNotify getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<S2CSysNotify> PARSER;

    public static com.google.protobuf.Parser<S2CSysNotify> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface C2SSysNotifyAckOrBuilder extends
      // @@protoc_insertion_point(interface_extends:C2SSysNotifyAck)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    boolean hasSeq();
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    int getSeq();

    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    boolean hasTimestamp();
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    long getTimestamp();

    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    boolean hasBiz();
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    int getBiz();

    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    boolean hasClassify();
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    int getClassify();

    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    boolean hasSeq64();
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    long getSeq64();
  }
  /**
   * <pre>
   *系统通知回执
   * </pre>
   *
   * Protobuf type {@code C2SSysNotifyAck}
   */
  public static final class C2SSysNotifyAck extends
      com.google.protobuf.GeneratedMessageLite<
          C2SSysNotifyAck, C2SSysNotifyAck.Builder> implements
      // @@protoc_insertion_point(message_implements:C2SSysNotifyAck)
      C2SSysNotifyAckOrBuilder {
    private C2SSysNotifyAck() {
    }
    private int bitField0_;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    public boolean hasSeq() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    public int getSeq() {
      return seq_;
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    private void setSeq(int value) {
      bitField0_ |= 0x00000001;
      seq_ = value;
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    private void clearSeq() {
      bitField0_ = (bitField0_ & ~0x00000001);
      seq_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000002;
      timestamp_ = value;
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      timestamp_ = 0L;
    }

    public static final int BIZ_FIELD_NUMBER = 3;
    private int biz_;
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    public boolean hasBiz() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    public int getBiz() {
      return biz_;
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    private void setBiz(int value) {
      bitField0_ |= 0x00000004;
      biz_ = value;
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    private void clearBiz() {
      bitField0_ = (bitField0_ & ~0x00000004);
      biz_ = 0;
    }

    public static final int CLASSIFY_FIELD_NUMBER = 4;
    private int classify_;
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    public boolean hasClassify() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    public int getClassify() {
      return classify_;
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    private void setClassify(int value) {
      bitField0_ |= 0x00000008;
      classify_ = value;
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    private void clearClassify() {
      bitField0_ = (bitField0_ & ~0x00000008);
      classify_ = 0;
    }

    public static final int SEQ64_FIELD_NUMBER = 5;
    private long seq64_;
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    public boolean hasSeq64() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    public long getSeq64() {
      return seq64_;
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    private void setSeq64(long value) {
      bitField0_ |= 0x00000010;
      seq64_ = value;
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 5;</code>
     */
    private void clearSeq64() {
      bitField0_ = (bitField0_ & ~0x00000010);
      seq64_ = 0L;
    }

    public static C2SSysNotifyAck parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static C2SSysNotifyAck parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SSysNotifyAck parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static C2SSysNotifyAck parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SSysNotifyAck parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static C2SSysNotifyAck parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static C2SSysNotifyAck parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static C2SSysNotifyAck parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SSysNotifyAck parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static C2SSysNotifyAck parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static C2SSysNotifyAck parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static C2SSysNotifyAck parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(C2SSysNotifyAck prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *系统通知回执
     * </pre>
     *
     * Protobuf type {@code C2SSysNotifyAck}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          C2SSysNotifyAck, Builder> implements
        // @@protoc_insertion_point(builder_implements:C2SSysNotifyAck)
        C2SSysNotifyAckOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public boolean hasSeq() {
        return instance.hasSeq();
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public int getSeq() {
        return instance.getSeq();
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public Builder setSeq(int value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }

      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public boolean hasBiz() {
        return instance.hasBiz();
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public int getBiz() {
        return instance.getBiz();
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public Builder setBiz(int value) {
        copyOnWrite();
        instance.setBiz(value);
        return this;
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public Builder clearBiz() {
        copyOnWrite();
        instance.clearBiz();
        return this;
      }

      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public boolean hasClassify() {
        return instance.hasClassify();
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public int getClassify() {
        return instance.getClassify();
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public Builder setClassify(int value) {
        copyOnWrite();
        instance.setClassify(value);
        return this;
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public Builder clearClassify() {
        copyOnWrite();
        instance.clearClassify();
        return this;
      }

      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 5;</code>
       */
      public boolean hasSeq64() {
        return instance.hasSeq64();
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 5;</code>
       */
      public long getSeq64() {
        return instance.getSeq64();
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 5;</code>
       */
      public Builder setSeq64(long value) {
        copyOnWrite();
        instance.setSeq64(value);
        return this;
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 5;</code>
       */
      public Builder clearSeq64() {
        copyOnWrite();
        instance.clearSeq64();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:C2SSysNotifyAck)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new C2SSysNotifyAck();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "seq_",
              "timestamp_",
              "biz_",
              "classify_",
              "seq64_",
            };
            String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u1005\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u1003\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<C2SSysNotifyAck> parser = PARSER;
          if (parser == null) {
            synchronized (C2SSysNotifyAck.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<C2SSysNotifyAck>(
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


    // @@protoc_insertion_point(class_scope:C2SSysNotifyAck)
    private static final C2SSysNotifyAck DEFAULT_INSTANCE;
    static {
      C2SSysNotifyAck defaultInstance = new C2SSysNotifyAck();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        C2SSysNotifyAck.class, defaultInstance);
    }

    public static C2SSysNotifyAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<C2SSysNotifyAck> PARSER;

    public static com.google.protobuf.Parser<C2SSysNotifyAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SingleSysNotifyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:SingleSysNotify)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    boolean hasSeq();
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    int getSeq();

    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    boolean hasTimestamp();
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    long getTimestamp();

    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    boolean hasBiz();
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    int getBiz();

    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    boolean hasClassify();
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    int getClassify();

    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    boolean hasContent();
    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    com.google.protobuf.ByteString getContent();

    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    boolean hasSeq64();
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    long getSeq64();
  }
  /**
   * <pre>
   *单个消息的基本元素
   * </pre>
   *
   * Protobuf type {@code SingleSysNotify}
   */
  public static final class SingleSysNotify extends
      com.google.protobuf.GeneratedMessageLite<
          SingleSysNotify, SingleSysNotify.Builder> implements
      // @@protoc_insertion_point(message_implements:SingleSysNotify)
      SingleSysNotifyOrBuilder {
    private SingleSysNotify() {
      content_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int SEQ_FIELD_NUMBER = 1;
    private int seq_;
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    public boolean hasSeq() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    public int getSeq() {
      return seq_;
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    private void setSeq(int value) {
      bitField0_ |= 0x00000001;
      seq_ = value;
    }
    /**
     * <pre>
     * 服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint32 seq = 1;</code>
     */
    private void clearSeq() {
      bitField0_ = (bitField0_ & ~0x00000001);
      seq_ = 0;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private long timestamp_;
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    private void setTimestamp(long value) {
      bitField0_ |= 0x00000002;
      timestamp_ = value;
    }
    /**
     * <pre>
     * 根据seq发送的timestamp，和seq一一对应
     * </pre>
     *
     * <code>optional fixed64 timestamp = 2;</code>
     */
    private void clearTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      timestamp_ = 0L;
    }

    public static final int BIZ_FIELD_NUMBER = 3;
    private int biz_;
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    public boolean hasBiz() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    public int getBiz() {
      return biz_;
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    private void setBiz(int value) {
      bitField0_ |= 0x00000004;
      biz_ = value;
    }
    /**
     * <pre>
     * 单子消息的业务类型
     * </pre>
     *
     * <code>optional uint32 biz = 3;</code>
     */
    private void clearBiz() {
      bitField0_ = (bitField0_ & ~0x00000004);
      biz_ = 0;
    }

    public static final int CLASSIFY_FIELD_NUMBER = 4;
    private int classify_;
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    public boolean hasClassify() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    public int getClassify() {
      return classify_;
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    private void setClassify(int value) {
      bitField0_ |= 0x00000008;
      classify_ = value;
    }
    /**
     * <pre>
     * 单子消息的具体消息类型
     * </pre>
     *
     * <code>optional uint32 classify = 4;</code>
     */
    private void clearClassify() {
      bitField0_ = (bitField0_ & ~0x00000008);
      classify_ = 0;
    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString content_;
    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    public boolean hasContent() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    public com.google.protobuf.ByteString getContent() {
      return content_;
    }
    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    private void setContent(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      content_ = value;
    }
    /**
     * <pre>
     * 单子消息的内容，属于biz或者classify共同定义的消息类型
     * </pre>
     *
     * <code>optional bytes content = 5;</code>
     */
    private void clearContent() {
      bitField0_ = (bitField0_ & ~0x00000010);
      content_ = getDefaultInstance().getContent();
    }

    public static final int SEQ64_FIELD_NUMBER = 6;
    private long seq64_;
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    public boolean hasSeq64() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    public long getSeq64() {
      return seq64_;
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    private void setSeq64(long value) {
      bitField0_ |= 0x00000020;
      seq64_ = value;
    }
    /**
     * <pre>
     *服务端和客户端的消息sequence
     * </pre>
     *
     * <code>optional uint64 seq64 = 6;</code>
     */
    private void clearSeq64() {
      bitField0_ = (bitField0_ & ~0x00000020);
      seq64_ = 0L;
    }

    public static SingleSysNotify parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SingleSysNotify parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SingleSysNotify parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SingleSysNotify parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SingleSysNotify parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SingleSysNotify parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SingleSysNotify parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SingleSysNotify parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SingleSysNotify parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SingleSysNotify parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SingleSysNotify parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SingleSysNotify parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SingleSysNotify prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *单个消息的基本元素
     * </pre>
     *
     * Protobuf type {@code SingleSysNotify}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SingleSysNotify, Builder> implements
        // @@protoc_insertion_point(builder_implements:SingleSysNotify)
        SingleSysNotifyOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public boolean hasSeq() {
        return instance.hasSeq();
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public int getSeq() {
        return instance.getSeq();
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public Builder setSeq(int value) {
        copyOnWrite();
        instance.setSeq(value);
        return this;
      }
      /**
       * <pre>
       * 服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint32 seq = 1;</code>
       */
      public Builder clearSeq() {
        copyOnWrite();
        instance.clearSeq();
        return this;
      }

      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public boolean hasTimestamp() {
        return instance.hasTimestamp();
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public long getTimestamp() {
        return instance.getTimestamp();
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public Builder setTimestamp(long value) {
        copyOnWrite();
        instance.setTimestamp(value);
        return this;
      }
      /**
       * <pre>
       * 根据seq发送的timestamp，和seq一一对应
       * </pre>
       *
       * <code>optional fixed64 timestamp = 2;</code>
       */
      public Builder clearTimestamp() {
        copyOnWrite();
        instance.clearTimestamp();
        return this;
      }

      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public boolean hasBiz() {
        return instance.hasBiz();
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public int getBiz() {
        return instance.getBiz();
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public Builder setBiz(int value) {
        copyOnWrite();
        instance.setBiz(value);
        return this;
      }
      /**
       * <pre>
       * 单子消息的业务类型
       * </pre>
       *
       * <code>optional uint32 biz = 3;</code>
       */
      public Builder clearBiz() {
        copyOnWrite();
        instance.clearBiz();
        return this;
      }

      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public boolean hasClassify() {
        return instance.hasClassify();
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public int getClassify() {
        return instance.getClassify();
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public Builder setClassify(int value) {
        copyOnWrite();
        instance.setClassify(value);
        return this;
      }
      /**
       * <pre>
       * 单子消息的具体消息类型
       * </pre>
       *
       * <code>optional uint32 classify = 4;</code>
       */
      public Builder clearClassify() {
        copyOnWrite();
        instance.clearClassify();
        return this;
      }

      /**
       * <pre>
       * 单子消息的内容，属于biz或者classify共同定义的消息类型
       * </pre>
       *
       * <code>optional bytes content = 5;</code>
       */
      public boolean hasContent() {
        return instance.hasContent();
      }
      /**
       * <pre>
       * 单子消息的内容，属于biz或者classify共同定义的消息类型
       * </pre>
       *
       * <code>optional bytes content = 5;</code>
       */
      public com.google.protobuf.ByteString getContent() {
        return instance.getContent();
      }
      /**
       * <pre>
       * 单子消息的内容，属于biz或者classify共同定义的消息类型
       * </pre>
       *
       * <code>optional bytes content = 5;</code>
       */
      public Builder setContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <pre>
       * 单子消息的内容，属于biz或者classify共同定义的消息类型
       * </pre>
       *
       * <code>optional bytes content = 5;</code>
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }

      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 6;</code>
       */
      public boolean hasSeq64() {
        return instance.hasSeq64();
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 6;</code>
       */
      public long getSeq64() {
        return instance.getSeq64();
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 6;</code>
       */
      public Builder setSeq64(long value) {
        copyOnWrite();
        instance.setSeq64(value);
        return this;
      }
      /**
       * <pre>
       *服务端和客户端的消息sequence
       * </pre>
       *
       * <code>optional uint64 seq64 = 6;</code>
       */
      public Builder clearSeq64() {
        copyOnWrite();
        instance.clearSeq64();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:SingleSysNotify)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SingleSysNotify();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "seq_",
              "timestamp_",
              "biz_",
              "classify_",
              "content_",
              "seq64_",
            };
            String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
                "\u1005\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100a\u0004\u0006\u1003\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SingleSysNotify> parser = PARSER;
          if (parser == null) {
            synchronized (SingleSysNotify.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SingleSysNotify>(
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


    // @@protoc_insertion_point(class_scope:SingleSysNotify)
    private static final SingleSysNotify DEFAULT_INSTANCE;
    static {
      SingleSysNotify defaultInstance = new SingleSysNotify();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SingleSysNotify.class, defaultInstance);
    }

    public static SingleSysNotify getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SingleSysNotify> PARSER;

    public static com.google.protobuf.Parser<SingleSysNotify> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ServiceInnerFlagOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ServiceInnerFlag)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    boolean hasNeedOffline();
    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    boolean getNeedOffline();

    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    boolean hasNeedPush();
    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    boolean getNeedPush();
  }
  /**
   * <pre>
   *服务端消息管理辅助标签
   * </pre>
   *
   * Protobuf type {@code ServiceInnerFlag}
   */
  public static final class ServiceInnerFlag extends
      com.google.protobuf.GeneratedMessageLite<
          ServiceInnerFlag, ServiceInnerFlag.Builder> implements
      // @@protoc_insertion_point(message_implements:ServiceInnerFlag)
      ServiceInnerFlagOrBuilder {
    private ServiceInnerFlag() {
    }
    private int bitField0_;
    public static final int NEED_OFFLINE_FIELD_NUMBER = 1;
    private boolean needOffline_;
    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    public boolean hasNeedOffline() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    public boolean getNeedOffline() {
      return needOffline_;
    }
    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    private void setNeedOffline(boolean value) {
      bitField0_ |= 0x00000001;
      needOffline_ = value;
    }
    /**
     * <pre>
     *是否需要离线
     * </pre>
     *
     * <code>optional bool need_offline = 1;</code>
     */
    private void clearNeedOffline() {
      bitField0_ = (bitField0_ & ~0x00000001);
      needOffline_ = false;
    }

    public static final int NEED_PUSH_FIELD_NUMBER = 2;
    private boolean needPush_;
    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    public boolean hasNeedPush() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    public boolean getNeedPush() {
      return needPush_;
    }
    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    private void setNeedPush(boolean value) {
      bitField0_ |= 0x00000002;
      needPush_ = value;
    }
    /**
     * <pre>
     *是否需要PUSH
     * </pre>
     *
     * <code>optional bool need_push = 2;</code>
     */
    private void clearNeedPush() {
      bitField0_ = (bitField0_ & ~0x00000002);
      needPush_ = false;
    }

    public static ServiceInnerFlag parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceInnerFlag parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceInnerFlag parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceInnerFlag parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceInnerFlag parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ServiceInnerFlag parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ServiceInnerFlag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServiceInnerFlag parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServiceInnerFlag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ServiceInnerFlag parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ServiceInnerFlag parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ServiceInnerFlag parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ServiceInnerFlag prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *服务端消息管理辅助标签
     * </pre>
     *
     * Protobuf type {@code ServiceInnerFlag}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ServiceInnerFlag, Builder> implements
        // @@protoc_insertion_point(builder_implements:ServiceInnerFlag)
        ServiceInnerFlagOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *是否需要离线
       * </pre>
       *
       * <code>optional bool need_offline = 1;</code>
       */
      public boolean hasNeedOffline() {
        return instance.hasNeedOffline();
      }
      /**
       * <pre>
       *是否需要离线
       * </pre>
       *
       * <code>optional bool need_offline = 1;</code>
       */
      public boolean getNeedOffline() {
        return instance.getNeedOffline();
      }
      /**
       * <pre>
       *是否需要离线
       * </pre>
       *
       * <code>optional bool need_offline = 1;</code>
       */
      public Builder setNeedOffline(boolean value) {
        copyOnWrite();
        instance.setNeedOffline(value);
        return this;
      }
      /**
       * <pre>
       *是否需要离线
       * </pre>
       *
       * <code>optional bool need_offline = 1;</code>
       */
      public Builder clearNeedOffline() {
        copyOnWrite();
        instance.clearNeedOffline();
        return this;
      }

      /**
       * <pre>
       *是否需要PUSH
       * </pre>
       *
       * <code>optional bool need_push = 2;</code>
       */
      public boolean hasNeedPush() {
        return instance.hasNeedPush();
      }
      /**
       * <pre>
       *是否需要PUSH
       * </pre>
       *
       * <code>optional bool need_push = 2;</code>
       */
      public boolean getNeedPush() {
        return instance.getNeedPush();
      }
      /**
       * <pre>
       *是否需要PUSH
       * </pre>
       *
       * <code>optional bool need_push = 2;</code>
       */
      public Builder setNeedPush(boolean value) {
        copyOnWrite();
        instance.setNeedPush(value);
        return this;
      }
      /**
       * <pre>
       *是否需要PUSH
       * </pre>
       *
       * <code>optional bool need_push = 2;</code>
       */
      public Builder clearNeedPush() {
        copyOnWrite();
        instance.clearNeedPush();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ServiceInnerFlag)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ServiceInnerFlag();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "needOffline_",
              "needPush_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1007\u0000\u0002" +
                "\u1007\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ServiceInnerFlag> parser = PARSER;
          if (parser == null) {
            synchronized (ServiceInnerFlag.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ServiceInnerFlag>(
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


    // @@protoc_insertion_point(class_scope:ServiceInnerFlag)
    private static final ServiceInnerFlag DEFAULT_INSTANCE;
    static {
      ServiceInnerFlag defaultInstance = new ServiceInnerFlag();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ServiceInnerFlag.class, defaultInstance);
    }

    public static ServiceInnerFlag getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ServiceInnerFlag> PARSER;

    public static com.google.protobuf.Parser<ServiceInnerFlag> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * <pre>
   *社交RELATED
   * </pre>
   *
   * Protobuf enum {@code SocialClassify}
   */
  public enum SocialClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 社交推荐类型 1对应SocialRecommendNotify
     * </pre>
     *
     * <code>kSocialRecommendNotify = 1;</code>
     */
    kSocialRecommendNotify(1),
    ;

    /**
     * <pre>
     * 社交推荐类型 1对应SocialRecommendNotify
     * </pre>
     *
     * <code>kSocialRecommendNotify = 1;</code>
     */
    public static final int kSocialRecommendNotify_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SocialClassify valueOf(int value) {
      return forNumber(value);
    }

    public static SocialClassify forNumber(int value) {
      switch (value) {
        case 1: return kSocialRecommendNotify;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SocialClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SocialClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SocialClassify>() {
            public SocialClassify findValueByNumber(int number) {
              return SocialClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SocialClassifyVerifier.INSTANCE;
    }

    private static final class SocialClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SocialClassifyVerifier();
            public boolean isInRange(int number) {
              return SocialClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private SocialClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:SocialClassify)
  }

  /**
   * <pre>
   * 送礼人 福利相关
   * </pre>
   *
   * Protobuf enum {@code BramevikClassify}
   */
  public enum BramevikClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 送礼人福利
     * </pre>
     *
     * <code>kBramevikWelfareNotify = 1;</code>
     */
    kBramevikWelfareNotify(1),
    /**
     * <pre>
     * 送礼人等级更新
     * </pre>
     *
     * <code>kBramevikUpdateNotify = 2;</code>
     */
    kBramevikUpdateNotify(2),
    ;

    /**
     * <pre>
     * 送礼人福利
     * </pre>
     *
     * <code>kBramevikWelfareNotify = 1;</code>
     */
    public static final int kBramevikWelfareNotify_VALUE = 1;
    /**
     * <pre>
     * 送礼人等级更新
     * </pre>
     *
     * <code>kBramevikUpdateNotify = 2;</code>
     */
    public static final int kBramevikUpdateNotify_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BramevikClassify valueOf(int value) {
      return forNumber(value);
    }

    public static BramevikClassify forNumber(int value) {
      switch (value) {
        case 1: return kBramevikWelfareNotify;
        case 2: return kBramevikUpdateNotify;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BramevikClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BramevikClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BramevikClassify>() {
            public BramevikClassify findValueByNumber(int number) {
              return BramevikClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return BramevikClassifyVerifier.INSTANCE;
    }

    private static final class BramevikClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BramevikClassifyVerifier();
            public boolean isInRange(int number) {
              return BramevikClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private BramevikClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:BramevikClassify)
  }

  /**
   * Protobuf enum {@code GuildClassify}
   */
  public enum GuildClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kNewGuildNotify = 1;</code>
     */
    kNewGuildNotify(1),
    ;

    /**
     * <code>kNewGuildNotify = 1;</code>
     */
    public static final int kNewGuildNotify_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static GuildClassify valueOf(int value) {
      return forNumber(value);
    }

    public static GuildClassify forNumber(int value) {
      switch (value) {
        case 1: return kNewGuildNotify;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GuildClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GuildClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GuildClassify>() {
            public GuildClassify findValueByNumber(int number) {
              return GuildClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GuildClassifyVerifier.INSTANCE;
    }

    private static final class GuildClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GuildClassifyVerifier();
            public boolean isInRange(int number) {
              return GuildClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private GuildClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:GuildClassify)
  }

  /**
   * Protobuf enum {@code PayClassify}
   */
  public enum PayClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kPayCoin = 1;</code>
     */
    kPayCoin(1),
    /**
     * <code>kFirstCharge = 2;</code>
     */
    kFirstCharge(2),
    ;

    /**
     * <code>kPayCoin = 1;</code>
     */
    public static final int kPayCoin_VALUE = 1;
    /**
     * <code>kFirstCharge = 2;</code>
     */
    public static final int kFirstCharge_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PayClassify valueOf(int value) {
      return forNumber(value);
    }

    public static PayClassify forNumber(int value) {
      switch (value) {
        case 1: return kPayCoin;
        case 2: return kFirstCharge;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PayClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PayClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PayClassify>() {
            public PayClassify findValueByNumber(int number) {
              return PayClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PayClassifyVerifier.INSTANCE;
    }

    private static final class PayClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PayClassifyVerifier();
            public boolean isInRange(int number) {
              return PayClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private PayClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:PayClassify)
  }

  /**
   * Protobuf enum {@code MedalClassify}
   */
  public enum MedalClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *勋章相关Notify
     * </pre>
     *
     * <code>kMedalNew = 1;</code>
     */
    kMedalNew(1),
    ;

    /**
     * <pre>
     *勋章相关Notify
     * </pre>
     *
     * <code>kMedalNew = 1;</code>
     */
    public static final int kMedalNew_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MedalClassify valueOf(int value) {
      return forNumber(value);
    }

    public static MedalClassify forNumber(int value) {
      switch (value) {
        case 1: return kMedalNew;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MedalClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MedalClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MedalClassify>() {
            public MedalClassify findValueByNumber(int number) {
              return MedalClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MedalClassifyVerifier.INSTANCE;
    }

    private static final class MedalClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MedalClassifyVerifier();
            public boolean isInRange(int number) {
              return MedalClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private MedalClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:MedalClassify)
  }

  /**
   * <pre>
   *余额变动
   * </pre>
   *
   * Protobuf enum {@code BalanceChangeClassify}
   */
  public enum BalanceChangeClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *红包回退
     * </pre>
     *
     * <code>kReturnRedEnvelope = 1;</code>
     */
    kReturnRedEnvelope(1),
    /**
     * <code>kStarIdAuction = 2;</code>
     */
    kStarIdAuction(2),
    ;

    /**
     * <pre>
     *红包回退
     * </pre>
     *
     * <code>kReturnRedEnvelope = 1;</code>
     */
    public static final int kReturnRedEnvelope_VALUE = 1;
    /**
     * <code>kStarIdAuction = 2;</code>
     */
    public static final int kStarIdAuction_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BalanceChangeClassify valueOf(int value) {
      return forNumber(value);
    }

    public static BalanceChangeClassify forNumber(int value) {
      switch (value) {
        case 1: return kReturnRedEnvelope;
        case 2: return kStarIdAuction;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BalanceChangeClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BalanceChangeClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BalanceChangeClassify>() {
            public BalanceChangeClassify findValueByNumber(int number) {
              return BalanceChangeClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return BalanceChangeClassifyVerifier.INSTANCE;
    }

    private static final class BalanceChangeClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BalanceChangeClassifyVerifier();
            public boolean isInRange(int number) {
              return BalanceChangeClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private BalanceChangeClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:BalanceChangeClassify)
  }

  /**
   * Protobuf enum {@code UploadLogPriority}
   */
  public enum UploadLogPriority
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kJustWifi = 1;</code>
     */
    kJustWifi(1),
    /**
     * <code>kAll = 2;</code>
     */
    kAll(2),
    ;

    /**
     * <code>kJustWifi = 1;</code>
     */
    public static final int kJustWifi_VALUE = 1;
    /**
     * <code>kAll = 2;</code>
     */
    public static final int kAll_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UploadLogPriority valueOf(int value) {
      return forNumber(value);
    }

    public static UploadLogPriority forNumber(int value) {
      switch (value) {
        case 1: return kJustWifi;
        case 2: return kAll;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UploadLogPriority>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UploadLogPriority> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UploadLogPriority>() {
            public UploadLogPriority findValueByNumber(int number) {
              return UploadLogPriority.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return UploadLogPriorityVerifier.INSTANCE;
    }

    private static final class UploadLogPriorityVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new UploadLogPriorityVerifier();
            public boolean isInRange(int number) {
              return UploadLogPriority.forNumber(number) != null;
            }
          };

    private final int value;

    private UploadLogPriority(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:UploadLogPriority)
  }

  public interface UploadLogOrBuilder extends
      // @@protoc_insertion_point(interface_extends:UploadLog)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    boolean hasPriority();
    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    UploadLogPriority getPriority();
  }
  /**
   * Protobuf type {@code UploadLog}
   */
  public static final class UploadLog extends
      com.google.protobuf.GeneratedMessageLite<
          UploadLog, UploadLog.Builder> implements
      // @@protoc_insertion_point(message_implements:UploadLog)
      UploadLogOrBuilder {
    private UploadLog() {
      priority_ = 1;
    }
    private int bitField0_;
    public static final int PRIORITY_FIELD_NUMBER = 1;
    private int priority_;
    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    public boolean hasPriority() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    public UploadLogPriority getPriority() {
      UploadLogPriority result = UploadLogPriority.forNumber(priority_);
      return result == null ? UploadLogPriority.kJustWifi : result;
    }
    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    private void setPriority(UploadLogPriority value) {
      priority_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     *日志上传优先级
     * </pre>
     *
     * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
     */
    private void clearPriority() {
      bitField0_ = (bitField0_ & ~0x00000001);
      priority_ = 1;
    }

    public static UploadLog parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadLog parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadLog parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadLog parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadLog parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UploadLog parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadLog parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadLog parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadLog parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadLog parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadLog parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UploadLog parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadLog prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UploadLog}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          UploadLog, Builder> implements
        // @@protoc_insertion_point(builder_implements:UploadLog)
        UploadLogOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *日志上传优先级
       * </pre>
       *
       * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
       */
      public boolean hasPriority() {
        return instance.hasPriority();
      }
      /**
       * <pre>
       *日志上传优先级
       * </pre>
       *
       * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
       */
      public UploadLogPriority getPriority() {
        return instance.getPriority();
      }
      /**
       * <pre>
       *日志上传优先级
       * </pre>
       *
       * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
       */
      public Builder setPriority(UploadLogPriority value) {
        copyOnWrite();
        instance.setPriority(value);
        return this;
      }
      /**
       * <pre>
       *日志上传优先级
       * </pre>
       *
       * <code>optional .UploadLogPriority priority = 1 [default = kJustWifi];</code>
       */
      public Builder clearPriority() {
        copyOnWrite();
        instance.clearPriority();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:UploadLog)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UploadLog();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "priority_",
              UploadLogPriority.internalGetVerifier(),
            };
            String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100c\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<UploadLog> parser = PARSER;
          if (parser == null) {
            synchronized (UploadLog.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UploadLog>(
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


    // @@protoc_insertion_point(class_scope:UploadLog)
    private static final UploadLog DEFAULT_INSTANCE;
    static {
      UploadLog defaultInstance = new UploadLog();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UploadLog.class, defaultInstance);
    }

    public static UploadLog getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadLog> PARSER;

    public static com.google.protobuf.Parser<UploadLog> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface BalanceChangeNtyOrBuilder extends
      // @@protoc_insertion_point(interface_extends:BalanceChangeNty)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    boolean hasAmount();
    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    int getAmount();

    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    boolean hasBalance();
    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    int getBalance();
  }
  /**
   * Protobuf type {@code BalanceChangeNty}
   */
  public static final class BalanceChangeNty extends
      com.google.protobuf.GeneratedMessageLite<
          BalanceChangeNty, BalanceChangeNty.Builder> implements
      // @@protoc_insertion_point(message_implements:BalanceChangeNty)
      BalanceChangeNtyOrBuilder {
    private BalanceChangeNty() {
    }
    private int bitField0_;
    public static final int AMOUNT_FIELD_NUMBER = 1;
    private int amount_;
    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    public boolean hasAmount() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    public int getAmount() {
      return amount_;
    }
    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    private void setAmount(int value) {
      bitField0_ |= 0x00000001;
      amount_ = value;
    }
    /**
     * <pre>
     *变化金额
     * </pre>
     *
     * <code>optional int32 amount = 1;</code>
     */
    private void clearAmount() {
      bitField0_ = (bitField0_ & ~0x00000001);
      amount_ = 0;
    }

    public static final int BALANCE_FIELD_NUMBER = 2;
    private int balance_;
    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    public boolean hasBalance() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    public int getBalance() {
      return balance_;
    }
    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    private void setBalance(int value) {
      bitField0_ |= 0x00000002;
      balance_ = value;
    }
    /**
     * <pre>
     *变化后余额
     * </pre>
     *
     * <code>optional int32 balance = 2;</code>
     */
    private void clearBalance() {
      bitField0_ = (bitField0_ & ~0x00000002);
      balance_ = 0;
    }

    public static BalanceChangeNty parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BalanceChangeNty parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalanceChangeNty parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BalanceChangeNty parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalanceChangeNty parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static BalanceChangeNty parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalanceChangeNty parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BalanceChangeNty parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BalanceChangeNty parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BalanceChangeNty parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BalanceChangeNty parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static BalanceChangeNty parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BalanceChangeNty prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code BalanceChangeNty}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          BalanceChangeNty, Builder> implements
        // @@protoc_insertion_point(builder_implements:BalanceChangeNty)
        BalanceChangeNtyOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *变化金额
       * </pre>
       *
       * <code>optional int32 amount = 1;</code>
       */
      public boolean hasAmount() {
        return instance.hasAmount();
      }
      /**
       * <pre>
       *变化金额
       * </pre>
       *
       * <code>optional int32 amount = 1;</code>
       */
      public int getAmount() {
        return instance.getAmount();
      }
      /**
       * <pre>
       *变化金额
       * </pre>
       *
       * <code>optional int32 amount = 1;</code>
       */
      public Builder setAmount(int value) {
        copyOnWrite();
        instance.setAmount(value);
        return this;
      }
      /**
       * <pre>
       *变化金额
       * </pre>
       *
       * <code>optional int32 amount = 1;</code>
       */
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      /**
       * <pre>
       *变化后余额
       * </pre>
       *
       * <code>optional int32 balance = 2;</code>
       */
      public boolean hasBalance() {
        return instance.hasBalance();
      }
      /**
       * <pre>
       *变化后余额
       * </pre>
       *
       * <code>optional int32 balance = 2;</code>
       */
      public int getBalance() {
        return instance.getBalance();
      }
      /**
       * <pre>
       *变化后余额
       * </pre>
       *
       * <code>optional int32 balance = 2;</code>
       */
      public Builder setBalance(int value) {
        copyOnWrite();
        instance.setBalance(value);
        return this;
      }
      /**
       * <pre>
       *变化后余额
       * </pre>
       *
       * <code>optional int32 balance = 2;</code>
       */
      public Builder clearBalance() {
        copyOnWrite();
        instance.clearBalance();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:BalanceChangeNty)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new BalanceChangeNty();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "amount_",
              "balance_",
            };
            String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002" +
                "\u1004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<BalanceChangeNty> parser = PARSER;
          if (parser == null) {
            synchronized (BalanceChangeNty.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BalanceChangeNty>(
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


    // @@protoc_insertion_point(class_scope:BalanceChangeNty)
    private static final BalanceChangeNty DEFAULT_INSTANCE;
    static {
      BalanceChangeNty defaultInstance = new BalanceChangeNty();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        BalanceChangeNty.class, defaultInstance);
    }

    public static BalanceChangeNty getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BalanceChangeNty> PARSER;

    public static com.google.protobuf.Parser<BalanceChangeNty> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Protobuf enum {@code TbhSysNtfClassify}
   */
  public enum TbhSysNtfClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *申请成为好友
     * </pre>
     *
     * <code>kApplyToBecomeFriend = 1;</code>
     */
    kApplyToBecomeFriend(1),
    /**
     * <pre>
     *有人评论me
     * </pre>
     *
     * <code>kSomeoneCommentMe = 2;</code>
     */
    kSomeoneCommentMe(2),
    /**
     * <pre>
     *同意成为好友
     * </pre>
     *
     * <code>kAgreeToBecomeFriend = 3;</code>
     */
    kAgreeToBecomeFriend(3),
    /**
     * <code>kCountdownToTheEnd = 4;</code>
     */
    kCountdownToTheEnd(4),
    /**
     * <code>kNewDataOnFeedPage = 5;</code>
     */
    kNewDataOnFeedPage(5),
    ;

    /**
     * <pre>
     *申请成为好友
     * </pre>
     *
     * <code>kApplyToBecomeFriend = 1;</code>
     */
    public static final int kApplyToBecomeFriend_VALUE = 1;
    /**
     * <pre>
     *有人评论me
     * </pre>
     *
     * <code>kSomeoneCommentMe = 2;</code>
     */
    public static final int kSomeoneCommentMe_VALUE = 2;
    /**
     * <pre>
     *同意成为好友
     * </pre>
     *
     * <code>kAgreeToBecomeFriend = 3;</code>
     */
    public static final int kAgreeToBecomeFriend_VALUE = 3;
    /**
     * <code>kCountdownToTheEnd = 4;</code>
     */
    public static final int kCountdownToTheEnd_VALUE = 4;
    /**
     * <code>kNewDataOnFeedPage = 5;</code>
     */
    public static final int kNewDataOnFeedPage_VALUE = 5;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TbhSysNtfClassify valueOf(int value) {
      return forNumber(value);
    }

    public static TbhSysNtfClassify forNumber(int value) {
      switch (value) {
        case 1: return kApplyToBecomeFriend;
        case 2: return kSomeoneCommentMe;
        case 3: return kAgreeToBecomeFriend;
        case 4: return kCountdownToTheEnd;
        case 5: return kNewDataOnFeedPage;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TbhSysNtfClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TbhSysNtfClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TbhSysNtfClassify>() {
            public TbhSysNtfClassify findValueByNumber(int number) {
              return TbhSysNtfClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TbhSysNtfClassifyVerifier.INSTANCE;
    }

    private static final class TbhSysNtfClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TbhSysNtfClassifyVerifier();
            public boolean isInRange(int number) {
              return TbhSysNtfClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private TbhSysNtfClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TbhSysNtfClassify)
  }

  /**
   * <pre>
   * 指令
   * </pre>
   *
   * Protobuf enum {@code CtrlInstructionClassify}
   */
  public enum CtrlInstructionClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *上传日志
     * </pre>
     *
     * <code>kUploadLog = 1;</code>
     */
    kUploadLog(1),
    ;

    /**
     * <pre>
     *上传日志
     * </pre>
     *
     * <code>kUploadLog = 1;</code>
     */
    public static final int kUploadLog_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static CtrlInstructionClassify valueOf(int value) {
      return forNumber(value);
    }

    public static CtrlInstructionClassify forNumber(int value) {
      switch (value) {
        case 1: return kUploadLog;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CtrlInstructionClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CtrlInstructionClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CtrlInstructionClassify>() {
            public CtrlInstructionClassify findValueByNumber(int number) {
              return CtrlInstructionClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return CtrlInstructionClassifyVerifier.INSTANCE;
    }

    private static final class CtrlInstructionClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CtrlInstructionClassifyVerifier();
            public boolean isInRange(int number) {
              return CtrlInstructionClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private CtrlInstructionClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:CtrlInstructionClassify)
  }

  /**
   * Protobuf enum {@code PassthroughMsgClassify}
   */
  public enum PassthroughMsgClassify
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>kNotifyLike = 100;</code>
     */
    kNotifyLike(100),
    /**
     * <code>kNotifyCircleComment = 101;</code>
     */
    kNotifyCircleComment(101),
    /**
     * <code>kNotifyNewCircle = 102;</code>
     */
    kNotifyNewCircle(102),
    /**
     * <code>kNotifyNewFollower = 103;</code>
     */
    kNotifyNewFollower(103),
    /**
     * <code>kNotifyRateUs = 104;</code>
     */
    kNotifyRateUs(104),
    /**
     * <code>kNotifyNewVisitor = 107;</code>
     */
    kNotifyNewVisitor(107),
    /**
     * <code>kNotifyNewEmoji = 108;</code>
     */
    kNotifyNewEmoji(108),
    /**
     * <code>kNotifyNewVersion = 112;</code>
     */
    kNotifyNewVersion(112),
    /**
     * <pre>
     *用户自身信息变化通知
     * </pre>
     *
     * <code>kNotifyLevelUp = 160;</code>
     */
    kNotifyLevelUp(160),
    /**
     * <code>kNotifyBeLiked = 161;</code>
     */
    kNotifyBeLiked(161),
    /**
     * <code>kNotifyMutuallyLike = 162;</code>
     */
    kNotifyMutuallyLike(162),
    /**
     * <pre>
     *用户关系变化
     * </pre>
     *
     * <code>kNotifyRelationOP = 163;</code>
     */
    kNotifyRelationOP(163),
    /**
     * <pre>
     *用户状态变化
     * </pre>
     *
     * <code>kNotifyUserStatusChange = 170;</code>
     */
    kNotifyUserStatusChange(170),
    /**
     * <pre>
     *PushLink
     * </pre>
     *
     * <code>kNotifyPushLink = 180;</code>
     */
    kNotifyPushLink(180),
    /**
     * <code>kNotifyTagUserReco = 190;</code>
     */
    kNotifyTagUserReco(190),
    /**
     * <pre>
     *头部热门内容变更
     * </pre>
     *
     * <code>kNotifyTopGame = 200;</code>
     */
    kNotifyTopGame(200),
    ;

    /**
     * <code>kNotifyLike = 100;</code>
     */
    public static final int kNotifyLike_VALUE = 100;
    /**
     * <code>kNotifyCircleComment = 101;</code>
     */
    public static final int kNotifyCircleComment_VALUE = 101;
    /**
     * <code>kNotifyNewCircle = 102;</code>
     */
    public static final int kNotifyNewCircle_VALUE = 102;
    /**
     * <code>kNotifyNewFollower = 103;</code>
     */
    public static final int kNotifyNewFollower_VALUE = 103;
    /**
     * <code>kNotifyRateUs = 104;</code>
     */
    public static final int kNotifyRateUs_VALUE = 104;
    /**
     * <code>kNotifyNewVisitor = 107;</code>
     */
    public static final int kNotifyNewVisitor_VALUE = 107;
    /**
     * <code>kNotifyNewEmoji = 108;</code>
     */
    public static final int kNotifyNewEmoji_VALUE = 108;
    /**
     * <code>kNotifyNewVersion = 112;</code>
     */
    public static final int kNotifyNewVersion_VALUE = 112;
    /**
     * <pre>
     *用户自身信息变化通知
     * </pre>
     *
     * <code>kNotifyLevelUp = 160;</code>
     */
    public static final int kNotifyLevelUp_VALUE = 160;
    /**
     * <code>kNotifyBeLiked = 161;</code>
     */
    public static final int kNotifyBeLiked_VALUE = 161;
    /**
     * <code>kNotifyMutuallyLike = 162;</code>
     */
    public static final int kNotifyMutuallyLike_VALUE = 162;
    /**
     * <pre>
     *用户关系变化
     * </pre>
     *
     * <code>kNotifyRelationOP = 163;</code>
     */
    public static final int kNotifyRelationOP_VALUE = 163;
    /**
     * <pre>
     *用户状态变化
     * </pre>
     *
     * <code>kNotifyUserStatusChange = 170;</code>
     */
    public static final int kNotifyUserStatusChange_VALUE = 170;
    /**
     * <pre>
     *PushLink
     * </pre>
     *
     * <code>kNotifyPushLink = 180;</code>
     */
    public static final int kNotifyPushLink_VALUE = 180;
    /**
     * <code>kNotifyTagUserReco = 190;</code>
     */
    public static final int kNotifyTagUserReco_VALUE = 190;
    /**
     * <pre>
     *头部热门内容变更
     * </pre>
     *
     * <code>kNotifyTopGame = 200;</code>
     */
    public static final int kNotifyTopGame_VALUE = 200;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PassthroughMsgClassify valueOf(int value) {
      return forNumber(value);
    }

    public static PassthroughMsgClassify forNumber(int value) {
      switch (value) {
        case 100: return kNotifyLike;
        case 101: return kNotifyCircleComment;
        case 102: return kNotifyNewCircle;
        case 103: return kNotifyNewFollower;
        case 104: return kNotifyRateUs;
        case 107: return kNotifyNewVisitor;
        case 108: return kNotifyNewEmoji;
        case 112: return kNotifyNewVersion;
        case 160: return kNotifyLevelUp;
        case 161: return kNotifyBeLiked;
        case 162: return kNotifyMutuallyLike;
        case 163: return kNotifyRelationOP;
        case 170: return kNotifyUserStatusChange;
        case 180: return kNotifyPushLink;
        case 190: return kNotifyTagUserReco;
        case 200: return kNotifyTopGame;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<PassthroughMsgClassify>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        PassthroughMsgClassify> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<PassthroughMsgClassify>() {
            public PassthroughMsgClassify findValueByNumber(int number) {
              return PassthroughMsgClassify.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PassthroughMsgClassifyVerifier.INSTANCE;
    }

    private static final class PassthroughMsgClassifyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PassthroughMsgClassifyVerifier();
            public boolean isInRange(int number) {
              return PassthroughMsgClassify.forNumber(number) != null;
            }
          };

    private final int value;

    private PassthroughMsgClassify(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:PassthroughMsgClassify)
  }

  // @@protoc_insertion_point(outer_class_scope)
}
