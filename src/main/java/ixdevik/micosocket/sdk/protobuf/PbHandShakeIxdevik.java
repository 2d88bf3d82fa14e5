package ixdevik.micosocket.sdk.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PbHandShakeIxdevik {
    private PbHandShakeIxdevik() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class C2SHandshakeReq extends GeneratedMessageLite<C2SHandshakeReq, C2SHandshakeReq.Builder> implements C2SHandshakeReqOrBuilder {
        public static final int APP_VERSION_FIELD_NUMBER = 8;
        private static final C2SHandshakeReq DEFAULT_INSTANCE;
        public static final int DEVICE_ID_FIELD_NUMBER = 5;
        public static final int DEVICE_TOKEN_FIELD_NUMBER = 7;
        public static final int DIGEST_FIELD_NUMBER = 20;
        public static final int LANG_FIELD_NUMBER = 9;
        public static final int LOCALE_FIELD_NUMBER = 11;
        public static final int OS_FIELD_NUMBER = 10;
        private static volatile Parser<C2SHandshakeReq> PARSER = null;
        public static final int RANDOM_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        public static final int TOKEN_FIELD_NUMBER = 2;
        public static final int TZ_FIELD_NUMBER = 12;
        public static final int VERSION_CODE_FIELD_NUMBER = 13;
        private int bitField0_;
        private int random_;
        private long timestamp_;
        private int tz_;
        private long versionCode_;
        private String token_ = "";
        private String deviceId_ = "";
        private String deviceToken_ = "";
        private String appVersion_ = "";
        private String lang_ = "";
        private String os_ = "";
        private String locale_ = "";
        private ByteString digest_ = ByteString.EMPTY;

        private C2SHandshakeReq() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<C2SHandshakeReq, Builder> implements C2SHandshakeReqOrBuilder {
            public Builder clearAppVersion() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearAppVersion();
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearDeviceId();
                return this;
            }

            public Builder clearDeviceToken() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearDeviceToken();
                return this;
            }

            public Builder clearDigest() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearDigest();
                return this;
            }

            public Builder clearLang() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearLang();
                return this;
            }

            public Builder clearLocale() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearLocale();
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearOs();
                return this;
            }

            public Builder clearRandom() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearRandom();
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearTimestamp();
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearToken();
                return this;
            }

            public Builder clearTz() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearTz();
                return this;
            }

            public Builder clearVersionCode() {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).clearVersionCode();
                return this;
            }

            public String getAppVersion() {
                return this.instance.getAppVersion();
            }

            public ByteString getAppVersionBytes() {
                return this.instance.getAppVersionBytes();
            }

            public String getDeviceId() {
                return this.instance.getDeviceId();
            }

            public ByteString getDeviceIdBytes() {
                return this.instance.getDeviceIdBytes();
            }

            public String getDeviceToken() {
                return this.instance.getDeviceToken();
            }

            public ByteString getDeviceTokenBytes() {
                return this.instance.getDeviceTokenBytes();
            }

            public ByteString getDigest() {
                return this.instance.getDigest();
            }

            public String getLang() {
                return this.instance.getLang();
            }

            public ByteString getLangBytes() {
                return this.instance.getLangBytes();
            }

            public String getLocale() {
                return this.instance.getLocale();
            }

            public ByteString getLocaleBytes() {
                return this.instance.getLocaleBytes();
            }

            public String getOs() {
                return this.instance.getOs();
            }

            public ByteString getOsBytes() {
                return this.instance.getOsBytes();
            }

            public int getRandom() {
                return this.instance.getRandom();
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public String getToken() {
                return this.instance.getToken();
            }

            public ByteString getTokenBytes() {
                return this.instance.getTokenBytes();
            }

            public int getTz() {
                return this.instance.getTz();
            }

            public long getVersionCode() {
                return this.instance.getVersionCode();
            }

            public boolean hasAppVersion() {
                return this.instance.hasAppVersion();
            }

            public boolean hasDeviceId() {
                return this.instance.hasDeviceId();
            }

            public boolean hasDeviceToken() {
                return this.instance.hasDeviceToken();
            }

            public boolean hasDigest() {
                return this.instance.hasDigest();
            }

            public boolean hasLang() {
                return this.instance.hasLang();
            }

            public boolean hasLocale() {
                return this.instance.hasLocale();
            }

            public boolean hasOs() {
                return this.instance.hasOs();
            }

            public boolean hasRandom() {
                return this.instance.hasRandom();
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public boolean hasToken() {
                return this.instance.hasToken();
            }

            public boolean hasTz() {
                return this.instance.hasTz();
            }

            public boolean hasVersionCode() {
                return this.instance.hasVersionCode();
            }

            public Builder setAppVersion(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setAppVersion(value);
                return this;
            }

            public Builder setAppVersionBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setAppVersionBytes(value);
                return this;
            }

            public Builder setDeviceId(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setDeviceId(value);
                return this;
            }

            public Builder setDeviceIdBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setDeviceIdBytes(value);
                return this;
            }

            public Builder setDeviceToken(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setDeviceToken(value);
                return this;
            }

            public Builder setDeviceTokenBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setDeviceTokenBytes(value);
                return this;
            }

            public Builder setDigest(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setDigest(value);
                return this;
            }

            public Builder setLang(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setLang(value);
                return this;
            }

            public Builder setLangBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setLangBytes(value);
                return this;
            }

            public Builder setLocale(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setLocale(value);
                return this;
            }

            public Builder setLocaleBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setLocaleBytes(value);
                return this;
            }

            public Builder setOs(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setOs(value);
                return this;
            }

            public Builder setOsBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setOsBytes(value);
                return this;
            }

            public Builder setRandom(int value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setRandom(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setToken(String value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setToken(value);
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setTokenBytes(value);
                return this;
            }

            public Builder setTz(int value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setTz(value);
                return this;
            }

            public Builder setVersionCode(long value) {
                copyOnWrite();
                ((C2SHandshakeReq) this.instance).setVersionCode(value);
                return this;
            }

            private Builder() {
                super(C2SHandshakeReq.DEFAULT_INSTANCE);
            }
        }

        private void clearAppVersion() {
            this.bitField0_ &= -33;
            this.appVersion_ = getDefaultInstance().getAppVersion();
        }

        private void clearDeviceId() {
            this.bitField0_ &= -9;
            this.deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void clearDeviceToken() {
            this.bitField0_ &= -17;
            this.deviceToken_ = getDefaultInstance().getDeviceToken();
        }

        private void clearDigest() {
            this.bitField0_ &= -2049;
            this.digest_ = getDefaultInstance().getDigest();
        }

        private void clearLang() {
            this.bitField0_ &= -65;
            this.lang_ = getDefaultInstance().getLang();
        }

        private void clearLocale() {
            this.bitField0_ &= -257;
            this.locale_ = getDefaultInstance().getLocale();
        }

        private void clearOs() {
            this.bitField0_ &= -129;
            this.os_ = getDefaultInstance().getOs();
        }

        private void clearRandom() {
            this.bitField0_ &= -3;
            this.random_ = 0;
        }

        private void clearTimestamp() {
            this.bitField0_ &= -5;
            this.timestamp_ = 0;
        }

        private void clearToken() {
            this.bitField0_ &= -2;
            this.token_ = getDefaultInstance().getToken();
        }

        private void clearTz() {
            this.bitField0_ &= -513;
            this.tz_ = 0;
        }

        private void clearVersionCode() {
            this.bitField0_ &= -1025;
            this.versionCode_ = 0;
        }

        public static C2SHandshakeReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static C2SHandshakeReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SHandshakeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<C2SHandshakeReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAppVersion(String value) {
            value.getClass();
            this.bitField0_ |= 32;
            this.appVersion_ = value;
        }

        private void setAppVersionBytes(ByteString value) {
            this.appVersion_ = value.toStringUtf8();
            this.bitField0_ |= 32;
        }

        private void setDeviceId(String value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.deviceId_ = value;
        }

        private void setDeviceIdBytes(ByteString value) {
            this.deviceId_ = value.toStringUtf8();
            this.bitField0_ |= 8;
        }

        private void setDeviceToken(String value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.deviceToken_ = value;
        }

        private void setDeviceTokenBytes(ByteString value) {
            this.deviceToken_ = value.toStringUtf8();
            this.bitField0_ |= 16;
        }

        private void setDigest(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2048;
            this.digest_ = value;
        }

        private void setLang(String value) {
            value.getClass();
            this.bitField0_ |= 64;
            this.lang_ = value;
        }

        private void setLangBytes(ByteString value) {
            this.lang_ = value.toStringUtf8();
            this.bitField0_ |= 64;
        }

        private void setLocale(String value) {
            value.getClass();
            this.bitField0_ |= 256;
            this.locale_ = value;
        }

        private void setLocaleBytes(ByteString value) {
            this.locale_ = value.toStringUtf8();
            this.bitField0_ |= 256;
        }

        private void setOs(String value) {
            value.getClass();
            this.bitField0_ |= 128;
            this.os_ = value;
        }

        private void setOsBytes(ByteString value) {
            this.os_ = value.toStringUtf8();
            this.bitField0_ |= 128;
        }

        private void setRandom(int value) {
            this.bitField0_ |= 2;
            this.random_ = value;
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 4;
            this.timestamp_ = value;
        }

        private void setToken(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.token_ = value;
        }

        private void setTokenBytes(ByteString value) {
            this.token_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setTz(int value) {
            this.bitField0_ |= 512;
            this.tz_ = value;
        }

        private void setVersionCode(long value) {
            this.bitField0_ |= 1024;
            this.versionCode_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new C2SHandshakeReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\f\0\u0001\u0002\u0014\f\0\0\0\u0002\u1008\0\u0003\u1006\u0001\u0004\u1005\u0002\u0005\u1008\u0003\u0007\u1008\u0004\b\u1008\u0005\t\u1008\u0006\n\u1008\u0007\u000b\u1008\b\f\u100f\t\r\u1005\n\u0014\u100a\u000b", new Object[]{"bitField0_", "token_", "random_", "timestamp_", "deviceId_", "deviceToken_", "appVersion_", "lang_", "os_", "locale_", "tz_", "versionCode_", "digest_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<C2SHandshakeReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (C2SHandshakeReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getAppVersion() {
            return this.appVersion_;
        }

        public ByteString getAppVersionBytes() {
            return ByteString.copyFromUtf8(this.appVersion_);
        }

        public String getDeviceId() {
            return this.deviceId_;
        }

        public ByteString getDeviceIdBytes() {
            return ByteString.copyFromUtf8(this.deviceId_);
        }

        public String getDeviceToken() {
            return this.deviceToken_;
        }

        public ByteString getDeviceTokenBytes() {
            return ByteString.copyFromUtf8(this.deviceToken_);
        }

        public ByteString getDigest() {
            return this.digest_;
        }

        public String getLang() {
            return this.lang_;
        }

        public ByteString getLangBytes() {
            return ByteString.copyFromUtf8(this.lang_);
        }

        public String getLocale() {
            return this.locale_;
        }

        public ByteString getLocaleBytes() {
            return ByteString.copyFromUtf8(this.locale_);
        }

        public String getOs() {
            return this.os_;
        }

        public ByteString getOsBytes() {
            return ByteString.copyFromUtf8(this.os_);
        }

        public int getRandom() {
            return this.random_;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public String getToken() {
            return this.token_;
        }

        public ByteString getTokenBytes() {
            return ByteString.copyFromUtf8(this.token_);
        }

        public int getTz() {
            return this.tz_;
        }

        public long getVersionCode() {
            return this.versionCode_;
        }

        public boolean hasAppVersion() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasDeviceId() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasDeviceToken() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasDigest() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasLang() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasLocale() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasOs() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasRandom() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTz() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasVersionCode() {
            return (this.bitField0_ & 1024) != 0;
        }

        public static Builder newBuilder(C2SHandshakeReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static C2SHandshakeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SHandshakeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SHandshakeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SHandshakeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SHandshakeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SHandshakeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SHandshakeReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SHandshakeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SHandshakeReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SHandshakeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            C2SHandshakeReq defaultInstance = new C2SHandshakeReq();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(C2SHandshakeReq.class, defaultInstance);
        }
    }

    public interface C2SHandshakeReqOrBuilder extends MessageLiteOrBuilder {
        String getAppVersion();

        ByteString getAppVersionBytes();

        MessageLite getDefaultInstanceForType();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getDeviceToken();

        ByteString getDeviceTokenBytes();

        ByteString getDigest();

        String getLang();

        ByteString getLangBytes();

        String getLocale();

        ByteString getLocaleBytes();

        String getOs();

        ByteString getOsBytes();

        int getRandom();

        long getTimestamp();

        String getToken();

        ByteString getTokenBytes();

        int getTz();

        long getVersionCode();

        boolean hasAppVersion();

        boolean hasDeviceId();

        boolean hasDeviceToken();

        boolean hasDigest();

        boolean hasLang();

        boolean hasLocale();

        boolean hasOs();

        boolean hasRandom();

        boolean hasTimestamp();

        boolean hasToken();

        boolean hasTz();

        boolean hasVersionCode();

        boolean isInitialized();
    }

    public static final class S2CHandshakeRsp extends GeneratedMessageLite<S2CHandshakeRsp, S2CHandshakeRsp.Builder> implements S2CHandshakeRspOrBuilder {
        public static final int DIGEST_FIELD_NUMBER = 20;
        private static final S2CHandshakeRsp DEFAULT_INSTANCE;
        private static volatile Parser<S2CHandshakeRsp> PARSER = null;
        public static final int RANDOM_FIELD_NUMBER = 3;
        public static final int RSP_HEAD_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private int bitField0_;
        private int random_;
        private PbCommonIxdevik.RspHead rspHead_;
        private long timestamp_;
        private ByteString digest_ = ByteString.EMPTY;

        private S2CHandshakeRsp() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<S2CHandshakeRsp, Builder> implements S2CHandshakeRspOrBuilder {
            public Builder clearDigest() {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).clearDigest();
                return this;
            }

            public Builder clearRandom() {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).clearRandom();
                return this;
            }

            public Builder clearRspHead() {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).clearRspHead();
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).clearTimestamp();
                return this;
            }

            public ByteString getDigest() {
                return this.instance.getDigest();
            }

            public int getRandom() {
                return this.instance.getRandom();
            }

            public PbCommonIxdevik.RspHead getRspHead() {
                return this.instance.getRspHead();
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public boolean hasDigest() {
                return this.instance.hasDigest();
            }

            public boolean hasRandom() {
                return this.instance.hasRandom();
            }

            public boolean hasRspHead() {
                return this.instance.hasRspHead();
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public Builder mergeRspHead(PbCommonIxdevik.RspHead value) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).mergeRspHead(value);
                return this;
            }

            public Builder setDigest(ByteString value) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).setDigest(value);
                return this;
            }

            public Builder setRandom(int value) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).setRandom(value);
                return this;
            }

            public Builder setRspHead(PbCommonIxdevik.RspHead value) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).setRspHead(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).setTimestamp(value);
                return this;
            }

            private Builder() {
                super(S2CHandshakeRsp.DEFAULT_INSTANCE);
            }

            public Builder setRspHead(PbCommonIxdevik.RspHead.Builder builder) {
                copyOnWrite();
                ((S2CHandshakeRsp) this.instance).setRspHead(builder.build());
                return this;
            }
        }

        private void clearDigest() {
            this.bitField0_ &= -9;
            this.digest_ = getDefaultInstance().getDigest();
        }

        private void clearRandom() {
            this.bitField0_ &= -3;
            this.random_ = 0;
        }

        private void clearRspHead() {
            this.rspHead_ = null;
            this.bitField0_ &= -2;
        }

        private void clearTimestamp() {
            this.bitField0_ &= -5;
            this.timestamp_ = 0;
        }

        public static S2CHandshakeRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeRspHead(PbCommonIxdevik.RspHead value) {
            value.getClass();
            PbCommonIxdevik.RspHead rspHead = this.rspHead_;
            if (rspHead == null || rspHead == PbCommonIxdevik.RspHead.getDefaultInstance()) {
                this.rspHead_ = value;
            } else {
                this.rspHead_ = PbCommonIxdevik.RspHead.newBuilder(this.rspHead_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static S2CHandshakeRsp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHandshakeRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<S2CHandshakeRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDigest(ByteString value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.digest_ = value;
        }

        private void setRandom(int value) {
            this.bitField0_ |= 2;
            this.random_ = value;
        }

        private void setRspHead(PbCommonIxdevik.RspHead value) {
            value.getClass();
            this.rspHead_ = value;
            this.bitField0_ |= 1;
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 4;
            this.timestamp_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new S2CHandshakeRsp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0014\u0004\0\0\0\u0001\u1009\0\u0003\u1006\u0001\u0004\u1005\u0002\u0014\u100a\u0003", new Object[]{"bitField0_", "rspHead_", "random_", "timestamp_", "digest_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<S2CHandshakeRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (S2CHandshakeRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public ByteString getDigest() {
            return this.digest_;
        }

        public int getRandom() {
            return this.random_;
        }

        public PbCommonIxdevik.RspHead getRspHead() {
            PbCommonIxdevik.RspHead rspHead = this.rspHead_;
            return rspHead == null ? PbCommonIxdevik.RspHead.getDefaultInstance() : rspHead;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public boolean hasDigest() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasRandom() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasRspHead() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 4) != 0;
        }

        public static Builder newBuilder(S2CHandshakeRsp prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static S2CHandshakeRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static S2CHandshakeRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHandshakeRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static S2CHandshakeRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHandshakeRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static S2CHandshakeRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHandshakeRsp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHandshakeRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static S2CHandshakeRsp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHandshakeRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            S2CHandshakeRsp defaultInstance = new S2CHandshakeRsp();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(S2CHandshakeRsp.class, defaultInstance);
        }
    }

    public interface S2CHandshakeRspOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        ByteString getDigest();

        int getRandom();

        PbCommonIxdevik.RspHead getRspHead();

        long getTimestamp();

        boolean hasDigest();

        boolean hasRandom();

        boolean hasRspHead();

        boolean hasTimestamp();

        boolean isInitialized();
    }

    public static final class S2CHeartbeatRsp extends GeneratedMessageLite<S2CHeartbeatRsp, S2CHeartbeatRsp.Builder> implements S2CHeartbeatRspOrBuilder {
        private static final S2CHeartbeatRsp DEFAULT_INSTANCE;
        private static volatile Parser<S2CHeartbeatRsp> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private int bitField0_;
        private long timestamp_;

        private S2CHeartbeatRsp() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<S2CHeartbeatRsp, Builder> implements S2CHeartbeatRspOrBuilder {
            public Builder clearTimestamp() {
                copyOnWrite();
                ((S2CHeartbeatRsp) this.instance).clearTimestamp();
                return this;
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((S2CHeartbeatRsp) this.instance).setTimestamp(value);
                return this;
            }

            private Builder() {
                super(S2CHeartbeatRsp.DEFAULT_INSTANCE);
            }
        }

        private void clearTimestamp() {
            this.bitField0_ &= -2;
            this.timestamp_ = 0;
        }

        public static S2CHeartbeatRsp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static S2CHeartbeatRsp parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHeartbeatRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<S2CHeartbeatRsp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new S2CHeartbeatRsp();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0004\u0004\u0001\0\0\0\u0004\u1005\0", new Object[]{"bitField0_", "timestamp_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<S2CHeartbeatRsp> parser = PARSER;
                    if (parser == null) {
                        synchronized (S2CHeartbeatRsp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) != 0;
        }

        public static Builder newBuilder(S2CHeartbeatRsp prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static S2CHeartbeatRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static S2CHeartbeatRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHeartbeatRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static S2CHeartbeatRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHeartbeatRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static S2CHeartbeatRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static S2CHeartbeatRsp parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHeartbeatRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static S2CHeartbeatRsp parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static S2CHeartbeatRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            S2CHeartbeatRsp defaultInstance = new S2CHeartbeatRsp();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(S2CHeartbeatRsp.class, defaultInstance);
        }
    }

    public interface S2CHeartbeatRspOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        long getTimestamp();

        boolean hasTimestamp();

        boolean isInitialized();
    }

    public static final class C2SUpdateHandshakeInfoReq extends GeneratedMessageLite<C2SUpdateHandshakeInfoReq, C2SUpdateHandshakeInfoReq.Builder> implements C2SUpdateHandshakeInfoReqOrBuilder {
        private static final C2SUpdateHandshakeInfoReq DEFAULT_INSTANCE;
        public static final int DEVICE_TOKEN_FIELD_NUMBER = 1;
        public static final int LANG_FIELD_NUMBER = 2;
        public static final int LOCALE_FIELD_NUMBER = 3;
        private static volatile Parser<C2SUpdateHandshakeInfoReq> PARSER = null;
        public static final int TZ_FIELD_NUMBER = 4;
        private int bitField0_;
        private int tz_;
        private String deviceToken_ = "";
        private String lang_ = "";
        private String locale_ = "";

        private C2SUpdateHandshakeInfoReq() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<C2SUpdateHandshakeInfoReq, Builder> implements C2SUpdateHandshakeInfoReqOrBuilder {
            public Builder clearDeviceToken() {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).clearDeviceToken();
                return this;
            }

            public Builder clearLang() {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).clearLang();
                return this;
            }

            public Builder clearLocale() {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).clearLocale();
                return this;
            }

            public Builder clearTz() {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).clearTz();
                return this;
            }

            public String getDeviceToken() {
                return this.instance.getDeviceToken();
            }

            public ByteString getDeviceTokenBytes() {
                return this.instance.getDeviceTokenBytes();
            }

            public String getLang() {
                return this.instance.getLang();
            }

            public ByteString getLangBytes() {
                return this.instance.getLangBytes();
            }

            public String getLocale() {
                return this.instance.getLocale();
            }

            public ByteString getLocaleBytes() {
                return this.instance.getLocaleBytes();
            }

            public int getTz() {
                return this.instance.getTz();
            }

            public boolean hasDeviceToken() {
                return this.instance.hasDeviceToken();
            }

            public boolean hasLang() {
                return this.instance.hasLang();
            }

            public boolean hasLocale() {
                return this.instance.hasLocale();
            }

            public boolean hasTz() {
                return this.instance.hasTz();
            }

            public Builder setDeviceToken(String value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setDeviceToken(value);
                return this;
            }

            public Builder setDeviceTokenBytes(ByteString value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setDeviceTokenBytes(value);
                return this;
            }

            public Builder setLang(String value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setLang(value);
                return this;
            }

            public Builder setLangBytes(ByteString value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setLangBytes(value);
                return this;
            }

            public Builder setLocale(String value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setLocale(value);
                return this;
            }

            public Builder setLocaleBytes(ByteString value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setLocaleBytes(value);
                return this;
            }

            public Builder setTz(int value) {
                copyOnWrite();
                ((C2SUpdateHandshakeInfoReq) this.instance).setTz(value);
                return this;
            }

            private Builder() {
                super(C2SUpdateHandshakeInfoReq.DEFAULT_INSTANCE);
            }
        }

        private void clearDeviceToken() {
            this.bitField0_ &= -2;
            this.deviceToken_ = getDefaultInstance().getDeviceToken();
        }

        private void clearLang() {
            this.bitField0_ &= -3;
            this.lang_ = getDefaultInstance().getLang();
        }

        private void clearLocale() {
            this.bitField0_ &= -5;
            this.locale_ = getDefaultInstance().getLocale();
        }

        private void clearTz() {
            this.bitField0_ &= -9;
            this.tz_ = 0;
        }

        public static C2SUpdateHandshakeInfoReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static C2SUpdateHandshakeInfoReq parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<C2SUpdateHandshakeInfoReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDeviceToken(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.deviceToken_ = value;
        }

        private void setDeviceTokenBytes(ByteString value) {
            this.deviceToken_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setLang(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.lang_ = value;
        }

        private void setLangBytes(ByteString value) {
            this.lang_ = value.toStringUtf8();
            this.bitField0_ |= 2;
        }

        private void setLocale(String value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.locale_ = value;
        }

        private void setLocaleBytes(ByteString value) {
            this.locale_ = value.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void setTz(int value) {
            this.bitField0_ |= 8;
            this.tz_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new C2SUpdateHandshakeInfoReq();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u100f\u0003", new Object[]{"bitField0_", "deviceToken_", "lang_", "locale_", "tz_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<C2SUpdateHandshakeInfoReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (C2SUpdateHandshakeInfoReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getDeviceToken() {
            return this.deviceToken_;
        }

        public ByteString getDeviceTokenBytes() {
            return ByteString.copyFromUtf8(this.deviceToken_);
        }

        public String getLang() {
            return this.lang_;
        }

        public ByteString getLangBytes() {
            return ByteString.copyFromUtf8(this.lang_);
        }

        public String getLocale() {
            return this.locale_;
        }

        public ByteString getLocaleBytes() {
            return ByteString.copyFromUtf8(this.locale_);
        }

        public int getTz() {
            return this.tz_;
        }

        public boolean hasDeviceToken() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasLang() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasLocale() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasTz() {
            return (this.bitField0_ & 8) != 0;
        }

        public static Builder newBuilder(C2SUpdateHandshakeInfoReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static C2SUpdateHandshakeInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SUpdateHandshakeInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            C2SUpdateHandshakeInfoReq defaultInstance = new C2SUpdateHandshakeInfoReq();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(C2SUpdateHandshakeInfoReq.class, defaultInstance);
        }
    }

    public interface C2SUpdateHandshakeInfoReqOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        String getDeviceToken();

        ByteString getDeviceTokenBytes();

        String getLang();

        ByteString getLangBytes();

        String getLocale();

        ByteString getLocaleBytes();

        int getTz();

        boolean hasDeviceToken();

        boolean hasLang();

        boolean hasLocale();

        boolean hasTz();

        boolean isInitialized();
    }

    public enum OnlineStatus implements Internal.EnumLite {
        kNotOnline(0),
        kOnlineStatusForeground(1),
        kOnlineStatusBackground(2);
        
        public static final int kNotOnline_VALUE = 0;
        public static final int kOnlineStatusBackground_VALUE = 2;
        public static final int kOnlineStatusForeground_VALUE = 1;
        private static final Internal.EnumLiteMap<OnlineStatus> internalValueMap = new Internal.EnumLiteMap<OnlineStatus>() {
            public OnlineStatus findValueByNumber(int number) {
                return OnlineStatus.forNumber(number);
            }
        };
        private final int value;

        private OnlineStatus(int value) {
            this.value = value;
        }

        private static final class OnlineStatusVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new OnlineStatusVerifier();

            private OnlineStatusVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return OnlineStatus.forNumber(number) != null;
            }
        }

        @Deprecated
        public static OnlineStatus valueOf(int number) {
            return forNumber(number);
        }

        public static OnlineStatus forNumber(int number) {
            if (number == 0) {
                return kNotOnline;
            }
            if (number == 1) {
                return kOnlineStatusForeground;
            }
            if (number != 2) {
                return null;
            }
            return kOnlineStatusBackground;
        }

        public static Internal.EnumLiteMap<OnlineStatus> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OnlineStatusVerifier.INSTANCE;
        }
    }

    public static final class C2SOnlineStatusReport extends GeneratedMessageLite<C2SOnlineStatusReport, C2SOnlineStatusReport.Builder> implements C2SOnlineStatusReportOrBuilder {
        public static final int BADGE_NUMBER_FIELD_NUMBER = 2;
        private static final C2SOnlineStatusReport DEFAULT_INSTANCE;
        private static volatile Parser<C2SOnlineStatusReport> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int badgeNumber_;
        private int bitField0_;
        private int status_;

        private C2SOnlineStatusReport() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<C2SOnlineStatusReport, Builder> implements C2SOnlineStatusReportOrBuilder {
            public Builder clearBadgeNumber() {
                copyOnWrite();
                ((C2SOnlineStatusReport) this.instance).clearBadgeNumber();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((C2SOnlineStatusReport) this.instance).clearStatus();
                return this;
            }

            public int getBadgeNumber() {
                return this.instance.getBadgeNumber();
            }

            public OnlineStatus getStatus() {
                return this.instance.getStatus();
            }

            public boolean hasBadgeNumber() {
                return this.instance.hasBadgeNumber();
            }

            public boolean hasStatus() {
                return this.instance.hasStatus();
            }

            public Builder setBadgeNumber(int value) {
                copyOnWrite();
                ((C2SOnlineStatusReport) this.instance).setBadgeNumber(value);
                return this;
            }

            public Builder setStatus(OnlineStatus value) {
                copyOnWrite();
                ((C2SOnlineStatusReport) this.instance).setStatus(value);
                return this;
            }

            private Builder() {
                super(C2SOnlineStatusReport.DEFAULT_INSTANCE);
            }
        }

        private void clearBadgeNumber() {
            this.bitField0_ &= -3;
            this.badgeNumber_ = 0;
        }

        private void clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = 0;
        }

        public static C2SOnlineStatusReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static C2SOnlineStatusReport parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SOnlineStatusReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<C2SOnlineStatusReport> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBadgeNumber(int value) {
            this.bitField0_ |= 2;
            this.badgeNumber_ = value;
        }

        private void setStatus(OnlineStatus value) {
            this.status_ = value.getNumber();
            this.bitField0_ |= 1;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new C2SOnlineStatusReport();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u100b\u0001", new Object[]{"bitField0_", "status_", OnlineStatus.internalGetVerifier(), "badgeNumber_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<C2SOnlineStatusReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (C2SOnlineStatusReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getBadgeNumber() {
            return this.badgeNumber_;
        }

        public OnlineStatus getStatus() {
            OnlineStatus result = OnlineStatus.forNumber(this.status_);
            return result == null ? OnlineStatus.kNotOnline : result;
        }

        public boolean hasBadgeNumber() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        public static Builder newBuilder(C2SOnlineStatusReport prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static C2SOnlineStatusReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SOnlineStatusReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SOnlineStatusReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SOnlineStatusReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SOnlineStatusReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static C2SOnlineStatusReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static C2SOnlineStatusReport parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SOnlineStatusReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static C2SOnlineStatusReport parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static C2SOnlineStatusReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            C2SOnlineStatusReport defaultInstance = new C2SOnlineStatusReport();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(C2SOnlineStatusReport.class, defaultInstance);
        }
    }

    public interface C2SOnlineStatusReportOrBuilder extends MessageLiteOrBuilder {
        int getBadgeNumber();

        MessageLite getDefaultInstanceForType();

        OnlineStatus getStatus();

        boolean hasBadgeNumber();

        boolean hasStatus();

        boolean isInitialized();
    }

    public static final class CryptoInfo extends GeneratedMessageLite<CryptoInfo, CryptoInfo.Builder> implements CryptoInfoOrBuilder {
        public static final int EXPIRATION_FIELD_NUMBER = 5;
        public static final int KEY_FIELD_NUMBER = 1;
        private static final CryptoInfo DEFAULT_INSTANCE;
        private static volatile Parser<CryptoInfo> PARSER = null;
        public static final int RANDOM_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 2;
        private int bitField0_;
        private long expiration_;
        private long random_;
        private long timestamp_;
        private long uid_;
        private String key_ = "";

        private CryptoInfo() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CryptoInfo, Builder> implements CryptoInfoOrBuilder {
            public Builder clearExpiration() {
                copyOnWrite();
                ((CryptoInfo) this.instance).clearExpiration();
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                ((CryptoInfo) this.instance).clearKey();
                return this;
            }

            public Builder clearRandom() {
                copyOnWrite();
                ((CryptoInfo) this.instance).clearRandom();
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((CryptoInfo) this.instance).clearTimestamp();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((CryptoInfo) this.instance).clearUid();
                return this;
            }

            public long getExpiration() {
                return this.instance.getExpiration();
            }

            public String getKey() {
                return this.instance.getKey();
            }

            public ByteString getKeyBytes() {
                return this.instance.getKeyBytes();
            }

            public long getRandom() {
                return this.instance.getRandom();
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public long getUid() {
                return this.instance.getUid();
            }

            public boolean hasExpiration() {
                return this.instance.hasExpiration();
            }

            public boolean hasKey() {
                return this.instance.hasKey();
            }

            public boolean hasRandom() {
                return this.instance.hasRandom();
            }

            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            public boolean hasUid() {
                return this.instance.hasUid();
            }

            public Builder setExpiration(long value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setExpiration(value);
                return this;
            }

            public Builder setKey(String value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setKey(value);
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setKeyBytes(value);
                return this;
            }

            public Builder setRandom(long value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setRandom(value);
                return this;
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setTimestamp(value);
                return this;
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((CryptoInfo) this.instance).setUid(value);
                return this;
            }

            private Builder() {
                super(CryptoInfo.DEFAULT_INSTANCE);
            }
        }

        private void clearExpiration() {
            this.bitField0_ &= -17;
            this.expiration_ = 0;
        }

        private void clearKey() {
            this.bitField0_ &= -2;
            this.key_ = getDefaultInstance().getKey();
        }

        private void clearRandom() {
            this.bitField0_ &= -5;
            this.random_ = 0;
        }

        private void clearTimestamp() {
            this.bitField0_ &= -9;
            this.timestamp_ = 0;
        }

        private void clearUid() {
            this.bitField0_ &= -3;
            this.uid_ = 0;
        }

        public static CryptoInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static CryptoInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CryptoInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<CryptoInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setExpiration(long value) {
            this.bitField0_ |= 16;
            this.expiration_ = value;
        }

        private void setKey(String value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.key_ = value;
        }

        private void setKeyBytes(ByteString value) {
            this.key_ = value.toStringUtf8();
            this.bitField0_ |= 1;
        }

        private void setRandom(long value) {
            this.bitField0_ |= 4;
            this.random_ = value;
        }

        private void setTimestamp(long value) {
            this.bitField0_ |= 8;
            this.timestamp_ = value;
        }

        private void setUid(long value) {
            this.bitField0_ |= 2;
            this.uid_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CryptoInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1008\0\u0002\u1003\u0001\u0003\u1003\u0002\u0004\u1003\u0003\u0005\u1003\u0004", new Object[]{"bitField0_", "key_", "uid_", "random_", "timestamp_", "expiration_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<CryptoInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (CryptoInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public long getExpiration() {
            return this.expiration_;
        }

        public String getKey() {
            return this.key_;
        }

        public ByteString getKeyBytes() {
            return ByteString.copyFromUtf8(this.key_);
        }

        public long getRandom() {
            return this.random_;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasExpiration() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasRandom() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) != 0;
        }

        public static Builder newBuilder(CryptoInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static CryptoInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CryptoInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CryptoInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CryptoInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CryptoInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CryptoInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CryptoInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CryptoInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CryptoInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CryptoInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            CryptoInfo defaultInstance = new CryptoInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(CryptoInfo.class, defaultInstance);
        }
    }

    public interface CryptoInfoOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        long getExpiration();

        String getKey();

        ByteString getKeyBytes();

        long getRandom();

        long getTimestamp();

        long getUid();

        boolean hasExpiration();

        boolean hasKey();

        boolean hasRandom();

        boolean hasTimestamp();

        boolean hasUid();

        boolean isInitialized();
    }
}
