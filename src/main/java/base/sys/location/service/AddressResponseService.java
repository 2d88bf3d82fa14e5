/*
 * Resolves the last known location into a short place name and a fuller address line, keeping both
 * in memory and in LocateMkv. getAddress and getAddressDetail answer from memory, then from the
 * store. Only when both are empty do they start updateAddress, and they return at once with what
 * they have; a later result arrives through AddressGetEvent. updateAddress lets one lookup run at
 * a time using an atomic flag that setUpdateEnd clears. The lookup tries the platform Geocoder
 * first, then falls back to a reverse geocode request built from the stored location.
 */
package base.sys.location.service;

import android.location.Address;
import android.location.Geocoder;

import base.common.utils.ObjectUtils;
import base.okhttp.api.biz.service.GoogleMapServiceKt;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;
import base.sys.utils.LocaleUtils;

import core.common.log.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import libx.android.common.AppInfoUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public enum AddressResponseService {
    INSTANCE;

    private String addressResponse = "";
    private String addressDetail = "";
    private volatile AtomicBoolean isDecodeAddress = new AtomicBoolean(false);

    //get address detail
    public String getAddressDetail() {
        Logger.d("updateAddress getAddressDetail:" + addressDetail);
        if (!ObjectUtils.isEmpty(addressDetail)) {
            return addressDetail;
        }
        addressDetail = LocateMkv.getAddressDetail();
        if (ObjectUtils.isEmpty(addressDetail)) {
            updateAddress();
        }
        return addressDetail;
    }

    //获得address
    public String getAddress() {
        Logger.d("updateAddress getAddress:" + addressResponse);
        if (!ObjectUtils.isEmpty(addressResponse)) {
            return addressResponse;
        }
        addressResponse = LocateMkv.getAddress();
        if (ObjectUtils.isEmpty(addressResponse)) {
            updateAddress();
        }
        return addressResponse;
    }

    public void updateAddress() {
        // compareAndSet flips the flag only if no lookup is running, so concurrent callers return
        // here instead of starting a second one.
        if (!isDecodeAddress.compareAndSet(false, true)) {
            Logger.d("updateAddress is getting");
            return;
        }
        Logger.d("updateAddress is start");
        AddressResponseService.this.updateAddressByAndroid();
    }

    private void updateAddressByAndroid() {
        // observeOn runs the callback on an io scheduler thread, off the caller's thread, where
        // the blocking Geocoder call happens.
        Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        String address = getAddressFromLocation();
                        if (!ObjectUtils.isEmpty(address)) {
                            storeAddressResponse(address);
                            setUpdateEnd("updateAddressByAndroid" + address);
                        } else {
                            try {
                                LocationVO storeLocation = LocateMkv.getMyLocation("updateAddressByAndroid");
                                //过滤默认的坐标点
                                if (LocaleLocateUtils.isDefaultLocateLocation(storeLocation)) {
                                    setUpdateEnd("updateAddressByAndroid default location");
                                    return;
                                }
                                if (!ObjectUtils.isNull(storeLocation)) {
                                    // The region tag joins the language and system country codes,
                                    // e.g. "en" and "US" give "en-US". An empty language falls
                                    // back to "en", and an empty country leaves just the language.
                                    String region = LocaleUtils.getLanguageCode();
                                    String sysCountryCode = AppInfoUtils.INSTANCE.getSysCountryCode();
                                    if (ObjectUtils.isEmpty(region)) {
                                        region = "en";
                                    }
                                    if (!ObjectUtils.isEmpty(sysCountryCode)) {
                                        region = region + "-" + sysCountryCode;
                                    }
                                    // This branch does not call setUpdateEnd, so the flag stays
                                    // set until setUpdateEnd is called from elsewhere.
                                    GoogleMapServiceKt.reverseGeocode(storeLocation, region);
                                } else {
                                    setUpdateEnd("updateAddressByAndroid location is null");
                                }
                            } catch (Throwable error) {
                                Logger.e(error);
                                setUpdateEnd("updateAddressByAndroid error");
                            }
                        }
                    }
                });
    }


    /**
     * Picks the most specific non-empty name in the order locality, sub-admin area, admin area,
     * country, and returns the empty string if all are empty.
     */
    private String getAddressDetail(Address addr){
        String addressName = addr.getLocality();
        if (ObjectUtils.isEmpty(addressName)) {
            addressName = addr.getSubAdminArea();
            if (ObjectUtils.isEmpty(addressName)) {
                addressName = addr.getAdminArea();
                if (ObjectUtils.isEmpty(addressName)) {
                    addressName = addr.getCountryName();
                    if (ObjectUtils.isEmpty(addressName)) {
                        addressName = "";
                    }
                }
            }
        }
        return addressName;
    }
    /**
     * Returns null when no Geocoder is present, no location is stored, it is the default location,
     * no address matches, or the lookup throws.
     */
    public String getAddressFromLocation(){
        if (Geocoder.isPresent()) {
            try {
                LocationVO location = LocateMkv.getMyLocation("getAddressFromLocation");
                if (ObjectUtils.isNull(location)) {
                    return null;
                }
                if (LocaleLocateUtils.isDefaultLocateLocation(location)) {
                    return null;
                }
                Geocoder geoCoder = new Geocoder(base.sys.app.AppInfoUtils.getAppContext());
                List<Address> addresses = geoCoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
                if (addresses.size() > 0) {
                    Address addr = addresses.get(0);
                    String address = addr.getAddressLine(1);
                    if(!ObjectUtils.isEmpty(address)){
                        storeAddressDetail(address);
                    }
                    return getAddressDetail(addr);
                }
            } catch (Throwable e) {
                Logger.e(e);
            }
        }
        return null;
    }

    public void setUpdateEnd(String o) {
        Logger.d("updateAddress is setUpdateEnd:" + o);
        isDecodeAddress.set(false);
    }

    public void storeAddressDetail(String s) {
        addressDetail = s;
        LocateMkv.saveAddressDetail(s);
    }

    public void storeAddressResponse(String address) {
        addressResponse = address;
        LocateMkv.saveAddress(address);
        // The event is posted after saving, so subscribers reading getAddress see the same value.
        AddressGetEvent.postResult(address);
    }
}
