/*
 * Parses a country list configuration reply, may cache the country list as a JSON array string,
 * and then posts a Result. onSuccess logs the reply head and the country count. When logCountries
 * is set and the list is non-empty, it joins each element's toJson output inside brackets and
 * saves the string to BeautyDataCache under countryListKey. onError posts a failed Result with no
 * reply.
 */
package base.net.minisock.handler;

import base.common.utils.ListUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.room.CountryListCfgElement;
import base.syncbox.model.live.room.CountryListCfgRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;
import support.util.cache.BeautyDataCache;

import java.util.List;

public class LiveListCountryConfigHandler extends MinisockHandler {
    /**
     * This flag decides whether the country list is written to BeautyDataCache; the log line above
     * that block is written regardless.
     */
    private boolean logCountries;

    public LiveListCountryConfigHandler(Object owner, String tag, boolean logCountries) {
        super(owner, tag);
        this.logCountries = logCountries;
    }

    @Override
    public void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        CountryListCfgRsp rspEntity = MinisockAvParser.parseCountryConfig(extensionValue);

        // Both parts are null-guarded, so a failed parse logs a null head and a size of 0 instead
        // of throwing.
        log("rspHead = " + (ObjectUtils.isNotNull(rspEntity) ? rspEntity.rspHead : null) + " ,size:" + (ObjectUtils.isNotNull(rspEntity) ? sizeOf(rspEntity.countries) : 0));

        // 将国家列表以 JSON 数组形式缓存
        if (logCountries && ObjectUtils.isNotNull(rspEntity) && !ListUtils.isEmpty(rspEntity.countries)) {
            List<CountryListCfgElement> list = rspEntity.countries;

            int size = list.size();
            // For two elements A and B the loop builds [A,B]. A comma follows every element except
            // the last, and the closing bracket is added after the last one. The guard above
            // ensures the list is non-empty, so the bracket is always closed.
            StringBuilder builder = new StringBuilder().append("[");
            for (int i = 0; i < size; i++) {
                builder.append(list.get(i).toJson());
                if (i != size - 1) {
                    builder.append(",");
                } else {
                    builder.append("]");
                }
            }
            BeautyDataCache.save(BeautyDataCache.countryListKey, builder.toString());
        }

        // The Result is posted whether or not the cache was written. Validity comes from
        // ObjectUtils.isValid, and the error code is 0 on this path.
        new Result(owner, ObjectUtils.isValid(rspEntity), 0, rspEntity).post();
    }

    /**
     * This is a non-static inner class, so each Result holds a reference to the handler that
     * created it.
     */
    public class Result extends BaseResult {
        public CountryListCfgRsp countryListCfgRsp;


        protected Result(Object owner, boolean success, int errorCode) {
            super(owner, success, errorCode);
        }


        public Result(Object owner, boolean success, int errorCode, CountryListCfgRsp countryListCfgRsp) {
            super(owner, success, errorCode);
            this.countryListCfgRsp = countryListCfgRsp;
        }
    }
}
