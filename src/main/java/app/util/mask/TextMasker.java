/*
 * Masks parts of emails and phone numbers for display. Each method returns its input unchanged
 * when that input is empty or too short, or when masking throws.
 */
package app.util.mask;

import base.sys.utils.ValueUtils;

import core.common.log.AppLog;

/**
 * <pre>
 *  文本脱敏处理工具类
 * </pre>
 */
public class TextMasker {

    //邮箱脱敏处理
    public static String maskEmail(String email) {
        try {
            if (ValueUtils.isEmpty(email)) {
                return email;
            }
            StringBuilder mailBuilder = new StringBuilder(email);
            //@前的第5个字符开始,到@止,替换成*****
            int atPos = mailBuilder.lastIndexOf("@");
            if (atPos <= 5) {
                return email;
            }
            mailBuilder.replace(atPos - 5, atPos, "*****");
            return mailBuilder.toString();
        } catch (Throwable t) {
            AppLog.error(t);
        }
        return email;
    }

    //手机号脱敏处理，默认保留前3和后4位可见
    public static String maskPhone(String mobile) {
        try {
            if (ValueUtils.isEmpty(mobile)) {
                return mobile;
            }
            //去掉"-"及其之前的区号部分
            StringBuilder mobileBuilder = new StringBuilder(mobile);
            // With no dash, indexOf gives -1, so start is 0 and nothing is removed. Otherwise
            // everything up to and including the first dash is dropped.
            int start = mobileBuilder.indexOf("-") + 1;
            mobileBuilder.replace(0, start, "");
            if (mobileBuilder.length() <= 7) {
                // A short number comes back whole, including any prefix that was stripped.
                return mobile;
            }
            //中间部分替换成*
            int replaceSize = mobileBuilder.length() - 7;
            StringBuilder replaceBuilder = new StringBuilder();
            for (int i = 0; i < replaceSize; i++) {
                replaceBuilder.append("*");
            }
            // Keeps the first three and last four characters. "86-13812345678" is reduced to 11
            // characters, so four stars replace indices 3 to 6, giving "138****5678".
            mobileBuilder.replace(3, mobileBuilder.length() - 4, replaceBuilder.toString());
            return mobileBuilder.toString();
        } catch (Throwable t) {
            AppLog.error(t);
        }
        return mobile;
    }


}
