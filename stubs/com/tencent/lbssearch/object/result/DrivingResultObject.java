// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: driving
// routes.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

import java.util.List;

public class DrivingResultObject extends BaseObject {
    public DrivingResult result;

    public static class DrivingResult {
        public List<Route> routes;
    }

    public static class Route {
        /** Metres. */
        public float distance;
        /** Minutes. */
        public float duration;
    }
}
