// Stand-in for the Tencent Cloud SDK's STSCredentialScope: one scope that temporary credentials are asked for.
package com.tencent.qcloud.core.auth

class STSCredentialScope(
    @JvmField val action: String?,
    @JvmField val region: String?,
    @JvmField val bucket: String?,
    @JvmField val prefix: String?
)
