// Stand-in for the COS SDK's PresignedUrlRequest: the object a presigned URL is asked for.
package com.tencent.cos.xml.model

class PresignedUrlRequest(@JvmField val bucket: String?, @JvmField val key: String?)
