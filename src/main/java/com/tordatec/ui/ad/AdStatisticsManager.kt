/*
 * Reports ad events by posting to ad/statistics with type "show" or "click" and the ad's position
 * key, position value and id. The requests are enqueued and not awaited.
 */
package com.tordatec.ui.ad

import com.tordatec.http.HomeApiService
import com.ym.base.http.BaseBean
import com.ym.base.http.HttpCallback
import com.ym.base.http.HttpClient
import com.ym.base.http.RCResponse

/**
 * Reports ad shows and clicks to the server.
 */
object AdStatisticsManager {
    fun showStatistics(positionKey: String?, positionValue: String?, adId: String?) =
        report("show", positionKey, positionValue, adId)

    fun clickStatistics(positionKey: String?, positionValue: String?, adId: String?) =
        report("click", positionKey, positionValue, adId)

    private fun report(type: String, positionKey: String?, positionValue: String?, adId: String?) {
        HttpClient.create(HomeApiService::class.java).adStatistics(type, positionKey, positionValue, adId)
            .enqueue(object : HttpCallback<Int>() {
                // The count in the answer goes unused. A failure reaches only HttpCallback's
                // default logging.
                override fun onSuccess(response: BaseBean<Int>?, rcResponse: RCResponse?) {
                }
            })
    }
}
