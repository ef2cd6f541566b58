package com.lansano.app.android.huijiahealth.data.entity

/**
 * Payload of [Login]: the member code that, with BaseEntity's token fields, makes the Token.
 */
data class LoginData(val memberCode: String)

/**
 * Payload of [VerifyCode]: the captcha, Base64-encoded as LoginActivity decodes it.
 */
data class VerifyCodeData(val verifyCode: String)
