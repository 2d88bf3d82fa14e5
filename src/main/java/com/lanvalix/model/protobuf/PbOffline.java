package com.lanvalix.model.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PbOffline {
    private PbOffline() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class S2COfflineRsp extends
            GeneratedMessageLite<S2COfflineRsp, S2COfflineRsp.Builder> implements
            S2COfflineRspOrBuilder {
        private S2COfflineRsp() {
            convList_ = emptyProtobufList();
        }

        public static final int RSP_HEAD_FIELD_NUMBER = 1;
        public static final int CONV_LIST_FIELD_NUMBER = 2;
        private static final com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<S2COfflineRsp> PARSER;

        static {
            DEFAULT_INSTANCE = new com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp();
            GeneratedMessageLite.registerDefaultInstance(com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp.class, DEFAULT_INSTANCE);
        }

        private Internal.ProtobufList<Conversation> convList_;
        private int bitField0_;
        private com.lanvalix.model.protobuf.PbCommon.RspHead rspHead_;
        // 2 = not yet computed, 1 = initialized, 0 = not initialized
        private byte memoizedIsInitialized = 2;

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<S2COfflineRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "rspHead_",
                            "convList_",
                            com.lanvalix.model.protobuf.PbOffline.Conversation.class
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0001\u0001\u1409\u0000\u0002\u001b"
                            ;
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return memoizedIsInitialized;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasRspHead() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        @Override
        public com.lanvalix.model.protobuf.PbCommon.RspHead getRspHead() {
            return rspHead_ == null ? com.lanvalix.model.protobuf.PbCommon.RspHead.getDefaultInstance() : rspHead_;
        }

        private void setRspHead(com.lanvalix.model.protobuf.PbCommon.RspHead rspHead) {
            rspHead.getClass();
            rspHead_ = rspHead;
            bitField0_ |= 0x00000001;
        }

        private void mergeRspHead(com.lanvalix.model.protobuf.PbCommon.RspHead rspHead) {
            rspHead.getClass();
            if (rspHead_ != null &&
                    rspHead_ != com.lanvalix.model.protobuf.PbCommon.RspHead.getDefaultInstance()) {
                rspHead_ =
                        com.lanvalix.model.protobuf.PbCommon.RspHead.newBuilder(rspHead_).mergeFrom(rspHead).buildPartial();
            } else {
                rspHead_ = rspHead;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearRspHead() {
            rspHead_ = null;
            bitField0_ &= ~0x00000001;
        }

        @Override
        public List<Conversation> getConvListList() {
            return convList_;
        }

        public List<? extends ConversationOrBuilder> getConvListOrBuilderList() {
            return convList_;
        }

        @Override
        public int getConvListCount() {
            return convList_.size();
        }

        @Override
        public com.lanvalix.model.protobuf.PbOffline.Conversation getConvList(int index) {
            return convList_.get(index);
        }

        public com.lanvalix.model.protobuf.PbOffline.ConversationOrBuilder getConvListOrBuilder(
                int index) {
            return convList_.get(index);
        }

        private void ensureConvListIsMutable() {
            Internal.ProtobufList<Conversation> tmp = convList_;
            if (!tmp.isModifiable()) {
                convList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setConvList(
                int index, Conversation value) {
            value.getClass();
            ensureConvListIsMutable();
            convList_.set(index, value);
        }

        private void addConvList(Conversation value) {
            value.getClass();
            ensureConvListIsMutable();
            convList_.add(value);
        }

        private void addConvList(
                int index, Conversation value) {
            value.getClass();
            ensureConvListIsMutable();
            convList_.add(index, value);
        }

        private void addAllConvList(
                Iterable<? extends Conversation> values) {
            ensureConvListIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, convList_);
        }

        private void clearConvList() {
            convList_ = emptyProtobufList();
        }

        private void removeConvList(int index) {
            ensureConvListIsMutable();
            convList_.remove(index);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp, Builder> implements
                com.lanvalix.model.protobuf.PbOffline.S2COfflineRspOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasRspHead() {
                return instance.hasRspHead();
            }

            @Override
            public com.lanvalix.model.protobuf.PbCommon.RspHead getRspHead() {
                return instance.getRspHead();
            }

            public Builder setRspHead(com.lanvalix.model.protobuf.PbCommon.RspHead value) {
                copyOnWrite();
                instance.setRspHead(value);
                return this;
            }

            public Builder setRspHead(
                    com.lanvalix.model.protobuf.PbCommon.RspHead.Builder builderForValue) {
                copyOnWrite();
                instance.setRspHead(builderForValue.build());
                return this;
            }

            public Builder mergeRspHead(com.lanvalix.model.protobuf.PbCommon.RspHead value) {
                copyOnWrite();
                instance.mergeRspHead(value);
                return this;
            }

            @Override
            public List<Conversation> getConvListList() {
                return Collections.unmodifiableList(((com.lanvalix.model.protobuf.PbOffline.S2COfflineRsp) instance).getConvListList());
            }

            @Override
            public int getConvListCount() {
                return instance.getConvListCount();
            }

            @Override
            public com.lanvalix.model.protobuf.PbOffline.Conversation getConvList(int index) {
                return instance.getConvList(index);
            }

            public Builder setConvList(
                    int index, Conversation value) {
                copyOnWrite();
                instance.setConvList(index, value);
                return this;
            }

            public Builder setConvList(
                    int index, Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.setConvList(index, builderForValue.build());
                return this;
            }

            public Builder addConvList(Conversation value) {
                copyOnWrite();
                instance.addConvList(value);
                return this;
            }

            public Builder addConvList(
                    int index, Conversation value) {
                copyOnWrite();
                instance.addConvList(index, value);
                return this;
            }

            public Builder addConvList(
                    Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.addConvList(builderForValue.build());
                return this;
            }

            public Builder addConvList(
                    int index, Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.addConvList(index, builderForValue.build());
                return this;
            }

            public Builder addAllConvList(
                    Iterable<? extends Conversation> values) {
                copyOnWrite();
                instance.addAllConvList(values);
                return this;
            }

            public Builder clearConvList() {
                copyOnWrite();
                instance.clearConvList();
                return this;
            }

            public Builder removeConvList(int index) {
                copyOnWrite();
                instance.removeConvList(index);
                return this;
            }

            public Builder clearRspHead() {
                copyOnWrite();
                instance.clearRspHead();
                return this;
            }
        }
    }

    public static final class Conversation extends
            GeneratedMessageLite<Conversation, Conversation.Builder> implements
            ConversationOrBuilder {
        private Conversation() {
        }

        public static final int CHAT_UIN_FIELD_NUMBER = 1;
        public static final int TALK_TYPE_FIELD_NUMBER = 2;
        public static final int TOTAL_FIELD_NUMBER = 3;
        public static final int MAX_SEQ_FIELD_NUMBER = 4;
        public static final int MIN_SEQ_FIELD_NUMBER = 5;
        private static final com.lanvalix.model.protobuf.PbOffline.Conversation DEFAULT_INSTANCE;
        private static volatile Parser<Conversation> PARSER;
        private int bitField0_;
        private long chatUin_;
        private int talkType_;
        private int total_;
        private int maxSeq_;
        private int minSeq_;

        static {
            DEFAULT_INSTANCE = new com.lanvalix.model.protobuf.PbOffline.Conversation();
            GeneratedMessageLite.registerDefaultInstance(com.lanvalix.model.protobuf.PbOffline.Conversation.class, DEFAULT_INSTANCE);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Conversation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.Conversation parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.lanvalix.model.protobuf.PbOffline.Conversation prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public boolean hasChatUin() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public long getChatUin() {
            return chatUin_;
        }

        private void setChatUin(long value) {
            bitField0_ |= 0x00000001;
            chatUin_ = value;
        }

        private void clearChatUin() {
            bitField0_ &= ~0x00000001;
            chatUin_ = 0L;
        }

        @Override
        public boolean hasTalkType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getTalkType() {
            return talkType_;
        }

        private void setTalkType(int value) {
            bitField0_ |= 0x00000002;
            talkType_ = value;
        }

        private void clearTalkType() {
            bitField0_ &= ~0x00000002;
            talkType_ = 0;
        }

        @Override
        public boolean hasTotal() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public int getTotal() {
            return total_;
        }

        private void setTotal(int value) {
            bitField0_ |= 0x00000004;
            total_ = value;
        }

        private void clearTotal() {
            bitField0_ &= ~0x00000004;
            total_ = 0;
        }

        @Override
        public boolean hasMaxSeq() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getMaxSeq() {
            return maxSeq_;
        }

        private void setMaxSeq(int value) {
            bitField0_ |= 0x00000008;
            maxSeq_ = value;
        }

        private void clearMaxSeq() {
            bitField0_ &= ~0x00000008;
            maxSeq_ = 0;
        }

        @Override
        public boolean hasMinSeq() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getMinSeq() {
            return minSeq_;
        }

        private void setMinSeq(int value) {
            bitField0_ |= 0x00000010;
            minSeq_ = value;
        }

        private void clearMinSeq() {
            bitField0_ &= ~0x00000010;
            minSeq_ = 0;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.lanvalix.model.protobuf.PbOffline.Conversation();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "chatUin_",
                            "talkType_",
                            "total_",
                            "maxSeq_",
                            "minSeq_"
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1005\u0000\u0002\u1004\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004"
                            ;
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.lanvalix.model.protobuf.PbOffline.Conversation> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.lanvalix.model.protobuf.PbOffline.Conversation.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbOffline.Conversation>(
                                                DEFAULT_INSTANCE);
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.lanvalix.model.protobuf.PbOffline.Conversation, Builder> implements
                com.lanvalix.model.protobuf.PbOffline.ConversationOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasChatUin() {
                return instance.hasChatUin();
            }

            @Override
            public long getChatUin() {
                return instance.getChatUin();
            }

            public Builder setChatUin(long value) {
                copyOnWrite();
                instance.setChatUin(value);
                return this;
            }

            public Builder clearChatUin() {
                copyOnWrite();
                instance.clearChatUin();
                return this;
            }


            @Override
            public boolean hasTalkType() {
                return instance.hasTalkType();
            }

            @Override
            public int getTalkType() {
                return instance.getTalkType();
            }

            public Builder setTalkType(int value) {
                copyOnWrite();
                instance.setTalkType(value);
                return this;
            }

            public Builder clearTalkType() {
                copyOnWrite();
                instance.clearTalkType();
                return this;
            }


            @Override
            public boolean hasTotal() {
                return instance.hasTotal();
            }

            @Override
            public int getTotal() {
                return instance.getTotal();
            }

            public Builder setTotal(int value) {
                copyOnWrite();
                instance.setTotal(value);
                return this;
            }

            public Builder clearTotal() {
                copyOnWrite();
                instance.clearTotal();
                return this;
            }


            @Override
            public boolean hasMaxSeq() {
                return instance.hasMaxSeq();
            }

            @Override
            public int getMaxSeq() {
                return instance.getMaxSeq();
            }

            public Builder setMaxSeq(int value) {
                copyOnWrite();
                instance.setMaxSeq(value);
                return this;
            }

            public Builder clearMaxSeq() {
                copyOnWrite();
                instance.clearMaxSeq();
                return this;
            }

            @Override
            public boolean hasMinSeq() {
                return instance.hasMinSeq();
            }

            @Override
            public int getMinSeq() {
                return instance.getMinSeq();
            }

            public Builder setMinSeq(int value) {
                copyOnWrite();
                instance.setMinSeq(value);
                return this;
            }

            public Builder clearMinSeq() {
                copyOnWrite();
                instance.clearMinSeq();
                return this;
            }
        }
    }

    public interface ConversationOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        boolean hasChatUin();

        long getChatUin();

        boolean hasTalkType();

        int getTalkType();

        boolean hasTotal();

        int getTotal();

        boolean hasMaxSeq();

        int getMaxSeq();

        boolean hasMinSeq();

        int getMinSeq();
    }

    public interface S2COfflineRspOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        boolean hasRspHead();

        com.lanvalix.model.protobuf.PbCommon.RspHead getRspHead();

        List<Conversation> getConvListList();

        Conversation getConvList(int index);

        int getConvListCount();
    }

    public static final class C2SOfflineMsgReq extends
            GeneratedMessageLite<C2SOfflineMsgReq, C2SOfflineMsgReq.Builder> implements
            C2SOfflineMsgReqOrBuilder {
        private C2SOfflineMsgReq() {
        }

        public static final int TALK_TYPE_FIELD_NUMBER = 1;
        public static final int UIN_FIELD_NUMBER = 2;
        public static final int CHAT_UIN_FIELD_NUMBER = 3;
        public static final int COUNT_FIELD_NUMBER = 4;
        public static final int CUR_SEQ_FIELD_NUMBER = 5;
        public static final int DIRECTION_FIELD_NUMBER = 6;
        private static final com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<C2SOfflineMsgReq> PARSER;
        private int bitField0_;
        private int talkType_;
        private long uin_;
        private long chatUin_;
        private int count_;
        private int curSeq_;
        private int direction_;

        static {
            DEFAULT_INSTANCE = new com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq();
            GeneratedMessageLite.registerDefaultInstance(com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq.class, DEFAULT_INSTANCE);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<C2SOfflineMsgReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "talkType_",
                            "uin_",
                            "chatUin_",
                            "count_",
                            "curSeq_",
                            "direction_"
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1005\u0001\u0003\u1005\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005"
                            ;
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq>(
                                                DEFAULT_INSTANCE);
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

        @Override
        public boolean hasTalkType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getTalkType() {
            return talkType_;
        }

        private void setTalkType(int value) {
            bitField0_ |= 0x00000001;
            talkType_ = value;
        }

        private void clearTalkType() {
            bitField0_ &= ~0x00000001;
            talkType_ = 0;
        }

        @Override
        public boolean hasUin() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public long getUin() {
            return uin_;
        }

        private void setUin(long value) {
            bitField0_ |= 0x00000002;
            uin_ = value;
        }

        private void clearUin() {
            bitField0_ &= ~0x00000002;
            uin_ = 0L;
        }

        @Override
        public boolean hasChatUin() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public long getChatUin() {
            return chatUin_;
        }

        private void setChatUin(long value) {
            bitField0_ |= 0x00000004;
            chatUin_ = value;
        }

        private void clearChatUin() {
            bitField0_ &= ~0x00000004;
            chatUin_ = 0L;
        }

        @Override
        public boolean hasCount() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getCount() {
            return count_;
        }

        private void setCount(int value) {
            bitField0_ |= 0x00000008;
            count_ = value;
        }

        private void clearCount() {
            bitField0_ &= ~0x00000008;
            count_ = 0;
        }

        @Override
        public boolean hasCurSeq() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getCurSeq() {
            return curSeq_;
        }

        private void setCurSeq(int value) {
            bitField0_ |= 0x00000010;
            curSeq_ = value;
        }

        private void clearCurSeq() {
            bitField0_ &= ~0x00000010;
            curSeq_ = 0;
        }

        @Override
        public boolean hasDirection() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getDirection() {
            return direction_;
        }

        private void setDirection(int value) {
            bitField0_ |= 0x00000020;
            direction_ = value;
        }

        private void clearDirection() {
            bitField0_ &= ~0x00000020;
            direction_ = 0;
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReq, Builder> implements
                com.lanvalix.model.protobuf.PbOffline.C2SOfflineMsgReqOrBuilder {


            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasTalkType() {
                return instance.hasTalkType();
            }

            @Override
            public int getTalkType() {
                return instance.getTalkType();
            }

            public Builder setTalkType(int value) {
                copyOnWrite();
                instance.setTalkType(value);
                return this;
            }

            public Builder clearTalkType() {
                copyOnWrite();
                instance.clearTalkType();
                return this;
            }

            @Override
            public boolean hasUin() {
                return instance.hasUin();
            }

            @Override
            public long getUin() {
                return instance.getUin();
            }

            public Builder setUin(long value) {
                copyOnWrite();
                instance.setUin(value);
                return this;
            }

            public Builder clearUin() {
                copyOnWrite();
                instance.clearUin();
                return this;
            }

            @Override
            public boolean hasChatUin() {
                return instance.hasChatUin();
            }

            @Override
            public long getChatUin() {
                return instance.getChatUin();
            }

            public Builder setChatUin(long value) {
                copyOnWrite();
                instance.setChatUin(value);
                return this;
            }

            public Builder clearChatUin() {
                copyOnWrite();
                instance.clearChatUin();
                return this;
            }

            @Override
            public boolean hasCount() {
                return instance.hasCount();
            }

            @Override
            public int getCount() {
                return instance.getCount();
            }

            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }

            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            @Override
            public boolean hasCurSeq() {
                return instance.hasCurSeq();
            }

            @Override
            public int getCurSeq() {
                return instance.getCurSeq();
            }

            public Builder setCurSeq(int value) {
                copyOnWrite();
                instance.setCurSeq(value);
                return this;
            }

            public Builder clearCurSeq() {
                copyOnWrite();
                instance.clearCurSeq();
                return this;
            }

            @Override
            public boolean hasDirection() {
                return instance.hasDirection();
            }

            @Override
            public int getDirection() {
                return instance.getDirection();
            }

            public Builder setDirection(int value) {
                copyOnWrite();
                instance.setDirection(value);
                return this;
            }

            public Builder clearDirection() {
                copyOnWrite();
                instance.clearDirection();
                return this;
            }
        }

    }

    public interface C2SOfflineMsgReqOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        boolean hasTalkType();

        int getTalkType();

        boolean hasUin();

        long getUin();

        boolean hasChatUin();

        long getChatUin();

        boolean hasCount();

        int getCount();

        boolean hasCurSeq();

        int getCurSeq();

        boolean hasDirection();

        int getDirection();
    }

    public static final class S2COfflineMsgRsp extends
            GeneratedMessageLite<S2COfflineMsgRsp, S2COfflineMsgRsp.Builder> implements
            S2COfflineMsgRspOrBuilder {
        private S2COfflineMsgRsp() {
            msgList_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static final int TALK_TYPE_FIELD_NUMBER = 1;
        public static final int UIN_FIELD_NUMBER = 2;
        public static final int CHAT_UIN_FIELD_NUMBER = 3;
        public static final int COUNT_FIELD_NUMBER = 4;
        public static final int CUR_SEQ_FIELD_NUMBER = 5;
        public static final int DIRECTION_FIELD_NUMBER = 6;
        public static final int MSG_LIST_FIELD_NUMBER = 7;
        private static final com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<S2COfflineMsgRsp> PARSER;

        static {
            DEFAULT_INSTANCE = new com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp();
            GeneratedMessageLite.registerDefaultInstance(com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp.class, DEFAULT_INSTANCE);
        }

        private Internal.ProtobufList<PbMessage.Msg> msgList_;
        private int bitField0_;
        private int talkType_;
        private long uin_;
        private long chatUin_;
        private int count_;
        private int curSeq_;
        private int direction_;

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<S2COfflineMsgRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "talkType_",
                            "uin_",
                            "chatUin_",
                            "count_",
                            "curSeq_",
                            "direction_",
                            "msgList_",
                            PbMessage.Msg.class
                    };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u1005\u0001\u0003\u1005\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u001b"
                            ;
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new DefaultInstanceBasedParser<com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte)1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasTalkType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getTalkType() {
            return talkType_;
        }

        private void setTalkType(int value) {
            bitField0_ |= 0x00000001;
            talkType_ = value;
        }

        private void clearTalkType() {
            bitField0_ &= ~0x00000001;
            talkType_ = 0;
        }

        @Override
        public boolean hasUin() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public long getUin() {
            return uin_;
        }

        private void setUin(long value) {
            bitField0_ |= 0x00000002;
            uin_ = value;
        }

        private void clearUin() {
            bitField0_ &= ~0x00000002;
            uin_ = 0L;
        }

        @Override
        public boolean hasChatUin() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public long getChatUin() {
            return chatUin_;
        }

        private void setChatUin(long value) {
            bitField0_ |= 0x00000004;
            chatUin_ = value;
        }

        private void clearChatUin() {
            bitField0_ &= ~0x00000004;
            chatUin_ = 0L;
        }

        @Override
        public boolean hasCount() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getCount() {
            return count_;
        }

        private void setCount(int value) {
            bitField0_ |= 0x00000008;
            count_ = value;
        }

        private void clearCount() {
            bitField0_ &= ~0x00000008;
            count_ = 0;
        }

        @Override
        public boolean hasCurSeq() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getCurSeq() {
            return curSeq_;
        }

        private void setCurSeq(int value) {
            bitField0_ |= 0x00000010;
            curSeq_ = value;
        }

        private void clearCurSeq() {
            bitField0_ &= ~0x00000010;
            curSeq_ = 0;
        }

        @Override
        public boolean hasDirection() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getDirection() {
            return direction_;
        }

        private void setDirection(int value) {
            bitField0_ |= 0x00000020;
            direction_ = value;
        }

        private void clearDirection() {
            bitField0_ &= ~0x00000020;
            direction_ = 0;
        }

        @Override
        public List<PbMessage.Msg> getMsgListList() {
            return msgList_;
        }

        public List<? extends PbMessage.MsgOrBuilder> getMsgListOrBuilderList() {
            return msgList_;
        }

        @Override
        public int getMsgListCount() {
            return msgList_.size();
        }

        @Override
        public PbMessage.Msg getMsgList(int index) {
            return msgList_.get(index);
        }

        public PbMessage.MsgOrBuilder getMsgListOrBuilder(int index) {
            return msgList_.get(index);
        }

        private void ensureMsgListIsMutable() {
            Internal.ProtobufList<PbMessage.Msg> tmp = msgList_;
            if (!tmp.isModifiable()) {
                msgList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMsgList(
                int index, PbMessage.Msg value) {
            value.getClass();
            ensureMsgListIsMutable();
            msgList_.set(index, value);
        }

        private void addMsgList(PbMessage.Msg value) {
            value.getClass();
            ensureMsgListIsMutable();
            msgList_.add(value);
        }

        private void addMsgList(int index, PbMessage.Msg value) {
            value.getClass();
            ensureMsgListIsMutable();
            msgList_.add(index, value);
        }

        private void addAllMsgList(
                Iterable<? extends PbMessage.Msg> values) {
            ensureMsgListIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, msgList_);
        }

        private void clearMsgList() {
            msgList_ = emptyProtobufList();
        }

        private void removeMsgList(int index) {
            ensureMsgListIsMutable();
            msgList_.remove(index);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRsp, Builder> implements
                com.lanvalix.model.protobuf.PbOffline.S2COfflineMsgRspOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasTalkType() {
                return instance.hasTalkType();
            }

            @Override
            public int getTalkType() {
                return instance.getTalkType();
            }

            public Builder setTalkType(int value) {
                copyOnWrite();
                instance.setTalkType(value);
                return this;
            }

            public Builder clearTalkType() {
                copyOnWrite();
                instance.clearTalkType();
                return this;
            }

            @Override
            public boolean hasUin() {
                return instance.hasUin();
            }

            @Override
            public long getUin() {
                return instance.getUin();
            }

            public Builder setUin(long value) {
                copyOnWrite();
                instance.setUin(value);
                return this;
            }

            public Builder clearUin() {
                copyOnWrite();
                instance.clearUin();
                return this;
            }

            @Override
            public boolean hasChatUin() {
                return instance.hasChatUin();
            }

            @Override
            public long getChatUin() {
                return instance.getChatUin();
            }

            public Builder setChatUin(long value) {
                copyOnWrite();
                instance.setChatUin(value);
                return this;
            }

            public Builder clearChatUin() {
                copyOnWrite();
                instance.clearChatUin();
                return this;
            }

            @Override
            public boolean hasCount() {
                return instance.hasCount();
            }

            @Override
            public int getCount() {
                return instance.getCount();
            }

            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }

            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            @Override
            public boolean hasCurSeq() {
                return instance.hasCurSeq();
            }

            @Override
            public int getCurSeq() {
                return instance.getCurSeq();
            }

            public Builder setCurSeq(int value) {
                copyOnWrite();
                instance.setCurSeq(value);
                return this;
            }

            public Builder clearCurSeq() {
                copyOnWrite();
                instance.clearCurSeq();
                return this;
            }

            @Override
            public boolean hasDirection() {
                return instance.hasDirection();
            }

            @Override
            public int getDirection() {
                return instance.getDirection();
            }

            public Builder setDirection(int value) {
                copyOnWrite();
                instance.setDirection(value);
                return this;
            }

            public Builder clearDirection() {
                copyOnWrite();
                instance.clearDirection();
                return this;
            }

            @Override
            public List<PbMessage.Msg> getMsgListList() {
                return Collections.unmodifiableList(
                        instance.getMsgListList());
            }

            @Override
            public int getMsgListCount() {
                return instance.getMsgListCount();
            }

            @Override
            public PbMessage.Msg getMsgList(int index) {
                return instance.getMsgList(index);
            }

            public Builder setMsgList(
                    int index, PbMessage.Msg value) {
                copyOnWrite();
                instance.setMsgList(index, value);
                return this;
            }

            public Builder setMsgList(
                    int index, PbMessage.Msg.Builder builderForValue) {
                copyOnWrite();
                instance.setMsgList(index, builderForValue.build());
                return this;
            }

            public Builder addMsgList(PbMessage.Msg value) {
                copyOnWrite();
                instance.addMsgList(value);
                return this;
            }

            public Builder addMsgList(
                    int index, PbMessage.Msg value) {
                copyOnWrite();
                instance.addMsgList(index, value);
                return this;
            }

            public Builder addMsgList(
                    PbMessage.Msg.Builder builderForValue) {
                copyOnWrite();
                instance.addMsgList(builderForValue.build());
                return this;
            }

            public Builder addMsgList(
                    int index, PbMessage.Msg.Builder builderForValue) {
                copyOnWrite();
                instance.addMsgList(index, builderForValue.build());
                return this;
            }

            public Builder addAllMsgList(
                    Iterable<? extends PbMessage.Msg> values) {
                copyOnWrite();
                instance.addAllMsgList(values);
                return this;
            }

            public Builder clearMsgList() {
                copyOnWrite();
                instance.clearMsgList();
                return this;
            }

            public Builder removeMsgList(int index) {
                copyOnWrite();
                instance.removeMsgList(index);
                return this;
            }
        }
    }

    public interface S2COfflineMsgRspOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        boolean hasTalkType();

        int getTalkType();

        boolean hasUin();

        long getUin();

        boolean hasChatUin();

        long getChatUin();

        boolean hasCount();

        int getCount();

        boolean hasCurSeq();

        int getCurSeq();

        boolean hasDirection();

        int getDirection();

        List<PbMessage.Msg> getMsgListList();

        PbMessage.Msg getMsgList(int index);

        int getMsgListCount();
    }

}
