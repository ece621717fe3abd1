// Stand-in for the COS SDK's CosXmlClientException: a request the client itself finds wrong.
package com.tencent.cos.xml.exception

class CosXmlClientException(message: String) : Exception(message)
