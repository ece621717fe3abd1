// Stand-in for the Tencent Cloud SDK's track services (Beacon and CLS): each keeps the events it is handed.
package com.tencent.qcloud.track.service

open class TrackService {
    @JvmField
    val events = ArrayList<Pair<String, Map<String, String>>>()
}

class BeaconTrackService : TrackService() {
    companion object {
        @JvmStatic
        fun a(service: BeaconTrackService, eventCode: String, params: MutableMap<String, String>) {
            service.events.add(eventCode to params)
        }
    }
}

class ClsTrackService : TrackService() {
    companion object {
        @JvmStatic
        fun a(service: ClsTrackService, eventCode: String, params: MutableMap<String, String>) {
            service.events.add(eventCode to params)
        }
    }
}
