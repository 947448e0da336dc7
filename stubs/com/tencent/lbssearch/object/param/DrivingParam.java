// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: a
// driving route request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Unlike the real SDK, this stub's getRoutePlan never reads roadType, heading or accuracy.
 */
public class DrivingParam {
    public enum RoadType { DEF, ON_MAIN_ROAD, ON_SIDE_ROAD, ON_MAIN_ROAD_BELOW_BRIDGE, ON_BRIDGE }

    public final LatLng from;
    public final LatLng to;
    RoadType roadType = RoadType.DEF;
    int heading = -1;
    int accuracy = -1;

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam roadType(RoadType roadType) {
        this.roadType = roadType;
        return this;
    }

    public DrivingParam heading(int heading) {
        this.heading = heading;
        return this;
    }

    public DrivingParam accuracy(int accuracy) {
        this.accuracy = accuracy;
        return this;
    }
}
