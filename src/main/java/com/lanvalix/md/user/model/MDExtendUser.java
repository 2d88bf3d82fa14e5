/*
 * Builds two display strings for how far away a user is: a grid text with only the distance, and a
 * list text that joins distance and last-update time. setLocation saves the given location and
 * show flags, then measures the distance to the viewer's own stored location. getDistance re-runs
 * that work from the saved inputs whenever isUdateContentTime() returns true, then returns one of
 * the two cached strings.
 */
package com.lanvalix.md.user.model;

import base.common.utils.ObjectUtils;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;
import base.sys.location.service.LocationHelper;
import base.sys.timer.TimeFormatter;

import com.lanvalix.data.user.model.MDBaseUser;

import libx.android.common.ToolBoxKt;

public class MDExtendUser extends MDBaseUser {

    private String distanceGrid;
    private String distanceList;
    private LocationVO locationVO;
    private boolean showDistance;
    private boolean showTime;


    /**
     * If no location was ever saved, the re-run passes null, setLocation skips its body and the
     * old strings stay.
     */
    public String getDistance(boolean isList) {
        if (isUdateContentTime()) {
            setLocation(locationVO, showDistance, showTime);
        }
        return isList ? distanceList : distanceGrid;
    }

    public void setLocation(LocationVO locationVO, boolean showDistance, boolean showTime) {
        if (!ObjectUtils.isNull(locationVO)) {
            this.locationVO = locationVO;
            this.showDistance = showDistance;
            this.showTime = showTime;

            double lat = locationVO.getLatitude();
            double lng = locationVO.getLongitude();
            String strDistance = "";
            String strTime = TimeFormatter.formatTime(locationVO.getLastUpdate());


            // Without the viewer's own location the distance stays empty, and distanceGrid keeps
            // whatever value it had before.
            LocationVO selfLoc = LocateMkv.getMyLocation("nearby");
            if (!ObjectUtils.isNull(selfLoc)) {
                double distance = ToolBoxKt.mapDistance(lat, lng, selfLoc.getLatitude(), selfLoc.getLongitude());
                String strKm = LocationHelper.readableDistance(distance);
                strDistance = strKm;
                this.distanceGrid = strKm;
            }

            boolean isNotEmptyDistance = showDistance && ObjectUtils.isNotEmpty(strDistance);
            boolean isNotEmptyTime = showTime && ObjectUtils.isNotEmpty(strTime);

            // With distance D and time T both enabled and non-empty, the list text is "D | T"; any
            // part that is hidden or empty is dropped, which leaves D, T or "".
            if (isNotEmptyDistance) {
                if (isNotEmptyTime) {
                    distanceList = strDistance + " | " + strTime;
                } else {
                    distanceList = strDistance;
                }
            } else {
                if (isNotEmptyTime) {
                    distanceList = strTime;
                } else {
                    distanceList = "";
                }
            }
        }

        // Runs even when the location is null.
        this.setUpdateContentTime();
    }
}
