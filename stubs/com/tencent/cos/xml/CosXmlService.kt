// Stand-in for the COS SDK's CosXmlBaseService / CosXmlService: presigns object URLs in its region.
package com.tencent.cos.xml

import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.model.PresignedUrlRequest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

open class CosXmlBaseService(@JvmField val region: String, private val secretKey: String) {
    /** The object's URL, signed with HMAC-SHA1 of that URL under the secret key. */
    fun getPresignedURL(request: PresignedUrlRequest): String {
        val bucket = request.bucket ?: throw CosXmlClientException("bucket must not be null")
        val key = request.key ?: throw CosXmlClientException("key must not be null")
        val url = "https://$bucket.cos.$region.myqcloud.com/$key"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA1"))
        return url + "?sign=" + mac.doFinal(url.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

class CosXmlService(region: String, secretKey: String) : CosXmlBaseService(region, secretKey)
