/*
 * A serializable holder for a socket reply's code and description, copied from a protobuf RspHead.
 * Success means a code of 0, which can be checked either on an instance or on a bare code.
 */
package lib.socket.core.entity;

import java.io.Serializable;

import com.lanvalix.model.protobuf.PbCommon;

/**
 * The head of a socket reply: its result code (0: success) and description.
 */
public class RspHeadEntity implements Serializable {

    public int code;
    public String desc;

    public RspHeadEntity(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The head is read without a null check. A reply whose head field is unset yields protobuf's
     * default head, which has code 0 and therefore counts as success.
     */
    public static RspHeadEntity from(PbCommon.RspHead head) {
        return new RspHeadEntity(head.getCode(), head.getDesc());
    }

    /**
     * This is static so a raw code can be tested without building an entity; isSuccess delegates
     * here, keeping a single definition of success.
     */
    public static boolean isSuccessCode(int code) {
        return code == 0;
    }

    public boolean isSuccess() {
        return isSuccessCode(code);
    }

    @Override
    public String toString() {
        return "RspHeadEntity{code=" + code + ", desc='" + desc + "'}";
    }
}
