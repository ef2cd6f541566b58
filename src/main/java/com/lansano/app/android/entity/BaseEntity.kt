package com.lansano.app.android.entity

/**
 * The fields every API answer carries next to its data: errorCode 0 is success, 10001 a rejected
 * signature, 10002 an expired token (the new credentials then come in expire, digest, clientId
 * and nonceStr); error is the message for any other code.
 */
open class BaseEntity {
    var errorCode: Int = 0
    var error: String = ""
    var expire: String = ""
    var digest: String = ""
    var clientId: String = ""
    var nonceStr: String = ""
}
