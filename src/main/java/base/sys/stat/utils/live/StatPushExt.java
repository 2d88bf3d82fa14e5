/*
 * Immutable, serializable pair of a push source code and a link id, built only through Builder.
 * The copying Builder constructor carries over the source and appends "_tog" to a non-empty link
 * id, so "abc" becomes "abc_tog". An empty or null id stays unset and builds as null.
 */
package base.sys.stat.utils.live;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public class StatPushExt implements Serializable {
    private static final long serialVersionUID = 8276602563569553762L;

    private int pushSource;
    private String linkId;

    private StatPushExt(Builder builder) {
        pushSource = builder.pushSource;
        linkId = builder.linkId;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getPushSource() {
        return pushSource;
    }

    @Override
    public String toString() {
        return "StatPushExt{" +
                "pushSource=" + pushSource +
                ", linkId='" + linkId + '\'' +
                '}';
    }

    public static class Builder {
        public int pushSource;
        public String linkId;

        public Builder(int pushSource) {
            this.pushSource = pushSource;
        }

        public StatPushExt build() {
            return new StatPushExt(this);
        }

        public Builder setLinkId(String linkId) {
            this.linkId = linkId;
            return this;
        }

        public Builder(StatPushExt statPushExt) {
            pushSource = statPushExt.pushSource;

            String linkId = statPushExt.linkId;
            if (ObjectUtils.isNotEmpty(linkId)) {
                this.linkId = linkId + "_tog";
            }
        }
    }
}
